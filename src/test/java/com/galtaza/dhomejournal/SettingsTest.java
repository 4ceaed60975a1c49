package com.galtaza.dhomejournal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceManager;

import com.galtaza.dhomejournal.data.model.CashierModel;
import com.galtaza.dhomejournal.ui.settings.SettingsFragment;
import com.galtaza.dhomejournal.ui.settings.SettingsViewModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SettingsTest extends AppTestBase {

    @Test
    public void settingsShowTheUserTheVersionAndStoreTheChosenCashier() {
        MainActivity main = openMain();
        SettingsFragment settings = (SettingsFragment) drawer(main, R.id.settings);
        assertEquals("1 / Ayah", settings.findPreference("user").getSummary().toString());
        assertEquals("1.0", settings.findPreference("app_version").getSummary().toString());
        assertNotNull(settings.findPreference("automation_user"));
        assertNotNull(settings.findPreference("automation_password"));

        ListPreference cashier = waitFor(() -> settings.findPreference("cashier_id"));
        assertArrayEquals(new CharSequence[] {"Kas Ayah", "Kas Ibu"}, cashier.getEntries());
        cashier.performClick();
        ListView items = ((AlertDialog) latestDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        idle();
        assertEquals("4", PreferenceManager.getDefaultSharedPreferences(main).getString("cashier_id", null));

        Fragment report = drawer(main, R.id.nav_transaction_list);
        select(report.requireView(), R.id.spinnerTahun, 2026);
        select(report.requireView(), R.id.spinnerBulan, "Desember");
        assertEquals(List.of("Listrik"), ReportTest.rows(report.requireView(), 1));

        // a second visit gets the loaded cashiers again and loads them anew: still one entry
        SettingsViewModel model = new ViewModelProvider(main).get(SettingsViewModel.class);
        ArrayList<CashierModel> loaded = model.getCashiers().getValue();
        SettingsFragment again = (SettingsFragment) drawer(main, R.id.settings);
        waitFor(() -> model.getCashiers().getValue() != loaded);
        idle();
        PreferenceCategory user = again.findPreference("user_information_category");
        assertEquals(3, user.getPreferenceCount());
    }
}
