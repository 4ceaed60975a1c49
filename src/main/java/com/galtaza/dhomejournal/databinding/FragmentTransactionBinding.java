/*
 * Binds the fragment_transaction layout, a LinearLayout root with the single RecyclerView
 * reAccounts. bind finds reAccounts under the root and builds the binding, or throws a
 * NullPointerException with that id's name. Both inflate overloads end in bind.
 */
package com.galtaza.dhomejournal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galtaza.dhomejournal.R;

/** View binding for layout/fragment_transaction.xml. */
public final class FragmentTransactionBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView reAccounts;

    private FragmentTransactionBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView reAccounts) {
        this.rootView = rootView;
        this.reAccounts = reAccounts;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated without container layout params and left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's root rather than the parent,
        // which is what bind expects.
        View root = inflater.inflate(R.layout.fragment_transaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTransactionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.reAccounts;
            RecyclerView reAccounts = rootView.findViewById(id);
            if (reAccounts == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new FragmentTransactionBinding((LinearLayout) rootView, reAccounts);
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
