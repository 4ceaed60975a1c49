/*
 * Resolves the ten views of the fragment_add_preset layout, whose root is a ScrollView, into one
 * object a fragment can hold for its view's lifetime. inflate creates the layout and calls bind,
 * which checks the ten ids one after another and builds the binding only after every lookup
 * succeeds. The first absent view ends the search with a NullPointerException carrying its
 * resource name. The fields are final and set only by the private constructor, so a binding never
 * changes once made.
 */
package com.galtaza.dhomejournal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galtaza.dhomejournal.R;

/** View binding for layout/fragment_add_preset.xml. */
public final class FragmentAddPresetBinding {

    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button buttonPostTransaction2;

    @NonNull
    public final EditText editTextDate2;

    @NonNull
    public final EditText editTextJumlah2;

    @NonNull
    public final EditText editTextKeterangan2;

    /**
     * Typed Button: bind's assignment casts the found view to Button, so the layout view with this
     * id must be a Button or a subclass of it.
     */
    @NonNull
    public final Button imageButtonDate2;

    @NonNull
    public final Button imageButtonTime2;

    @NonNull
    public final TextView txKelompok;

    @NonNull
    public final TextView txSisa;

    @NonNull
    public final TextView txTanggalSingkat;

    /**
     * Comes from the id tx_kasir; the field name is its camel-case form.
     */
    @NonNull
    public final TextView txKasir;

    private FragmentAddPresetBinding(@NonNull ScrollView rootView,
            @NonNull Button buttonPostTransaction2,
            @NonNull EditText editTextDate2,
            @NonNull EditText editTextJumlah2,
            @NonNull EditText editTextKeterangan2,
            @NonNull Button imageButtonDate2,
            @NonNull Button imageButtonTime2,
            @NonNull TextView txKelompok,
            @NonNull TextView txSisa,
            @NonNull TextView txTanggalSingkat,
            @NonNull TextView txKasir) {
        this.rootView = rootView;
        this.buttonPostTransaction2 = buttonPostTransaction2;
        this.editTextDate2 = editTextDate2;
        this.editTextJumlah2 = editTextJumlah2;
        this.editTextKeterangan2 = editTextKeterangan2;
        this.imageButtonDate2 = imageButtonDate2;
        this.imageButtonTime2 = imageButtonTime2;
        this.txKelompok = txKelompok;
        this.txSisa = txSisa;
        this.txTanggalSingkat = txTanggalSingkat;
        this.txKasir = txKasir;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddPresetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddPresetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching keeps the returned view the ScrollView root, which bind
        // casts; the optional parent only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_add_preset, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddPresetBinding bind(@NonNull View rootView) {
        int id;
        // Ten lookups run in a fixed order; when several views are missing, only the first in this
        // order is reported.
        missingId: {
            id = R.id.buttonPostTransaction2;
            Button buttonPostTransaction2 = rootView.findViewById(id);
            if (buttonPostTransaction2 == null) {
                break missingId;
            }

            id = R.id.editTextDate2;
            EditText editTextDate2 = rootView.findViewById(id);
            if (editTextDate2 == null) {
                break missingId;
            }

            id = R.id.editTextJumlah2;
            EditText editTextJumlah2 = rootView.findViewById(id);
            if (editTextJumlah2 == null) {
                break missingId;
            }

            id = R.id.editTextKeterangan2;
            EditText editTextKeterangan2 = rootView.findViewById(id);
            if (editTextKeterangan2 == null) {
                break missingId;
            }

            id = R.id.imageButtonDate2;
            Button imageButtonDate2 = rootView.findViewById(id);
            if (imageButtonDate2 == null) {
                break missingId;
            }

            id = R.id.imageButtonTime2;
            Button imageButtonTime2 = rootView.findViewById(id);
            if (imageButtonTime2 == null) {
                break missingId;
            }

            id = R.id.txKelompok;
            TextView txKelompok = rootView.findViewById(id);
            if (txKelompok == null) {
                break missingId;
            }

            id = R.id.txSisa;
            TextView txSisa = rootView.findViewById(id);
            if (txSisa == null) {
                break missingId;
            }

            id = R.id.txTanggalSingkat;
            TextView txTanggalSingkat = rootView.findViewById(id);
            if (txTanggalSingkat == null) {
                break missingId;
            }

            // The only snake-case id among these lookups. It must match the layout exactly, and
            // R.id.tx_kasir stops compiling if the layout renames it.
            id = R.id.tx_kasir;
            TextView txKasir = rootView.findViewById(id);
            if (txKasir == null) {
                break missingId;
            }

            // Reached only with all ten views non-null; a root of any type other than ScrollView
            // throws ClassCastException here.
            return new FragmentAddPresetBinding((ScrollView) rootView,
                    buttonPostTransaction2,
                    editTextDate2,
                    editTextJumlah2,
                    editTextKeterangan2,
                    imageButtonDate2,
                    imageButtonTime2,
                    txKelompok,
                    txSisa,
                    txTanggalSingkat,
                    txKasir);
        }
        // The message carries the full resource name of the missing view, for example the tx_kasir
        // entry when that view is absent.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
