/*
 * Binds the fragment_home layout: a LinearLayout root with the Button btTransaksi, the
 * RecyclerView rePresets and the TextView textView12. inflate passes the inflated root to bind,
 * which finds the three children in that order and throws if any is absent. Because the
 * constructor is private and called only from bind, no binding is built with a missing view.
 */
package com.galtaza.dhomejournal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galtaza.dhomejournal.R;

/** View binding for layout/fragment_home.xml. */
public final class FragmentHomeBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btTransaksi;

    @NonNull
    public final RecyclerView rePresets;

    @NonNull
    public final TextView textView12;

    private FragmentHomeBinding(@NonNull LinearLayout rootView,
            @NonNull Button btTransaksi,
            @NonNull RecyclerView rePresets,
            @NonNull TextView textView12) {
        this.rootView = rootView;
        this.btTransaksi = btTransaksi;
        this.rePresets = rePresets;
        this.textView12 = textView12;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here; addView does it when asked, and that call needs parent
        // to be non-null.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Set before each lookup so that the throw below can name whichever id was last tried.
        int id;
        missingId: {
            id = R.id.btTransaksi;
            Button btTransaksi = rootView.findViewById(id);
            if (btTransaksi == null) {
                break missingId;
            }

            id = R.id.rePresets;
            RecyclerView rePresets = rootView.findViewById(id);
            if (rePresets == null) {
                break missingId;
            }

            id = R.id.textView12;
            TextView textView12 = rootView.findViewById(id);
            if (textView12 == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentHomeBinding((LinearLayout) rootView,
                    btTransaksi,
                    rePresets,
                    textView12);
        }
        // If only textView12 is missing, btTransaksi and rePresets are found first and the message
        // names the textView12 id.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
