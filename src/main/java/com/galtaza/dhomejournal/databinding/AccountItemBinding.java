/*
 * Gives typed access to the three views of the account_item layout. inflate builds the layout and
 * passes its root to bind, which looks up each child by id and either returns a binding holding
 * all of them or throws naming the first one missing.
 */
package com.galtaza.dhomejournal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galtaza.dhomejournal.R;

/** View binding for layout/account_item.xml. */
public final class AccountItemBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final TextView textAccountName;

    @NonNull
    public final TextView textDescription;

    private AccountItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imageView2,
            @NonNull TextView textAccountName,
            @NonNull TextView textDescription) {
        this.rootView = rootView;
        this.imageView2 = imageView2;
        this.textAccountName = textAccountName;
        this.textDescription = textDescription;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches. With attachToParent the root is added afterwards, which
        // needs a non-null parent, while passing the parent still lets its layout params apply.
        View root = inflater.inflate(R.layout.account_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding that view's
        // id, so the exception below names exactly that view; a found view of a class other than
        // the declared one fails the cast instead.
        missingId: {
            id = R.id.imageView2;
            ImageView imageView2 = rootView.findViewById(id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.textAccountName;
            TextView textAccountName = rootView.findViewById(id);
            if (textAccountName == null) {
                break missingId;
            }

            id = R.id.textDescription;
            TextView textDescription = rootView.findViewById(id);
            if (textDescription == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout, or this cast throws.
            return new AccountItemBinding((LinearLayout) rootView,
                    imageView2,
                    textAccountName,
                    textDescription);
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
