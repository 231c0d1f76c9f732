/*
 * Inflates the voucher list layout, or takes a view that is already inflated, and finds six of its
 * descendants by id, holding them in one object whose fields never change after construction. Both
 * inflate overloads end in bind, and bind is the only caller of the private constructor, so every
 * instance has passed the lookup of all six ids. A missing id stops binding with a
 * NullPointerException that names it, and a root that is not a ConstraintLayout fails at the cast
 * in bind.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.InternetOutageView;

/**
 * Holds the views of layout/fragment_voucher_list.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentVoucherListBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, whose return type is narrowed to
     * ConstraintLayout so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final LinearLayout layoutInternetOutage;

    @NonNull
    public final LinearLayout layoutNoVouchers;

    @NonNull
    public final InternetOutageView outageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    private FragmentVoucherListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyText, @NonNull LinearLayout layoutInternetOutage, @NonNull LinearLayout layoutNoVouchers, @NonNull InternetOutageView outageView, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.emptyText = emptyText;
        this.layoutInternetOutage = layoutInternetOutage;
        this.layoutNoVouchers = layoutNoVouchers;
        this.outageView = outageView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVoucherListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's layout attributes are dropped; use the three-argument form when they matter.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVoucherListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the inflater can build the root's LayoutParams from it, but
        // attaching is left to the code below. attachToParent true with a null parent fails at
        // parent.addView.
        View root = inflater.inflate(R.layout.fragment_voucher_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVoucherListBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each step stores the id before looking it up, so breaking out leaves in id the first id
        // not found, in the order below. The return inside the block is the only path that skips
        // the throw.
        missingId: {
            id = R.id.empty_text;
            // ViewBindings.findChildViewById searches beneath rootView, so the root itself is
            // never the match.
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.layout_internet_outage;
            LinearLayout layoutInternetOutage = ViewBindings.findChildViewById(rootView, id);
            if (layoutInternetOutage == null) {
                break missingId;
            }

            id = R.id.layout_no_vouchers;
            LinearLayout layoutNoVouchers = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoVouchers == null) {
                break missingId;
            }

            id = R.id.outage_view;
            InternetOutageView outageView = ViewBindings.findChildViewById(rootView, id);
            if (outageView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            return new FragmentVoucherListBinding((ConstraintLayout) rootView, emptyText, layoutInternetOutage, layoutNoVouchers, outageView, recyclerView, refreshLayout);
        }
        // A missing empty_text gives "Missing required view with ID: " followed by a name of the
        // form package:id/empty_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
