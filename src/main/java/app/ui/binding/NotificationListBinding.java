/*
 * Binds a LinearLayout holding three header texts, an icon, a content ConstraintLayout, two
 * included badge sections, two NotificationComponentView items and three more text views. bind
 * looks up twelve child ids in a fixed order. Each of the two badge views is passed straight to
 * its own binding's bind, so its children become a nested binding. The first absent id ends the
 * lookups with a NullPointerException naming it, and getRoot returns the root cast to
 * LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.NotificationComponentView;

public final class NotificationListBinding implements ViewBinding {
    public final ConstraintLayout contentLayout;

    /**
     * Nested binding over the view with id constraint_lower.
     */
    public final TopBadgeBinding topBadgeSection;

    /**
     * Nested binding over the view with id included_section.
     */
    public final BottomBadgeBinding bottomBadgeSection;

    public final TextView countText;

    public final TextView detailText;

    public final NotificationComponentView firstNotification;

    public final ImageView iconImage;

    public final NotificationComponentView secondNotification;

    /**
     * Filled from value_text.
     */
    public final TextView statusText;

    public final TextView subtitleText;

    /**
     * Filled from subtitle_text, a different id from the notification_list_subtitle_text behind
     * subtitleText.
     */
    public final TextView timeText;

    public final TextView titleText;

    private final LinearLayout rootView;

    /**
     * Parameter order follows the lookup order in bind rather than the field declaration order.
     */
    private NotificationListBinding(LinearLayout rootView, TextView titleText,
            TextView subtitleText, TextView detailText,
            ImageView iconImage, ConstraintLayout contentLayout,
            TopBadgeBinding topBadgeSection,
            BottomBadgeBinding bottomBadgeSection,
            NotificationComponentView firstNotification,
            NotificationComponentView secondNotification, TextView timeText,
            TextView countText, TextView statusText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.topBadgeSection = topBadgeSection;
        this.bottomBadgeSection = bottomBadgeSection;
        this.firstNotification = firstNotification;
        this.secondNotification = secondNotification;
        this.timeText = timeText;
        this.countText = countText;
        this.statusText = statusText;
    }

    /**
     * Example: if the first five ids are found but constraint_lower is not, id holds
     * constraint_lower at the break, the message ends in id/constraint_lower, and no badge binding
     * is created.
     */
    public static NotificationListBinding bind(View rootView) {
        // Breaking out of the block reports the id of the view that could not be found.
        int id;
        missingId: {
            id = R.id.notification_list_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.notification_list_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.notification_list_detail_text;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            // icon and button_screen_content_layout are the same ids that IncludedInfoBinding
            // looks up.
            id = R.id.icon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.button_screen_content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.constraint_lower;
            View topBadgeSection = ViewBindings.findChildViewById(rootView, id);
            if (topBadgeSection == null) {
                break missingId;
            }
            // Built immediately after its lookup, before included_section and the later ids are
            // checked.
            TopBadgeBinding binding_topBadgeSection = TopBadgeBinding.bind(topBadgeSection);

            id = R.id.included_section;
            View bottomBadgeSection = ViewBindings.findChildViewById(rootView, id);
            if (bottomBadgeSection == null) {
                break missingId;
            }
            // Second nested binding; like the first, it is created as soon as its view is found.
            BottomBadgeBinding binding_bottomBadgeSection = BottomBadgeBinding.bind(bottomBadgeSection);

            // Both notification items are found by their own ids and stored directly, without
            // nesting.
            id = R.id.first_notification;
            NotificationComponentView firstNotification = ViewBindings.findChildViewById(rootView, id);
            if (firstNotification == null) {
                break missingId;
            }

            id = R.id.second_notification;
            NotificationComponentView secondNotification = ViewBindings.findChildViewById(rootView, id);
            if (secondNotification == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.count_text;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // The LinearLayout cast happens last, only after all twelve lookups and both nested
            // binds have returned.
            return new NotificationListBinding((LinearLayout) rootView, titleText, subtitleText, detailText, iconImage, contentLayout, binding_topBadgeSection, binding_bottomBadgeSection, firstNotification, secondNotification, timeText, countText, statusText);
        }
        // The numeric id left over from the failed step is resolved to its package:type/entry name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
