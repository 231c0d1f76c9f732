/*
 * Binds R.layout.fragment_mesra_receipt to an object holding a CollapsingToolbarLayout, a
 * NestedScrollView, a title TextView and a nested PlacesReceiptLayoutBinding. inflate builds the
 * tree and calls bind, which looks up four ids beneath the ConstraintLayout root and builds the
 * nested binding from the view under included_layout. The first missing id ends bind with a
 * NullPointerException naming it.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Holds the views of layout/fragment_mesra_receipt.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentMesraReceiptBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Not a view but a binding over the included receipt layout. Its views are reached through it,
     * and bind builds it as soon as the view under included_layout is found.
     */
    @NonNull
    public final PlacesReceiptLayoutBinding includedLayout;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final TextView titleText;

    private FragmentMesraReceiptBinding(@NonNull ConstraintLayout rootView, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull PlacesReceiptLayoutBinding includedLayout, @NonNull NestedScrollView nestedScrollView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.collapsingToolbar = collapsingToolbar;
        this.includedLayout = includedLayout;
        this.nestedScrollView = nestedScrollView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMesraReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMesraReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns this layout's root for bind. Attaching
        // is done by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_mesra_receipt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMesraReceiptBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Order matters for the error: collapsing_toolbar is checked first, so if it and
        // nested_scroll_view are both missing, the message names only collapsing_toolbar.
        missingId: {
            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.included_layout;
            View includedLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (includedLayoutView == null) {
                break missingId;
            }
            // PlacesReceiptLayoutBinding.bind runs before nested_scroll_view and title_text are
            // looked up, so if it throws, those two are never checked.
            PlacesReceiptLayoutBinding includedLayout = PlacesReceiptLayoutBinding.bind(includedLayoutView);

            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after every lookup has succeeded.
            return new FragmentMesraReceiptBinding((ConstraintLayout) rootView, collapsingToolbar, includedLayout, nestedScrollView, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
