/*
 * Binds the transaction_item layout, a LinearLayout root holding four TextViews: txAmount, txDate,
 * txDescription and txSaldo. inflate passes the inflated root to bind, which finds each text view
 * in that order. bind builds the binding only when all four exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.galtaza.dhomejournal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galtaza.dhomejournal.R;

/** View binding for layout/transaction_item.xml. */
public final class TransactionItemBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txAmount;

    @NonNull
    public final TextView txDate;

    @NonNull
    public final TextView txDescription;

    @NonNull
    public final TextView txSaldo;

    private TransactionItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView txAmount,
            @NonNull TextView txDate,
            @NonNull TextView txDescription,
            @NonNull TextView txSaldo) {
        this.rootView = rootView;
        this.txAmount = txAmount;
        this.txDate = txDate;
        this.txDescription = txDescription;
        this.txSaldo = txSaldo;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The caller can pass the future parent so the root gets matching layout params without
        // being attached. addView attaches it only when attachToParent is true, and then parent
        // must be non-null.
        View root = inflater.inflate(R.layout.transaction_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransactionItemBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the throw can read the id that was being looked up at
        // the break.
        int id;
        missingId: {
            id = R.id.txAmount;
            TextView txAmount = rootView.findViewById(id);
            if (txAmount == null) {
                break missingId;
            }

            id = R.id.txDate;
            TextView txDate = rootView.findViewById(id);
            if (txDate == null) {
                break missingId;
            }

            id = R.id.txDescription;
            TextView txDescription = rootView.findViewById(id);
            if (txDescription == null) {
                break missingId;
            }

            id = R.id.txSaldo;
            TextView txSaldo = rootView.findViewById(id);
            if (txSaldo == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root and otherwise throws ClassCastException.
            return new TransactionItemBinding((LinearLayout) rootView,
                    txAmount,
                    txDate,
                    txDescription,
                    txSaldo);
        }
        // If only txSaldo is absent, the first three lookups pass, id is R.id.txSaldo and the
        // message ends with id/txSaldo.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
