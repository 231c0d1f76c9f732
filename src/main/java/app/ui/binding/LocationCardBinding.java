/*
 * Wraps one location_card view tree. inflate builds it from R.layout.location_card and hands the
 * root to bind, which finds twenty-two descendants by id, one after another, and passes them to
 * the private constructor. The first id that yields no view ends the search with a
 * NullPointerException naming that id, so callers never see a partly filled binding. Many fields
 * are typed only as View, while others are narrowed to TextView, LinearLayout, ImageView,
 * RecyclerView or Button, and that type decides which methods callers can use without a cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/location_card.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class LocationCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView actionFirst;

    /**
     * Typed as plain View, so any view class under action_fourth is accepted, and callers must
     * cast for anything beyond View methods.
     */
    @NonNull
    public final View actionFourth;

    @NonNull
    public final TextView actionSecond;

    @NonNull
    public final TextView actionThird;

    @NonNull
    public final View advertisingBannerPager;

    @NonNull
    public final View animationView;

    @NonNull
    public final View contentCards;

    /**
     * Narrowed to LinearLayout. The matching lookup in bind fails with a ClassCastException if the
     * view under dashboard_tab_layout is of another class.
     */
    @NonNull
    public final LinearLayout dashboardTabLayout;

    @NonNull
    public final View fuelBanner;

    /**
     * Kept as View, so callers can change its visibility without a cast but need one for anything
     * class-specific.
     */
    @NonNull
    public final View groupErrorRefresh;

    @NonNull
    public final ImageView iconError;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final LinearLayout layoutLocationSelector;

    @NonNull
    public final View listActivitiesCard;

    /**
     * Callers receive the RecyclerView itself; this binding sets no adapter or layout manager on
     * it.
     */
    @NonNull
    public final RecyclerView recyclerPumps;

    @NonNull
    public final View scrollViewDiscovery;

    @NonNull
    public final View swipeRefresh;

    @NonNull
    public final TextView textFuelDetails;

    @NonNull
    public final TextView textOneTapError;

    @NonNull
    public final View topUpBanner;

    @NonNull
    public final TextView txtError;

    /**
     * Its id is looked up last in bind, after txt_error, so a missing button is reported only when
     * all twenty-one other views were found.
     */
    @NonNull
    public final Button button;

    /**
     * Arguments follow the lookup order in bind. Swapping two of the same type here would bind the
     * wrong views without any error, since the compiler only checks types.
     */
    private LocationCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionFirst, @NonNull View actionFourth, @NonNull TextView actionSecond, @NonNull TextView actionThird, @NonNull View advertisingBannerPager, @NonNull View animationView, @NonNull View contentCards, @NonNull LinearLayout dashboardTabLayout, @NonNull View fuelBanner, @NonNull View groupErrorRefresh, @NonNull ImageView iconError, @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutLocationSelector, @NonNull View listActivitiesCard, @NonNull RecyclerView recyclerPumps, @NonNull View scrollViewDiscovery, @NonNull View swipeRefresh, @NonNull TextView textFuelDetails, @NonNull TextView textOneTapError, @NonNull View topUpBanner, @NonNull TextView txtError, @NonNull Button button) {
        this.rootView = rootView;
        this.actionFirst = actionFirst;
        this.actionFourth = actionFourth;
        this.actionSecond = actionSecond;
        this.actionThird = actionThird;
        this.advertisingBannerPager = advertisingBannerPager;
        this.animationView = animationView;
        this.contentCards = contentCards;
        this.dashboardTabLayout = dashboardTabLayout;
        this.fuelBanner = fuelBanner;
        this.groupErrorRefresh = groupErrorRefresh;
        this.iconError = iconError;
        this.layoutBottom = layoutBottom;
        this.layoutLocationSelector = layoutLocationSelector;
        this.listActivitiesCard = listActivitiesCard;
        this.recyclerPumps = recyclerPumps;
        this.scrollViewDiscovery = scrollViewDiscovery;
        this.swipeRefresh = swipeRefresh;
        this.textFuelDetails = textFuelDetails;
        this.textOneTapError = textOneTapError;
        this.topUpBanner = topUpBanner;
        this.txtError = txtError;
        this.button = button;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout type rather than View, so callers can use its layout
        // methods on the root without casting.
        return rootView;
    }

    @NonNull
    public static LocationCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root comes back detached and
        // without layout params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocationCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even with a parent, letting the inflater build layout params from
        // parent while this method decides on attaching. A true attachToParent needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.location_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the fresh root whether or not it was attached, so the same lookups and the
        // same failure apply either way.
        return bind(root);
    }

    @NonNull
    public static LocationCardBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Every step writes id first and leaves the block on a null result, which jumps past the
        // return to the throw below. Example: with action_first through content_cards present and
        // dashboard_tab_layout absent, seven lookups succeed, id equals R.id.dashboard_tab_layout,
        // and the remaining fourteen are not searched.
        missingId: {
            id = R.id.action_first;
            // findChildViewById is generic, so the result is cast to TextView at this assignment.
            // A view of another class here throws ClassCastException, not the missing-view
            // exception.
            TextView actionFirst = ViewBindings.findChildViewById(rootView, id);
            if (actionFirst == null) {
                break missingId;
            }

            id = R.id.action_fourth;
            View actionFourth = ViewBindings.findChildViewById(rootView, id);
            if (actionFourth == null) {
                break missingId;
            }

            id = R.id.action_second;
            TextView actionSecond = ViewBindings.findChildViewById(rootView, id);
            if (actionSecond == null) {
                break missingId;
            }

            id = R.id.action_third;
            TextView actionThird = ViewBindings.findChildViewById(rootView, id);
            if (actionThird == null) {
                break missingId;
            }

            id = R.id.advertising_banner_pager;
            View advertisingBannerPager = ViewBindings.findChildViewById(rootView, id);
            if (advertisingBannerPager == null) {
                break missingId;
            }

            id = R.id.animation_view;
            View animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.content_cards;
            View contentCards = ViewBindings.findChildViewById(rootView, id);
            if (contentCards == null) {
                break missingId;
            }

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

            id = R.id.group_error_refresh;
            View groupErrorRefresh = ViewBindings.findChildViewById(rootView, id);
            if (groupErrorRefresh == null) {
                break missingId;
            }

            id = R.id.icon_error;
            ImageView iconError = ViewBindings.findChildViewById(rootView, id);
            if (iconError == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_location_selector;
            LinearLayout layoutLocationSelector = ViewBindings.findChildViewById(rootView, id);
            if (layoutLocationSelector == null) {
                break missingId;
            }

            id = R.id.list_activities_card;
            View listActivitiesCard = ViewBindings.findChildViewById(rootView, id);
            if (listActivitiesCard == null) {
                break missingId;
            }

            id = R.id.recycler_pumps;
            // Same typed lookup as the others: only a null result counts as missing.
            RecyclerView recyclerPumps = ViewBindings.findChildViewById(rootView, id);
            if (recyclerPumps == null) {
                break missingId;
            }

            id = R.id.scroll_view_discovery;
            View scrollViewDiscovery = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewDiscovery == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            View swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.text_fuel_details;
            TextView textFuelDetails = ViewBindings.findChildViewById(rootView, id);
            if (textFuelDetails == null) {
                break missingId;
            }

            id = R.id.text_one_tap_error;
            TextView textOneTapError = ViewBindings.findChildViewById(rootView, id);
            if (textOneTapError == null) {
                break missingId;
            }

            id = R.id.top_up_banner;
            View topUpBanner = ViewBindings.findChildViewById(rootView, id);
            if (topUpBanner == null) {
                break missingId;
            }

            id = R.id.txt_error;
            TextView txtError = ViewBindings.findChildViewById(rootView, id);
            if (txtError == null) {
                break missingId;
            }

            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after every lookup succeeded, so a wrong
            // root type surfaces as a ClassCastException, never as a missing-view error.
            return new LocationCardBinding((ConstraintLayout) rootView, actionFirst, actionFourth, actionSecond, actionThird, advertisingBannerPager, animationView, contentCards, dashboardTabLayout, fuelBanner, groupErrorRefresh, iconError, layoutBottom, layoutLocationSelector, listActivitiesCard, recyclerPumps, scrollViewDiscovery, swipeRefresh, textFuelDetails, textOneTapError, topUpBanner, txtError, button);
        }
        // getResourceName returns the id in package:type/entry form, so the message names the
        // exact id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
