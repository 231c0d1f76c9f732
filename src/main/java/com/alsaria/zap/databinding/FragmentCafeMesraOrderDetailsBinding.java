/*
 * Turns the order-details layout into a holder of typed view references. inflate builds the tree
 * from the layout resource, optionally adds it to a parent, and passes the root to bind. bind
 * looks up every required child by id in a fixed order and wraps the included header section in
 * its own binding; only then does it cast the root and call the private constructor. The first id
 * not found breaks a labeled block and is reported in a NullPointerException, so an instance
 * exists only when every view was found.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ItemHeaderBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_cafe_mesra_order_details.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentCafeMesraOrderDetailsBinding implements ViewBinding {
    /**
     * Set from the cast root in bind, not from a lookup; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * An animation view from the Lottie library; bind only checks that it exists, and starting or
     * changing the animation is left to callers.
     */
    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final Button buttonHelp;

    @NonNull
    public final Button buttonMarkAsReceived;

    /**
     * The caption fields carry their ids' numbers; bind looks them up in the order caption02, 09,
     * 11, 14, 17, which is also their order in the constructor.
     */
    @NonNull
    public final TextView caption02;

    @NonNull
    public final TextView caption09;

    @NonNull
    public final TextView caption11;

    @NonNull
    public final TextView caption14;

    @NonNull
    public final TextView caption17;

    /**
     * Typed as plain View, so the lookup accepts any view class with this id and callers get only
     * the View API.
     */
    @NonNull
    public final View cardOrderStatus;

    @NonNull
    public final TextView headline;

    @NonNull
    public final ImageView imageCafeMesra;

    @NonNull
    public final ImageView imageFinalStatus;

    @NonNull
    public final ImageView imageOrderCompleted;

    @NonNull
    public final ImageView imageWalletType;

    /**
     * A nested ItemHeaderBinding over the included section, not a View; the views inside the
     * include are reached through that binding.
     */
    @NonNull
    public final ItemHeaderBinding includedSection;

    @NonNull
    public final LinearLayout layoutMarkAsReceived;

    @NonNull
    public final LinearLayout layoutPaymentDetails;

    @NonNull
    public final LinearLayout layoutProgressBar;

    /**
     * The scrolling container found by id; being a NestedScrollView, it is a view distinct from
     * the ConstraintLayout root.
     */
    @NonNull
    public final NestedScrollView layoutScrollView;

    /**
     * progressOne and progressTwo are separate ProgressBar views; both must exist for bind to
     * succeed.
     */
    @NonNull
    public final ProgressBar progressOne;

    @NonNull
    public final ProgressBar progressTwo;

    @NonNull
    public final RecyclerView recyclerOne;

    /**
     * Uses the same id name as the checkout binding's discount-code list; lookups are scoped to
     * this rootView, so that other layout has no bearing here.
     */
    @NonNull
    public final RecyclerView recyclerViewDiscountCode;

    /**
     * A TextView here, while the checkout binding keeps its button_get_direction as a plain View.
     */
    @NonNull
    public final TextView textGetDirection;

    @NonNull
    public final TextView textOrderId;

    @NonNull
    public final TextView textOrderStatusDescription;

    @NonNull
    public final TextView textOrderStatusTitle;

    @NonNull
    public final TextView textPaymentMethodLabel;

    @NonNull
    public final TextView textPlasticBagLabel;

    @NonNull
    public final TextView textStoreAddress;

    @NonNull
    public final TextView textWalletType;

    /**
     * The toolbar id is shared with the other fragment bindings; each binding searches only its
     * own tree.
     */
    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final View viewHeaderBackground;

    /**
     * Private, so the only path to an instance is bind. Many parameters share a type (TextView,
     * ImageView, LinearLayout, ProgressBar, RecyclerView). A reordered argument in bind would
     * compile yet store a view in the wrong field, so the call must follow this parameter order.
     */
    private FragmentCafeMesraOrderDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animation, @NonNull Button buttonHelp, @NonNull Button buttonMarkAsReceived, @NonNull TextView caption02, @NonNull TextView caption09, @NonNull TextView caption11, @NonNull TextView caption14, @NonNull TextView caption17, @NonNull View cardOrderStatus, @NonNull TextView headline, @NonNull ImageView imageCafeMesra, @NonNull ImageView imageFinalStatus, @NonNull ImageView imageOrderCompleted, @NonNull ImageView imageWalletType, @NonNull ItemHeaderBinding includedSection, @NonNull LinearLayout layoutMarkAsReceived, @NonNull LinearLayout layoutPaymentDetails, @NonNull LinearLayout layoutProgressBar, @NonNull NestedScrollView layoutScrollView, @NonNull ProgressBar progressOne, @NonNull ProgressBar progressTwo, @NonNull RecyclerView recyclerOne, @NonNull RecyclerView recyclerViewDiscountCode, @NonNull TextView textGetDirection, @NonNull TextView textOrderId, @NonNull TextView textOrderStatusDescription, @NonNull TextView textOrderStatusTitle, @NonNull TextView textPaymentMethodLabel, @NonNull TextView textPlasticBagLabel, @NonNull TextView textStoreAddress, @NonNull TextView textWalletType, @NonNull MaterialToolbar toolbar, @NonNull View viewHeaderBackground) {
        this.rootView = rootView;
        this.animation = animation;
        this.buttonHelp = buttonHelp;
        this.buttonMarkAsReceived = buttonMarkAsReceived;
        this.caption02 = caption02;
        this.caption09 = caption09;
        this.caption11 = caption11;
        this.caption14 = caption14;
        this.caption17 = caption17;
        this.cardOrderStatus = cardOrderStatus;
        this.headline = headline;
        this.imageCafeMesra = imageCafeMesra;
        this.imageFinalStatus = imageFinalStatus;
        this.imageOrderCompleted = imageOrderCompleted;
        this.imageWalletType = imageWalletType;
        this.includedSection = includedSection;
        this.layoutMarkAsReceived = layoutMarkAsReceived;
        this.layoutPaymentDetails = layoutPaymentDetails;
        this.layoutProgressBar = layoutProgressBar;
        this.layoutScrollView = layoutScrollView;
        this.progressOne = progressOne;
        this.progressTwo = progressTwo;
        this.recyclerOne = recyclerOne;
        this.recyclerViewDiscountCode = recyclerViewDiscountCode;
        this.textGetDirection = textGetDirection;
        this.textOrderId = textOrderId;
        this.textOrderStatusDescription = textOrderStatusDescription;
        this.textOrderStatusTitle = textOrderStatusTitle;
        this.textPaymentMethodLabel = textPaymentMethodLabel;
        this.textPlasticBagLabel = textPlasticBagLabel;
        this.textStoreAddress = textStoreAddress;
        this.textWalletType = textWalletType;
        this.toolbar = toolbar;
        this.viewHeaderBackground = viewHeaderBackground;
    }

    /**
     * Returns the stored root; repeated calls give the same object, and the binding keeps every
     * bound view reachable while it is held.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attach, leaving the caller to add the root to a
     * hierarchy.
     */
    @NonNull
    public static FragmentCafeMesraOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCafeMesraOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached in both cases; a given parent only supplies the layout params the
        // inflater builds for the root.
        View root = inflater.inflate(R.layout.fragment_cafe_mesra_order_details, parent, false);
        // addView runs only when attachToParent is true, and then parent must be non-null or it
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already inflated tree, whether from inflate or from elsewhere. rootView must be
     * a ConstraintLayout, and each typed lookup throws ClassCastException if its id names a view
     * of another class.
     */
    @NonNull
    public static FragmentCafeMesraOrderDetailsBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Every lookup sets id first and breaks out on null, so after the block id names the view
        // that was missing. The first miss ends the search: if button_help and toolbar are both
        // absent, only button_help is reported, since it is looked up earlier.
        missingId: {
            // Lookups run in id-name order, from animation to view_header_background, and that
            // order decides which missing id is reported first.
            id = R.id.animation;
            LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }

            id = R.id.button_help;
            Button buttonHelp = ViewBindings.findChildViewById(rootView, id);
            if (buttonHelp == null) {
                break missingId;
            }

            id = R.id.button_mark_as_received;
            Button buttonMarkAsReceived = ViewBindings.findChildViewById(rootView, id);
            if (buttonMarkAsReceived == null) {
                break missingId;
            }

            id = R.id.caption02;
            TextView caption02 = ViewBindings.findChildViewById(rootView, id);
            if (caption02 == null) {
                break missingId;
            }

            id = R.id.caption09;
            TextView caption09 = ViewBindings.findChildViewById(rootView, id);
            if (caption09 == null) {
                break missingId;
            }

            id = R.id.caption11;
            TextView caption11 = ViewBindings.findChildViewById(rootView, id);
            if (caption11 == null) {
                break missingId;
            }

            id = R.id.caption14;
            TextView caption14 = ViewBindings.findChildViewById(rootView, id);
            if (caption14 == null) {
                break missingId;
            }

            id = R.id.caption17;
            TextView caption17 = ViewBindings.findChildViewById(rootView, id);
            if (caption17 == null) {
                break missingId;
            }

            id = R.id.card_order_status;
            View cardOrderStatus = ViewBindings.findChildViewById(rootView, id);
            if (cardOrderStatus == null) {
                break missingId;
            }

            id = R.id.headline;
            TextView headline = ViewBindings.findChildViewById(rootView, id);
            if (headline == null) {
                break missingId;
            }

            id = R.id.image_cafe_mesra;
            ImageView imageCafeMesra = ViewBindings.findChildViewById(rootView, id);
            if (imageCafeMesra == null) {
                break missingId;
            }

            id = R.id.image_final_status;
            ImageView imageFinalStatus = ViewBindings.findChildViewById(rootView, id);
            if (imageFinalStatus == null) {
                break missingId;
            }

            id = R.id.image_order_completed;
            ImageView imageOrderCompleted = ViewBindings.findChildViewById(rootView, id);
            if (imageOrderCompleted == null) {
                break missingId;
            }

            id = R.id.image_wallet_type;
            ImageView imageWalletType = ViewBindings.findChildViewById(rootView, id);
            if (imageWalletType == null) {
                break missingId;
            }

            // The include is found as a plain View first, so its null check uses the same
            // missing-id path as the other lookups.
            id = R.id.included_section;
            View includedSection = ViewBindings.findChildViewById(rootView, id);
            if (includedSection == null) {
                break missingId;
            }
            // Wraps the found include in its own binding; an exception thrown inside
            // ItemHeaderBinding.bind leaves this method directly rather than through the
            // missing-id message.
            ItemHeaderBinding binding_includedSection = ItemHeaderBinding.bind(includedSection);

            id = R.id.layout_mark_as_received;
            LinearLayout layoutMarkAsReceived = ViewBindings.findChildViewById(rootView, id);
            if (layoutMarkAsReceived == null) {
                break missingId;
            }

            id = R.id.layout_payment_details;
            LinearLayout layoutPaymentDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutPaymentDetails == null) {
                break missingId;
            }

            id = R.id.layout_progress_bar;
            LinearLayout layoutProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgressBar == null) {
                break missingId;
            }

            id = R.id.layout_scroll_view;
            NestedScrollView layoutScrollView = ViewBindings.findChildViewById(rootView, id);
            if (layoutScrollView == null) {
                break missingId;
            }

            id = R.id.progress_one;
            ProgressBar progressOne = ViewBindings.findChildViewById(rootView, id);
            if (progressOne == null) {
                break missingId;
            }

            id = R.id.progress_two;
            ProgressBar progressTwo = ViewBindings.findChildViewById(rootView, id);
            if (progressTwo == null) {
                break missingId;
            }

            id = R.id.recycler_one;
            RecyclerView recyclerOne = ViewBindings.findChildViewById(rootView, id);
            if (recyclerOne == null) {
                break missingId;
            }

            id = R.id.recycler_view_discount_code;
            RecyclerView recyclerViewDiscountCode = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewDiscountCode == null) {
                break missingId;
            }

            id = R.id.text_get_direction;
            TextView textGetDirection = ViewBindings.findChildViewById(rootView, id);
            if (textGetDirection == null) {
                break missingId;
            }

            id = R.id.text_order_id;
            TextView textOrderId = ViewBindings.findChildViewById(rootView, id);
            if (textOrderId == null) {
                break missingId;
            }

            id = R.id.text_order_status_description;
            TextView textOrderStatusDescription = ViewBindings.findChildViewById(rootView, id);
            if (textOrderStatusDescription == null) {
                break missingId;
            }

            id = R.id.text_order_status_title;
            TextView textOrderStatusTitle = ViewBindings.findChildViewById(rootView, id);
            if (textOrderStatusTitle == null) {
                break missingId;
            }

            id = R.id.text_payment_method_label;
            TextView textPaymentMethodLabel = ViewBindings.findChildViewById(rootView, id);
            if (textPaymentMethodLabel == null) {
                break missingId;
            }

            id = R.id.text_plastic_bag_label;
            TextView textPlasticBagLabel = ViewBindings.findChildViewById(rootView, id);
            if (textPlasticBagLabel == null) {
                break missingId;
            }

            id = R.id.text_store_address;
            TextView textStoreAddress = ViewBindings.findChildViewById(rootView, id);
            if (textStoreAddress == null) {
                break missingId;
            }

            id = R.id.text_wallet_type;
            TextView textWalletType = ViewBindings.findChildViewById(rootView, id);
            if (textWalletType == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The last lookup; passing it means every required view exists.
            id = R.id.view_header_background;
            View viewHeaderBackground = ViewBindings.findChildViewById(rootView, id);
            if (viewHeaderBackground == null) {
                break missingId;
            }

            // The root is cast only here, so a root that is not a ConstraintLayout passes every
            // lookup and then throws ClassCastException. The constructor receives
            // binding_includedSection, not the raw include view.
            return new FragmentCafeMesraOrderDetailsBinding((ConstraintLayout) rootView, animation, buttonHelp, buttonMarkAsReceived, caption02, caption09, caption11, caption14, caption17, cardOrderStatus, headline, imageCafeMesra, imageFinalStatus, imageOrderCompleted, imageWalletType, binding_includedSection, layoutMarkAsReceived, layoutPaymentDetails, layoutProgressBar, layoutScrollView, progressOne, progressTwo, recyclerOne, recyclerViewDiscountCode, textGetDirection, textOrderId, textOrderStatusDescription, textOrderStatusTitle, textPaymentMethodLabel, textPlasticBagLabel, textStoreAddress, textWalletType, toolbar, viewHeaderBackground);
        }
        // Converts the failed id to its resource name, of the form package:type/entry, so the
        // message names the XML id, for example ending in id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
