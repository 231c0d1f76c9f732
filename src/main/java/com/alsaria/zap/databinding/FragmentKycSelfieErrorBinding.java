/*
 * Binds the selfie error layout, exposing a button and a header view found by id under a
 * ConstraintLayout root. inflate creates the tree and hands its root to bind. bind builds an
 * instance only if both lookups succeed, and otherwise throws an exception naming the id that was
 * missing.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.SetelHeaderView;

/**
 * Holds the views of layout/fragment_kyc_selfie_error.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentKycSelfieErrorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final SetelHeaderView header;

    private FragmentKycSelfieErrorBinding(@NonNull ConstraintLayout rootView, @NonNull Button button, @NonNull SetelHeaderView header) {
        this.rootView = rootView;
        this.button = button;
        this.header = header;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentKycSelfieErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentKycSelfieErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that this returns the layout's own root for bind. The
        // parent, when given, only shapes the layout params and is attached to separately below.
        View root = inflater.inflate(R.layout.fragment_kyc_selfie_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentKycSelfieErrorBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // The button is looked up first, so when both views are absent the exception names button,
        // never header. The labeled break skips the return and lands on the throw.
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.header;
            SetelHeaderView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            // Both views are known non-null here. The cast makes a root of any other type fail
            // with ClassCastException.
            return new FragmentKycSelfieErrorBinding((ConstraintLayout) rootView, button, header);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
