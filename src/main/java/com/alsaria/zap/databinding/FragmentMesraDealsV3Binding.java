/*
 * Gives code that shows the deals screen one object holding direct references to the views of
 * R.layout.fragment_mesra_deals_v3, so each view is looked up once instead of on every use. Both
 * inflate overloads build the tree and pass its root to bind. bind looks up 32 ids in a fixed
 * order beneath that root and hands the results to the private constructor, which stores them in
 * final fields. Lookup stops at the first id with no view and throws a NullPointerException naming
 * it, so a binding exists only when every looked-up view was found.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.IncludedLayoutBinding;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.InternetOutageView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_mesra_deals_v3.xml that its callers read,
 * found by id under a ConstraintLayout root; included_layout is bound as its own binding.
 */
public final class FragmentMesraDealsV3Binding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is the very view handed to bind, cast to
     * ConstraintLayout, so callers place the whole tree by adding this one view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final Button buttonCloseMesraBanner;

    @NonNull
    public final MaterialToolbar buttonToolbarHistory;

    /**
     * Typed as plain View, as are the other dividers, the two group fields, mesraBanner and
     * viewBackgroundMembershipInfo below. bind therefore accepts any view class under those ids,
     * and callers get only View methods from them.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ImageView fifthIcon;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final View groupMembershipTier;

    @NonNull
    public final View groupMembershipTierSkeleton;

    @NonNull
    public final ImageView imageTier;

    /**
     * A binding rather than a view. Views inside the include are reached through this object,
     * which bind builds from the view carrying included_layout, and not through fields of this
     * class.
     */
    @NonNull
    public final IncludedLayoutBinding includedLayout;

    @NonNull
    public final LinearLayout layoutDealsContent;

    @NonNull
    public final LinearLayout layoutMembershipInfo;

    @NonNull
    public final MotionLayout layoutMotion;

    @NonNull
    public final LinearLayout layoutTierInfo;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final MotionLayout mainMotionLayout;

    @NonNull
    public final View mesraBanner;

    @NonNull
    public final LinearLayout overlayLayout;

    @NonNull
    public final RecyclerView recyclerViewCatalog;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final TextView sixthText;

    @NonNull
    public final TextView textMaintenance;

    @NonNull
    public final TextView textMoreDealsForYou;

    @NonNull
    public final View thirdDivider;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final View viewBackgroundMembershipInfo;

    @NonNull
    public final InternetOutageView viewInternetOutage;

    /**
     * Reached only from bind, after every lookup has returned a view, so each argument is already
     * checked. It stores them as given and does no work of its own.
     */
    private FragmentMesraDealsV3Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView bannerImage, @NonNull Button buttonCloseMesraBanner, @NonNull MaterialToolbar buttonToolbarHistory, @NonNull View divider, @NonNull TextView emptyText, @NonNull ImageView fifthIcon, @NonNull TextView fifthText, @NonNull RecyclerView firstList, @NonNull TextView firstText, @NonNull View groupMembershipTier, @NonNull View groupMembershipTierSkeleton, @NonNull ImageView imageTier, @NonNull IncludedLayoutBinding includedLayout, @NonNull LinearLayout layoutDealsContent, @NonNull LinearLayout layoutMembershipInfo, @NonNull MotionLayout layoutMotion, @NonNull LinearLayout layoutTierInfo, @NonNull ImageView logoImage, @NonNull MotionLayout mainMotionLayout, @NonNull View mesraBanner, @NonNull LinearLayout overlayLayout, @NonNull RecyclerView recyclerViewCatalog, @NonNull SwipeRefreshLayout refreshLayout, @NonNull View secondDivider, @NonNull TextView sixthText, @NonNull TextView textMaintenance, @NonNull TextView textMoreDealsForYou, @NonNull View thirdDivider, @NonNull ImageView thirdIcon, @NonNull TextView thirdText, @NonNull View viewBackgroundMembershipInfo, @NonNull InternetOutageView viewInternetOutage) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
        this.buttonCloseMesraBanner = buttonCloseMesraBanner;
        this.buttonToolbarHistory = buttonToolbarHistory;
        this.divider = divider;
        this.emptyText = emptyText;
        this.fifthIcon = fifthIcon;
        this.fifthText = fifthText;
        this.firstList = firstList;
        this.firstText = firstText;
        this.groupMembershipTier = groupMembershipTier;
        this.groupMembershipTierSkeleton = groupMembershipTierSkeleton;
        this.imageTier = imageTier;
        this.includedLayout = includedLayout;
        this.layoutDealsContent = layoutDealsContent;
        this.layoutMembershipInfo = layoutMembershipInfo;
        this.layoutMotion = layoutMotion;
        this.layoutTierInfo = layoutTierInfo;
        this.logoImage = logoImage;
        this.mainMotionLayout = mainMotionLayout;
        this.mesraBanner = mesraBanner;
        this.overlayLayout = overlayLayout;
        this.recyclerViewCatalog = recyclerViewCatalog;
        this.refreshLayout = refreshLayout;
        this.secondDivider = secondDivider;
        this.sixthText = sixthText;
        this.textMaintenance = textMaintenance;
        this.textMoreDealsForYou = textMoreDealsForYou;
        this.thirdDivider = thirdDivider;
        this.thirdIcon = thirdIcon;
        this.thirdText = thirdText;
        this.viewBackgroundMembershipInfo = viewBackgroundMembershipInfo;
        this.viewInternetOutage = viewInternetOutage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored root itself rather than doing a new lookup, so repeated calls give
        // the same instance.
        return rootView;
    }

    @NonNull
    public static FragmentMesraDealsV3Binding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflater has no container to build layout params from, so the
        // root's XML layout attributes are dropped until a caller adds it to a parent.
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because addView is called on it directly.
     * With false, parent may be null and only shapes the root's layout params.
     */
    @NonNull
    public static FragmentMesraDealsV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false, even when attaching, so the inflater returns the layout's own root
        // rather than parent and bind receives the right view. Attaching is done by hand just
        // below.
        View root = inflater.inflate(R.layout.fragment_mesra_deals_v3, parent, false);
        if (attachToParent) {
            // Runs before bind, so if bind then throws for a missing id, the root is left attached
            // to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any root inflated from this layout, including one inflated elsewhere. rootView must
     * be a ConstraintLayout, but that is only checked by the cast at the end, after all lookups
     * succeed.
     */
    @NonNull
    public static FragmentMesraDealsV3Binding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each step sets id before its lookup and breaks out of this labelled block when the
        // lookup returns null. The code after the block therefore runs only on failure, with id
        // naming the first missing view. For example, if banner_image is found but
        // button_close_mesra_banner is not, the second break leaves id equal to
        // R.id.button_close_mesra_banner, and that name goes into the message.
        missingId: {
            id = R.id.banner_image;
            // findChildViewById searches beneath rootView and skips rootView itself. The
            // assignment casts the found view, so a view of another class under banner_image
            // throws ClassCastException instead of taking the missing-view path.
            ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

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

            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.fifth_icon;
            ImageView fifthIcon = ViewBindings.findChildViewById(rootView, id);
            if (fifthIcon == null) {
                break missingId;
            }

            id = R.id.fifth_text;
            TextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            id = R.id.first_list;
            RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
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
            // Only the presence of the include's root is checked at this step. Its inner views are
            // handled by the next call, before any later id here is looked up.
            View includedLayoutRoot = ViewBindings.findChildViewById(rootView, id);
            if (includedLayoutRoot == null) {
                break missingId;
            }
            // If this call throws, that exception leaves bind as it is, and the remaining ids
            // below are never looked up.
            IncludedLayoutBinding includedLayout = IncludedLayoutBinding.bind(includedLayoutRoot);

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
            MotionLayout layoutMotion = ViewBindings.findChildViewById(rootView, id);
            if (layoutMotion == null) {
                break missingId;
            }

            id = R.id.layout_tier_info;
            LinearLayout layoutTierInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutTierInfo == null) {
                break missingId;
            }

            id = R.id.logo_image;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.main_motion_layout;
            MotionLayout mainMotionLayout = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.second_divider;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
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

            id = R.id.third_divider;
            View thirdDivider = ViewBindings.findChildViewById(rootView, id);
            if (thirdDivider == null) {
                break missingId;
            }

            id = R.id.third_icon;
            ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
            if (thirdIcon == null) {
                break missingId;
            }

            id = R.id.third_text;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.view_background_membership_info;
            View viewBackgroundMembershipInfo = ViewBindings.findChildViewById(rootView, id);
            if (viewBackgroundMembershipInfo == null) {
                break missingId;
            }

            id = R.id.view_internet_outage;
            // Last lookup. Once it succeeds every id has been found, and only the root cast in the
            // constructor call remains.
            InternetOutageView viewInternetOutage = ViewBindings.findChildViewById(rootView, id);
            if (viewInternetOutage == null) {
                break missingId;
            }

            // The root is cast only here, so a root that is not a ConstraintLayout throws
            // ClassCastException after all 32 lookups have passed. Arguments follow the
            // constructor's parameter order, which matches the field order.
            return new FragmentMesraDealsV3Binding((ConstraintLayout) rootView, bannerImage, buttonCloseMesraBanner, buttonToolbarHistory, divider, emptyText, fifthIcon, fifthText, firstList, firstText, groupMembershipTier, groupMembershipTierSkeleton, imageTier, includedLayout, layoutDealsContent, layoutMembershipInfo, layoutMotion, layoutTierInfo, logoImage, mainMotionLayout, mesraBanner, overlayLayout, recyclerViewCatalog, refreshLayout, secondDivider, sixthText, textMaintenance, textMoreDealsForYou, thirdDivider, thirdIcon, thirdText, viewBackgroundMembershipInfo, viewInternetOutage);
        }
        // Reached only by a break, with id holding the failed lookup's id. getResourceName turns
        // it into the package:type/entry form, so the message shows a readable resource name
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's non-null return, so no binding is ever
        // built with a view missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
