/*
 * Turns an inflated fragment_ev_station_details tree into an object holding seventeen references
 * under a ConstraintLayout root. Sixteen of them are views, and one, includedHeader, is a
 * RecyclerBinding2 built from an included layout's root. The two inflate methods create the tree
 * and pass the root to bind. bind checks the ids in alphabetical order and throws with the first
 * missing id's resource name, so any returned binding has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import app.ui.binding.RecyclerBinding2;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_ev_station_details.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentEvStationDetailsBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; bind requires the root to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView balloonText;

    @NonNull
    public final TextView detailFive;

    @NonNull
    public final TextView detailFour;

    @NonNull
    public final TextView detailOne;

    @NonNull
    public final TextView detailThree;

    @NonNull
    public final TextView detailTwo;

    /**
     * Declared as plain View, as are mapOverlay, nestedScrollView and sectionTop, so any view
     * class may carry these ids and only View methods are offered without a cast.
     */
    @NonNull
    public final View frameTop;

    @NonNull
    public final MaterialToolbar header;

    /**
     * Holds the RecyclerBinding2 that bind builds from the view found under included_header, not
     * that view itself.
     */
    @NonNull
    public final RecyclerBinding2 includedHeader;

    @NonNull
    public final LinearLayout layoutRemarks;

    @NonNull
    public final LinearLayout layoutServiceFee;

    /**
     * Must resolve to a Button, because the assignment in bind casts the found view to Button;
     * another class under this id throws ClassCastException.
     */
    @NonNull
    public final Button layoutStickyButton;

    @NonNull
    public final View mapOverlay;

    @NonNull
    public final View nestedScrollView;

    @NonNull
    public final View sectionTop;

    @NonNull
    public final TextView valueLabel;

    /**
     * Many parameters share the type TextView or View, so a swap would compile silently; bind, the
     * only caller, keeps this order.
     */
    private FragmentEvStationDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton, @NonNull TextView balloonText, @NonNull TextView detailFive, @NonNull TextView detailFour, @NonNull TextView detailOne, @NonNull TextView detailThree, @NonNull TextView detailTwo, @NonNull View frameTop, @NonNull MaterialToolbar header, @NonNull RecyclerBinding2 includedHeader, @NonNull LinearLayout layoutRemarks, @NonNull LinearLayout layoutServiceFee, @NonNull Button layoutStickyButton, @NonNull View mapOverlay, @NonNull View nestedScrollView, @NonNull View sectionTop, @NonNull TextView valueLabel) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.balloonText = balloonText;
        this.detailFive = detailFive;
        this.detailFour = detailFour;
        this.detailOne = detailOne;
        this.detailThree = detailThree;
        this.detailTwo = detailTwo;
        this.frameTop = frameTop;
        this.header = header;
        this.includedHeader = includedHeader;
        this.layoutRemarks = layoutRemarks;
        this.layoutServiceFee = layoutServiceFee;
        this.layoutStickyButton = layoutStickyButton;
        this.mapOverlay = mapOverlay;
        this.nestedScrollView = nestedScrollView;
        this.sectionTop = sectionTop;
        this.valueLabel = valueLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEvStationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root gets no parent layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEvStationDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; attachToRoot false returns the root itself for
        // bind.
        View root = inflater.inflate(R.layout.fragment_ev_station_details, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEvStationDetailsBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // id is assigned before every lookup, so a break leaves it holding the id that failed.
        missingId: {
            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.balloon_text;
            TextView balloonText = ViewBindings.findChildViewById(rootView, id);
            if (balloonText == null) {
                break missingId;
            }

            // The lookups follow alphabetical id order, not the numbering in the names, so
            // detail_five comes before detail_one; if both were missing, detail_five would be
            // reported.
            id = R.id.detail_five;
            TextView detailFive = ViewBindings.findChildViewById(rootView, id);
            if (detailFive == null) {
                break missingId;
            }

            id = R.id.detail_four;
            TextView detailFour = ViewBindings.findChildViewById(rootView, id);
            if (detailFour == null) {
                break missingId;
            }

            id = R.id.detail_one;
            TextView detailOne = ViewBindings.findChildViewById(rootView, id);
            if (detailOne == null) {
                break missingId;
            }

            id = R.id.detail_three;
            TextView detailThree = ViewBindings.findChildViewById(rootView, id);
            if (detailThree == null) {
                break missingId;
            }

            id = R.id.detail_two;
            TextView detailTwo = ViewBindings.findChildViewById(rootView, id);
            if (detailTwo == null) {
                break missingId;
            }

            id = R.id.frame_top;
            View frameTop = ViewBindings.findChildViewById(rootView, id);
            if (frameTop == null) {
                break missingId;
            }

            id = R.id.header;
            MaterialToolbar header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.included_header;
            // The include's root is only needed to build the nested binding, so it is fetched as a
            // plain View.
            View includedHeader = ViewBindings.findChildViewById(rootView, id);
            if (includedHeader == null) {
                break missingId;
            }
            // This method catches nothing from RecyclerBinding2.bind; whatever it throws passes
            // straight out, bypassing the missing-id message below.
            RecyclerBinding2 binding_includedHeader = RecyclerBinding2.bind(includedHeader);

            id = R.id.layout_remarks;
            LinearLayout layoutRemarks = ViewBindings.findChildViewById(rootView, id);
            if (layoutRemarks == null) {
                break missingId;
            }

            id = R.id.layout_service_fee;
            LinearLayout layoutServiceFee = ViewBindings.findChildViewById(rootView, id);
            if (layoutServiceFee == null) {
                break missingId;
            }

            id = R.id.layout_sticky_button;
            Button layoutStickyButton = ViewBindings.findChildViewById(rootView, id);
            if (layoutStickyButton == null) {
                break missingId;
            }

            id = R.id.map_overlay;
            View mapOverlay = ViewBindings.findChildViewById(rootView, id);
            if (mapOverlay == null) {
                break missingId;
            }

            id = R.id.nested_scroll_view;
            View nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.section_top;
            View sectionTop = ViewBindings.findChildViewById(rootView, id);
            if (sectionTop == null) {
                break missingId;
            }

            id = R.id.value_label;
            TextView valueLabel = ViewBindings.findChildViewById(rootView, id);
            if (valueLabel == null) {
                break missingId;
            }

            // Reached only after all sixteen view lookups succeed and the nested bind returns.
            return new FragmentEvStationDetailsBinding((ConstraintLayout) rootView, actionButton, balloonText, detailFive, detailFour, detailOne, detailThree, detailTwo, frameTop, header, binding_includedHeader, layoutRemarks, layoutServiceFee, layoutStickyButton, mapOverlay, nestedScrollView, sectionTop, valueLabel);
        }
        // Converts the failing id to its package:type/entry resource name, so the exception names
        // the view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
