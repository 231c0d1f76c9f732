/*
 * Binds layout fragment_discovery, the largest of these screens: inflate builds the tree and bind
 * walks a fixed list of ids, collecting plain views, action bar items, layouts, a
 * SwipeRefreshLayout and a Lottie animation. Six of the ids mark included sections; for those,
 * bind finds the section's root and hands it to that section's own binding class, whose bind runs
 * its own lookups and can throw for a view inside the section. The first view missing at this
 * level ends the walk with a NullPointerException naming its id, so a returned binding has all 30
 * public fields set, each pointing into the same tree.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ActionBarItemView;

/**
 * Holds the views of layout/fragment_discovery.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentDiscoveryBinding implements ViewBinding {
    /**
     * Private and reached through getRoot, which returns the top of the tree as a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Eight fields share the ActionBarItemView type, so mixing up their arguments in the
     * constructor call would still compile and silently swap the views.
     */
    @NonNull
    public final ActionBarItemView actionBarReceipt;

    @NonNull
    public final ActionBarItemView actionBarVehicle;

    @NonNull
    public final ActionBarItemView actionBarWallet;

    /**
     * Unlike the other action fields this one is a TextView, so the view under action_first must
     * be a TextView or a subclass.
     */
    @NonNull
    public final TextView actionFirst;

    @NonNull
    public final ActionBarItemView actionFourth;

    @NonNull
    public final ActionBarItemView actionSecond;

    @NonNull
    public final ActionBarItemView actionThird;

    @NonNull
    public final LinearLayout advertisingBannerLayout;

    @NonNull
    public final View advertisingBannerPager;

    @NonNull
    public final View bannerView;

    /**
     * Holds the binding of an included section rather than a view; its own fields give access to
     * the views inside that section.
     */
    @NonNull
    public final LayoutDiscoveryContentBinding contentSection;

    @NonNull
    public final LinearLayout dashboardTabLayout;

    @NonNull
    public final LayoutFuelBannerBinding fuelBanner;

    @NonNull
    public final ImageView iconError;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final LayoutLocationSelectorBinding layoutLocationSelector;

    @NonNull
    public final LinearLayout layoutScanToPay;

    @NonNull
    public final View listActivitiesCard;

    @NonNull
    public final View refresh;

    @NonNull
    public final View scroll;

    @NonNull
    public final View scrollViewDiscovery;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final LayoutTopUpBannerBinding topUpBanner;

    @NonNull
    public final TextView txtError;

    /**
     * The view under the animation id must be a LottieAnimationView or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final ActionBarItemView actionBarFuelSubsidy;

    @NonNull
    public final ActionBarItemView actionBarMesra;

    @NonNull
    public final View viewBorderSubsidy;

    @NonNull
    public final LayoutNoticesBinding layoutNotices;

    @NonNull
    public final LayoutFabDraggableAreaBinding layoutFabDraggableArea;

    /**
     * Parameters are matched by position, so the constructor call in bind must list arguments in
     * exactly this order; the assignments below run in a different order, which has no effect
     * since each field is set once before the object is returned.
     */
    private FragmentDiscoveryBinding(@NonNull ConstraintLayout rootView, @NonNull ActionBarItemView actionBarReceipt, @NonNull ActionBarItemView actionBarVehicle, @NonNull ActionBarItemView actionBarWallet, @NonNull TextView actionFirst, @NonNull ActionBarItemView actionFourth, @NonNull ActionBarItemView actionSecond, @NonNull ActionBarItemView actionThird, @NonNull LinearLayout advertisingBannerLayout, @NonNull View advertisingBannerPager, @NonNull View bannerView, @NonNull LayoutDiscoveryContentBinding contentSection, @NonNull LinearLayout dashboardTabLayout, @NonNull LayoutFuelBannerBinding fuelBanner, @NonNull ImageView iconError, @NonNull LinearLayout layoutContent, @NonNull LayoutLocationSelectorBinding layoutLocationSelector, @NonNull LinearLayout layoutScanToPay, @NonNull View listActivitiesCard, @NonNull View refresh, @NonNull View scroll, @NonNull View scrollViewDiscovery, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull LayoutTopUpBannerBinding topUpBanner, @NonNull TextView txtError, @NonNull LottieAnimationView animation, @NonNull ActionBarItemView actionBarFuelSubsidy, @NonNull ActionBarItemView actionBarMesra, @NonNull View viewBorderSubsidy, @NonNull LayoutNoticesBinding layoutNotices, @NonNull LayoutFabDraggableAreaBinding layoutFabDraggableArea) {
        this.rootView = rootView;
        this.layoutFabDraggableArea = layoutFabDraggableArea;
        this.layoutNotices = layoutNotices;
        this.actionBarReceipt = actionBarReceipt;
        this.actionBarVehicle = actionBarVehicle;
        this.actionBarWallet = actionBarWallet;
        this.actionFirst = actionFirst;
        this.actionFourth = actionFourth;
        this.actionSecond = actionSecond;
        this.actionThird = actionThird;
        this.advertisingBannerLayout = advertisingBannerLayout;
        this.advertisingBannerPager = advertisingBannerPager;
        this.bannerView = bannerView;
        this.contentSection = contentSection;
        this.dashboardTabLayout = dashboardTabLayout;
        this.fuelBanner = fuelBanner;
        this.iconError = iconError;
        this.layoutContent = layoutContent;
        this.layoutLocationSelector = layoutLocationSelector;
        this.layoutScanToPay = layoutScanToPay;
        this.listActivitiesCard = listActivitiesCard;
        this.refresh = refresh;
        this.scroll = scroll;
        this.scrollViewDiscovery = scrollViewDiscovery;
        this.swipeRefresh = swipeRefresh;
        this.topUpBanner = topUpBanner;
        this.txtError = txtError;
        this.animation = animation;
        this.actionBarFuelSubsidy = actionBarFuelSubsidy;
        this.actionBarMesra = actionBarMesra;
        this.viewBorderSubsidy = viewBorderSubsidy;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, leaving the root detached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here, so bind receives the layout root even when a parent is
        // given; addView attaches on request and fails with a NullPointerException for a null
        // parent.
        View root = inflater.inflate(R.layout.fragment_discovery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDiscoveryBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each step records its id before searching, so a break leaves id naming the view that was
        // not found; the return at the end of the block is the only exit that skips the throw.
        missingId: {
            id = R.id.action_bar_receipt;
            // findChildViewById searches below rootView and casts to the variable's type, so a
            // view of the wrong class throws ClassCastException here instead of being reported as
            // missing.
            ActionBarItemView actionBarReceipt = ViewBindings.findChildViewById(rootView, id);
            if (actionBarReceipt == null) {
                break missingId;
            }

            id = R.id.action_bar_vehicle;
            ActionBarItemView actionBarVehicle = ViewBindings.findChildViewById(rootView, id);
            if (actionBarVehicle == null) {
                break missingId;
            }

            id = R.id.action_bar_wallet;
            ActionBarItemView actionBarWallet = ViewBindings.findChildViewById(rootView, id);
            if (actionBarWallet == null) {
                break missingId;
            }

            id = R.id.action_first;
            TextView actionFirst = ViewBindings.findChildViewById(rootView, id);
            if (actionFirst == null) {
                break missingId;
            }

            id = R.id.action_fourth;
            ActionBarItemView actionFourth = ViewBindings.findChildViewById(rootView, id);
            if (actionFourth == null) {
                break missingId;
            }

            id = R.id.action_second;
            ActionBarItemView actionSecond = ViewBindings.findChildViewById(rootView, id);
            if (actionSecond == null) {
                break missingId;
            }

            id = R.id.action_third;
            ActionBarItemView actionThird = ViewBindings.findChildViewById(rootView, id);
            if (actionThird == null) {
                break missingId;
            }

            id = R.id.advertising_banner_layout;
            LinearLayout advertisingBannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (advertisingBannerLayout == null) {
                break missingId;
            }

            id = R.id.advertising_banner_pager;
            View advertisingBannerPager = ViewBindings.findChildViewById(rootView, id);
            if (advertisingBannerPager == null) {
                break missingId;
            }

            id = R.id.banner_view;
            View bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.content_section;
            View contentSection = ViewBindings.findChildViewById(rootView, id);
            if (contentSection == null) {
                break missingId;
            }
            // Nested bind runs its own lookups inside the included section; a view missing there
            // throws from that call with the section's id, not from the throw at the end of this
            // method.
            LayoutDiscoveryContentBinding binding_contentSection = LayoutDiscoveryContentBinding.bind(contentSection);

            id = R.id.dashboard_tab_layout;
            LinearLayout dashboardTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (dashboardTabLayout == null) {
                break missingId;
            }

            id = R.id.fuel_banner;
            View fuelBanner = ViewBindings.findChildViewById(rootView, id);
            if (fuelBanner == null) {
                break missingId;
            }
            // As with the content section, a failure inside the fuel banner layout surfaces from
            // this nested bind call.
            LayoutFuelBannerBinding binding_fuelBanner = LayoutFuelBannerBinding.bind(fuelBanner);

            id = R.id.icon_error;
            ImageView iconError = ViewBindings.findChildViewById(rootView, id);
            if (iconError == null) {
                break missingId;
            }

            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_location_selector;
            View layoutLocationSelector = ViewBindings.findChildViewById(rootView, id);
            if (layoutLocationSelector == null) {
                break missingId;
            }
            // The location selector section is bound here, before the remaining top-level views
            // are looked up, so a fault inside it stops the walk at this point.
            LayoutLocationSelectorBinding binding_layoutLocationSelector = LayoutLocationSelectorBinding.bind(layoutLocationSelector);

            id = R.id.layout_scan_to_pay;
            LinearLayout layoutScanToPay = ViewBindings.findChildViewById(rootView, id);
            if (layoutScanToPay == null) {
                break missingId;
            }

            id = R.id.list_activities_card;
            View listActivitiesCard = ViewBindings.findChildViewById(rootView, id);
            if (listActivitiesCard == null) {
                break missingId;
            }

            id = R.id.refresh;
            View refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.scroll;
            View scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.scroll_view_discovery;
            View scrollViewDiscovery = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewDiscovery == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.top_up_banner;
            View topUpBanner = ViewBindings.findChildViewById(rootView, id);
            if (topUpBanner == null) {
                break missingId;
            }
            // Binding the top-up banner here means a missing view in that section is reported
            // before txt_error and the later ids are checked.
            LayoutTopUpBannerBinding binding_topUpBanner = LayoutTopUpBannerBinding.bind(topUpBanner);

            id = R.id.txt_error;
            TextView txtError = ViewBindings.findChildViewById(rootView, id);
            if (txtError == null) {
                break missingId;
            }

            // Lookups from here on follow the order of the constructor's later parameters, so a
            // layout missing several of these reports the earliest one first.
            id = R.id.animation;
            LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }

            id = R.id.action_bar_fuel_subsidy;
            ActionBarItemView actionBarFuelSubsidy = ViewBindings.findChildViewById(rootView, id);
            if (actionBarFuelSubsidy == null) {
                break missingId;
            }

            id = R.id.action_bar_mesra;
            ActionBarItemView actionBarMesra = ViewBindings.findChildViewById(rootView, id);
            if (actionBarMesra == null) {
                break missingId;
            }

            id = R.id.view_border_subsidy;
            View viewBorderSubsidy = ViewBindings.findChildViewById(rootView, id);
            if (viewBorderSubsidy == null) {
                break missingId;
            }

            id = R.id.layout_notices;
            View layoutNotices = ViewBindings.findChildViewById(rootView, id);
            if (layoutNotices == null) {
                break missingId;
            }
            // Binds the notices section through its own class; its exception, if any, names an id
            // inside that section.
            LayoutNoticesBinding binding_layoutNotices = LayoutNoticesBinding.bind(layoutNotices);

            id = R.id.layout_fab_draggable_area;
            View layoutFabDraggableArea = ViewBindings.findChildViewById(rootView, id);
            if (layoutFabDraggableArea == null) {
                break missingId;
            }
            // Last lookup: once this nested bind returns, every view the constructor needs has
            // been found.
            LayoutFabDraggableAreaBinding binding_layoutFabDraggableArea = LayoutFabDraggableAreaBinding.bind(layoutFabDraggableArea);

            // The cast throws ClassCastException if the root is not a ConstraintLayout; the six
            // nested bindings are passed in place of their raw section views.
            return new FragmentDiscoveryBinding((ConstraintLayout) rootView, actionBarReceipt, actionBarVehicle, actionBarWallet, actionFirst, actionFourth, actionSecond, actionThird, advertisingBannerLayout, advertisingBannerPager, bannerView, binding_contentSection, dashboardTabLayout, binding_fuelBanner, iconError, layoutContent, binding_layoutLocationSelector, layoutScanToPay, listActivitiesCard, refresh, scroll, scrollViewDiscovery, swipeRefresh, binding_topUpBanner, txtError, animation, actionBarFuelSubsidy, actionBarMesra, viewBorderSubsidy, binding_layoutNotices, binding_layoutFabDraggableArea);
        }
        // Reached only through a break, with id still holding the top-level lookup that failed;
        // getResourceName gives its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
