/*
 * Builds the settings screen from the root preferences XML, attaches a bind listener and a click
 * listener to two preferences found by key, and paints the fragment's view white. Once the view
 * exists it fetches the MainViewModel scoped to the host activity, so it is the same instance that
 * activity's other fragments get.
 */
package com.zalradex.biomonitor.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.EditTextPreference;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.viewModel.MainViewModel;

import app.ui.BaseHiltSettingsFragment;
import app.ui.EmptyPreferenceListener;
import app.ui.WrongPosturePreferenceClickListener;

public class SettingsFragment extends BaseHiltSettingsFragment {

    /**
     * Null until onViewCreated runs, so nothing invoked before that point can use it.
     */
    public MainViewModel viewModel;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.root_preferences, rootKey);
        ((EditTextPreference) findPreference("hr_exceeded")).setOnBindEditTextListener(EmptyPreferenceListener.INSTANCE);
        findPreference("wrong_posture").setOnPreferenceClickListener(new WrongPosturePreferenceClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        view.setBackgroundColor(getContext().getColor(R.color.white));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // requireActivity throws if the fragment is not attached; scoping to the activity keeps
        // the ViewModel alive across recreation of this fragment.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
    }

}
