/*
 * Binds the fragment_new_transaction layout, a ScrollView root holding ten child views: three
 * input fields, two spinners, four buttons and the TextView txSisaKas. inflate creates the tree
 * and passes its root to bind, which finds every child by id in declaration order. bind calls the
 * private constructor only when all ten are present. A missing child stops the search and raises a
 * NullPointerException naming that id, so holders of a binding can use every field without null
 * checks.
 */
package com.galtaza.dhomejournal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galtaza.dhomejournal.R;

/** View binding for layout/fragment_new_transaction.xml. */
public final class FragmentNewTransactionBinding {

    /**
     * Private, so the root is read through getRoot; its type matches the cast made in bind.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button buttonAddPreset;

    @NonNull
    public final Button buttonPostTransaction;

    @NonNull
    public final EditText editTextDate;

    @NonNull
    public final EditText editTextJumlah;

    @NonNull
    public final EditText editTextKeterangan;

    @NonNull
    public final Button imageButtonDate;

    @NonNull
    public final Button imageButtonTime;

    @NonNull
    public final Spinner spinnerCredit;

    @NonNull
    public final Spinner spinnerDebit;

    @NonNull
    public final TextView txSisaKas;

    private FragmentNewTransactionBinding(@NonNull ScrollView rootView,
            @NonNull Button buttonAddPreset,
            @NonNull Button buttonPostTransaction,
            @NonNull EditText editTextDate,
            @NonNull EditText editTextJumlah,
            @NonNull EditText editTextKeterangan,
            @NonNull Button imageButtonDate,
            @NonNull Button imageButtonTime,
            @NonNull Spinner spinnerCredit,
            @NonNull Spinner spinnerDebit,
            @NonNull TextView txSisaKas) {
        this.rootView = rootView;
        this.buttonAddPreset = buttonAddPreset;
        this.buttonPostTransaction = buttonPostTransaction;
        this.editTextDate = editTextDate;
        this.editTextJumlah = editTextJumlah;
        this.editTextKeterangan = editTextKeterangan;
        this.imageButtonDate = imageButtonDate;
        this.imageButtonTime = imageButtonTime;
        this.spinnerCredit = spinnerCredit;
        this.spinnerDebit = spinnerDebit;
        this.txSisaKas = txSisaKas;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument form with no parent and attachToParent false, so the view is
        // returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching the root, so bind receives the layout's
        // own root rather than the parent. When attachToParent is true the root is added
        // afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_new_transaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewTransactionBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value survives the break and reaches the
        // throw.
        int id;
        missingId: {
            // Each step stores the id first, then jumps to the throw if findViewById, which checks
            // rootView itself and its descendants, finds nothing.
            id = R.id.buttonAddPreset;
            Button buttonAddPreset = rootView.findViewById(id);
            if (buttonAddPreset == null) {
                break missingId;
            }

            id = R.id.buttonPostTransaction;
            Button buttonPostTransaction = rootView.findViewById(id);
            if (buttonPostTransaction == null) {
                break missingId;
            }

            id = R.id.editTextDate;
            EditText editTextDate = rootView.findViewById(id);
            if (editTextDate == null) {
                break missingId;
            }

            id = R.id.editTextJumlah;
            EditText editTextJumlah = rootView.findViewById(id);
            if (editTextJumlah == null) {
                break missingId;
            }

            id = R.id.editTextKeterangan;
            EditText editTextKeterangan = rootView.findViewById(id);
            if (editTextKeterangan == null) {
                break missingId;
            }

            id = R.id.imageButtonDate;
            Button imageButtonDate = rootView.findViewById(id);
            if (imageButtonDate == null) {
                break missingId;
            }

            id = R.id.imageButtonTime;
            Button imageButtonTime = rootView.findViewById(id);
            if (imageButtonTime == null) {
                break missingId;
            }

            id = R.id.spinnerCredit;
            Spinner spinnerCredit = rootView.findViewById(id);
            if (spinnerCredit == null) {
                break missingId;
            }

            id = R.id.spinnerDebit;
            Spinner spinnerDebit = rootView.findViewById(id);
            if (spinnerDebit == null) {
                break missingId;
            }

            // This is the last lookup; reaching the constructor below means all ten views were
            // found.
            id = R.id.txSisaKas;
            TextView txSisaKas = rootView.findViewById(id);
            if (txSisaKas == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed to bind is not a ScrollView.
            return new FragmentNewTransactionBinding((ScrollView) rootView,
                    buttonAddPreset,
                    buttonPostTransaction,
                    editTextDate,
                    editTextJumlah,
                    editTextKeterangan,
                    imageButtonDate,
                    imageButtonTime,
                    spinnerCredit,
                    spinnerDebit,
                    txSisaKas);
        }
        // Example: a layout lacking spinnerCredit passes the first seven lookups and breaks with
        // id equal to R.id.spinnerCredit. getResourceName maps that int id back to its name, so
        // the message ends with package:id/spinnerCredit.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
