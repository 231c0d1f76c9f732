/*
 * Turns an inflated fragment_ev_charging_payment_success tree into an object holding seven views
 * found directly under its ConstraintLayout root. It also holds two included sections, each
 * wrapped in its own binding built from the included layout's root view. inflate creates the tree
 * and hands the root to bind. bind resolves every id in one fixed sequence, building each nested
 * binding as soon as its root is found, and throws with the first missing id's name before
 * anything is returned.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.InfoCardView;
import com.alsaria.zap.ui.view.MesraPointsWithMembershipView;
import com.alsaria.zap.ui.view.SetelHeaderView;

/**
 * Holds the views of layout/fragment_ev_charging_payment_success.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentEvChargingPaymentSuccessBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given root to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final Button buttonDownloadPdf;

    @NonNull
    public final Button buttonResendReceipt;

    @NonNull
    public final InfoCardView carbonFootprintTrackCard;

    /**
     * Holds a nested binding rather than a view: bind finds the include root under
     * layout_rating_section and passes it to LayoutEvChargingRatingBinding.bind, so callers reach
     * that section's views through this field.
     */
    @NonNull
    public final LayoutEvChargingRatingBinding layoutRatingSection;

    @NonNull
    public final LayoutEvChargingReceiptBinding layoutReceipt;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final SetelHeaderView setelHeaderView;

    @NonNull
    public final MesraPointsWithMembershipView viewMesraPoints;

    /**
     * Private, so bind is the only creator; it passes the two nested bindings in place of their
     * include roots.
     */
    private FragmentEvChargingPaymentSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animationView, @NonNull Button buttonDownloadPdf, @NonNull Button buttonResendReceipt, @NonNull InfoCardView carbonFootprintTrackCard, @NonNull LayoutEvChargingRatingBinding layoutRatingSection, @NonNull LayoutEvChargingReceiptBinding layoutReceipt, @NonNull NestedScrollView nestedScrollView, @NonNull SetelHeaderView setelHeaderView, @NonNull MesraPointsWithMembershipView viewMesraPoints) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.buttonDownloadPdf = buttonDownloadPdf;
        this.buttonResendReceipt = buttonResendReceipt;
        this.carbonFootprintTrackCard = carbonFootprintTrackCard;
        this.layoutRatingSection = layoutRatingSection;
        this.layoutReceipt = layoutReceipt;
        this.nestedScrollView = nestedScrollView;
        this.setelHeaderView = setelHeaderView;
        this.viewMesraPoints = viewMesraPoints;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEvChargingPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEvChargingPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent lends only layout params; attachToRoot false makes the inflater return the
        // root itself for bind.
        View root = inflater.inflate(R.layout.fragment_ev_charging_payment_success, parent, false);
        // With attachToParent true, the parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEvChargingPaymentSuccessBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // id is set before each lookup, so a break leaves it on the view that was missing.
        missingId: {
            id = R.id.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.button_download_pdf;
            Button buttonDownloadPdf = ViewBindings.findChildViewById(rootView, id);
            if (buttonDownloadPdf == null) {
                break missingId;
            }

            id = R.id.button_resend_receipt;
            Button buttonResendReceipt = ViewBindings.findChildViewById(rootView, id);
            if (buttonResendReceipt == null) {
                break missingId;
            }

            id = R.id.carbon_footprint_track_card;
            InfoCardView carbonFootprintTrackCard = ViewBindings.findChildViewById(rootView, id);
            if (carbonFootprintTrackCard == null) {
                break missingId;
            }

            id = R.id.layout_rating_section;
            // Fetched as a plain View, because it is only handed to the nested binding on the next
            // step.
            View layoutRatingSection = ViewBindings.findChildViewById(rootView, id);
            if (layoutRatingSection == null) {
                break missingId;
            }
            // Nothing here catches what LayoutEvChargingRatingBinding.bind throws, so if it
            // throws, that exception leaves this method directly, without the missing-id message
            // built after the block.
            LayoutEvChargingRatingBinding binding_layoutRatingSection = LayoutEvChargingRatingBinding.bind(layoutRatingSection);

            id = R.id.layout_receipt;
            View layoutReceipt = ViewBindings.findChildViewById(rootView, id);
            if (layoutReceipt == null) {
                break missingId;
            }
            // As with the rating section, the receipt binding is built only after every earlier id
            // has resolved, so the checks stop at the first failure across direct and included
            // views alike.
            LayoutEvChargingReceiptBinding binding_layoutReceipt = LayoutEvChargingReceiptBinding.bind(layoutReceipt);

            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.setel_header_view;
            SetelHeaderView setelHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (setelHeaderView == null) {
                break missingId;
            }

            id = R.id.view_mesra_points;
            MesraPointsWithMembershipView viewMesraPoints = ViewBindings.findChildViewById(rootView, id);
            if (viewMesraPoints == null) {
                break missingId;
            }

            // Reached only when every direct lookup succeeded and both nested binds returned; the
            // cast requires a ConstraintLayout root.
            return new FragmentEvChargingPaymentSuccessBinding((ConstraintLayout) rootView, animationView, buttonDownloadPdf, buttonResendReceipt, carbonFootprintTrackCard, binding_layoutRatingSection, binding_layoutReceipt, nestedScrollView, setelHeaderView, viewMesraPoints);
        }
        // getResourceName gives the missing id in package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
