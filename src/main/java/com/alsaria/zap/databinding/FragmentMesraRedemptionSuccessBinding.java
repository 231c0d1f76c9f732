/*
 * Binds the success-screen layout by looking up a done button and two text views under its root,
 * then keeping all three in final fields. The lookups run one after another inside a labeled
 * block. The first id that cannot be found stops the sequence and is reported by name, so a
 * complete binding exists only when all three views are present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/fragment_mesra_redemption_success.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentMesraRedemptionSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonDone;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final TextView titleView;

    /**
     * Private, so instances come only from bind, which guarantees that no argument is null.
     */
    private FragmentMesraRedemptionSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonDone, @NonNull TextView detailView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.buttonDone = buttonDone;
        this.detailView = detailView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMesraRedemptionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMesraRedemptionSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mesra_redemption_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMesraRedemptionSuccessBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            // Order matters for the error message. If detail_view is absent but title_view is
            // present, id equals R.id.detail_view at the break, so the exception names detail_view
            // and title_view is never searched.
            id = R.id.button_done;
            Button buttonDone = ViewBindings.findChildViewById(rootView, id);
            if (buttonDone == null) {
                break missingId;
            }

            id = R.id.detail_view;
            // The declared type of the variable picks the type findChildViewById returns. A view
            // with this id that is not a TextView fails with a ClassCastException at this
            // assignment.
            TextView detailView = ViewBindings.findChildViewById(rootView, id);
            if (detailView == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new FragmentMesraRedemptionSuccessBinding((ConstraintLayout) rootView, buttonDone, detailView, titleView);
        }
        // getResourceName turns the numeric id into a readable resource name, such as one ending
        // in id/title_view, and is reached only after a failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
