/*
 * Holds typed references to twenty children of a view tree whose root is a CoordinatorLayout.
 * These are two buttons, two images, a content layout, custom notification and header views, a
 * progress indicator, a scroll view, ten text views and a divider. The class offers only bind, so
 * the caller inflates the layout and passes its root. bind resolves each child in a fixed order,
 * storing the ID before every lookup, and either builds the holder or throws for the first child
 * it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.alsaria.zap.ui.view.NotificationComponentView;
import com.alsaria.zap.ui.view.SetelHeaderView;

public final class NotificationProgressBinding implements ViewBinding {
    /**
     * The root passed to bind, kept as a CoordinatorLayout; getRoot returns this exact object.
     */
    private final CoordinatorLayout rootView;

    public final Button confirmButton;
    public final Button cancelButton;
    /**
     * Filled from notification_progress_left_image, while rightImage comes from
     * current_wallet_image_view.
     */
    public final ImageView leftImage;
    public final ImageView rightImage;
    /**
     * Filled from current_wallet_content_layout.
     */
    public final ConstraintLayout contentLayout;
    /**
     * A custom view type. The lookup result is cast to it at assignment, so the view at that ID
     * must be this class or a subclass.
     */
    public final NotificationComponentView notificationView;
    public final CircularProgressIndicator progressIndicator;
    public final NestedScrollView scrollView;
    /**
     * Filled from the view with ID gift_card_form_header_view.
     */
    public final SetelHeaderView setelHeader;
    public final TextView detailOne;
    public final TextView detailTwo;
    /**
     * Filled from list_item4_text_three. labelText comes from value_eight, and valueText from
     * detail_text9.
     */
    public final TextView titleText;
    public final TextView labelText;
    public final TextView valueText;
    /**
     * Filled from notification_progress_footer_text, and messageText from
     * notification_progress_message_text.
     */
    public final TextView footerText;
    public final TextView messageText;
    /**
     * Declared after messageText but looked up before detailThree and detailFour in bind. Keep the
     * declaration order, the constructor parameters and the bind order in step when editing.
     */
    public final TextView detailFive;
    public final TextView detailThree;
    public final TextView detailFour;
    /**
     * Filled from card_item10_divider_view. It is typed plain View, so any view class at that ID
     * is accepted.
     */
    public final View divider;

    private NotificationProgressBinding(CoordinatorLayout rootView, Button confirmButton,
            Button cancelButton, ImageView leftImage, ImageView rightImage,
            ConstraintLayout contentLayout, NotificationComponentView notificationView,
            CircularProgressIndicator progressIndicator, NestedScrollView scrollView,
            SetelHeaderView setelHeader, TextView detailOne, TextView detailTwo,
            TextView titleText, TextView labelText, TextView valueText, TextView footerText,
            TextView messageText, TextView detailFive, TextView detailThree, TextView detailFour,
            View divider) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.contentLayout = contentLayout;
        this.notificationView = notificationView;
        this.progressIndicator = progressIndicator;
        this.scrollView = scrollView;
        this.setelHeader = setelHeader;
        this.detailOne = detailOne;
        this.detailTwo = detailTwo;
        this.titleText = titleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.footerText = footerText;
        this.messageText = messageText;
        this.detailFive = detailFive;
        this.detailThree = detailThree;
        this.detailFour = detailFour;
        this.divider = divider;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static NotificationProgressBinding bind(View rootView) {
        // Written before each lookup and read only after a break, where it holds the ID that
        // returned null.
        int id;
        // Lookups run top to bottom and the first null ends the block. Example: if the
        // progress_indicator lookup fails, id is R.id.progress_indicator and the later thirteen
        // lookups are skipped. Only that one missing view is reported, even if others are missing
        // too.
        missingId: {
            id = R.id.confirm_button;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.notification_progress_left_image;
            ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = R.id.current_wallet_image_view;
            ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            id = R.id.current_wallet_content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.notification_progress_notification_view;
            // The generic lookup is cast at this assignment, so a view of a different class at
            // this ID throws ClassCastException here rather than producing null.
            NotificationComponentView notificationView = ViewBindings.findChildViewById(rootView, id);
            if (notificationView == null) {
                break missingId;
            }

            id = R.id.progress_indicator;
            CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.gift_card_form_header_view;
            SetelHeaderView setelHeader = ViewBindings.findChildViewById(rootView, id);
            if (setelHeader == null) {
                break missingId;
            }

            id = R.id.detail_one;
            TextView detailOne = ViewBindings.findChildViewById(rootView, id);
            if (detailOne == null) {
                break missingId;
            }

            id = R.id.detail_two;
            TextView detailTwo = ViewBindings.findChildViewById(rootView, id);
            if (detailTwo == null) {
                break missingId;
            }

            id = R.id.list_item4_text_three;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.value_eight;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.detail_text9;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.notification_progress_footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.notification_progress_message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.detail_five;
            TextView detailFive = ViewBindings.findChildViewById(rootView, id);
            if (detailFive == null) {
                break missingId;
            }

            id = R.id.detail_three;
            TextView detailThree = ViewBindings.findChildViewById(rootView, id);
            if (detailThree == null) {
                break missingId;
            }

            id = R.id.detail_four;
            TextView detailFour = ViewBindings.findChildViewById(rootView, id);
            if (detailFour == null) {
                break missingId;
            }

            id = R.id.card_item10_divider_view;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The root cast runs only after all twenty lookups have succeeded. A root that is not
            // a CoordinatorLayout therefore fails with ClassCastException, not with the
            // missing-view message.
            return new NotificationProgressBinding((CoordinatorLayout) rootView, confirmButton,
                    cancelButton, leftImage, rightImage, contentLayout, notificationView,
                    progressIndicator, scrollView, setelHeader, detailOne, detailTwo, titleText,
                    labelText, valueText, footerText, messageText, detailFive, detailThree,
                    detailFour, divider);
        }
        // getResourceName returns the package:type/entry form, so the message names the exact
        // layout ID that was not found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
