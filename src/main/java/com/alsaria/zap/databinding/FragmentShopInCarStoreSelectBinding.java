/*
 * Gives callers typed, named access to the views of one inflated
 * R.layout.fragment_shop_in_car_store_select tree. Two included sections are exposed as their own
 * bindings. Either inflate overload builds the tree and passes it to bind, which can also take a
 * tree inflated elsewhere. bind looks the ids up one at a time and stops at the first one that is
 * absent, so an instance exists only when every field could be filled. All fields are final and
 * are set once by the private constructor, so a binding keeps pointing at the tree it was built
 * from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_shop_in_car_store_select.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentShopInCarStoreSelectBinding implements ViewBinding {
    /**
     * The view handed to bind, already cast to ConstraintLayout; getRoot returns this same object
     * on every call.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View animationHeader;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Button buttonSkip;

    /**
     * Wraps the view found under detail_section. It is built from that view only at the return in
     * bind, after every lookup has succeeded.
     */
    @NonNull
    public final LayoutShopInCarStoreSelectDetailBinding detailSection;

    @NonNull
    public final View dividerView;

    @NonNull
    public final View fabCart;

    /**
     * Wraps the view found under header_section. It is built at the same point as detailSection,
     * just after it.
     */
    @NonNull
    public final LayoutShopInCarStoreSelectHeaderBinding headerSection;

    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final Button layoutCartButton;

    @NonNull
    public final LinearLayout layoutHeader;

    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final LinearLayout layoutSkipContainer;

    @NonNull
    public final TextView textStationName;

    @NonNull
    public final TextView textTutorial;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private, so an instance can only come from bind after all lookups have passed; the arguments
     * are stored as given, with no checks of their own.
     */
    private FragmentShopInCarStoreSelectBinding(@NonNull ConstraintLayout rootView, @NonNull View animationHeader, @NonNull AppBarLayout appBar, @NonNull Button buttonSkip, @NonNull LayoutShopInCarStoreSelectDetailBinding detailSection, @NonNull View dividerView, @NonNull View fabCart, @NonNull LayoutShopInCarStoreSelectHeaderBinding headerSection, @NonNull RecyclerView itemsList, @NonNull TextView labelOne, @NonNull Button layoutCartButton, @NonNull LinearLayout layoutHeader, @NonNull LinearLayout layoutRoot, @NonNull LinearLayout layoutSkipContainer, @NonNull TextView textStationName, @NonNull TextView textTutorial, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.animationHeader = animationHeader;
        this.appBar = appBar;
        this.buttonSkip = buttonSkip;
        this.detailSection = detailSection;
        this.dividerView = dividerView;
        this.fabCart = fabCart;
        this.headerSection = headerSection;
        this.itemsList = itemsList;
        this.labelOne = labelOne;
        this.layoutCartButton = layoutCartButton;
        this.layoutHeader = layoutHeader;
        this.layoutRoot = layoutRoot;
        this.layoutSkipContainer = layoutSkipContainer;
        this.textStationName = textStationName;
        this.textTutorial = textTutorial;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attach, so LayoutInflater builds no layout params for the root
     * from its layout_ attributes; a container that later adds the root supplies its own defaults.
     */
    @NonNull
    public static FragmentShopInCarStoreSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false, so LayoutInflater returns the new root itself
     * rather than parent. A non-null parent still lets it build the root's layout params from the
     * layout_ attributes.
     */
    @NonNull
    public static FragmentShopInCarStoreSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_shop_in_car_store_select, parent, false);
        // Attaching happens here rather than in the inflater. parent must be non-null whenever
        // attachToParent is true, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each id is looked up with ViewBindings.findChildViewById, which returns null when rootView
     * is not a ViewGroup or when no descendant carries the id. The labeled block lets any failed
     * lookup break past the return to the throw, with id still holding the id that failed. For
     * example, if app_bar is absent, the block ends at the second check and the message names
     * R.id.app_bar. rootView itself must be a ConstraintLayout for the cast at the return.
     */
    @NonNull
    public static FragmentShopInCarStoreSelectBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.animation_header;
            View animationHeader = ViewBindings.findChildViewById(rootView, id);
            if (animationHeader == null) {
                break missingId;
            }

            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.button_skip;
            Button buttonSkip = ViewBindings.findChildViewById(rootView, id);
            if (buttonSkip == null) {
                break missingId;
            }

            id = R.id.detail_section;
            // Kept as a plain View for now. Its nested binding is created only at the return, so
            // every id checked after it is verified first.
            View detailSection = ViewBindings.findChildViewById(rootView, id);
            if (detailSection == null) {
                break missingId;
            }

            id = R.id.divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.fab_cart;
            View fabCart = ViewBindings.findChildViewById(rootView, id);
            if (fabCart == null) {
                break missingId;
            }

            id = R.id.header_section;
            View headerSection = ViewBindings.findChildViewById(rootView, id);
            if (headerSection == null) {
                break missingId;
            }

            id = R.id.items_list;
            RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
            if (itemsList == null) {
                break missingId;
            }

            id = R.id.label_one;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.layout_cart_button;
            Button layoutCartButton = ViewBindings.findChildViewById(rootView, id);
            if (layoutCartButton == null) {
                break missingId;
            }

            id = R.id.layout_header;
            LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.layout_root;
            LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
            if (layoutRoot == null) {
                break missingId;
            }

            id = R.id.layout_skip_container;
            LinearLayout layoutSkipContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutSkipContainer == null) {
                break missingId;
            }

            id = R.id.text_station_name;
            TextView textStationName = ViewBindings.findChildViewById(rootView, id);
            if (textStationName == null) {
                break missingId;
            }

            id = R.id.text_tutorial;
            TextView textTutorial = ViewBindings.findChildViewById(rootView, id);
            if (textTutorial == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The two nested bind calls run here as constructor arguments, detail before header,
            // so neither runs unless every id above was found.
            return new FragmentShopInCarStoreSelectBinding((ConstraintLayout) rootView, animationHeader, appBar, buttonSkip, LayoutShopInCarStoreSelectDetailBinding.bind(detailSection), dividerView, fabCart, LayoutShopInCarStoreSelectHeaderBinding.bind(headerSection), itemsList, labelOne, layoutCartButton, layoutHeader, layoutRoot, layoutSkipContainer, textStationName, textTutorial, toolbar);
        }
        // getResourceName turns the int id into its package:type/entry name, read from rootView's
        // own resources, so the message identifies the view by its layout id rather than by a
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
