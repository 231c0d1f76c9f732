/*
 * Inflates layout bottom_sheet_payment_history_select_date, or wraps a root inflated elsewhere,
 * and exposes its close button and list. Each inflate path ends in bind, which resolves
 * button_close and then list. bind throws naming the first one absent, so a returned binding
 * always has both.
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

/**
 * Holds the views of layout/bottom_sheet_payment_history_select_date.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetPaymentHistorySelectDateBinding implements ViewBinding {
    /**
     * The root handed to bind, returned by getRoot for the caller to place on screen.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonClose;

    @NonNull
    public final RecyclerView list;

    private BottomSheetPaymentHistorySelectDateBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonClose, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.list = list;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetPaymentHistorySelectDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetPaymentHistorySelectDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; the inflater is told not to attach, and
        // addView below does that when asked.
        View root = inflater.inflate(R.layout.bottom_sheet_payment_history_select_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetPaymentHistorySelectDateBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each lookup sets id before searching, so a break always leaves id naming the view that
        // was just not found.
        missingId: {
            id = R.id.button_close;
            Button buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // Both children exist at this point; only a root that is not a ConstraintLayout can
            // still fail, through the cast.
            return new BottomSheetPaymentHistorySelectDateBinding((ConstraintLayout) rootView, buttonClose, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers that catch a missing view must expect that
        // type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
