/*
 * Gives the mini-app outage screen typed, non-null access to its header toolbar and outage view
 * after a single lookup pass. Both inflate overloads end in bind, which checks for every view
 * before a binding exists, so a caller never holds one with a view missing. A caller that already
 * has the inflated root can call bind directly. The fields are final, so a binding keeps pointing
 * at the views of the one tree it was built from.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.InternetOutageView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_mini_app_outage.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentMiniAppOutageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialToolbar header;

    @NonNull
    public final InternetOutageView outageView;

    private FragmentMiniAppOutageBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar header, @NonNull InternetOutageView outageView) {
        this.rootView = rootView;
        this.header = header;
        this.outageView = outageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMiniAppOutageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMiniAppOutageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when attaching, because inflate would otherwise return the
        // parent instead of this layout's root; parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.fragment_mini_app_outage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMiniAppOutageBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // A failed lookup breaks out with id still holding that view's id, so only the first
        // missing view in this order is reported.
        missingId: {
            id = R.id.header;
            MaterialToolbar header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.outage_view;
            InternetOutageView outageView = ViewBindings.findChildViewById(rootView, id);
            if (outageView == null) {
                break missingId;
            }

            // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException
            // instead of the missing-view error.
            return new FragmentMiniAppOutageBinding((ConstraintLayout) rootView, header, outageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
