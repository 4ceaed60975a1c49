/*
 * Binds the settings layout, whose FrameLayout root has no child views bound by id, so bind only
 * checks and casts the root. Both inflate overloads end in bind, the single caller of the private
 * constructor.
 */
package com.galtaza.dhomejournal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galtaza.dhomejournal.R;

/** View binding for layout/settings.xml. */
public final class SettingsBinding {

    @NonNull
    private final FrameLayout rootView;

    private SettingsBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // With no children to look up, this explicit check is what rejects a null root, using the
        // message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other type makes this cast throw ClassCastException.
        return new SettingsBinding((FrameLayout) rootView);
    }
}
