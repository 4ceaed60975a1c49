/*
 * Binds fragment_domoticz, whose LinearLayout root holds one RecyclerView, reNodes. inflate
 * creates the layout and bind checks that single view, so a layout without it fails at once with
 * its resource name.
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

/** View binding for layout/fragment_domoticz.xml. */
public final class FragmentDomoticzBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView reNodes;

    /**
     * Private: instances come only from bind, which guarantees reNodes is non-null.
     */
    private FragmentDomoticzBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView reNodes) {
        this.rootView = rootView;
        this.reNodes = reNodes;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDomoticzBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDomoticzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_domoticz, parent, false);
        // The root is added only when attachToParent is true, and then parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDomoticzBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.reNodes;
            RecyclerView reNodes = rootView.findViewById(id);
            if (reNodes == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a different root type throws ClassCastException.
            return new FragmentDomoticzBinding((LinearLayout) rootView, reNodes);
        }
        // Reached only when reNodes is absent.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
