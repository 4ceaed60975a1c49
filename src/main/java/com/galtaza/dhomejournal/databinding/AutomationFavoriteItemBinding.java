/*
 * Holds the status image and the name text of one automation_favorite_item row, found once at bind
 * time so callers can reuse them without further lookups. inflate creates the row, and bind
 * resolves imgStatus then txName, failing on the first one absent.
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

/** View binding for layout/automation_favorite_item.xml. */
public final class AutomationFavoriteItemBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgStatus;

    @NonNull
    public final TextView txName;

    private AutomationFavoriteItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgStatus,
            @NonNull TextView txName) {
        this.rootView = rootView;
        this.imgStatus = imgStatus;
        this.txName = txName;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AutomationFavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AutomationFavoriteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is handled by hand after inflating, so a true value with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.automation_favorite_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AutomationFavoriteItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imgStatus;
            ImageView imgStatus = rootView.findViewById(id);
            if (imgStatus == null) {
                break missingId;
            }

            id = R.id.txName;
            TextView txName = rootView.findViewById(id);
            if (txName == null) {
                break missingId;
            }

            // Reached only when both views were found; the cast requires the row's root to be a
            // LinearLayout.
            return new AutomationFavoriteItemBinding((LinearLayout) rootView, imgStatus, txName);
        }
        // id is the last id tried, the one whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
