/*
 * Gives callers typed, named access to the views of one inflated R.layout.fragment_station_details
 * tree, with four included sections exposed as their own bindings. The inflate overloads build the
 * tree and pass it to bind; bind can also be handed a tree inflated elsewhere. bind walks the ids
 * in a fixed order and wraps each included section as soon as its view is found. On the first
 * absent id it throws instead of returning a partly filled object. All fields are final and are
 * set once in the private constructor.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_station_details.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentStationDetailsBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to ConstraintLayout; getRoot returns this same object each
     * time.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView balloonText;

    @NonNull
    public final FrameLayout contentRoot;

    @NonNull
    public final View dividerSpotlights;

    /**
     * Spotlights section wrapped from the view with id footer_item. The wrapping happens inside
     * bind directly after that view is found.
     */
    @NonNull
    public final LayoutStationSpotlightsBinding footerItem;

    /**
     * Fuel types section wrapped from the view with id header_item, at the step in bind right
     * after footer_item.
     */
    @NonNull
    public final LayoutStationFuelTypesBinding headerItem;

    @NonNull
    public final LinearLayout headerRow;

    @NonNull
    public final MaterialToolbar headerView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView labelFive;

    /**
     * Holds the view whose id is subtitle, which is a different view from subtitleText, whose id
     * is subtitle_text.
     */
    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final LinearLayout layoutAvailabilityInfo;

    /**
     * This field and layoutFoods both wrap a RecyclerListBinding, so the same inner layout appears
     * twice. The two copies differ only by the ids layout_facilities and layout_foods.
     */
    @NonNull
    public final RecyclerListBinding layoutFacilities;

    @NonNull
    public final RecyclerListBinding layoutFoods;

    @NonNull
    public final LinearLayout layoutOperatingHours;

    @NonNull
    public final LinearLayout layoutPumps;

    @NonNull
    public final Button layoutStickyButton;

    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final View mapOverlay;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button purchaseButton;

    /**
     * Found under subtitle_text; do not confuse it with the subtitle id behind labelFour.
     */
    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView textStationAvailability;

    @NonNull
    public final LinearLayout topLayout;

    /**
     * Private, so instances come only from bind once every view and nested binding exists; the
     * arguments are stored without checks.
     */
    private FragmentStationDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView balloonText, @NonNull FrameLayout contentRoot, @NonNull View dividerSpotlights, @NonNull LayoutStationSpotlightsBinding footerItem, @NonNull LayoutStationFuelTypesBinding headerItem, @NonNull LinearLayout headerRow, @NonNull MaterialToolbar headerView, @NonNull ImageView iconImage, @NonNull RecyclerView itemList, @NonNull TextView labelFive, @NonNull TextView labelFour, @NonNull TextView labelOne, @NonNull TextView labelSix, @NonNull TextView labelThree, @NonNull LinearLayout layoutAvailabilityInfo, @NonNull RecyclerListBinding layoutFacilities, @NonNull RecyclerListBinding layoutFoods, @NonNull LinearLayout layoutOperatingHours, @NonNull LinearLayout layoutPumps, @NonNull Button layoutStickyButton, @NonNull FrameLayout leftFrame, @NonNull View mapOverlay, @NonNull NestedScrollView nestedScrollView, @NonNull Button primaryButton, @NonNull Button purchaseButton, @NonNull TextView subtitleText, @NonNull TextView textStationAvailability, @NonNull LinearLayout topLayout) {
        this.rootView = rootView;
        this.balloonText = balloonText;
        this.contentRoot = contentRoot;
        this.dividerSpotlights = dividerSpotlights;
        this.footerItem = footerItem;
        this.headerItem = headerItem;
        this.headerRow = headerRow;
        this.headerView = headerView;
        this.iconImage = iconImage;
        this.itemList = itemList;
        this.labelFive = labelFive;
        this.labelFour = labelFour;
        this.labelOne = labelOne;
        this.labelSix = labelSix;
        this.labelThree = labelThree;
        this.layoutAvailabilityInfo = layoutAvailabilityInfo;
        this.layoutFacilities = layoutFacilities;
        this.layoutFoods = layoutFoods;
        this.layoutOperatingHours = layoutOperatingHours;
        this.layoutPumps = layoutPumps;
        this.layoutStickyButton = layoutStickyButton;
        this.leftFrame = leftFrame;
        this.mapOverlay = mapOverlay;
        this.nestedScrollView = nestedScrollView;
        this.primaryButton = primaryButton;
        this.purchaseButton = purchaseButton;
        this.subtitleText = subtitleText;
        this.textStationAvailability = textStationAvailability;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attach, so the root gets no layout params from its layout_
     * attributes until some container adds it.
     */
    @NonNull
    public static FragmentStationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false, so the returned view is the new root even when
     * parent is given. A non-null parent still lets LayoutInflater build the root's layout params.
     */
    @NonNull
    public static FragmentStationDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_station_details, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each id goes through ViewBindings.findChildViewById, which returns null when rootView is not
     * a ViewGroup or has no descendant with that id. A null result breaks out of the labeled block
     * with id still set to the failing id, so only the first missing view is reported. For
     * example, with both icon_image and top_layout absent, the message names icon_image, because
     * it is checked first. rootView must be a ConstraintLayout for the cast at the return.
     */
    @NonNull
    public static FragmentStationDetailsBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.balloon_text;
            TextView balloonText = ViewBindings.findChildViewById(rootView, id);
            if (balloonText == null) {
                break missingId;
            }

            id = R.id.content_root;
            FrameLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
            if (contentRoot == null) {
                break missingId;
            }

            id = R.id.divider_spotlights;
            View dividerSpotlights = ViewBindings.findChildViewById(rootView, id);
            if (dividerSpotlights == null) {
                break missingId;
            }

            id = R.id.footer_item;
            View footerItem = ViewBindings.findChildViewById(rootView, id);
            if (footerItem == null) {
                break missingId;
            }
            // Wrapped at once, before header_item and the later ids are looked up. Anything the
            // nested bind throws therefore surfaces ahead of a missing later id.
            LayoutStationSpotlightsBinding binding_footerItem = LayoutStationSpotlightsBinding.bind(footerItem);

            id = R.id.header_item;
            View headerItem = ViewBindings.findChildViewById(rootView, id);
            if (headerItem == null) {
                break missingId;
            }
            // The fuel types section is wrapped just as early, before header_row is checked.
            LayoutStationFuelTypesBinding binding_headerItem = LayoutStationFuelTypesBinding.bind(headerItem);

            id = R.id.header_row;
            LinearLayout headerRow = ViewBindings.findChildViewById(rootView, id);
            if (headerRow == null) {
                break missingId;
            }

            id = R.id.header_view;
            MaterialToolbar headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.item_list;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.label_five;
            TextView labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            // The id here is subtitle while the variable is labelFour, so when this view is absent
            // the message names subtitle.
            id = R.id.subtitle;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.label_one;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.label_six;
            TextView labelSix = ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }

            id = R.id.label_three;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.layout_availability_info;
            LinearLayout layoutAvailabilityInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutAvailabilityInfo == null) {
                break missingId;
            }

            id = R.id.layout_facilities;
            View layoutFacilities = ViewBindings.findChildViewById(rootView, id);
            if (layoutFacilities == null) {
                break missingId;
            }
            // Each list copy is wrapped from the view under its own id, so layout_facilities and
            // layout_foods each get a separate RecyclerListBinding instance.
            RecyclerListBinding binding_layoutFacilities = RecyclerListBinding.bind(layoutFacilities);

            id = R.id.layout_foods;
            View layoutFoods = ViewBindings.findChildViewById(rootView, id);
            if (layoutFoods == null) {
                break missingId;
            }
            RecyclerListBinding binding_layoutFoods = RecyclerListBinding.bind(layoutFoods);

            id = R.id.layout_operating_hours;
            LinearLayout layoutOperatingHours = ViewBindings.findChildViewById(rootView, id);
            if (layoutOperatingHours == null) {
                break missingId;
            }

            id = R.id.layout_pumps;
            LinearLayout layoutPumps = ViewBindings.findChildViewById(rootView, id);
            if (layoutPumps == null) {
                break missingId;
            }

            id = R.id.layout_sticky_button;
            Button layoutStickyButton = ViewBindings.findChildViewById(rootView, id);
            if (layoutStickyButton == null) {
                break missingId;
            }

            id = R.id.left_frame;
            FrameLayout leftFrame = ViewBindings.findChildViewById(rootView, id);
            if (leftFrame == null) {
                break missingId;
            }

            id = R.id.map_overlay;
            View mapOverlay = ViewBindings.findChildViewById(rootView, id);
            if (mapOverlay == null) {
                break missingId;
            }

            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.primary_button;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.purchase_button;
            Button purchaseButton = ViewBindings.findChildViewById(rootView, id);
            if (purchaseButton == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.text_station_availability;
            TextView textStationAvailability = ViewBindings.findChildViewById(rootView, id);
            if (textStationAvailability == null) {
                break missingId;
            }

            id = R.id.top_layout;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // Every view and nested binding is ready here, so the constructor call does no further
            // lookups.
            return new FragmentStationDetailsBinding((ConstraintLayout) rootView, balloonText, contentRoot, dividerSpotlights, binding_footerItem, binding_headerItem, headerRow, headerView, iconImage, itemList, labelFive, labelFour, labelOne, labelSix, labelThree, layoutAvailabilityInfo, binding_layoutFacilities, binding_layoutFoods, layoutOperatingHours, layoutPumps, layoutStickyButton, leftFrame, mapOverlay, nestedScrollView, primaryButton, purchaseButton, subtitleText, textStationAvailability, topLayout);
        }
        // getResourceName turns the failing int id into its package:type/entry name from
        // rootView's resources, so the message names the view by its layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
