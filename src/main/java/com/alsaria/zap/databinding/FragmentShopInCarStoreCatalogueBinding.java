/*
 * Gives typed access to the sixteen views that a store catalogue screen reads under a
 * ConstraintLayout root. These include an app bar and toolbar, four RecyclerViews, a scrolling
 * content area, store name and logo views, and a view-cart area. The region with id image_top is
 * exposed as its own nested binding rather than a raw view. Both inflate overloads end in bind,
 * which looks up every id in a fixed order and builds the holder only if all are found; otherwise
 * it throws, naming the first missing id. getRoot returns the root for the caller to display.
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
import androidx.core.widget.NestedScrollView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.dd.ShadowLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_shop_in_car_store_catalogue.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentShopInCarStoreCatalogueBinding implements ViewBinding {
    /**
     * Returned by getRoot; the fields below are its descendants, found by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Button buttonSkip;

    @NonNull
    public final ImageView imageMesraLogo;

    @NonNull
    public final ImageView imageStoreLogo;

    /**
     * Holds a nested binding built from the view with id image_top, so callers reach that region's
     * own views through this object instead of looking them up again.
     */
    @NonNull
    public final LayoutShopInCarFeaturedCombosBinding imageTop;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final LinearLayout layoutViewCart;

    /**
     * A ShadowLayout from an external library wraps the view-cart row; in the combos binding the
     * same id is typed as a LinearLayout.
     */
    @NonNull
    public final ShadowLayout layoutViewCartContainer;

    @NonNull
    public final RecyclerView recyclerCatalogues;

    @NonNull
    public final RecyclerView recyclerCategories;

    @NonNull
    public final RecyclerView recyclerContentCard;

    @NonNull
    public final RecyclerView recyclerStoreItems;

    @NonNull
    public final NestedScrollView scrollContent;

    @NonNull
    public final TextView textStoreName;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Typed as a plain View, so any view type with id view_cart_space satisfies the lookup.
     */
    @NonNull
    public final View viewCartSpace;

    /**
     * Private, so every instance comes from bind after all sixteen lookups succeed.
     */
    private FragmentShopInCarStoreCatalogueBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar, @NonNull Button buttonSkip, @NonNull ImageView imageMesraLogo, @NonNull ImageView imageStoreLogo, @NonNull LayoutShopInCarFeaturedCombosBinding imageTop, @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutViewCart, @NonNull ShadowLayout layoutViewCartContainer, @NonNull RecyclerView recyclerCatalogues, @NonNull RecyclerView recyclerCategories, @NonNull RecyclerView recyclerContentCard, @NonNull RecyclerView recyclerStoreItems, @NonNull NestedScrollView scrollContent, @NonNull TextView textStoreName, @NonNull MaterialToolbar toolbar, @NonNull View viewCartSpace) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.buttonSkip = buttonSkip;
        this.imageMesraLogo = imageMesraLogo;
        this.imageStoreLogo = imageStoreLogo;
        this.imageTop = imageTop;
        this.layoutBottom = layoutBottom;
        this.layoutViewCart = layoutViewCart;
        this.layoutViewCartContainer = layoutViewCartContainer;
        this.recyclerCatalogues = recyclerCatalogues;
        this.recyclerCategories = recyclerCategories;
        this.recyclerContentCard = recyclerContentCard;
        this.recyclerStoreItems = recyclerStoreItems;
        this.scrollContent = scrollContent;
        this.textStoreName = textStoreName;
        this.toolbar = toolbar;
        this.viewCartSpace = viewCartSpace;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShopInCarStoreCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShopInCarStoreCatalogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false to the inflater even when attaching, so the call returns the inflated root
        // rather than the parent, and bind receives the view it expects; addView below does the
        // attaching.
        View root = inflater.inflate(R.layout.fragment_shop_in_car_store_catalogue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShopInCarStoreCatalogueBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return and leaving id
        // set to the missing view's id. Lookups run in field order from app_bar to
        // view_cart_space. For example, if both recycler_categories and toolbar are absent, the
        // exception names only recycler_categories, and toolbar is never searched for.
        missingId: {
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

            id = R.id.image_mesra_logo;
            ImageView imageMesraLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageMesraLogo == null) {
                break missingId;
            }

            id = R.id.image_store_logo;
            ImageView imageStoreLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageStoreLogo == null) {
                break missingId;
            }

            // Found as a plain View because it is only the root of the nested layout; its typed
            // children come from the nested bind call below.
            id = R.id.image_top;
            View imageTop = ViewBindings.findChildViewById(rootView, id);
            if (imageTop == null) {
                break missingId;
            }
            // Runs only after image_top is confirmed non-null, and before the remaining ids are
            // looked up, so this nested bind always sees an existing view.
            LayoutShopInCarFeaturedCombosBinding binding_imageTop = LayoutShopInCarFeaturedCombosBinding.bind(imageTop);

            id = R.id.layout_bottom;
            LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_view_cart;
            LinearLayout layoutViewCart = ViewBindings.findChildViewById(rootView, id);
            if (layoutViewCart == null) {
                break missingId;
            }

            id = R.id.layout_view_cart_container;
            ShadowLayout layoutViewCartContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutViewCartContainer == null) {
                break missingId;
            }

            id = R.id.recycler_catalogues;
            RecyclerView recyclerCatalogues = ViewBindings.findChildViewById(rootView, id);
            if (recyclerCatalogues == null) {
                break missingId;
            }

            id = R.id.recycler_categories;
            RecyclerView recyclerCategories = ViewBindings.findChildViewById(rootView, id);
            if (recyclerCategories == null) {
                break missingId;
            }

            id = R.id.recycler_content_card;
            RecyclerView recyclerContentCard = ViewBindings.findChildViewById(rootView, id);
            if (recyclerContentCard == null) {
                break missingId;
            }

            id = R.id.recycler_store_items;
            RecyclerView recyclerStoreItems = ViewBindings.findChildViewById(rootView, id);
            if (recyclerStoreItems == null) {
                break missingId;
            }

            id = R.id.scroll_content;
            NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollContent == null) {
                break missingId;
            }

            id = R.id.text_store_name;
            TextView textStoreName = ViewBindings.findChildViewById(rootView, id);
            if (textStoreName == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view_cart_space;
            View viewCartSpace = ViewBindings.findChildViewById(rootView, id);
            if (viewCartSpace == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; a root of any other type throws
            // ClassCastException even when all views were found.
            return new FragmentShopInCarStoreCatalogueBinding((ConstraintLayout) rootView, appBar, buttonSkip, imageMesraLogo, imageStoreLogo, binding_imageTop, layoutBottom, layoutViewCart, layoutViewCartContainer, recyclerCatalogues, recyclerCategories, recyclerContentCard, recyclerStoreItems, scrollContent, textStoreName, toolbar, viewCartSpace);
        }
        // getResourceName gives the full package:type/entry form, e.g. com.alsaria.zap:id/toolbar
        // when the toolbar is the first view missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
