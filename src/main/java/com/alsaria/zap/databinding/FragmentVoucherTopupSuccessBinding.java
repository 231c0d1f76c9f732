/*
 * Inflates the top-up success layout, or takes an inflated view, and finds a Button, a
 * RecyclerView and a MaterialToolbar beneath it by id. Every instance comes from bind, so all
 * three fields are non-null. A missing id throws a NullPointerException naming the first one not
 * found.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_voucher_topup_success.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentVoucherTopupSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonHelp;

    /**
     * Holds the RecyclerView only; setting an adapter and layout manager is left to the caller.
     */
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final MaterialToolbar toolbar;

    private FragmentVoucherTopupSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonHelp, @NonNull RecyclerView list, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonHelp = buttonHelp;
        this.list = list;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVoucherTopupSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached, and because no parent is passed its layout attributes are not
        // turned into params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVoucherTopupSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done below rather than by the inflater; a true flag with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.fragment_voucher_topup_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVoucherTopupSuccessBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // id is written before each search, so after a break it names the view that was not found;
        // lookups stop at the first miss.
        missingId: {
            id = R.id.button_help;
            Button buttonHelp = ViewBindings.findChildViewById(rootView, id);
            if (buttonHelp == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Throws ClassCastException instead of the missing-view exception when the root is not
            // a ConstraintLayout.
            return new FragmentVoucherTopupSuccessBinding((ConstraintLayout) rootView, buttonHelp, list, toolbar);
        }
        // getResourceName maps the stored int back to its package:id/name string for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
