/*
 * Checks the preset list on the home screen against the journal server. It covers which presets a
 * user sees, that deleting needs the dialog's positive button, and that a preset opens a prefilled
 * form which posts a transaction with the preset's accounts. It also checks that an empty amount
 * posts nothing. Home is the screen MainActivity starts on, so screen() reads it without a drawer
 * tap. Server state is checked through journal.presets, transactionComplete and transactionCount.
 */
package com.galtaza.dhomejournal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galtaza.dhomejournal.ui.home.HomeFragment;
import com.galtaza.dhomejournal.ui.transaction.AddPresetTransactionFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTestBase {

    @Test
    public void homeListsTheUsersPresetsOfTheGroup() {
        Fragment home = screen(openMain("ibu", "rahasia2"));
        assertEquals(HomeFragment.class, home.getClass());
        RecyclerView list = home.requireView().findViewById(R.id.rePresets);
        assertEquals("Bensin", text(row(list, 1, 0), R.id.tvPresetName));
        // Checked after row() has waited for one row, so this fails only if more than the one
        // preset arrives.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void deleteAsksAndOnlyYaRemovesThePreset() {
        Fragment home = screen(openMain());
        RecyclerView list = home.requireView().findViewById(R.id.rePresets);

        row(list, 1, 0).findViewById(R.id.btnDelete).performClick();
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button must leave the preset on the server; idling first lets any request
        // the button might have queued run before the server is read.
        idle();
        assertEquals(1, journal.presets("b", 1).length());

        row(list, 1, 0).findViewById(R.id.btnDelete).performClick();
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the positive button, the list is waited on first and the server is checked second,
        // so the row must be gone from both.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 0));
        assertEquals(0, journal.presets("b", 1).length());
    }

    @Test
    public void aPresetPostsATransactionWithItsAccounts() throws Exception {
        MainActivity main = openMain();
        RecyclerView list = screen(main).requireView().findViewById(R.id.rePresets);
        row(list, 1, 0).performClick();

        Fragment form = screen(main);
        assertEquals(AddPresetTransactionFragment.class, form.getClass());
        View view = form.requireView();
        assertEquals("Makan", text(view, R.id.txKelompok));
        assertEquals("Kas Ayah", text(view, R.id.tx_kasir));
        assertEquals("Makan siang", text(view, R.id.editTextKeterangan2));
        // Built from today's date with the default locale, the same way the form shows it, so the
        // check holds on any day.
        assertEquals(new SimpleDateFormat("dd MMMM").format(new Date()), text(view, R.id.txTanggalSingkat));
        // The lambda returns null while txSisa is empty, so waitFor keeps idling until the balance
        // request is answered.
        assertEquals("sisa : 4.955.000", waitFor(() -> text(view, R.id.txSisa).isEmpty() ? null : text(view, R.id.txSisa)));

        type(view, R.id.editTextJumlah2, "30000");
        view.findViewById(R.id.buttonPostTransaction2).performClick();

        assertEquals("Transaksi Berhasil Direkam!", waitFor(ShadowToast::getTextOfLatestToast));
        // The server holds three transactions before the post, the count the empty-amount test
        // checks, so the new one is looked up as 4; 10 and 3 are the debit and credit ids the
        // tapped preset carries.
        JSONObject posted = journal.transactionComplete(4);
        assertEquals(30000, posted.getInt("total_amount"));
        assertEquals(10, posted.getInt("debit_account_id"));
        assertEquals(3, posted.getInt("credit_account_id"));
        assertEquals("Makan siang", posted.getString("description"));
        assertEquals(HomeFragment.class, screen(main).getClass());
    }

    @Test
    public void aPresetWithoutAnAmountPostsNothing() {
        MainActivity main = openMain();
        row(screen(main).requireView().findViewById(R.id.rePresets), 1, 0).performClick();
        Fragment form = screen(main);
        form.requireView().findViewById(R.id.buttonPostTransaction2).performClick();

        // The toast is checked without waiting, because the empty-amount check runs inside the
        // click.
        assertEquals("Jumlah tidak boleh kosong!", ShadowToast.getTextOfLatestToast());
        // Idling first gives a request, had one been queued, the chance to reach the server before
        // the count is read.
        idle();
        assertEquals(3, journal.transactionCount());
        assertEquals(AddPresetTransactionFragment.class, screen(main).getClass());
    }
}
