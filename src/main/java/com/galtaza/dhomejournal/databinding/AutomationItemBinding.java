/*
 * Binds the four views of an automation_item row: the status image and the idx, name and type
 * texts. bind searches for them in that order under the given root and builds the binding only
 * when all four exist; inflate creates the row and hands it to bind.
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

/** View binding for layout/automation_item.xml. */
public final class AutomationItemBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgStatus;

    @NonNull
    public final TextView txIdx;

    @NonNull
    public final TextView txName;

    @NonNull
    public final TextView txType;

    private AutomationItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgStatus,
            @NonNull TextView txIdx,
            @NonNull TextView txName,
            @NonNull TextView txType) {
        this.rootView = rootView;
        this.imgStatus = imgStatus;
        this.txIdx = txIdx;
        this.txName = txName;
        this.txType = txType;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AutomationItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument inflate with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AutomationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed even when attaching, so the inflater returns the row itself rather than
        // the parent, which bind needs as its root.
        View root = inflater.inflate(R.layout.automation_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AutomationItemBinding bind(@NonNull View rootView) {
        int id;
        // findViewById searches rootView and its descendants, so a view with a matching id nested
        // anywhere in the row satisfies the check.
        missingId: {
            id = R.id.imgStatus;
            ImageView imgStatus = rootView.findViewById(id);
            if (imgStatus == null) {
                break missingId;
            }

            id = R.id.txIdx;
            TextView txIdx = rootView.findViewById(id);
            if (txIdx == null) {
                break missingId;
            }

            id = R.id.txName;
            TextView txName = rootView.findViewById(id);
            if (txName == null) {
                break missingId;
            }

            id = R.id.txType;
            TextView txType = rootView.findViewById(id);
            if (txType == null) {
                break missingId;
            }

            return new AutomationItemBinding((LinearLayout) rootView,
                    imgStatus,
                    txIdx,
                    txName,
                    txType);
        }
        // For a row lacking txName, this names the txName resource, since break leaves id at the
        // value of the failed lookup.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
