/*
 * Binds the top-up process layout that holds one ToolbarAppBarLayout under id header_view. inflate
 * produces the root and bind turns it into an instance. bind throws with the id's name when
 * header_view is absent.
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
import com.alsaria.zap.ui.bottomsheetbehavior.ToolbarAppBarLayout;

/**
 * Holds the views of layout/fragment_topup_grabpay_process.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentTopupGrabpayProcessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from R.id.header_view, not R.id.header; renaming the id in the layout to header would
     * make bind throw.
     */
    @NonNull
    public final ToolbarAppBarLayout headerView;

    private FragmentTopupGrabpayProcessBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarAppBarLayout headerView) {
        this.rootView = rootView;
        this.headerView = headerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTopupGrabpayProcessBinding inflate(@NonNull LayoutInflater inflater) {
        // With no container, the inflater applies none of the root's layout_ attributes and leaves
        // it unattached, so whoever adds it later supplies the layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTopupGrabpayProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false so the inflater returns the layout root rather than parent; when
        // attachToParent is true, the addView that follows needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_topup_grabpay_process, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTopupGrabpayProcessBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // A ToolbarAppBarLayout at header_view passes this check; no view there, or a view of
        // another class, stops the bind.
        missingId: {
            id = R.id.header_view;
            ToolbarAppBarLayout headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            // The header has been found, so only the root cast can still fail here.
            return new FragmentTopupGrabpayProcessBinding((ConstraintLayout) rootView, headerView);
        }
        // Used only after the break, where id is R.id.header_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
