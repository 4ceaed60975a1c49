/*
 * Binds the fragment_edit_transaction layout, whose ScrollView root holds three EditTexts, two
 * Spinners and three Buttons. inflate builds the view tree and passes it to bind, which finds each
 * child by id in a fixed order. bind builds the binding only if all eight are present. The fields
 * are final and set once in the private constructor, so callers read the same view objects for the
 * whole life of the binding.
 */
package com.galtaza.dhomejournal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galtaza.dhomejournal.R;

/** View binding for layout/fragment_edit_transaction.xml. */
public final class FragmentEditTransactionBinding {

    /**
     * Typed as ScrollView because bind casts the root to that type; callers reach it only through
     * getRoot.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button buttonUpdateTransaction;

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

    private FragmentEditTransactionBinding(@NonNull ScrollView rootView,
            @NonNull Button buttonUpdateTransaction,
            @NonNull EditText editTextDate,
            @NonNull EditText editTextJumlah,
            @NonNull EditText editTextKeterangan,
            @NonNull Button imageButtonDate,
            @NonNull Button imageButtonTime,
            @NonNull Spinner spinnerCredit,
            @NonNull Spinner spinnerDebit) {
        this.rootView = rootView;
        this.buttonUpdateTransaction = buttonUpdateTransaction;
        this.editTextDate = editTextDate;
        this.editTextJumlah = editTextJumlah;
        this.editTextKeterangan = editTextKeterangan;
        this.imageButtonDate = imageButtonDate;
        this.imageButtonTime = imageButtonTime;
        this.spinnerCredit = spinnerCredit;
        this.spinnerDebit = spinnerDebit;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is handled by addView rather than by the inflater, so a true value with a
        // null parent fails on that call.
        View root = inflater.inflate(R.layout.fragment_edit_transaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditTransactionBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so after a break it names the first one that
        // was missing.
        int id;
        missingId: {
            // Lookups run in this order; if two views are absent, only the earlier one is
            // reported.
            id = R.id.buttonUpdateTransaction;
            Button buttonUpdateTransaction = rootView.findViewById(id);
            if (buttonUpdateTransaction == null) {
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

            // The cast throws ClassCastException if rootView is not a ScrollView, even when every
            // child was found.
            return new FragmentEditTransactionBinding((ScrollView) rootView,
                    buttonUpdateTransaction,
                    editTextDate,
                    editTextJumlah,
                    editTextKeterangan,
                    imageButtonDate,
                    imageButtonTime,
                    spinnerCredit,
                    spinnerDebit);
        }
        // Reached only by a break. Example: if editTextJumlah is absent, the two lookups before it
        // succeed and id stays at R.id.editTextJumlah. The message then ends with that id's
        // resource name, in the form package:id/editTextJumlah.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
