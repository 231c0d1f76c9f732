/*
 * Binds the rewards empty-state layout to typed fields for its label and its nested explainer
 * container. inflate creates the tree and forwards the root to bind. bind finds label_second and
 * then layout_maintenance_explainer_common, and returns a binding only when both exist; otherwise
 * it throws with the id of the first missing one.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/layout_rewards_empty.xml that its callers read, found by id under a LinearLayout root;
 * it is the empty state included in fragment_rewards.
 */
public final class LayoutRewardsEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView labelSecond;

    @NonNull
    public final LinearLayout layoutMaintenanceExplainerCommon;

    /**
     * Reached only from bind, after both child lookups have succeeded.
     */
    private LayoutRewardsEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView labelSecond, @NonNull LinearLayout layoutMaintenanceExplainerCommon) {
        this.rootView = rootView;
        this.labelSecond = labelSecond;
        this.layoutMaintenanceExplainerCommon = layoutMaintenanceExplainerCommon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRewardsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes produce no layout params, and attaching
        // the root is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRewardsEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, so the returned view is the layout root and
        // not parent. Attaching happens below through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_rewards_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRewardsEmptyBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // If label_second is absent, the block breaks with id still equal to R.id.label_second, so
        // the second lookup never runs and the message names label_second.
        missingId: {
            id = R.id.label_second;
            TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
            if (labelSecond == null) {
                break missingId;
            }

            id = R.id.layout_maintenance_explainer_common;
            LinearLayout layoutMaintenanceExplainerCommon = ViewBindings.findChildViewById(rootView, id);
            if (layoutMaintenanceExplainerCommon == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; a root of any other type throws
            // ClassCastException here.
            return new LayoutRewardsEmptyBinding((LinearLayout) rootView, labelSecond, layoutMaintenanceExplainerCommon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
