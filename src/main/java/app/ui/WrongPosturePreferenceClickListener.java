/*
 * Opens the wrong-posture dialog from a settings preference, but only while the view model reports
 * a connection. It inflates and checks the dialog layout, fills both direction dropdowns and
 * switches motion streaming on. It also attaches a WrongAngleValuesObserver, which copies live
 * tilt angles into two shared AtomicReference holders and the dialog labels. The same holders go
 * to WrongAngleSaveClickListener, which saves the chosen plane and angle, while the cancel path
 * uses SettingsCancelClickListener, and both paths stop streaming unless a session is active.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.preference.Preference;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.ui.SettingsFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import app.ui.binding.DropdownRadioBinding;

import java.util.concurrent.atomic.AtomicReference;

public final class WrongPosturePreferenceClickListener implements Preference.OnPreferenceClickListener {

    public final SettingsFragment settingsFragment;

    public WrongPosturePreferenceClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsFragment fragment = this.settingsFragment;
        // When there is no connection, nothing opens, and the click is still reported as handled
        // by the return below.
        if (fragment.viewModel
                .isConnected()) {
            // Both holders start at 0.0f, so a save made before the first sample arrives stores an
            // angle of 0.
            AtomicReference xyReference = new AtomicReference(Float.valueOf(0.0f));
            AtomicReference zyReference = new AtomicReference(Float.valueOf(0.0f));
            LayoutInflater inflater = fragment.getLayoutInflater();
            View view = inflater.inflate(R.layout.dialog_wrong_posture, null, false);
            // id always holds the view being looked up next, so when any lookup returns null, the
            // exception at the end names that view; the chain stops at the first missing view.
            int id = R.id.check_xy;
            MaterialRadioButton firstRadio = (MaterialRadioButton) view.findViewById(R.id.check_xy);
            if (firstRadio != null) {
                id = R.id.check_zy;
                MaterialRadioButton secondRadio = (MaterialRadioButton) view.findViewById(R.id.check_zy);
                if (secondRadio != null) {
                    id = R.id.radio_group_plots;
                    RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radio_group_plots);
                    if (radioGroup != null) {
                        id = R.id.spinner_xy;
                        MaterialAutoCompleteTextView firstDropdown = (MaterialAutoCompleteTextView) view.findViewById(R.id.spinner_xy);
                        if (firstDropdown != null) {
                            id = R.id.spinner_yz;
                            MaterialAutoCompleteTextView secondDropdown = (MaterialAutoCompleteTextView) view.findViewById(R.id.spinner_yz);
                            if (secondDropdown != null) {
                                id = R.id.xy_value;
                                TextView firstLabel = (TextView) view.findViewById(R.id.xy_value);
                                if (firstLabel != null) {
                                    id = R.id.zy_value;
                                    TextView secondLabel = (TextView) view.findViewById(R.id.zy_value);
                                    if (secondLabel != null) {
                                        // The inflated root is cast to LinearLayout, so the
                                        // layout's top element must be one.
                                        LinearLayout dialogLayout = (LinearLayout) view;
                                        DropdownRadioBinding dialogViews = new DropdownRadioBinding(dialogLayout, firstRadio, secondRadio, radioGroup, firstDropdown, secondDropdown, firstLabel, secondLabel);
                                        // Index 0 is ">". WrongAngleSaveClickListener maps
                                        // a chosen "<" to the odd codes and ">", or no choice, to
                                        // the even ones.
                                        String[] array = {">", "<"};
                                        Context context = fragment.getContext();
                                        // Both dropdowns share one adapter, but each keeps its own
                                        // text.
                                        ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, array);
                                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        firstDropdown.setAdapter(adapter);
                                        // This highlights the first entry in the popup list; the
                                        // save listener treats any text other than "<", including
                                        // empty text, as ">".
                                        firstDropdown.setListSelection(0);
                                        secondDropdown.setAdapter(adapter);
                                        secondDropdown.setListSelection(0);
                                        // Streaming must start before observing so the dialog
                                        // receives angles. Saving, cancelling or backing out turns
                                        // it off again unless monitoring.
                                        fragment.viewModel.setMotionStreaming(true);
                                        WrongAngleValuesObserver anglesObserver = new WrongAngleValuesObserver(fragment, xyReference, zyReference, dialogViews);
                                        // Observing with the view lifecycle owner also ties the
                                        // observer to the fragment's view, on top of its removal
                                        // on dismiss.
                                        fragment.viewModel.getStatus().observe(fragment.getViewLifecycleOwner(), anglesObserver);
                                        final MaterialAlertDialogBuilder wrongPostureBuilder = new MaterialAlertDialogBuilder(fragment.getActivity());
                                        wrongPostureBuilder.setView(dialogLayout);
                                        wrongPostureBuilder.setPositiveButton(R.string.set_values_dialog, new WrongAngleSaveClickListener(fragment, dialogViews, xyReference, zyReference));
                                        wrongPostureBuilder.setNegativeButton(android.R.string.cancel, new SettingsCancelClickListener(fragment));
                                        // Back press or a touch outside cancels without a button,
                                        // so the same stop-streaming rule is applied through
                                        // SettingsCancelClickListener with BUTTON_NEGATIVE.
                                        wrongPostureBuilder.setOnCancelListener(dialog -> new SettingsCancelClickListener(fragment).onClick(dialog, DialogInterface.BUTTON_NEGATIVE));
                                        // However it closes, the dialog's observer goes with it.
                                        wrongPostureBuilder.setOnDismissListener(dialog -> fragment.viewModel.getStatus().removeObserver(anglesObserver));
                                        wrongPostureBuilder.show();
                                        // Returning true tells the preference framework that the
                                        // click was handled.
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup failed; getResourceName turns id into its resource name
            // for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return true;
    }

}
