/*
 * Binds the discovery content layout, which mixes plain containers, RecyclerViews, an advertising
 * ViewPager2 with a tab indicator, custom views from the app's own packages and three included
 * sub-layouts. inflate produces the tree and bind resolves thirteen ids in order. For the three
 * includes, bind hands the found view to that include's own binding and keeps the nested binding
 * instead of the raw view, so callers reach an included layout's views through
 * layoutPendingTransaction, layoutUnreadNotification or layoutDunning. A binding is returned only
 * when all thirteen ids are found.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;
import com.alsaria.zap.dashboard.advertisingBanner.CustomTabIndicator;
import com.alsaria.zap.ui.view.NotificationComponentView;
import com.alsaria.zap.ui.view.ScrollableContentLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/layout_discovery_content.xml that its callers read,
 * found by id under a LinearLayout root.
 */
public final class LayoutDiscoveryContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutPreciseLocation;

    @NonNull
    public final RecyclerView recyclerEnableLocation;

    @NonNull
    public final RecyclerView recyclerMultiLocationCard;

    /**
     * Declared as the app's ScrollableContentLayout rather than a framework type; the lookup in
     * bind throws ClassCastException if the view under this id is of another class.
     */
    @NonNull
    public final ScrollableContentLayout layoutNextBestAction;

    @NonNull
    public final ScrollableContentLayout layoutPersonalisedAlroVio;

    @NonNull
    public final RecyclerView recyclerActivityCardNba;

    /**
     * Bound separately from viewPagerAdvertisingBanner; nothing in this class connects the
     * indicator to the pager.
     */
    @NonNull
    public final CustomTabIndicator tabIndicator;

    @NonNull
    public final ViewPager2 viewPagerAdvertisingBanner;

    @NonNull
    public final NotificationComponentView notificationComponent;

    @NonNull
    public final LinearLayout layoutAdvertisingSpace;

    /**
     * Holds the nested binding built from the included layout's root view, not that view itself.
     */
    @NonNull
    public final LayoutPendingTransactionBinding layoutPendingTransaction;

    @NonNull
    public final LayoutUnreadNotificationBinding layoutUnreadNotification;

    /**
     * Named after its include id, layout_dunning, while typed as the notice banner binding, so
     * field name and type name differ.
     */
    @NonNull
    public final LayoutNoticeBannerBinding layoutDunning;

    /**
     * Assignments below follow a different order from the parameters; each final field is still
     * set exactly once.
     */
    private LayoutDiscoveryContentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutPreciseLocation,
            @NonNull RecyclerView recyclerEnableLocation, @NonNull RecyclerView recyclerMultiLocationCard, @NonNull ScrollableContentLayout layoutNextBestAction, @NonNull ScrollableContentLayout layoutPersonalisedAlroVio, @NonNull RecyclerView recyclerActivityCardNba, @NonNull CustomTabIndicator tabIndicator, @NonNull ViewPager2 viewPagerAdvertisingBanner, @NonNull NotificationComponentView notificationComponent, @NonNull LinearLayout layoutAdvertisingSpace, @NonNull LayoutPendingTransactionBinding layoutPendingTransaction, @NonNull LayoutUnreadNotificationBinding layoutUnreadNotification, @NonNull LayoutNoticeBannerBinding layoutDunning) {
        this.rootView = rootView;
        this.layoutDunning = layoutDunning;
        this.layoutUnreadNotification = layoutUnreadNotification;
        this.layoutPendingTransaction = layoutPendingTransaction;
        this.layoutAdvertisingSpace = layoutAdvertisingSpace;
        this.layoutPreciseLocation = layoutPreciseLocation;
        this.recyclerEnableLocation = recyclerEnableLocation;
        this.recyclerMultiLocationCard = recyclerMultiLocationCard;
        this.layoutNextBestAction = layoutNextBestAction;
        this.layoutPersonalisedAlroVio = layoutPersonalisedAlroVio;
        this.recyclerActivityCardNba = recyclerActivityCardNba;
        this.tabIndicator = tabIndicator;
        this.viewPagerAdvertisingBanner = viewPagerAdvertisingBanner;
        this.notificationComponent = notificationComponent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDiscoveryContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without parent layout params; the caller decides where the root
        // goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDiscoveryContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view the content root rather than parent, so bind
        // works the same whether or not the root is attached below.
        View root = inflater.inflate(R.layout.layout_discovery_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDiscoveryContentBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Plain views and custom views are looked up first and the three includes last, so a
        // missing include is only reported once the ten views before it were found.
        missingId: {
            id = R.id.layout_precise_location;
            LinearLayout layoutPreciseLocation = ViewBindings.findChildViewById(rootView, id);
            if (layoutPreciseLocation == null) {
                break missingId;
            }

            id = R.id.recycler_enable_location;
            RecyclerView recyclerEnableLocation = ViewBindings.findChildViewById(rootView, id);
            if (recyclerEnableLocation == null) {
                break missingId;
            }

            id = R.id.recycler_multi_location_card;
            RecyclerView recyclerMultiLocationCard = ViewBindings.findChildViewById(rootView, id);
            if (recyclerMultiLocationCard == null) {
                break missingId;
            }

            id = R.id.layout_next_best_action;
            ScrollableContentLayout layoutNextBestAction = ViewBindings.findChildViewById(rootView, id);
            if (layoutNextBestAction == null) {
                break missingId;
            }

            id = R.id.layout_personalised_alro_vio;
            ScrollableContentLayout layoutPersonalisedAlroVio = ViewBindings.findChildViewById(rootView, id);
            if (layoutPersonalisedAlroVio == null) {
                break missingId;
            }

            id = R.id.recycler_activity_card_nba;
            RecyclerView recyclerActivityCardNba = ViewBindings.findChildViewById(rootView, id);
            if (recyclerActivityCardNba == null) {
                break missingId;
            }

            id = R.id.tab_indicator;
            // The assignment casts to CustomTabIndicator, so a different view class under
            // tab_indicator throws ClassCastException here.
            CustomTabIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tabIndicator == null) {
                break missingId;
            }

            id = R.id.view_pager_advertising_banner;
            ViewPager2 viewPagerAdvertisingBanner = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerAdvertisingBanner == null) {
                break missingId;
            }

            id = R.id.notification_component;
            NotificationComponentView notificationComponent = ViewBindings.findChildViewById(rootView, id);
            if (notificationComponent == null) {
                break missingId;
            }

            id = R.id.layout_advertising_space;
            LinearLayout layoutAdvertisingSpace = ViewBindings.findChildViewById(rootView, id);
            if (layoutAdvertisingSpace == null) {
                break missingId;
            }

            id = R.id.layout_pending_transaction;
            // The include is fetched as a plain View, since its concrete type is left to the
            // nested binding that wraps it next.
            View layoutPendingTransaction = ViewBindings.findChildViewById(rootView, id);
            if (layoutPendingTransaction == null) {
                break missingId;
            }
            // The nested bind runs before id is set again, so anything it throws leaves this
            // method at once and the later ids are never looked up.
            LayoutPendingTransactionBinding binding_layoutPendingTransaction = LayoutPendingTransactionBinding.bind(layoutPendingTransaction);

            id = R.id.layout_unread_notification;
            View layoutUnreadNotification = ViewBindings.findChildViewById(rootView, id);
            if (layoutUnreadNotification == null) {
                break missingId;
            }
            LayoutUnreadNotificationBinding binding_layoutUnreadNotification = LayoutUnreadNotificationBinding.bind(layoutUnreadNotification);

            id = R.id.layout_dunning;
            View layoutDunning = ViewBindings.findChildViewById(rootView, id);
            if (layoutDunning == null) {
                break missingId;
            }
            // Last lookup; the whole binding is built only after this third nested bind returns.
            LayoutNoticeBannerBinding binding_layoutDunning = LayoutNoticeBannerBinding.bind(layoutDunning);

            // The LinearLayout cast of rootView is the one step not checked by the lookups and
            // throws ClassCastException on another root type.
            return new LayoutDiscoveryContentBinding((LinearLayout) rootView, layoutPreciseLocation,
                    recyclerEnableLocation, recyclerMultiLocationCard, layoutNextBestAction, layoutPersonalisedAlroVio, recyclerActivityCardNba, tabIndicator, viewPagerAdvertisingBanner, notificationComponent, layoutAdvertisingSpace, binding_layoutPendingTransaction, binding_layoutUnreadNotification, binding_layoutDunning);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing layout_dunning include is reported as a name ending in :id/layout_dunning; a
        // view missing inside that include is left to the nested bind call.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
