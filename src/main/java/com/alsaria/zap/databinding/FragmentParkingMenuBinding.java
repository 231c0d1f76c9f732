/*
 * Binds the parking menu layout: a ConstraintLayout root with a promotion banner, a header,
 * on-street and off-street cards and toolbars, icons, menu and card rows, and title and
 * description texts. The inflate overloads build the tree and send its root to bind, which walks
 * twenty-five id lookups in a fixed order and stops at the first miss with an exception naming
 * that id. On success each view is stored once in a public final field, and getRoot returns the
 * same root that bind was given.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.PromotionBannerView;
import com.alsaria.zap.ui.view.SetelHeaderView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_parking_menu.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentParkingMenuBinding implements ViewBinding {
    /**
     * The layout root as passed to bind; exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PromotionBannerView bannerPromotion;

    /**
     * Typed as plain View, so its id may sit on a view of any class; callers get only View methods
     * without a cast.
     */
    @NonNull
    public final View cardOffStreet;

    @NonNull
    public final View cardOnStreet;

    @NonNull
    public final SetelHeaderView headerView;

    @NonNull
    public final ImageView iconPilotOffStreetParking;

    @NonNull
    public final ImageView iconPilotOnStreetParking;

    /**
     * Rows and cards are held as LinearLayout; a view with one of these ids that is a different
     * ViewGroup fails the cast during bind.
     */
    @NonNull
    public final LinearLayout layoutMenuParkingOffStreet;

    @NonNull
    public final LinearLayout layoutMenuParkingOnStreet;

    @NonNull
    public final LinearLayout layoutMonthlyPassCard;

    @NonNull
    public final LinearLayout layoutParkingSeasonCard;

    @NonNull
    public final LinearLayout layoutQrParkingCard;

    @NonNull
    public final MaterialToolbar offstreet;

    @NonNull
    public final MaterialToolbar onstreet;

    /**
     * The payment-success binding looks up the same scroll_content id name as a NestedScrollView;
     * the R.id constant is shared, but each lookup searches only its own root.
     */
    @NonNull
    public final View scrollContent;

    @NonNull
    public final TextView textMonthlyPassDescription;

    @NonNull
    public final TextView textMonthlyPassTitle;

    @NonNull
    public final TextView textNewLabel;

    @NonNull
    public final TextView textOffStreetDescription;

    @NonNull
    public final TextView textOffStreetTitle;

    @NonNull
    public final TextView textOnStreetDescription;

    @NonNull
    public final TextView textOnStreetTitle;

    @NonNull
    public final TextView textParkingSeasonDescription;

    @NonNull
    public final TextView textParkingSeasonTitle;

    @NonNull
    public final TextView textQrParkingDescription;

    @NonNull
    public final TextView textQrParkingTitle;

    /**
     * Takes the twenty-five views in the order bind found them; argument order must match the
     * fields, since several share a type and a swap would still compile.
     */
    private FragmentParkingMenuBinding(@NonNull ConstraintLayout rootView, @NonNull PromotionBannerView bannerPromotion, @NonNull View cardOffStreet, @NonNull View cardOnStreet, @NonNull SetelHeaderView headerView, @NonNull ImageView iconPilotOffStreetParking, @NonNull ImageView iconPilotOnStreetParking, @NonNull LinearLayout layoutMenuParkingOffStreet, @NonNull LinearLayout layoutMenuParkingOnStreet, @NonNull LinearLayout layoutMonthlyPassCard, @NonNull LinearLayout layoutParkingSeasonCard, @NonNull LinearLayout layoutQrParkingCard, @NonNull MaterialToolbar offstreet, @NonNull MaterialToolbar onstreet, @NonNull View scrollContent, @NonNull TextView textMonthlyPassDescription, @NonNull TextView textMonthlyPassTitle, @NonNull TextView textNewLabel, @NonNull TextView textOffStreetDescription, @NonNull TextView textOffStreetTitle, @NonNull TextView textOnStreetDescription, @NonNull TextView textOnStreetTitle, @NonNull TextView textParkingSeasonDescription, @NonNull TextView textParkingSeasonTitle, @NonNull TextView textQrParkingDescription, @NonNull TextView textQrParkingTitle) {
        this.rootView = rootView;
        this.bannerPromotion = bannerPromotion;
        this.cardOffStreet = cardOffStreet;
        this.cardOnStreet = cardOnStreet;
        this.headerView = headerView;
        this.iconPilotOffStreetParking = iconPilotOffStreetParking;
        this.iconPilotOnStreetParking = iconPilotOnStreetParking;
        this.layoutMenuParkingOffStreet = layoutMenuParkingOffStreet;
        this.layoutMenuParkingOnStreet = layoutMenuParkingOnStreet;
        this.layoutMonthlyPassCard = layoutMonthlyPassCard;
        this.layoutParkingSeasonCard = layoutParkingSeasonCard;
        this.layoutQrParkingCard = layoutQrParkingCard;
        this.offstreet = offstreet;
        this.onstreet = onstreet;
        this.scrollContent = scrollContent;
        this.textMonthlyPassDescription = textMonthlyPassDescription;
        this.textMonthlyPassTitle = textMonthlyPassTitle;
        this.textNewLabel = textNewLabel;
        this.textOffStreetDescription = textOffStreetDescription;
        this.textOffStreetTitle = textOffStreetTitle;
        this.textOnStreetDescription = textOnStreetDescription;
        this.textOnStreetTitle = textOnStreetTitle;
        this.textParkingSeasonDescription = textParkingSeasonDescription;
        this.textParkingSeasonTitle = textParkingSeasonTitle;
        this.textQrParkingDescription = textQrParkingDescription;
        this.textQrParkingTitle = textQrParkingTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the field, not a new lookup, so repeated calls give the same view.
        return rootView;
    }

    @NonNull
    public static FragmentParkingMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false; the caller receives an unattached
        // tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentParkingMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false lets the inflater build the root's LayoutParams from
        // parent while still returning the layout root for bind; when attachToParent is true the
        // root is added afterward, and a null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_parking_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentParkingMenuBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // The label marks the one exit for a failed lookup: each null result breaks here, skipping
        // every later lookup and the constructor.
        missingId: {
            // id is reassigned before every lookup, so after a break it names exactly the view
            // that was not found.
            id = R.id.banner_promotion;
            PromotionBannerView bannerPromotion = ViewBindings.findChildViewById(rootView, id);
            if (bannerPromotion == null) {
                break missingId;
            }

            id = R.id.card_off_street;
            View cardOffStreet = ViewBindings.findChildViewById(rootView, id);
            if (cardOffStreet == null) {
                break missingId;
            }

            id = R.id.card_on_street;
            View cardOnStreet = ViewBindings.findChildViewById(rootView, id);
            if (cardOnStreet == null) {
                break missingId;
            }

            // header_view is fetched as the header view class, and a view with that id of another
            // class fails with ClassCastException at this assignment.
            id = R.id.header_view;
            SetelHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            // Both icon lookups must succeed; an absent icon stops the binding just as an absent
            // card would.
            id = R.id.icon_pilot_off_street_parking;
            ImageView iconPilotOffStreetParking = ViewBindings.findChildViewById(rootView, id);
            if (iconPilotOffStreetParking == null) {
                break missingId;
            }

            id = R.id.icon_pilot_on_street_parking;
            ImageView iconPilotOnStreetParking = ViewBindings.findChildViewById(rootView, id);
            if (iconPilotOnStreetParking == null) {
                break missingId;
            }

            // The two menu rows come next; if one is absent, bind ends before the card rows are
            // looked up.
            id = R.id.layout_menu_parking_off_street;
            LinearLayout layoutMenuParkingOffStreet = ViewBindings.findChildViewById(rootView, id);
            if (layoutMenuParkingOffStreet == null) {
                break missingId;
            }

            id = R.id.layout_menu_parking_on_street;
            LinearLayout layoutMenuParkingOnStreet = ViewBindings.findChildViewById(rootView, id);
            if (layoutMenuParkingOnStreet == null) {
                break missingId;
            }

            id = R.id.layout_monthly_pass_card;
            LinearLayout layoutMonthlyPassCard = ViewBindings.findChildViewById(rootView, id);
            if (layoutMonthlyPassCard == null) {
                break missingId;
            }

            id = R.id.layout_parking_season_card;
            LinearLayout layoutParkingSeasonCard = ViewBindings.findChildViewById(rootView, id);
            if (layoutParkingSeasonCard == null) {
                break missingId;
            }

            id = R.id.layout_qr_parking_card;
            LinearLayout layoutQrParkingCard = ViewBindings.findChildViewById(rootView, id);
            if (layoutQrParkingCard == null) {
                break missingId;
            }

            // offstreet and onstreet are read as MaterialToolbar; a plain view with either id
            // would fail the cast in this assignment.
            id = R.id.offstreet;
            MaterialToolbar offstreet = ViewBindings.findChildViewById(rootView, id);
            if (offstreet == null) {
                break missingId;
            }

            id = R.id.onstreet;
            MaterialToolbar onstreet = ViewBindings.findChildViewById(rootView, id);
            if (onstreet == null) {
                break missingId;
            }

            // Read as a plain View, so this lookup fails only if the id is absent, never on type.
            id = R.id.scroll_content;
            View scrollContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollContent == null) {
                break missingId;
            }

            // Text lookups search the whole tree below the root, so a text nested inside one of
            // the rows above is still found.
            id = R.id.text_monthly_pass_description;
            TextView textMonthlyPassDescription = ViewBindings.findChildViewById(rootView, id);
            if (textMonthlyPassDescription == null) {
                break missingId;
            }

            id = R.id.text_monthly_pass_title;
            TextView textMonthlyPassTitle = ViewBindings.findChildViewById(rootView, id);
            if (textMonthlyPassTitle == null) {
                break missingId;
            }

            // text_new_label is required like the rest; there are no optional lookups, so a layout
            // without it cannot be bound.
            id = R.id.text_new_label;
            TextView textNewLabel = ViewBindings.findChildViewById(rootView, id);
            if (textNewLabel == null) {
                break missingId;
            }

            id = R.id.text_off_street_description;
            TextView textOffStreetDescription = ViewBindings.findChildViewById(rootView, id);
            if (textOffStreetDescription == null) {
                break missingId;
            }

            id = R.id.text_off_street_title;
            TextView textOffStreetTitle = ViewBindings.findChildViewById(rootView, id);
            if (textOffStreetTitle == null) {
                break missingId;
            }

            id = R.id.text_on_street_description;
            TextView textOnStreetDescription = ViewBindings.findChildViewById(rootView, id);
            if (textOnStreetDescription == null) {
                break missingId;
            }

            id = R.id.text_on_street_title;
            TextView textOnStreetTitle = ViewBindings.findChildViewById(rootView, id);
            if (textOnStreetTitle == null) {
                break missingId;
            }

            id = R.id.text_parking_season_description;
            TextView textParkingSeasonDescription = ViewBindings.findChildViewById(rootView, id);
            if (textParkingSeasonDescription == null) {
                break missingId;
            }

            id = R.id.text_parking_season_title;
            TextView textParkingSeasonTitle = ViewBindings.findChildViewById(rootView, id);
            if (textParkingSeasonTitle == null) {
                break missingId;
            }

            id = R.id.text_qr_parking_description;
            TextView textQrParkingDescription = ViewBindings.findChildViewById(rootView, id);
            if (textQrParkingDescription == null) {
                break missingId;
            }

            // Last of the twenty-five; if only this view is absent, all earlier lookups run and
            // the message names text_qr_parking_title.
            id = R.id.text_qr_parking_title;
            TextView textQrParkingTitle = ViewBindings.findChildViewById(rootView, id);
            if (textQrParkingTitle == null) {
                break missingId;
            }

            // Casts rootView to ConstraintLayout; a root of another class throws
            // ClassCastException here after all lookups have passed.
            return new FragmentParkingMenuBinding((ConstraintLayout) rootView, bannerPromotion, cardOffStreet, cardOnStreet, headerView, iconPilotOffStreetParking, iconPilotOnStreetParking, layoutMenuParkingOffStreet, layoutMenuParkingOnStreet, layoutMonthlyPassCard, layoutParkingSeasonCard, layoutQrParkingCard, offstreet, onstreet, scrollContent, textMonthlyPassDescription, textMonthlyPassTitle, textNewLabel, textOffStreetDescription, textOffStreetTitle, textOnStreetDescription, textOnStreetTitle, textParkingSeasonDescription, textParkingSeasonTitle, textQrParkingDescription, textQrParkingTitle);
        }
        // Resolves the int held in id to its full resource name, such as one ending in
        // id/banner_promotion when the first lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as NullPointerException with the resource name appended to a fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
