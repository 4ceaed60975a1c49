/*
 * Exercises the transaction report reached from the drawer. It checks a month's rows and running
 * saldo, monthly versus year-to-date totals, and the cashier filter kept in preferences. It also
 * checks the info screen with its edit and delete buttons, and the edit form's prefill, update and
 * refusals. openReport sets year and month on the report's spinners, rows waits for an exact row
 * count before reading descriptions, and openInfo taps a row to reach the info screen. Extra
 * transactions are added to the journal server before openMain, so the report's first request
 * already sees them.
 */
package com.galtaza.dhomejournal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtaza.dhomejournal.ui.transaction.EditTransactionFragment;
import com.galtaza.dhomejournal.ui.transaction_list.TransactionInfoFragment;
import com.galtaza.dhomejournal.ui.transaction_list.TransactionListFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ReportTest extends AppTestBase {

    /** The report from the drawer, set to the given month and year. */
    private View openReport(MainActivity main, String month) {
        Fragment report = drawer(main, R.id.nav_transaction_list);
        assertEquals(TransactionListFragment.class, report.getClass());
        View view = report.requireView();
        // The year is passed as a boxed int and matched by equals against the spinner's entries; a
        // string would match no entry, and select() leaves the spinner as it was when nothing
        // matches.
        select(view, R.id.spinnerTahun, 2026);
        select(view, R.id.spinnerBulan, month);
        return view;
    }

    /** The descriptions of the rows, once the list has settled on n rows. */
    static List<String> rows(View report, int n) {
        RecyclerView list = report.findViewById(R.id.reTransactions);
        // Waits for exactly n rows, not at least n, so a list still holding the rows of an earlier
        // month or filter is not read.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            names.add(text(row(list, n, i), R.id.txDescription));
        }
        // waitFor returns false after 10 s instead of failing, so this check is what fails when
        // the count never settles on n.
        assertEquals(n, list.getAdapter().getItemCount());
        return names;
    }

    private static void chooseCashier(View report, int position) {
        report.findViewById(R.id.tx_kasir).performClick();
        ListView items = ((AlertDialog) latestDialog()).getListView();
        // The item is clicked through the dialog's ListView with a view built by its own adapter,
        // the way a tap on that entry would arrive.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        idle();
    }

    private View openInfo(MainActivity main, View report, int row) {
        // rows() first settles the list on three entries, so the tapped position is the intended
        // transaction.
        rows(report, 3);
        row(report.findViewById(R.id.reTransactions), 3, row).performClick();
        // The info screen appears only after navigation runs on the looper, so it is waited for
        // before its view is read.
        waitFor(() -> screen(main) instanceof TransactionInfoFragment);
        return screen(main).requireView();
    }

    @Test
    public void theMonthShowsItsRowsWithRunningSaldoAndTheSpendingOrTheBalance() {
        View report = openReport(openMain(), "Desember");
        assertEquals(List.of("Gaji", "Makan siang", "Listrik"), rows(report, 3));
        RecyclerView list = report.findViewById(R.id.reTransactions);
        // an asset debit adds to the saldo, any other subtracts
        assertEquals("5.000.000", text(row(list, 3, 0), R.id.txSaldo));
        assertEquals("4.955.000", text(row(list, 3, 1), R.id.txSaldo));
        assertEquals("4.755.000", text(row(list, 3, 2), R.id.txSaldo));
        // "Terpakai:" totals the spending of the month: 45.000 + 200.000 = 245.000.
        assertEquals("Terpakai:", text(report, R.id.txJudul));
        assertTrue(waitFor(() -> text(report, R.id.txBalance).equals("245.000")));

        // Tapping the title switches to the last saldo, 4.755.000; tapping the amount below
        // switches back to the spending.
        report.findViewById(R.id.txJudul).performClick();
        assertTrue(waitFor(() -> text(report, R.id.txBalance).equals("4.755.000")));
        assertEquals("Sisa:", text(report, R.id.txJudul));
        report.findViewById(R.id.txBalance).performClick();
        idle();
        assertEquals("Terpakai:", text(report, R.id.txJudul));
        assertEquals("245.000", text(report, R.id.txBalance));
    }

    @Test
    public void monthlyCoversTheMonthAndYearlyTheYearUpToIt() {
        // Four extra rows test the bounds: the one in 2025 and the one in group "k" never show,
        // the one at 23:59:59 on 30 November falls inside November, and the October one shows only
        // year to date.
        journal.addTransaction("2025-12-31 10:00:00", "Tahun lalu", 10000, 12, 3, "b", 1);
        journal.addTransaction("2026-10-20 10:00:00", "Oktober", 20000, 12, 3, "b", 1);
        journal.addTransaction("2026-11-30 23:59:59", "November", 30000, 12, 3, "b", 1);
        journal.addTransaction("2026-11-10 10:00:00", "Kantor", 40000, 20, 20, "k", 1);
        View report = openReport(openMain(), "November");
        assertEquals(List.of("November"), rows(report, 1));

        ((View) report.findViewById(R.id.checkBoxBulanan)).performClick();
        // After the checkbox, the report runs from the start of 2026 up to November: Oktober and
        // November, 20.000 + 30.000 = 50.000.
        assertEquals(List.of("Oktober", "November"), rows(report, 2));
        assertTrue(waitFor(() -> text(report, R.id.txBalance).equals("50.000")));
    }

    @Test
    public void theChosenCashierFiltersTheReportAndIsRemembered() {
        View report = openReport(openMain(), "Desember");
        rows(report, 3);
        // Position 2 of the chooser is Kas Ibu, which leaves only the Listrik row.
        chooseCashier(report, 2);
        assertEquals(List.of("Listrik"), rows(report, 1));
        assertEquals("  Kas Ibu", text(report, R.id.tx_kasir));
        // The choice is stored under "cashier_id" as 4, the id of Kas Ibu.
        assertEquals("4", PreferenceManager.getDefaultSharedPreferences(report.getContext()).getString("cashier_id", null));

        // A second MainActivity reads the stored cashier, so the filter applies before anything is
        // chosen.
        View again = openReport(openMain(), "Desember");
        assertEquals(List.of("Listrik"), rows(again, 1));
        // Position 0 removes the filter, and all three rows return.
        chooseCashier(again, 0);
        assertEquals(List.of("Gaji", "Makan siang", "Listrik"), rows(again, 3));
    }

    @Test
    public void aRowShowsItsTransactionWithEditAndDeleteOnlyForTheOwnUser() {
        MainActivity main = openMain();
        View report = openReport(main, "Desember");
        View info = openInfo(main, report, 1);
        // Row 1 is transaction 2; the info screen shows the date as dd/MM/yyyy HH:mm:ss and the
        // amount with dot separators.
        assertEquals("2", text(info, R.id.tvTransactionId));
        assertEquals("Makan siang", text(info, R.id.tvDescription));
        assertEquals("05/12/2026 12:30:00", text(info, R.id.tvTransactionDate));
        assertEquals("45.000", text(info, R.id.tvAmount));
        assertEquals("Makan", text(info, R.id.tvDebit2));
        assertEquals("Kas Ayah", text(info, R.id.tvCredit2));
        assertEquals("1", text(info, R.id.tvUser));
        assertEquals(View.VISIBLE, info.findViewById(R.id.btEditTransaction).getVisibility());
        assertEquals(View.VISIBLE, info.findViewById(R.id.btDeleteTransaction).getVisibility());

        // Navigating up returns to the report; its view is taken anew from screen() for the second
        // row.
        main.onSupportNavigateUp();
        View other = openInfo(main, screen(main).requireView(), 2);
        assertEquals("Listrik", text(other, R.id.tvDescription));
        // The info for the Listrik row hides both buttons, while the Makan siang row, shown with
        // user 1, had them visible.
        assertEquals(View.GONE, other.findViewById(R.id.btEditTransaction).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.btDeleteTransaction).getVisibility());
    }

    @Test
    public void deleteRemovesTheTransactionAndReturnsToTheReport() {
        MainActivity main = openMain();
        View info = openInfo(main, openReport(main, "Desember"), 1);
        info.findViewById(R.id.btDeleteTransaction).performClick();
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Deleting returns to the report by itself once the server answers, so the screen change
        // is waited for.
        assertTrue(waitFor(() -> screen(main) instanceof TransactionListFragment));
        // transactionComplete gives null for an id the server no longer holds.
        assertNull(journal.transactionComplete(2));
        assertEquals(List.of("Gaji", "Listrik"), rows(screen(main).requireView(), 2));
    }

    @Test
    public void editPrefillsTheFormAndUpdatesTheTransaction() throws Exception {
        MainActivity main = openMain();
        View info = openInfo(main, openReport(main, "Desember"), 1);
        info.findViewById(R.id.btEditTransaction).performClick();
        Fragment edit = screen(main);
        assertEquals(EditTransactionFragment.class, edit.getClass());
        View form = edit.requireView();
        Spinner debit = form.findViewById(R.id.spinnerDebit);
        Spinner credit = form.findViewById(R.id.spinnerCredit);
        assertTrue(waitFor(() -> "Makan".equals(debit.getSelectedItem()) && "Kas Ayah".equals(credit.getSelectedItem())));
        // The form shows the amount as plain digits, 45000, where the info screen showed 45.000.
        assertEquals("05/12/2026 12:30:00", text(form, R.id.editTextDate));
        assertEquals("Makan siang", text(form, R.id.editTextKeterangan));
        assertEquals("45000", text(form, R.id.editTextJumlah));

        select(form, R.id.spinnerDebit, "Transport");
        select(form, R.id.spinnerCredit, "Kas Ibu");
        type(form, R.id.editTextJumlah, "50000");
        type(form, R.id.editTextKeterangan, "Makan malam");
        // a new time alone keeps the transaction's day
        form.findViewById(R.id.imageButtonTime).performClick();
        TimePickerDialog timePicker = (TimePickerDialog) latestDialog();
        // Only the time is picked, so the date 2026-12-05 is kept from the transaction, as the
        // stored date below shows.
        timePicker.updateTime(19, 45);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        form.findViewById(R.id.buttonUpdateTransaction).performClick();

        assertEquals("Transaksi Berhasil Diupdate!", waitFor(ShadowToast::getTextOfLatestToast));
        JSONObject updated = journal.transactionComplete(2);
        assertEquals("Makan malam", updated.getString("description"));
        assertEquals(50000, updated.getInt("total_amount"));
        // The new picks, Transport and Kas Ibu, are stored as ids 12 and 4.
        assertEquals(12, updated.getInt("debit_account_id"));
        assertEquals(4, updated.getInt("credit_account_id"));
        assertEquals("2026-12-05 19:45:00", updated.getString("transaction_date_local"));
        // After the update, the app returns to the report.
        assertEquals(TransactionListFragment.class, screen(main).getClass());
    }

    @Test
    public void editWithoutAnAmountOrAnExpenseAccountChangesNothing() throws Exception {
        // group "k" holds an asset account and no expense account
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("selected_account_group", "k").commit();
        // addTransaction returns the id the server gave the row, used below to read the row back.
        int id = journal.addTransaction("2026-12-02 10:00:00", "Kantor", 40000, 20, 20, "k", 1);
        MainActivity main = openMain();
        View report = openReport(main, "Desember");
        assertEquals(List.of("Kantor"), rows(report, 1));
        row(report.findViewById(R.id.reTransactions), 1, 0).performClick();
        waitFor(() -> screen(main) instanceof TransactionInfoFragment);
        View info = screen(main).requireView();
        // The edit button's visibility is set only after the info loads, so it is waited for
        // before the tap.
        assertTrue(waitFor(() -> info.findViewById(R.id.btEditTransaction).getVisibility() == View.VISIBLE));
        info.findViewById(R.id.btEditTransaction).performClick();
        View form = screen(main).requireView();
        Spinner credit = form.findViewById(R.id.spinnerCredit);
        // Kas Kantor being selected shows the form has loaded the transaction's accounts before
        // the fields are changed.
        assertTrue(waitFor(() -> "Kas Kantor".equals(credit.getSelectedItem())));

        type(form, R.id.editTextJumlah, "");
        // With the amount empty, the toast names the amount; once it is filled, the missing
        // expense account is refused next.
        form.findViewById(R.id.buttonUpdateTransaction).performClick();
        assertEquals("Jumlah tidak boleh kosong!", ShadowToast.getTextOfLatestToast());
        type(form, R.id.editTextJumlah, "50000");
        form.findViewById(R.id.buttonUpdateTransaction).performClick();
        assertEquals("Akun tidak boleh kosong!", ShadowToast.getTextOfLatestToast());

        idle();
        // After both refusals, the server still holds the original amount of 40000.
        assertEquals(40000, journal.transactionComplete(id).getInt("total_amount"));
        assertEquals(EditTransactionFragment.class, screen(main).getClass());
    }
}
