/*
 * Binds the activity_registration layout: a button and two edit fields. inflate creates the view
 * tree, then bind resolves btNext, etServerAplikasi and etServerAutomation by id in that order and
 * wraps them with the root; the binding holds nothing beyond these final references.
 */
package com.galtaza.dhomejournal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galtaza.dhomejournal.R;

/** View binding for layout/activity_registration.xml. */
public final class ActivityRegistrationBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btNext;

    @NonNull
    public final EditText etServerAplikasi;

    @NonNull
    public final EditText etServerAutomation;

    private ActivityRegistrationBinding(@NonNull LinearLayout rootView,
            @NonNull Button btNext,
            @NonNull EditText etServerAplikasi,
            @NonNull EditText etServerAutomation) {
        this.rootView = rootView;
        this.btNext = btNext;
        this.etServerAplikasi = etServerAplikasi;
        this.etServerAutomation = etServerAutomation;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent and never attaches, so the root gets no
        // parent layout params until someone adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_registration, parent, false);
        // Adding here rather than through inflate keeps the root available to bind whether or not
        // it was attached; parent must not be null on this path.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegistrationBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first missing view: if etServerAplikasi is absent,
        // etServerAutomation is never searched and the error names etServerAplikasi's resource.
        missingId: {
            id = R.id.btNext;
            Button btNext = rootView.findViewById(id);
            if (btNext == null) {
                break missingId;
            }

            id = R.id.etServerAplikasi;
            EditText etServerAplikasi = rootView.findViewById(id);
            if (etServerAplikasi == null) {
                break missingId;
            }

            id = R.id.etServerAutomation;
            EditText etServerAutomation = rootView.findViewById(id);
            if (etServerAutomation == null) {
                break missingId;
            }

            return new ActivityRegistrationBinding((LinearLayout) rootView,
                    btNext,
                    etServerAplikasi,
                    etServerAutomation);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
