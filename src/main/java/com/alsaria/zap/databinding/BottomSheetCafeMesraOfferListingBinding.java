/*
 * Binds the views of an offer-listing bottom sheet: a ButtonComponent, two Buttons, three
 * LinearLayouts, a plain View and a RecyclerView. inflate creates the layout and routes its root
 * through bind, which finds the eight children by id in a fixed order and only then calls the
 * private constructor. Any absent id stops binding with a NullPointerException, so no half-filled
 * binding is ever returned. The root must be a ConstraintLayout for the cast in bind to succeed.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

/**
 * Holds the views of layout/bottom_sheet_cafe_mesra_offer_listing.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetCafeMesraOfferListingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ButtonComponent buttonApply;

    @NonNull
    public final Button buttonContinue;

    @NonNull
    public final Button buttonRefresh;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final LinearLayout layoutCannotLoadOffer;

    @NonNull
    public final LinearLayout layoutNoActiveOffer;

    /**
     * Typed as plain View, so a view of any class carrying this id satisfies the lookup, and
     * callers can rely only on View methods here.
     */
    @NonNull
    public final View notificationOfferUnavailable;

    @NonNull
    public final RecyclerView recyclerViewOffer;

    /**
     * Stores the eight views as bind found them; no check runs here because bind has already
     * rejected nulls.
     */
    private BottomSheetCafeMesraOfferListingBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonComponent buttonApply, @NonNull Button buttonContinue, @NonNull Button buttonRefresh, @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutCannotLoadOffer, @NonNull LinearLayout layoutNoActiveOffer, @NonNull View notificationOfferUnavailable, @NonNull RecyclerView recyclerViewOffer) {
        this.rootView = rootView;
        this.buttonApply = buttonApply;
        this.buttonContinue = buttonContinue;
        this.buttonRefresh = buttonRefresh;
        this.layoutBottom = layoutBottom;
        this.layoutCannotLoadOffer = layoutCannotLoadOffer;
        this.layoutNoActiveOffer = layoutNoActiveOffer;
        this.notificationOfferUnavailable = notificationOfferUnavailable;
        this.recyclerViewOffer = recyclerViewOffer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind cast, which is the view inflate created when
        // the binding came from inflate.
        return rootView;
    }

    @NonNull
    public static BottomSheetCafeMesraOfferListingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetCafeMesraOfferListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached and adding afterwards runs the same bind path whether or not the view
        // joins parent. With attachToParent true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.bottom_sheet_cafe_mesra_offer_listing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetCafeMesraOfferListingBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Eight lookups run in id-name order. A break jumps past the return to the throw below, so
        // reaching the return means all eight views were found.
        missingId: {
            id = R.id.button_apply;
            // ButtonComponent is this app's own view class. The cast on assignment needs the view
            // under button_apply to be that class or a subclass.
            ButtonComponent buttonApply = ViewBindings.findChildViewById(rootView, id);
            if (buttonApply == null) {
                break missingId;
            }

            id = R.id.button_continue;
            Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
            if (buttonContinue == null) {
                break missingId;
            }

            id = R.id.button_refresh;
            Button buttonRefresh = ViewBindings.findChildViewById(rootView, id);
            if (buttonRefresh == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_cannot_load_offer;
            LinearLayout layoutCannotLoadOffer = ViewBindings.findChildViewById(rootView, id);
            if (layoutCannotLoadOffer == null) {
                break missingId;
            }

            id = R.id.layout_no_active_offer;
            LinearLayout layoutNoActiveOffer = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoActiveOffer == null) {
                break missingId;
            }

            id = R.id.notification_offer_unavailable;
            // No cast is needed here, so this check fails only when the view is absent, never
            // because of its type.
            View notificationOfferUnavailable = ViewBindings.findChildViewById(rootView, id);
            if (notificationOfferUnavailable == null) {
                break missingId;
            }

            id = R.id.recycler_view_offer;
            RecyclerView recyclerViewOffer = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewOffer == null) {
                break missingId;
            }

            return new BottomSheetCafeMesraOfferListingBinding((ConstraintLayout) rootView, buttonApply, buttonContinue, buttonRefresh, layoutBottom, layoutCannotLoadOffer, layoutNoActiveOffer, notificationOfferUnavailable, recyclerViewOffer);
        }
        // Reached only through a break, and id still holds the id that came back null, for example
        // layout_no_active_offer if the first five views were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
