package com.galtaza.dhomejournal.ui.settings;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.galtaza.dhomejournal.R;
import com.galtaza.dhomejournal.data.model.CashierModel;
import com.galtaza.dhomejournal.databinding.SettingsBinding;

import java.util.ArrayList;

public class SettingsFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {

    private static final String TAG = "SettingsFragment";
    SettingsViewModel settingsViewModel;
    private SharedPreferences sharedPreferences;
    private SettingsBinding binding;

    /**
     * A ListPreference shows the label of the matching entry; a value that matches no entry leaves
     * the summary unchanged. Other preferences show value.toString(), so value must not be null.
     */
    private void setPreferenceSummary(Preference preference, Object value) {
        String stringValue = value.toString();
        if (preference instanceof ListPreference) {
            ListPreference listPreference = (ListPreference) preference;
            int prefIndex = listPreference.findIndexOfValue(stringValue);
            if (prefIndex >= 0) {
                preference.setSummary(listPreference.getEntries()[prefIndex]);
            }
        } else {
            preference.setSummary(stringValue);
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        Log.d(TAG, "onCreatePreferences called");
        addPreferencesFromResource(R.xml.root_preferences);

        // onCreatePreferences runs from onCreate, which comes before onCreateView, so this field
        // is set by the time onCreateView reads it.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to the activity, so the cashier list is shared with other fragments of the same
        // activity.
        settingsViewModel = new ViewModelProvider(requireActivity()).get(SettingsViewModel.class);

        // Every emitted list builds a new cashier ListPreference in place of the previous one.
        settingsViewModel.getCashiers().observe(getViewLifecycleOwner(), new Observer<ArrayList<CashierModel>>() {
            @Override
            public void onChanged(ArrayList<CashierModel> cashiers) {
                updateListKasir(cashiers);
            }
        });

        // This only starts the fetch. The result arrives later through the LiveData observed
        // above.
        settingsViewModel.getCashierData(getContext());

        PackageInfo packageInfo;
        try {
            // This looks up the app's own package. NameNotFoundException is rethrown unchecked and
            // would end view creation.
            packageInfo = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        String appVersion = packageInfo.versionName;
        // apply() updates the in-memory values at once, so the read below already sees the
        // version. A null versionName acts as a remove, and the summary then shows "-".
        sharedPreferences.edit().putString("app_version", appVersion).apply();
        Preference appver = findPreference("app_version");
        String ver = sharedPreferences.getString("app_version", "-");
        if (appver != null) {
            appver.setSummary(ver);
        }

        updateUserPreferences();
        // Preferences were added in onCreatePreferences, so the findPreference calls above work
        // before the list view is built here.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * The summary reads "id / name". A userId of 0, which is also the default when nothing is
     * stored, shows "Not available".
     */
    private void updateUserPreferences() {
        Preference userPref = findPreference("user");
        int userId = sharedPreferences.getInt("userId", 0);
        String name = sharedPreferences.getString("name", "-");
        if (userPref != null) {
            if (userId != 0) {
                userPref.setSummary(String.valueOf(userId) + " / " + name);
            } else {
                userPref.setSummary("Not available");
            }
        }
    }

    /**
     * Entry labels are cashier names and entry values are ids as strings. The two arrays stay
     * index-parallel. An empty list gives a dialog with no choices.
     */
    private void updateListKasir(ArrayList<CashierModel> cashiers) {
        PreferenceCategory userInformationCategory = findPreference("user_information_category");
        // Check if the category is found
        if (userInformationCategory == null) {
            return; // Exit if the category is not found
        }

        // A list emitted again replaces the cashier entry made for the previous one.
        Preference previous = userInformationCategory.findPreference("cashier_id");
        if (previous != null) {
            userInformationCategory.removePreference(previous);
        }

        // Create a new ListPreference for choosing the cashier
        ListPreference listPreference = new ListPreference(getContext());
        listPreference.setKey("cashier_id");
        listPreference.setTitle("Cashier Id");
        listPreference.setSummary("Pilih nomor Id Kasir");
        listPreference.setDialogTitle("Pilih Kasir");

        // Initialize arrays for entries and entry values
        CharSequence[] entries = new CharSequence[cashiers.size()];
        CharSequence[] entryValues = new CharSequence[cashiers.size()];

        // Populate the entries and entry values
        int i = 0;
        for (CashierModel cashier : cashiers) {
            entries[i] = cashier.getName(); // Display name in the dialog
            entryValues[i] = String.valueOf(cashier.getId()); // Store id as the value
            i++;
        }

        // Set the entries and entry values to the ListPreference
        listPreference.setEntries(entries);
        listPreference.setEntryValues(entryValues);
        listPreference.setDefaultValue("default"); // Set default value

        // Set the current summary to the selected cashier name
        String savedValue = sharedPreferences.getString("cashier_id", "-1"); // Default -1 if not found
        listPreference.setValue(savedValue);
        setPreferenceSummary(listPreference,savedValue);


        // Set a listener to update the summary when the preference is changed
        listPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // Update summary to show selected cashier ID
                listPreference.setSummary(newValue.toString());
                return true; // Indicate that the value can be updated
            }
        });

        userInformationCategory.addPreference(listPreference);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume called");
        // The listener is active only while resumed. Changes made while paused are picked up by
        // the updateUserPreferences call below.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        updateUserPreferences(); // Update summary when resuming
    }

    @Override
    public void onPause() {
        super.onPause();
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Log.d(TAG, "Preference changed: " + key);
        updateUserPreferences(); // Update preferences summary when a change occurs
    }
}
