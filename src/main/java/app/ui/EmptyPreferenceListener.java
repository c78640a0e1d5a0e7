package app.ui;

import androidx.preference.EditTextPreference;

/**
 * Declares no state, so the one shared INSTANCE serves every use.
 */
public final class EmptyPreferenceListener implements EditTextPreference.OnBindEditTextListener {

    public static final EmptyPreferenceListener INSTANCE = new EmptyPreferenceListener();

}
