/*
 * Maps the drive-main layout onto one object whose public final fields give typed access to
 * seventeen child views and the ConstraintLayout root. Callers either use one of the two inflate
 * overloads or pass an already inflated view to bind. Both paths end in bind, which looks up each
 * id in a fixed order and is the only caller of the private constructor. A binding never changes
 * after construction. Any missing id stops creation with a NullPointerException naming that id, so
 * a returned binding has every view field filled.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.PromotionBannerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of layout/fragment_drive_main.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentDriveMainBinding implements ViewBinding {
    /**
     * The view passed to bind, held as a ConstraintLayout through the cast in bind; getRoot hands
     * it out so the caller can place it in a container.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final ImageView buttonAdd;

    @NonNull
    public final Button buttonDeleteVehicle;

    @NonNull
    public final Button buttonLearnFuelEfficiency;

    /**
     * Typed as plain View, so only base View methods are available on it without a cast.
     */
    @NonNull
    public final View coordinator;

    @NonNull
    public final TextView dateText;

    /**
     * Declared as PromotionBannerView, not ImageView, so callers get that class's methods and not
     * ImageView's.
     */
    @NonNull
    public final PromotionBannerView imageVehicleBrand;

    @NonNull
    public final LinearLayout layoutMain;

    @NonNull
    public final LinearLayout layoutTimelineEmpty;

    @NonNull
    public final LinearLayout layoutUserVehicles;

    @NonNull
    public final RecyclerView recyclerViewTimeline;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TabLayout tabLayoutIndicators;

    @NonNull
    public final TextView title;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private, so bind is the only route to an instance; each argument is stored as given with no
     * checks, because bind has already rejected any that were not found.
     */
    private FragmentDriveMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountText, @NonNull ImageView buttonAdd, @NonNull Button buttonDeleteVehicle, @NonNull Button buttonLearnFuelEfficiency, @NonNull View coordinator, @NonNull TextView dateText, @NonNull PromotionBannerView imageVehicleBrand, @NonNull LinearLayout layoutMain, @NonNull LinearLayout layoutTimelineEmpty, @NonNull LinearLayout layoutUserVehicles, @NonNull RecyclerView recyclerViewTimeline, @NonNull NestedScrollView scrollView, @NonNull TextView subtitle, @NonNull TabLayout tabLayoutIndicators, @NonNull TextView title, @NonNull MaterialToolbar toolbar, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.buttonAdd = buttonAdd;
        this.buttonDeleteVehicle = buttonDeleteVehicle;
        this.buttonLearnFuelEfficiency = buttonLearnFuelEfficiency;
        this.coordinator = coordinator;
        this.dateText = dateText;
        this.imageVehicleBrand = imageVehicleBrand;
        this.layoutMain = layoutMain;
        this.layoutTimelineEmpty = layoutTimelineEmpty;
        this.layoutUserVehicles = layoutUserVehicles;
        this.recyclerViewTimeline = recyclerViewTimeline;
        this.scrollView = scrollView;
        this.subtitle = subtitle;
        this.tabLayoutIndicators = tabLayoutIndicators;
        this.title = title;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /**
     * Returns the same root object on every call: the view made by inflate or the one handed to
     * bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so no container resolves the root's layout
     * parameters and the caller must add getRoot() to a view tree itself.
     */
    @NonNull
    public static FragmentDriveMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always passes false to the inflater and attaches by hand afterward, so the inflater uses
     * parent only to build layout parameters for the root. When attachToParent is true, parent
     * must be non-null, because addView is called on it directly. The binding is built from the
     * new root, not from parent.
     */
    @NonNull
    public static FragmentDriveMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_drive_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds the ids below, such as a root inflated elsewhere.
     * Lookups run in the written order, sorted by id name, and stop at the first miss. If both
     * date_text and title are absent, only date_text is reported.
     */
    @NonNull
    public static FragmentDriveMainBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // The block ends either in the return at its end or in a break, so reaching the code after
        // it always means one lookup came back null.
        missingId: {
            id = R.id.amount_text;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.button_add;
            ImageView buttonAdd = ViewBindings.findChildViewById(rootView, id);
            if (buttonAdd == null) {
                break missingId;
            }

            id = R.id.button_delete_vehicle;
            Button buttonDeleteVehicle = ViewBindings.findChildViewById(rootView, id);
            if (buttonDeleteVehicle == null) {
                break missingId;
            }

            id = R.id.button_learn_fuel_efficiency;
            Button buttonLearnFuelEfficiency = ViewBindings.findChildViewById(rootView, id);
            if (buttonLearnFuelEfficiency == null) {
                break missingId;
            }

            id = R.id.coordinator;
            View coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }

            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.image_vehicle_brand;
            PromotionBannerView imageVehicleBrand = ViewBindings.findChildViewById(rootView, id);
            if (imageVehicleBrand == null) {
                break missingId;
            }

            id = R.id.layout_main;
            LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
            if (layoutMain == null) {
                break missingId;
            }

            id = R.id.layout_timeline_empty;
            LinearLayout layoutTimelineEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutTimelineEmpty == null) {
                break missingId;
            }

            id = R.id.layout_user_vehicles;
            LinearLayout layoutUserVehicles = ViewBindings.findChildViewById(rootView, id);
            if (layoutUserVehicles == null) {
                break missingId;
            }

            id = R.id.recycler_view_timeline;
            RecyclerView recyclerViewTimeline = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTimeline == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.tab_layout_indicators;
            TabLayout tabLayoutIndicators = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutIndicators == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast runs only after all seventeen lookups succeed. A root of another class
            // fails here with a ClassCastException rather than the missing-view message.
            return new FragmentDriveMainBinding((ConstraintLayout) rootView, amountText, buttonAdd, buttonDeleteVehicle, buttonLearnFuelEfficiency, coordinator, dateText, imageVehicleBrand, layoutMain, layoutTimelineEmpty, layoutUserVehicles, recyclerViewTimeline, scrollView, subtitle, tabLayoutIndicators, title, toolbar, viewPager);
        }
        // getResourceName turns the numeric id into its full resource name, of the form
        // package:id/date_text, so the message names the absent layout entry instead of a raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
