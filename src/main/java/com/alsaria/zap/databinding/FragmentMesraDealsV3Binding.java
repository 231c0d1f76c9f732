package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.CriteriaItemView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_mesra_deals_v3.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentMesraDealsV3Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonCloseMesraBanner;

    @NonNull
    public final MaterialToolbar buttonToolbarHistory;

    @NonNull
    public final View divider;

    @NonNull
    public final View firstList;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final View groupMembershipTier;

    @NonNull
    public final View groupMembershipTierSkeleton;

    @NonNull
    public final ImageView imageTier;

    @NonNull
    public final LinearLayout includedLayout;

    @NonNull
    public final LinearLayout layoutDealsContent;

    @NonNull
    public final LinearLayout layoutMembershipInfo;

    @NonNull
    public final ProgressBar layoutMotion;

    @NonNull
    public final LinearLayout mainMotionLayout;

    @NonNull
    public final View mesraBanner;

    @NonNull
    public final LinearLayout overlayLayout;

    @NonNull
    public final RecyclerView recyclerViewCatalog;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView sixthText;

    @NonNull
    public final TextView textMaintenance;

    @NonNull
    public final TextView textMoreDealsForYou;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final View viewBackgroundMembershipInfo;

    @NonNull
    public final CriteriaItemView viewInternetOutage;

    private FragmentMesraDealsV3Binding(@NonNull ConstraintLayout rootView, @NonNull Button buttonCloseMesraBanner, @NonNull MaterialToolbar buttonToolbarHistory, @NonNull View divider, @NonNull View firstList, @NonNull TextView firstText, @NonNull View groupMembershipTier, @NonNull View groupMembershipTierSkeleton, @NonNull ImageView imageTier, @NonNull LinearLayout includedLayout, @NonNull LinearLayout layoutDealsContent, @NonNull LinearLayout layoutMembershipInfo, @NonNull ProgressBar layoutMotion, @NonNull LinearLayout mainMotionLayout, @NonNull View mesraBanner, @NonNull LinearLayout overlayLayout, @NonNull RecyclerView recyclerViewCatalog, @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView sixthText, @NonNull TextView textMaintenance, @NonNull TextView textMoreDealsForYou, @NonNull ImageView thirdIcon, @NonNull View viewBackgroundMembershipInfo, @NonNull CriteriaItemView viewInternetOutage) {
        this.rootView = rootView;
        this.buttonCloseMesraBanner = buttonCloseMesraBanner;
        this.buttonToolbarHistory = buttonToolbarHistory;
        this.divider = divider;
        this.firstList = firstList;
        this.firstText = firstText;
        this.groupMembershipTier = groupMembershipTier;
        this.groupMembershipTierSkeleton = groupMembershipTierSkeleton;
        this.imageTier = imageTier;
        this.includedLayout = includedLayout;
        this.layoutDealsContent = layoutDealsContent;
        this.layoutMembershipInfo = layoutMembershipInfo;
        this.layoutMotion = layoutMotion;
        this.mainMotionLayout = mainMotionLayout;
        this.mesraBanner = mesraBanner;
        this.overlayLayout = overlayLayout;
        this.recyclerViewCatalog = recyclerViewCatalog;
        this.refreshLayout = refreshLayout;
        this.sixthText = sixthText;
        this.textMaintenance = textMaintenance;
        this.textMoreDealsForYou = textMoreDealsForYou;
        this.thirdIcon = thirdIcon;
        this.viewBackgroundMembershipInfo = viewBackgroundMembershipInfo;
        this.viewInternetOutage = viewInternetOutage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMesraDealsV3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMesraDealsV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mesra_deals_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMesraDealsV3Binding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.button_close_mesra_banner;
            Button buttonCloseMesraBanner = ViewBindings.findChildViewById(rootView, id);
            if (buttonCloseMesraBanner == null) {
                break missingId;
            }

            id = R.id.button_toolbar_history;
            MaterialToolbar buttonToolbarHistory = ViewBindings.findChildViewById(rootView, id);
            if (buttonToolbarHistory == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.first_list;
            View firstList = ViewBindings.findChildViewById(rootView, id);
            if (firstList == null) {
                break missingId;
            }

            id = R.id.first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.group_membership_tier;
            View groupMembershipTier = ViewBindings.findChildViewById(rootView, id);
            if (groupMembershipTier == null) {
                break missingId;
            }

            id = R.id.group_membership_tier_skeleton;
            View groupMembershipTierSkeleton = ViewBindings.findChildViewById(rootView, id);
            if (groupMembershipTierSkeleton == null) {
                break missingId;
            }

            id = R.id.image_tier;
            ImageView imageTier = ViewBindings.findChildViewById(rootView, id);
            if (imageTier == null) {
                break missingId;
            }

            id = R.id.included_layout;
            LinearLayout includedLayout = ViewBindings.findChildViewById(rootView, id);
            if (includedLayout == null) {
                break missingId;
            }

            id = R.id.layout_deals_content;
            LinearLayout layoutDealsContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutDealsContent == null) {
                break missingId;
            }

            id = R.id.layout_membership_info;
            LinearLayout layoutMembershipInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutMembershipInfo == null) {
                break missingId;
            }

            id = R.id.layout_motion;
            ProgressBar layoutMotion = ViewBindings.findChildViewById(rootView, id);
            if (layoutMotion == null) {
                break missingId;
            }

            id = R.id.main_motion_layout;
            LinearLayout mainMotionLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainMotionLayout == null) {
                break missingId;
            }

            id = R.id.mesra_banner;
            View mesraBanner = ViewBindings.findChildViewById(rootView, id);
            if (mesraBanner == null) {
                break missingId;
            }

            id = R.id.overlay_layout;
            LinearLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
            if (overlayLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view_catalog;
            RecyclerView recyclerViewCatalog = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewCatalog == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.sixth_text;
            TextView sixthText = ViewBindings.findChildViewById(rootView, id);
            if (sixthText == null) {
                break missingId;
            }

            id = R.id.text_maintenance;
            TextView textMaintenance = ViewBindings.findChildViewById(rootView, id);
            if (textMaintenance == null) {
                break missingId;
            }

            id = R.id.text_more_deals_for_you;
            TextView textMoreDealsForYou = ViewBindings.findChildViewById(rootView, id);
            if (textMoreDealsForYou == null) {
                break missingId;
            }

            id = R.id.third_icon;
            ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
            if (thirdIcon == null) {
                break missingId;
            }

            id = R.id.view_background_membership_info;
            View viewBackgroundMembershipInfo = ViewBindings.findChildViewById(rootView, id);
            if (viewBackgroundMembershipInfo == null) {
                break missingId;
            }

            id = R.id.view_internet_outage;
            CriteriaItemView viewInternetOutage = ViewBindings.findChildViewById(rootView, id);
            if (viewInternetOutage == null) {
                break missingId;
            }

            return new FragmentMesraDealsV3Binding((ConstraintLayout) rootView, buttonCloseMesraBanner, buttonToolbarHistory, divider, firstList, firstText, groupMembershipTier, groupMembershipTierSkeleton, imageTier, includedLayout, layoutDealsContent, layoutMembershipInfo, layoutMotion, mainMotionLayout, mesraBanner, overlayLayout, recyclerViewCatalog, refreshLayout, sixthText, textMaintenance, textMoreDealsForYou, thirdIcon, viewBackgroundMembershipInfo, viewInternetOutage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
