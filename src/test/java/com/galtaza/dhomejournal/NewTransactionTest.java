/*
 * Covers the new-transaction form, reached from home's btTransaksi or from an account row. It
 * checks posting with chosen accounts, date and time, refusing an empty amount or a missing
 * expense account, and saving the form as a preset that then shows on home. The form's spinners
 * are filled from server answers, so openForm waits for both before returning. After each post the
 * tests read what the journal server stored. After each refusal they check that the server's
 * counts did not change and that the form is still shown.
 */
package com.galtaza.dhomejournal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtaza.dhomejournal.ui.home.HomeFragment;
import com.galtaza.dhomejournal.ui.transaction.NewTransactionFragment;
import com.galtaza.dhomejournal.ui.transaction.TransactionFragment;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class NewTransactionTest extends AppTestBase {

    /** Home, then btTransaksi: the new-transaction form, once both spinners are filled. */
    private View openForm(MainActivity main) {
        screen(main).requireView().findViewById(R.id.btTransaksi).performClick();
        Fragment form = screen(main);
        assertEquals(NewTransactionFragment.class, form.getClass());
        View view = form.requireView();
        // The result of waitFor is dropped here; if the spinners stay empty, the count assertions
        // in the tests fail instead.
        waitFor(() -> spinner(view, R.id.spinnerDebit).getCount() > 0 && spinner(view, R.id.spinnerCredit).getCount() > 0);
        return view;
    }

    private static Spinner spinner(View view, int id) {
        return view.findViewById(id);
    }

    private static String sisa(View view) {
        return text(view, R.id.txSisaKas);
    }

    @Test
    public void postRecordsTheTransactionAndTheBalanceFollowsTheDate() throws Exception {
        MainActivity main = openMain();
        View view = openForm(main);
        // In the seeded data the debit spinner lists 3 accounts with "Makan" first, and the credit
        // spinner lists 4.
        assertEquals(3, spinner(view, R.id.spinnerDebit).getCount());
        assertEquals("Makan", spinner(view, R.id.spinnerDebit).getItemAtPosition(0));
        assertEquals(4, spinner(view, R.id.spinnerCredit).getCount());

        // select() compares with equals and picks nothing when no entry matches, so the saldo wait
        // below is what shows the pick took effect.
        select(view, R.id.spinnerCredit, "Kas Ayah");
        assertTrue(waitFor(() -> sisa(view).equals("sisa : 4.955.000")));
        view.findViewById(R.id.imageButtonDate).performClick();
        DatePickerDialog datePicker = (DatePickerDialog) latestDialog();
        // DatePickerDialog months count from 0, so 11 is December: the date becomes 1 December
        // 2026, which is why the posted date below starts with 2026-12-01.
        datePicker.updateDate(2026, 11, 1);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The saldo follows the picked moment. With the date alone it reads 5.000.000, and once
        // the time below is set to 07:15 on that day it reads 0.
        assertTrue(waitFor(() -> sisa(view).equals("sisa : 5.000.000")));
        view.findViewById(R.id.imageButtonTime).performClick();
        TimePickerDialog timePicker = (TimePickerDialog) latestDialog();
        timePicker.updateTime(7, 15);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> sisa(view).equals("sisa : 0")));

        select(view, R.id.spinnerDebit, "Listrik");
        type(view, R.id.editTextJumlah, "150000");
        type(view, R.id.editTextKeterangan, "Token listrik");
        view.findViewById(R.id.buttonPostTransaction).performClick();

        assertEquals("Transaksi Berhasil Direkam!", waitFor(ShadowToast::getTextOfLatestToast));
        JSONObject posted = journal.transactionComplete(4);
        assertEquals("Token listrik", posted.getString("description"));
        assertEquals(150000, posted.getInt("total_amount"));
        assertEquals("Listrik", posted.getString("debit_account_name"));
        assertEquals("Kas Ayah", posted.getString("credit_account_name"));
        // The date comes from the date picker (month 11 plus one) and the time from the time
        // picker, with seconds at zero.
        assertEquals("2026-12-01 07:15:00", posted.getString("transaction_date_local"));
        assertEquals(HomeFragment.class, screen(main).getClass());
    }

    @Test
    public void anEmptyAmountSendsNothing() {
        MainActivity main = openMain();
        View view = openForm(main);
        view.findViewById(R.id.buttonPostTransaction).performClick();

        assertEquals("Jumlah tidak boleh kosong!", ShadowToast.getTextOfLatestToast());
        // 500 ms of looper time lets a request, had the click queued one, reach the server before
        // the count is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(3, journal.transactionCount());
        assertEquals(NewTransactionFragment.class, screen(main).getClass());
    }

    @Test
    public void withoutAnExpenseAccountNeitherPostNorPresetSendsAnything() {
        // group "k" holds an asset account and no expense account
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("selected_account_group", "k").commit();
        MainActivity main = openMain();
        screen(main).requireView().findViewById(R.id.btTransaksi).performClick();
        View view = screen(main).requireView();
        // Only the credit spinner is waited for, because in this group the debit spinner has
        // nothing to show.
        waitFor(() -> spinner(view, R.id.spinnerCredit).getCount() > 0);
        type(view, R.id.editTextJumlah, "10000");
        view.findViewById(R.id.buttonPostTransaction).performClick();
        assertEquals("Akun tidak boleh kosong!", ShadowToast.getTextOfLatestToast());
        // Cleared so that the waitFor below cannot return the toast from the post attempt and pass
        // before the preset attempt has shown its own.
        ShadowToast.reset();
        view.findViewById(R.id.buttonAddPreset).performClick();
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Akun tidak boleh kosong!", waitFor(ShadowToast::getTextOfLatestToast));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(3, journal.transactionCount());
        // No preset is stored for group "k" and user 1, just as the transaction count stays at 3.
        assertEquals(0, journal.presets("k", 1).length());
        assertEquals(NewTransactionFragment.class, screen(main).getClass());
    }

    @Test
    public void theFormIsSavedAsAPresetListedOnHome() throws Exception {
        MainActivity main = openMain();
        View view = openForm(main);
        select(view, R.id.spinnerDebit, "Transport");
        select(view, R.id.spinnerCredit, "Kas Ibu");
        type(view, R.id.editTextKeterangan, "Ojek");
        view.findViewById(R.id.buttonAddPreset).performClick();
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals("Preset Berhasil Dibuat!", waitFor(ShadowToast::getTextOfLatestToast));
        // Index 1 because the seeded preset sits at index 0; 12 and 4 are the ids the server holds
        // for Transport and Kas Ibu.
        JSONObject preset = journal.presets("b", 1).getJSONObject(1);
        assertEquals("Ojek", preset.getString("description"));
        assertEquals(12, preset.getInt("debit_account_id"));
        assertEquals(4, preset.getInt("credit_account_id"));
        Fragment home = screen(main);
        assertEquals(HomeFragment.class, home.getClass());
        RecyclerView list = home.requireView().findViewById(R.id.rePresets);
        // Home lists the new preset second, after the seeded one, so row() waits for two rows.
        assertEquals("Ojek", text(row(list, 2, 1), R.id.tvPresetName));
    }

    @Test
    public void anExpenseAccountPickedFirstIsTheFormsDebit() {
        MainActivity main = openMain();
        Fragment accounts = drawer(main, R.id.nav_transaction);
        assertEquals(TransactionFragment.class, accounts.getClass());
        RecyclerView list = accounts.requireView().findViewById(R.id.reAccounts);
        // Once 3 rows are shown, row 1 of the accounts list is Listrik.
        View listrik = row(list, 3, 1);
        assertEquals("Listrik", text(listrik, R.id.textAccountName));
        listrik.performClick();

        Fragment form = screen(main);
        assertEquals(NewTransactionFragment.class, form.getClass());
        Spinner debit = form.requireView().findViewById(R.id.spinnerDebit);
        // The selection can only show once the spinner has its entries, so it is waited for rather
        // than read at once.
        assertTrue(waitFor(() -> "Listrik".equals(debit.getSelectedItem())));
    }
}
