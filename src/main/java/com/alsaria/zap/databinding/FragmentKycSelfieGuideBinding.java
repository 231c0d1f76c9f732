/*
 * Binds the selfie guide layout: a custom button, a toolbar and an included sub-layout that is
 * wrapped in its own binding class. Both inflate overloads end in bind, which finds the three
 * views by id in order. It passes the included view to LayoutKycCameraPermissionBinding.bind
 * before constructing the outer binding, so the nested binding exists before this one does.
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
import com.alsaria.zap.ui.view.ButtonComponent;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_kyc_selfie_guide.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentKycSelfieGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ButtonComponent button;

    @NonNull
    public final MaterialToolbar headerView;

    /**
     * Holds the binding built from the view with id included, not that view itself. Its views are
     * reached through this object.
     */
    @NonNull
    public final LayoutKycCameraPermissionBinding included;

    private FragmentKycSelfieGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonComponent button, @NonNull MaterialToolbar headerView, @NonNull LayoutKycCameraPermissionBinding included) {
        this.rootView = rootView;
        this.button = button;
        this.headerView = headerView;
        this.included = included;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentKycSelfieGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the tree is inflated detached and its root gets no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentKycSelfieGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_kyc_selfie_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentKycSelfieGuideBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.button;
            ButtonComponent button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.header_view;
            MaterialToolbar headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.included;
            // Typed as plain View because it is handed on to the nested bind rather than stored.
            // Any view class under this id passes this step.
            View included = ViewBindings.findChildViewById(rootView, id);
            if (included == null) {
                break missingId;
            }

            // The nested bind runs only after all three outer lookups succeeded. Anything it
            // throws comes from that class, not from the missing-id message below.
            return new FragmentKycSelfieGuideBinding((ConstraintLayout) rootView, button, headerView,
                    LayoutKycCameraPermissionBinding.bind(included));
        }
        // id still holds the last id tried, so the message names whichever of button, header_view
        // or included was the first to be absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
