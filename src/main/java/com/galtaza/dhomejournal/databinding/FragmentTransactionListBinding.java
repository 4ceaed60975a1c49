/*
 * Binds the fragment_transaction_list layout, a LinearLayout root holding a CheckBox, a
 * RecyclerView, two Spinners and three TextViews. inflate passes the inflated root to bind, which
 * finds the seven children in order. bind builds the binding only if all of them exist; otherwise
 * it throws a NullPointerException that names the first missing id.
 */
package com.galtaza.dhomejournal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galtaza.dhomejournal.R;

/** View binding for layout/fragment_transaction_list.xml. */
public final class FragmentTransactionListBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkBoxBulanan;

    @NonNull
    public final RecyclerView reTransactions;

    @NonNull
    public final Spinner spinnerBulan;

    @NonNull
    public final Spinner spinnerTahun;

    @NonNull
    public final TextView txBalance;

    @NonNull
    public final TextView txJudul;

    /**
     * Filled from the view whose id is tx_kasir, not txKasir; renaming that id in the layout means
     * changing the lookup in bind as well.
     */
    @NonNull
    public final TextView txKasir;

    private FragmentTransactionListBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox checkBoxBulanan,
            @NonNull RecyclerView reTransactions,
            @NonNull Spinner spinnerBulan,
            @NonNull Spinner spinnerTahun,
            @NonNull TextView txBalance,
            @NonNull TextView txJudul,
            @NonNull TextView txKasir) {
        this.rootView = rootView;
        this.checkBoxBulanan = checkBoxBulanan;
        this.reTransactions = reTransactions;
        this.spinnerBulan = spinnerBulan;
        this.spinnerTahun = spinnerTahun;
        this.txBalance = txBalance;
        this.txJudul = txJudul;
        this.txKasir = txKasir;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTransactionListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, returning an unattached view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTransactionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root. Attaching is done by addView,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_transaction_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTransactionListBinding bind(@NonNull View rootView) {
        // Holds the id under lookup; a break leaves it on the missing one for the message below.
        int id;
        missingId: {
            id = R.id.checkBoxBulanan;
            CheckBox checkBoxBulanan = rootView.findViewById(id);
            if (checkBoxBulanan == null) {
                break missingId;
            }

            id = R.id.reTransactions;
            RecyclerView reTransactions = rootView.findViewById(id);
            if (reTransactions == null) {
                break missingId;
            }

            id = R.id.spinnerBulan;
            Spinner spinnerBulan = rootView.findViewById(id);
            if (spinnerBulan == null) {
                break missingId;
            }

            id = R.id.spinnerTahun;
            Spinner spinnerTahun = rootView.findViewById(id);
            if (spinnerTahun == null) {
                break missingId;
            }

            id = R.id.txBalance;
            TextView txBalance = rootView.findViewById(id);
            if (txBalance == null) {
                break missingId;
            }

            id = R.id.txJudul;
            TextView txJudul = rootView.findViewById(id);
            if (txJudul == null) {
                break missingId;
            }

            // This is the only lookup here whose id name differs from its field name, so an error
            // for this view reads id/tx_kasir.
            id = R.id.tx_kasir;
            TextView txKasir = rootView.findViewById(id);
            if (txKasir == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new FragmentTransactionListBinding((LinearLayout) rootView,
                    checkBoxBulanan,
                    reTransactions,
                    spinnerBulan,
                    spinnerTahun,
                    txBalance,
                    txJudul,
                    txKasir);
        }
        // If reTransactions is missing, the CheckBox is found first, the break happens at the
        // second lookup and the message names reTransactions.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
