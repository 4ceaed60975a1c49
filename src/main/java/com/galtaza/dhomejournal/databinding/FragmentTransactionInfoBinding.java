/*
 * Binds the fragment_transaction_info layout, a ScrollView root holding two Buttons and seven
 * TextViews. inflate passes the inflated root to bind, which looks up all nine children in a fixed
 * order. bind stops at the first child that is absent and throws a NullPointerException naming it.
 * Only when every lookup succeeds does bind call the private constructor, so each public field
 * refers to a view found under this root.
 */
package com.galtaza.dhomejournal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galtaza.dhomejournal.R;

/** View binding for layout/fragment_transaction_info.xml. */
public final class FragmentTransactionInfoBinding {

    /**
     * Exposed through getRoot; bind casts the root to ScrollView before it is stored here.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btDeleteTransaction;

    @NonNull
    public final Button btEditTransaction;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvCredit2;

    @NonNull
    public final TextView tvDebit2;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTransactionDate;

    @NonNull
    public final TextView tvTransactionId;

    @NonNull
    public final TextView tvUser;

    /**
     * Reached only from bind, after every argument has been checked for null.
     */
    private FragmentTransactionInfoBinding(@NonNull ScrollView rootView,
            @NonNull Button btDeleteTransaction,
            @NonNull Button btEditTransaction,
            @NonNull TextView tvAmount,
            @NonNull TextView tvCredit2,
            @NonNull TextView tvDebit2,
            @NonNull TextView tvDescription,
            @NonNull TextView tvTransactionDate,
            @NonNull TextView tvTransactionId,
            @NonNull TextView tvUser) {
        this.rootView = rootView;
        this.btDeleteTransaction = btDeleteTransaction;
        this.btEditTransaction = btEditTransaction;
        this.tvAmount = tvAmount;
        this.tvCredit2 = tvCredit2;
        this.tvDebit2 = tvDebit2;
        this.tvDescription = tvDescription;
        this.tvTransactionDate = tvTransactionDate;
        this.tvTransactionId = tvTransactionId;
        this.tvUser = tvUser;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTransactionInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent, so the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTransactionInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root that bind needs. When
        // attachToParent is true the root is added afterwards, which requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_transaction_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTransactionInfoBinding bind(@NonNull View rootView) {
        // Updated before every lookup; after a break it still holds the id that was not found.
        int id;
        missingId: {
            // The two buttons are checked first, then the seven text views; this order decides
            // which id is reported when several are absent.
            id = R.id.btDeleteTransaction;
            Button btDeleteTransaction = rootView.findViewById(id);
            if (btDeleteTransaction == null) {
                break missingId;
            }

            id = R.id.btEditTransaction;
            Button btEditTransaction = rootView.findViewById(id);
            if (btEditTransaction == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            TextView tvAmount = rootView.findViewById(id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvCredit2;
            TextView tvCredit2 = rootView.findViewById(id);
            if (tvCredit2 == null) {
                break missingId;
            }

            id = R.id.tvDebit2;
            TextView tvDebit2 = rootView.findViewById(id);
            if (tvDebit2 == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvTransactionDate;
            TextView tvTransactionDate = rootView.findViewById(id);
            if (tvTransactionDate == null) {
                break missingId;
            }

            id = R.id.tvTransactionId;
            TextView tvTransactionId = rootView.findViewById(id);
            if (tvTransactionId == null) {
                break missingId;
            }

            id = R.id.tvUser;
            TextView tvUser = rootView.findViewById(id);
            if (tvUser == null) {
                break missingId;
            }

            // A root that is not a ScrollView makes this cast throw ClassCastException.
            return new FragmentTransactionInfoBinding((ScrollView) rootView,
                    btDeleteTransaction,
                    btEditTransaction,
                    tvAmount,
                    tvCredit2,
                    tvDebit2,
                    tvDescription,
                    tvTransactionDate,
                    tvTransactionId,
                    tvUser);
        }
        // Example: if tvDescription and tvUser are both missing, the search breaks at
        // tvDescription, the sixth lookup, and only its name appears in the message.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
