/*
 * Gives typed access to the views of the parking set-up page: two buttons, two toolbars, two
 * linear layouts, an image, a recycler view, a nested scroll view and three text views, all held
 * in final fields under a ConstraintLayout root. The inflate overloads create the tree and defer
 * to bind. bind looks up the twelve children in a fixed order. The first absent child ends the
 * lookup with a NullPointerException naming its id, so construction happens only when all twelve
 * exist. getRoot hands back the root that was cast in bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_parking_setup_page.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentParkingSetupPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final Button buttonHowItWorks;

    /**
     * A second MaterialToolbar, looked up under id config and kept apart from the toolbar field
     * below; bind fails if either one is absent.
     */
    @NonNull
    public final MaterialToolbar config;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView imageParking;

    @NonNull
    public final LinearLayout layoutVehicleEmpty;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView textHelp;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final MaterialToolbar toolbar;

    private FragmentParkingSetupPageBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton, @NonNull Button buttonHowItWorks, @NonNull MaterialToolbar config, @NonNull LinearLayout contentLayout, @NonNull ImageView imageParking, @NonNull LinearLayout layoutVehicleEmpty, @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView, @NonNull TextView secondText, @NonNull TextView textHelp, @NonNull TextView thirdText, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.buttonHowItWorks = buttonHowItWorks;
        this.config = config;
        this.contentLayout = contentLayout;
        this.imageParking = imageParking;
        this.layoutVehicleEmpty = layoutVehicleEmpty;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.secondText = secondText;
        this.textHelp = textHelp;
        this.thirdText = thirdText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentParkingSetupPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentParkingSetupPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching returns the layout's own root instead of parent, which is
        // what bind needs; parent, when given, is still used for layout params.
        View root = inflater.inflate(R.layout.fragment_parking_setup_page, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws a NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentParkingSetupPageBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Twelve lookups run inside this labelled block, and each failure breaks out with id
        // already set to the missing view's id. Only a full match reaches the return at the end of
        // the block, so the code after the block runs only on failure.
        missingId: {
            id = R.id.action_button;
            // findChildViewById searches below rootView, not rootView itself, so the root cannot
            // satisfy any of these ids.
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.button_how_it_works;
            Button buttonHowItWorks = ViewBindings.findChildViewById(rootView, id);
            if (buttonHowItWorks == null) {
                break missingId;
            }

            id = R.id.config;
            MaterialToolbar config = ViewBindings.findChildViewById(rootView, id);
            if (config == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.image_parking;
            ImageView imageParking = ViewBindings.findChildViewById(rootView, id);
            if (imageParking == null) {
                break missingId;
            }

            id = R.id.layout_vehicle_empty;
            LinearLayout layoutVehicleEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutVehicleEmpty == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            // The same recycler_view id is used by the on-street binding, but each search is
            // scoped to its own root's children, so the two layouts do not interfere.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.text_help;
            TextView textHelp = ViewBindings.findChildViewById(rootView, id);
            if (textHelp == null) {
                break missingId;
            }

            id = R.id.third_text;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; another root type throws
            // ClassCastException here even when every child was found.
            return new FragmentParkingSetupPageBinding((ConstraintLayout) rootView, actionButton, buttonHowItWorks, config, contentLayout, imageParking, layoutVehicleEmpty, recyclerView, scrollView, secondText, textHelp, thirdText, toolbar);
        }
        // For example, if action_button through text_help are present but third_text is missing,
        // id is R.id.third_text and the exception message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
