/*
 * Exposes eight child views of one ConstraintLayout-rooted layout as final fields. inflate creates
 * the tree, and bind resolves the ids footer_view through title_view in that alphabetical order.
 * The private constructor stores the results. bind either returns a holder with every field
 * non-null or throws with the name of the first id it could not find.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.SetelHeaderView;

/**
 * Holds the views of layout/fragment_qrpay_help.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentQrpayHelpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as View, so any view class under footer_view passes the lookup, and callers need a
     * cast for type-specific calls; llParkingQrGroup is typed the same way.
     */
    @NonNull
    public final View footerView;

    /**
     * bind requires the view under header_view to be of this class or a subclass, or the
     * assignment throws ClassCastException.
     */
    @NonNull
    public final SetelHeaderView headerView;

    @NonNull
    public final View llParkingQrGroup;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final TextView titleView;

    private FragmentQrpayHelpBinding(@NonNull ConstraintLayout rootView, @NonNull View footerView, @NonNull SetelHeaderView headerView, @NonNull View llParkingQrGroup, @NonNull Button primaryButton, @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView, @NonNull Button secondaryButton, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.footerView = footerView;
        this.headerView = headerView;
        this.llParkingQrGroup = llParkingQrGroup;
        this.primaryButton = primaryButton;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.secondaryButton = secondaryButton;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached and without parent layout params by forwarding null and false.
     */
    @NonNull
    public static FragmentQrpayHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent for layout params but attach false, so the inflater returns the new root. A
     * true attachToParent adds the root to parent afterwards, and parent must then be non-null.
     */
    @NonNull
    public static FragmentQrpayHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_qrpay_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If primary_button and secondary_button are both absent, only primary_button is named: it
     * comes earlier in the order, and its break skips the rest.
     */
    @NonNull
    public static FragmentQrpayHelpBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.footer_view;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = R.id.header_view;
            SetelHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.ll_parking_qr_group;
            View llParkingQrGroup = ViewBindings.findChildViewById(rootView, id);
            if (llParkingQrGroup == null) {
                break missingId;
            }

            id = R.id.primary_button;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            // recycler_view and scroll_view are separate required ids; only the views are bound
            // here, and no adapter or scroll state is set.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.secondary_button;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs last, so a root of another class fails with
            // ClassCastException only after all eight children were found.
            return new FragmentQrpayHelpBinding((ConstraintLayout) rootView, footerView, headerView, llParkingQrGroup, primaryButton, recyclerView, scrollView, secondaryButton, titleView);
        }
        // Resolves the failing id to its package:type/entry name, so a missing title_view yields a
        // message ending in id/title_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
