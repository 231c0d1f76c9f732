/*
 * Turns the membership-tier layout into a typed holder of sixteen views, covering toolbar, tabs,
 * scroll content, two lists, a Compose host, an animation view, retry and outage views and several
 * groups. Either inflate overload builds the tree and calls bind with its root. bind finds the
 * sixteen ids one by one in alphabetical order. The first absent id ends the search with a
 * NullPointerException naming it, while a complete set leads to a ConstraintLayout cast and the
 * private constructor. Fields are final, so each binding stays tied to the single tree it was
 * built from, and a new inflate gives new view objects.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.HeaderBackgroundView;
import com.alsaria.zap.ui.view.InternetOutageView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of layout/fragment_membership_tier.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentMembershipTierBinding implements ViewBinding {
    /**
     * Kept as ConstraintLayout so getRoot returns the concrete root type without casting.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonRetry;

    /**
     * A host for Compose content. bind only finds it, and no content is set on it here.
     */
    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final HeaderBackgroundView headerBackground;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final LinearLayout layoutRetry;

    @NonNull
    public final LottieAnimationView lottieView;

    /**
     * Held as plain View, so any view class with this id passes the lookup, and callers see only
     * View methods.
     */
    @NonNull
    public final View mainContent;

    /**
     * bind attaches no adapter or layout manager to either list, so both stay empty until the
     * caller configures them.
     */
    @NonNull
    public final RecyclerView privilegesRecycler;

    /**
     * Typed as plain View like tipsGroup, so bind accepts whatever view class carries the id.
     */
    @NonNull
    public final View rewardsGroup;

    @NonNull
    public final TextView rewardsTitle;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final View tipsGroup;

    @NonNull
    public final RecyclerView tipsRecycler;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final InternetOutageView viewInternetOutage;

    private FragmentMembershipTierBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonRetry, @NonNull ComposeView composeView, @NonNull HeaderBackgroundView headerBackground, @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutRetry, @NonNull LottieAnimationView lottieView, @NonNull View mainContent, @NonNull RecyclerView privilegesRecycler, @NonNull View rewardsGroup, @NonNull TextView rewardsTitle, @NonNull NestedScrollView scrollView, @NonNull TabLayout tabLayout, @NonNull View tipsGroup, @NonNull RecyclerView tipsRecycler, @NonNull MaterialToolbar toolbar, @NonNull InternetOutageView viewInternetOutage) {
        this.rootView = rootView;
        this.buttonRetry = buttonRetry;
        this.composeView = composeView;
        this.headerBackground = headerBackground;
        this.layoutContent = layoutContent;
        this.layoutRetry = layoutRetry;
        this.lottieView = lottieView;
        this.mainContent = mainContent;
        this.privilegesRecycler = privilegesRecycler;
        this.rewardsGroup = rewardsGroup;
        this.rewardsTitle = rewardsTitle;
        this.scrollView = scrollView;
        this.tabLayout = tabLayout;
        this.tipsGroup = tipsGroup;
        this.tipsRecycler = tipsRecycler;
        this.toolbar = toolbar;
        this.viewInternetOutage = viewInternetOutage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMembershipTierBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so no container supplies layout params yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMembershipTierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only lets the inflater derive layout params, and attaching happens below.
        // When attachToParent is true, parent must be non-null or addView throws before any lookup
        // runs.
        View root = inflater.inflate(R.layout.fragment_membership_tier, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMembershipTierBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Sixteen lookups each set id first and break out on null, so the exception after the
        // block always names the view that was missing. With both layout_retry and tab_layout
        // absent, for instance, only layout_retry is reported, because the search stops there.
        missingId: {
            id = R.id.button_retry;
            Button buttonRetry = ViewBindings.findChildViewById(rootView, id);
            if (buttonRetry == null) {
                break missingId;
            }

            id = R.id.compose_view;
            // If this id belongs to a view of another class, the implicit cast of the generic
            // result throws ClassCastException at this assignment instead of the missing-view
            // exception.
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.header_background;
            HeaderBackgroundView headerBackground = ViewBindings.findChildViewById(rootView, id);
            if (headerBackground == null) {
                break missingId;
            }

            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_retry;
            LinearLayout layoutRetry = ViewBindings.findChildViewById(rootView, id);
            if (layoutRetry == null) {
                break missingId;
            }

            id = R.id.lottie_view;
            LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            // No type check applies to this lookup, since the variable is View, so only absence
            // can fail it.
            id = R.id.main_content;
            View mainContent = ViewBindings.findChildViewById(rootView, id);
            if (mainContent == null) {
                break missingId;
            }

            id = R.id.privileges_recycler;
            RecyclerView privilegesRecycler = ViewBindings.findChildViewById(rootView, id);
            if (privilegesRecycler == null) {
                break missingId;
            }

            id = R.id.rewards_group;
            View rewardsGroup = ViewBindings.findChildViewById(rootView, id);
            if (rewardsGroup == null) {
                break missingId;
            }

            id = R.id.rewards_title;
            TextView rewardsTitle = ViewBindings.findChildViewById(rootView, id);
            if (rewardsTitle == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tips_group;
            View tipsGroup = ViewBindings.findChildViewById(rootView, id);
            if (tipsGroup == null) {
                break missingId;
            }

            id = R.id.tips_recycler;
            RecyclerView tipsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (tipsRecycler == null) {
                break missingId;
            }

            // This id name also appears in other layouts, but the lookup runs under this root, so
            // it finds only the toolbar inside this tree.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view_internet_outage;
            InternetOutageView viewInternetOutage = ViewBindings.findChildViewById(rootView, id);
            if (viewInternetOutage == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned views. The ConstraintLayout cast is
            // the one step left that can still fail, with ClassCastException for a root of another
            // class.
            return new FragmentMembershipTierBinding((ConstraintLayout) rootView, buttonRetry, composeView, headerBackground, layoutContent, layoutRetry, lottieView, mainContent, privilegesRecycler, rewardsGroup, rewardsTitle, scrollView, tabLayout, tipsGroup, tipsRecycler, toolbar, viewInternetOutage);
        }
        // getResourceName yields package:type/entry, so the message ends with something like
        // id/view_internet_outage, not an int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
