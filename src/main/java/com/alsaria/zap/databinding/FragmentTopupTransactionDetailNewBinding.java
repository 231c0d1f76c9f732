/*
 * Wraps the fragment_topup_transaction_detail_new layout in a typed holder of twenty-two views and
 * one nested badge-section binding. inflate produces the root and calls bind. bind looks up
 * twenty-three ids in a fixed order that differs from the field order, and builds the nested
 * binding last. The private constructor receives everything in field order. The first id that
 * finds no view stops bind with a NullPointerException, so a returned binding always has every
 * field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.NotificationComponentView;

/**
 * Holds the views of layout/fragment_topup_transaction_detail_new.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentTopupTransactionDetailNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bottom_badge_section is held as a plain LinearLayout, while top_badge_section is wrapped in
     * its own binding.
     */
    @NonNull
    public final LinearLayout bottomBadgeSection;

    @NonNull
    public final Button buttonResendTopupReceipt;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final ImageView imageClose;

    /**
     * labelEight, labelFive, labelFour and the other label fields are separate TextViews. Their
     * lookups are spread through bind rather than grouped.
     */
    @NonNull
    public final TextView labelEight;

    @NonNull
    public final TextView labelFive;

    /**
     * This field holds the view found under R.id.subtitle, not under an id named after the field.
     * A missing view here is therefore reported as subtitle.
     */
    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final TextView labelTen;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelTwelve;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final LinearLayout layoutConvenienceFee;

    @NonNull
    public final LinearLayout layoutTotalAmount;

    @NonNull
    public final NotificationComponentView notificationTimeoutPending;

    /**
     * Typed as plain View, so whatever class the layout puts under notification_validate_email is
     * accepted without a cast.
     */
    @NonNull
    public final View notificationValidateEmail;

    /**
     * Also a plain View; only its presence is checked, not its class.
     */
    @NonNull
    public final View separatorConvenienceFee;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView textHelp;

    @NonNull
    public final TextView textRefund;

    @NonNull
    public final TextView textReceiptStatus;

    /**
     * A binding for the included badge layout, built from the view under top_badge_section once
     * all other lookups have passed.
     */
    @NonNull
    public final LayoutTopupBadgeSectionBinding topBadgeSection;

    /**
     * The parameter order follows the fields, for example buttonResendTopupReceipt second and
     * textRefund near the end. bind must pass its locals in this order, not in its lookup order.
     */
    private FragmentTopupTransactionDetailNewBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomBadgeSection, @NonNull Button buttonResendTopupReceipt, @NonNull TextView detailText, @NonNull ImageView imageClose, @NonNull TextView labelEight, @NonNull TextView labelFive, @NonNull TextView labelFour, @NonNull TextView labelOne, @NonNull TextView labelSix, @NonNull TextView labelTen, @NonNull TextView labelThree, @NonNull TextView labelTwelve, @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutConvenienceFee, @NonNull LinearLayout layoutTotalAmount, @NonNull NotificationComponentView notificationTimeoutPending, @NonNull View notificationValidateEmail, @NonNull View separatorConvenienceFee, @NonNull TextView subtitleText, @NonNull TextView textHelp, @NonNull TextView textRefund, @NonNull TextView textReceiptStatus, @NonNull LayoutTopupBadgeSectionBinding topBadgeSection) {
        this.rootView = rootView;
        this.bottomBadgeSection = bottomBadgeSection;
        this.buttonResendTopupReceipt = buttonResendTopupReceipt;
        this.detailText = detailText;
        this.imageClose = imageClose;
        this.labelEight = labelEight;
        this.labelFive = labelFive;
        this.labelFour = labelFour;
        this.labelOne = labelOne;
        this.labelSix = labelSix;
        this.labelTen = labelTen;
        this.labelThree = labelThree;
        this.labelTwelve = labelTwelve;
        this.layoutContent = layoutContent;
        this.layoutConvenienceFee = layoutConvenienceFee;
        this.layoutTotalAmount = layoutTotalAmount;
        this.notificationTimeoutPending = notificationTimeoutPending;
        this.notificationValidateEmail = notificationValidateEmail;
        this.separatorConvenienceFee = separatorConvenienceFee;
        this.subtitleText = subtitleText;
        this.textHelp = textHelp;
        this.textRefund = textRefund;
        this.textReceiptStatus = textReceiptStatus;
        this.topBadgeSection = topBadgeSection;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTopupTransactionDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root's own layout_ size attributes are not applied until a parent
        // later gives it layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTopupTransactionDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is fixed at false, and attaching happens only through the explicit addView
        // below.
        View root = inflater.inflate(R.layout.fragment_topup_transaction_detail_new, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or this line throws a
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTopupTransactionDetailNewBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Lookup order sets which id is reported when several are missing. For example, with both
        // text_refund and label_one absent, text_refund is named because its step comes earlier.
        missingId: {
            id = R.id.bottom_badge_section;
            LinearLayout bottomBadgeSection = ViewBindings.findChildViewById(rootView, id);
            if (bottomBadgeSection == null) {
                break missingId;
            }

            id = R.id.detail_text;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            // text_refund is checked third, well before its place in the field list, so it is
            // reported ahead of later-ordered missing views.
            id = R.id.text_refund;
            TextView textRefund = ViewBindings.findChildViewById(rootView, id);
            if (textRefund == null) {
                break missingId;
            }

            id = R.id.button_resend_topup_receipt;
            Button buttonResendTopupReceipt = ViewBindings.findChildViewById(rootView, id);
            if (buttonResendTopupReceipt == null) {
                break missingId;
            }

            id = R.id.image_close;
            ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
            if (imageClose == null) {
                break missingId;
            }

            id = R.id.label_eight;
            TextView labelEight = ViewBindings.findChildViewById(rootView, id);
            if (labelEight == null) {
                break missingId;
            }

            id = R.id.label_five;
            TextView labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            // The id here is subtitle, separate from the subtitle_text id checked later. The
            // layout needs both ids, and each must be a TextView.
            id = R.id.subtitle;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.label_one;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.label_six;
            TextView labelSix = ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }

            id = R.id.label_ten;
            TextView labelTen = ViewBindings.findChildViewById(rootView, id);
            if (labelTen == null) {
                break missingId;
            }

            id = R.id.label_three;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.label_twelve;
            TextView labelTwelve = ViewBindings.findChildViewById(rootView, id);
            if (labelTwelve == null) {
                break missingId;
            }

            // The id names from here to text_receipt_status are checked in alphabetical order,
            // after the earlier out-of-order group.
            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_convenience_fee;
            LinearLayout layoutConvenienceFee = ViewBindings.findChildViewById(rootView, id);
            if (layoutConvenienceFee == null) {
                break missingId;
            }

            id = R.id.layout_total_amount;
            LinearLayout layoutTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (layoutTotalAmount == null) {
                break missingId;
            }

            id = R.id.notification_timeout_pending;
            NotificationComponentView notificationTimeoutPending = ViewBindings.findChildViewById(rootView, id);
            if (notificationTimeoutPending == null) {
                break missingId;
            }

            id = R.id.notification_validate_email;
            View notificationValidateEmail = ViewBindings.findChildViewById(rootView, id);
            if (notificationValidateEmail == null) {
                break missingId;
            }

            id = R.id.separator_convenience_fee;
            View separatorConvenienceFee = ViewBindings.findChildViewById(rootView, id);
            if (separatorConvenienceFee == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.text_help;
            TextView textHelp = ViewBindings.findChildViewById(rootView, id);
            if (textHelp == null) {
                break missingId;
            }

            id = R.id.text_receipt_status;
            TextView textReceiptStatus = ViewBindings.findChildViewById(rootView, id);
            if (textReceiptStatus == null) {
                break missingId;
            }

            id = R.id.top_badge_section;
            // Only the presence of the badge view is tested here; its class is left to the nested
            // bind call.
            View topBadgeSectionView = ViewBindings.findChildViewById(rootView, id);
            if (topBadgeSectionView == null) {
                break missingId;
            }
            // This call sits outside the null checks, so anything it throws goes straight to the
            // caller instead of through the missing-id message below.
            LayoutTopupBadgeSectionBinding topBadgeSection = LayoutTopupBadgeSectionBinding.bind(topBadgeSectionView);

            // Reached only after all twenty-three lookups and the nested bind have succeeded,
            // which keeps every @NonNull field filled.
            return new FragmentTopupTransactionDetailNewBinding((ConstraintLayout) rootView, bottomBadgeSection, buttonResendTopupReceipt, detailText, imageClose, labelEight, labelFive, labelFour, labelOne, labelSix, labelTen, labelThree, labelTwelve, layoutContent, layoutConvenienceFee, layoutTotalAmount, notificationTimeoutPending, notificationValidateEmail, separatorConvenienceFee, subtitleText, textHelp, textRefund, textReceiptStatus, topBadgeSection);
        }
        // id still holds the failed step's value, for example subtitle when labelFour's view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
