/*
 * Binds the on-street parking payment success layout: a ConstraintLayout root with two buttons, a
 * header, a progress bar, a scroll container and several texts for details, label, title, value
 * and an early-parking banner. inflate produces the tree and bind pulls the twelve views out by
 * id, in the order given, throwing with the id of the first one absent; otherwise it returns a
 * holder whose fields keep those views.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.SetelHeaderView;

/**
 * Holds the views of layout/fragment_parking_on_street_payment_success.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentParkingOnStreetPaymentSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonAddMoreTime;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final TextView detailFive;

    @NonNull
    public final TextView detailOne;

    @NonNull
    public final TextView detailThree;

    @NonNull
    public final SetelHeaderView headerView;

    @NonNull
    public final TextView labelText;

    /**
     * notification_banner_early_parking is read as a TextView, not a custom banner class, so any
     * TextView with this id satisfies bind.
     */
    @NonNull
    public final TextView notificationBannerEarlyParking;

    @NonNull
    public final ProgressBar progressIndicator;

    @NonNull
    public final NestedScrollView scrollContent;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * Private and called only from bind with twelve non-null views; arguments must follow the
     * field order, as many share the TextView type.
     */
    private FragmentParkingOnStreetPaymentSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonAddMoreTime, @NonNull Button cancelButton, @NonNull TextView detailFive, @NonNull TextView detailOne, @NonNull TextView detailThree, @NonNull SetelHeaderView headerView, @NonNull TextView labelText, @NonNull TextView notificationBannerEarlyParking, @NonNull ProgressBar progressIndicator, @NonNull NestedScrollView scrollContent, @NonNull TextView titleText, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.buttonAddMoreTime = buttonAddMoreTime;
        this.cancelButton = cancelButton;
        this.detailFive = detailFive;
        this.detailOne = detailOne;
        this.detailThree = detailThree;
        this.headerView = headerView;
        this.labelText = labelText;
        this.notificationBannerEarlyParking = notificationBannerEarlyParking;
        this.progressIndicator = progressIndicator;
        this.scrollContent = scrollContent;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentParkingOnStreetPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no LayoutParams from a parent are applied to the root, and the tree
        // is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentParkingOnStreetPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false keeps root as the layout's root for bind; the addView that
        // follows is reached only when attachToParent is true and fails with NullPointerException
        // when parent is null.
        View root = inflater.inflate(R.layout.fragment_parking_on_street_payment_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentParkingOnStreetPaymentSuccessBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each null lookup jumps past the constructor to the throw, carrying the id of that lookup
        // in id.
        missingId: {
            id = R.id.button_add_more_time;
            Button buttonAddMoreTime = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddMoreTime == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.detail_five;
            TextView detailFive = ViewBindings.findChildViewById(rootView, id);
            if (detailFive == null) {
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

            // header_view is the same R.id constant the parking menu binding uses; it resolves to
            // the right view because the search is limited to this rootView.
            id = R.id.header_view;
            SetelHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.notification_banner_early_parking;
            TextView notificationBannerEarlyParking = ViewBindings.findChildViewById(rootView, id);
            if (notificationBannerEarlyParking == null) {
                break missingId;
            }

            // progress_indicator must be a ProgressBar or one of its subclasses; another class
            // fails the cast here.
            id = R.id.progress_indicator;
            ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            // Here scroll_content is typed NestedScrollView, so a plain view with this id would
            // fail this lookup with ClassCastException rather than an absent-view message.
            id = R.id.scroll_content;
            NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollContent == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Final lookup; its success means all twelve views exist and the holder can be built.
            id = R.id.value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, which is the type getRoot declares.
            return new FragmentParkingOnStreetPaymentSuccessBinding((ConstraintLayout) rootView, buttonAddMoreTime, cancelButton, detailFive, detailOne, detailThree, headerView, labelText, notificationBannerEarlyParking, progressIndicator, scrollContent, titleText, valueText);
        }
        // For example, if cancel_button is absent, the first lookup has already passed and this
        // line names the id ending in id/cancel_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
