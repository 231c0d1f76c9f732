/*
 * Turns the checkout layout into a holder of typed view references. inflate builds the tree from
 * the layout resource, optionally adds it to a parent, and hands the root to bind. bind looks up
 * each required child by id in a fixed order, keeping the current id in a local; a miss breaks out
 * of a labeled block and throws a NullPointerException naming that id's resource. Only when every
 * lookup succeeds does it cast the root to ConstraintLayout and pass all the views to the private
 * constructor, so each instance holds only non-null references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.CurrentWalletBottomView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_cafe_mesra_checkout.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentCafeMesraCheckoutBinding implements ViewBinding {
    /**
     * The ConstraintLayout root returned by getRoot; it is a different view from layoutRoot, which
     * is a LinearLayout found beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonComponent;

    /**
     * A custom view class from the app's ui.view package; bind does nothing with it beyond finding
     * it by id.
     */
    @NonNull
    public final CurrentWalletBottomView currentWalletBottomView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final LinearLayout layoutBottomContainer;

    @NonNull
    public final LinearLayout layoutOffer;

    /**
     * Despite its name, a LinearLayout found by id under the root, not the root itself.
     */
    @NonNull
    public final LinearLayout layoutRoot;

    /**
     * Typed as plain View, like buttonGetDirection below, so callers get only the View API without
     * a cast.
     */
    @NonNull
    public final View notificationCardWalletError;

    @NonNull
    public final RecyclerView recyclerViewDiscountCode;

    @NonNull
    public final RecyclerView recyclerViewSecond;

    @NonNull
    public final View buttonGetDirection;

    /**
     * The text fields are declared, looked up and passed in the same order, sorted by id name, so
     * text_fifth comes before text_fourth.
     */
    @NonNull
    public final TextView textFifth;

    @NonNull
    public final TextView textFourth;

    @NonNull
    public final TextView textNinth;

    @NonNull
    public final TextView textSeventh;

    @NonNull
    public final TextView textSixth;

    @NonNull
    public final TextView textTenth;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private, so instances come only from bind. Several parameters share a type: six TextViews,
     * four LinearLayouts, two RecyclerViews and two plain Views. Swapping two of them in the call
     * still compiles but puts views in the wrong fields, so the argument order in bind must match
     * this list.
     */
    private FragmentCafeMesraCheckoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonComponent, @NonNull CurrentWalletBottomView currentWalletBottomView, @NonNull ImageView imageView, @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutBottomContainer, @NonNull LinearLayout layoutOffer, @NonNull LinearLayout layoutRoot, @NonNull View notificationCardWalletError, @NonNull RecyclerView recyclerViewDiscountCode, @NonNull RecyclerView recyclerViewSecond, @NonNull View buttonGetDirection, @NonNull TextView textFifth, @NonNull TextView textFourth, @NonNull TextView textNinth, @NonNull TextView textSeventh, @NonNull TextView textSixth, @NonNull TextView textTenth, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonComponent = buttonComponent;
        this.currentWalletBottomView = currentWalletBottomView;
        this.imageView = imageView;
        this.layoutBottom = layoutBottom;
        this.layoutBottomContainer = layoutBottomContainer;
        this.layoutOffer = layoutOffer;
        this.layoutRoot = layoutRoot;
        this.notificationCardWalletError = notificationCardWalletError;
        this.recyclerViewDiscountCode = recyclerViewDiscountCode;
        this.recyclerViewSecond = recyclerViewSecond;
        this.buttonGetDirection = buttonGetDirection;
        this.textFifth = textFifth;
        this.textFourth = textFourth;
        this.textNinth = textNinth;
        this.textSeventh = textSeventh;
        this.textSixth = textSixth;
        this.textTenth = textTenth;
        this.toolbar = toolbar;
    }

    /**
     * Returns the root field unchanged; every call gives the same object.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attach; the caller adds the returned root to a hierarchy.
     */
    @NonNull
    public static FragmentCafeMesraCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCafeMesraCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached; a non-null parent only lets the inflater build the root's
        // layout params from the layout XML.
        View root = inflater.inflate(R.layout.fragment_cafe_mesra_checkout, parent, false);
        // attachToParent true with a null parent reaches addView on null and throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCafeMesraCheckoutBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each lookup sets id first, so a break leaves id at the view that was missing. The first
        // miss ends the search and later ids are not checked: if text_fourth and toolbar are both
        // missing, the message names text_fourth.
        missingId: {
            id = R.id.button_component;
            Button buttonComponent = ViewBindings.findChildViewById(rootView, id);
            if (buttonComponent == null) {
                break missingId;
            }

            id = R.id.current_wallet_bottom_view;
            CurrentWalletBottomView currentWalletBottomView = ViewBindings.findChildViewById(rootView, id);
            if (currentWalletBottomView == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_bottom_container;
            LinearLayout layoutBottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomContainer == null) {
                break missingId;
            }

            id = R.id.layout_offer;
            LinearLayout layoutOffer = ViewBindings.findChildViewById(rootView, id);
            if (layoutOffer == null) {
                break missingId;
            }

            id = R.id.layout_root;
            LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
            if (layoutRoot == null) {
                break missingId;
            }

            id = R.id.notification_card_wallet_error;
            View notificationCardWalletError = ViewBindings.findChildViewById(rootView, id);
            if (notificationCardWalletError == null) {
                break missingId;
            }

            id = R.id.recycler_view_discount_code;
            RecyclerView recyclerViewDiscountCode = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewDiscountCode == null) {
                break missingId;
            }

            id = R.id.recycler_view_second;
            RecyclerView recyclerViewSecond = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewSecond == null) {
                break missingId;
            }

            // The lookup is generic, so for typed lookups a view with the right id but another
            // class throws ClassCastException at the assignment. This one is stored as a plain
            // View, so any view class with this id is accepted.
            id = R.id.button_get_direction;
            View buttonGetDirection = ViewBindings.findChildViewById(rootView, id);
            if (buttonGetDirection == null) {
                break missingId;
            }

            id = R.id.text_fifth;
            TextView textFifth = ViewBindings.findChildViewById(rootView, id);
            if (textFifth == null) {
                break missingId;
            }

            id = R.id.text_fourth;
            TextView textFourth = ViewBindings.findChildViewById(rootView, id);
            if (textFourth == null) {
                break missingId;
            }

            id = R.id.text_ninth;
            TextView textNinth = ViewBindings.findChildViewById(rootView, id);
            if (textNinth == null) {
                break missingId;
            }

            id = R.id.text_seventh;
            TextView textSeventh = ViewBindings.findChildViewById(rootView, id);
            if (textSeventh == null) {
                break missingId;
            }

            id = R.id.text_sixth;
            TextView textSixth = ViewBindings.findChildViewById(rootView, id);
            if (textSixth == null) {
                break missingId;
            }

            id = R.id.text_tenth;
            TextView textTenth = ViewBindings.findChildViewById(rootView, id);
            if (textTenth == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup, so a root that is not a
            // ConstraintLayout passes all lookups and then throws ClassCastException.
            return new FragmentCafeMesraCheckoutBinding((ConstraintLayout) rootView, buttonComponent, currentWalletBottomView, imageView, layoutBottom, layoutBottomContainer, layoutOffer, layoutRoot, notificationCardWalletError, recyclerViewDiscountCode, recyclerViewSecond, buttonGetDirection, textFifth, textFourth, textNinth, textSeventh, textSixth, textTenth, toolbar);
        }
        // Turns the last id tried into its resource name, of the form package:type/entry, so the
        // message shows the XML id instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
