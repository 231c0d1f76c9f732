/*
 * Turns the store-listing layout into a holder of typed view references, among them an app bar, a
 * tab strip, a ViewPager2 and two RecyclerViews. inflate builds the tree from the layout resource,
 * optionally adds it to a parent, and passes the root to bind. bind looks up each required child
 * by id in id-name order; on the first miss it breaks out of a labeled block and throws a
 * NullPointerException naming that resource. Only a fully found set reaches the private
 * constructor, so every field is non-null.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alsaria.zap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of layout/fragment_cafe_mesra_store_listing.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentCafeMesraStoreListingBinding implements ViewBinding {
    /**
     * The ConstraintLayout root returned by getRoot; layoutRoot below is a separate LinearLayout
     * found beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final RecyclerView bottomRecyclerView;

    @NonNull
    public final ImageView imageDefaultAdvertisingBanner;

    @NonNull
    public final LinearLayout layoutOrderAgain;

    @NonNull
    public final LinearLayout layoutRoot;

    /**
     * Typed as plain View despite its name, so the lookup accepts any class with this id and
     * callers need a cast for scrolling methods.
     */
    @NonNull
    public final View scrollView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final RecyclerView topRecyclerView;

    /**
     * Also a plain View, so only the View API is reachable through this field.
     */
    @NonNull
    public final View viewGradientForeground;

    /**
     * A ViewPager2 from AndroidX; bind only finds it, and setting its adapter is left to callers.
     */
    @NonNull
    public final ViewPager2 viewPagerAdvertisingBanner;

    /**
     * Private, so instances come only from bind. The two RecyclerView and the two LinearLayout
     * parameters can be swapped in the call without a compile error, so the order there must match
     * this list.
     */
    private FragmentCafeMesraStoreListingBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar, @NonNull RecyclerView bottomRecyclerView, @NonNull ImageView imageDefaultAdvertisingBanner, @NonNull LinearLayout layoutOrderAgain, @NonNull LinearLayout layoutRoot, @NonNull View scrollView, @NonNull TabLayout tabLayout, @NonNull MaterialToolbar toolbar, @NonNull RecyclerView topRecyclerView, @NonNull View viewGradientForeground, @NonNull ViewPager2 viewPagerAdvertisingBanner) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.bottomRecyclerView = bottomRecyclerView;
        this.imageDefaultAdvertisingBanner = imageDefaultAdvertisingBanner;
        this.layoutOrderAgain = layoutOrderAgain;
        this.layoutRoot = layoutRoot;
        this.scrollView = scrollView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.topRecyclerView = topRecyclerView;
        this.viewGradientForeground = viewGradientForeground;
        this.viewPagerAdvertisingBanner = viewPagerAdvertisingBanner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attach; the caller places the root in a hierarchy.
     */
    @NonNull
    public static FragmentCafeMesraStoreListingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCafeMesraStoreListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached in both cases; a non-null parent only supplies layout params for the
        // root.
        View root = inflater.inflate(R.layout.fragment_cafe_mesra_store_listing, parent, false);
        // With attachToParent true and a null parent, addView is called on null and throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCafeMesraStoreListingBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // id is set before each lookup, so a break leaves it at the missing view; if tab_layout
        // and toolbar are both absent, only tab_layout is named.
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.bottom_recycler_view;
            RecyclerView bottomRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (bottomRecyclerView == null) {
                break missingId;
            }

            id = R.id.image_default_advertising_banner;
            ImageView imageDefaultAdvertisingBanner = ViewBindings.findChildViewById(rootView, id);
            if (imageDefaultAdvertisingBanner == null) {
                break missingId;
            }

            id = R.id.layout_order_again;
            LinearLayout layoutOrderAgain = ViewBindings.findChildViewById(rootView, id);
            if (layoutOrderAgain == null) {
                break missingId;
            }

            id = R.id.layout_root;
            LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
            if (layoutRoot == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            View scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.top_recycler_view;
            RecyclerView topRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (topRecyclerView == null) {
                break missingId;
            }

            id = R.id.view_gradient_foreground;
            View viewGradientForeground = ViewBindings.findChildViewById(rootView, id);
            if (viewGradientForeground == null) {
                break missingId;
            }

            id = R.id.view_pager_advertising_banner;
            ViewPager2 viewPagerAdvertisingBanner = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerAdvertisingBanner == null) {
                break missingId;
            }

            // The root is cast only after every lookup has passed, so a root of another class
            // throws ClassCastException here rather than the missing-view message.
            return new FragmentCafeMesraStoreListingBinding((ConstraintLayout) rootView, appBar, bottomRecyclerView, imageDefaultAdvertisingBanner, layoutOrderAgain, layoutRoot, scrollView, tabLayout, toolbar, topRecyclerView, viewGradientForeground, viewPagerAdvertisingBanner);
        }
        // getResourceName turns the id into package:type/entry form, so the message shows the XML
        // id name rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
