package app.ui;

import android.text.InputType;
import android.widget.EditText;

import androidx.preference.EditTextPreference;

/**
 * Declares no state, so the one shared INSTANCE serves every use.
 */
public final class EmptyPreferenceListener implements EditTextPreference.OnBindEditTextListener {

    public static final EmptyPreferenceListener INSTANCE = new EmptyPreferenceListener();

    /**
     * The heart-rate limit is a whole number of beats per minute.
     */
    @Override
    public void onBindEditText(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

}
