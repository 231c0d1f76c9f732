/*
 * Binds a ConstraintLayout detail view with three item rows, a notification view, a divider, a
 * Group and seven text views. bind performs thirteen lookups in a fixed nested order, casts the
 * root once all of them succeed and passes everything to the private constructor. If any lookup
 * returns null, the method throws a NullPointerException naming the first missing ID. getRoot
 * returns the cast root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.NotificationComponentView;

public final class NotificationDetailBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * itemOne, itemTwo and itemThree are LinearLayouts looked up by item_one, item_two and
     * item_three, and bind requires all three.
     */
    @NonNull
    public final LinearLayout itemOne;

    @NonNull
    public final LinearLayout itemTwo;

    @NonNull
    public final LinearLayout itemThree;

    /**
     * Found by detail_notification_view, whereas DetailPagerBinding looks up the same view type by
     * notification_view, so each layout must use the ID its own binding expects.
     */
    @NonNull
    public final NotificationComponentView notificationView;

    /**
     * A plain View found by detail_divider_view; any view type with that ID satisfies the lookup.
     */
    @NonNull
    public final View dividerView;

    /**
     * A ConstraintLayout Group found by _group_view, an ID with a leading underscore that the
     * layout must match exactly.
     */
    @NonNull
    public final Group groupView;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView subheaderText;

    @NonNull
    public final TextView bodyText;

    /**
     * priceText, discountText and dateText are plain TextViews; bind only checks that they exist
     * and sets no text or formatting.
     */
    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView footerText;

    /**
     * Only stores references. bind is the sole caller and guarantees that every argument is
     * non-null.
     */
    private NotificationDetailBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout itemOne,
            @NonNull LinearLayout itemTwo,
            @NonNull LinearLayout itemThree,
            @NonNull NotificationComponentView notificationView,
            @NonNull View dividerView,
            @NonNull Group groupView,
            @NonNull TextView headerText,
            @NonNull TextView subheaderText,
            @NonNull TextView bodyText,
            @NonNull TextView priceText,
            @NonNull TextView discountText,
            @NonNull TextView dateText,
            @NonNull TextView footerText) {
        this.rootView = rootView;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.notificationView = notificationView;
        this.dividerView = dividerView;
        this.groupView = groupView;
        this.headerText = headerText;
        this.subheaderText = subheaderText;
        this.bodyText = bodyText;
        this.priceText = priceText;
        this.discountText = discountText;
        this.dateText = dateText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Walks the children in declaration order, nesting each lookup inside the previous success.
     * The first null stops the chain, so only the earliest missing ID is ever reported.
     */
    @NonNull
    public static NotificationDetailBinding bind(@NonNull View rootView) {
        // Set before each lookup so the error can name it. For example, if header_text and
        // subheader_text are found but body_text is not, the message names body_text.
        int id;
        missingId: {
            id = R.id.item_one;
            LinearLayout itemOne = ViewBindings.findChildViewById(rootView, R.id.item_one);
            if (itemOne != null) {
                id = R.id.item_two;
                LinearLayout itemTwo = ViewBindings.findChildViewById(rootView, R.id.item_two);
                if (itemTwo != null) {
                    id = R.id.item_three;
                    LinearLayout itemThree = ViewBindings.findChildViewById(rootView, R.id.item_three);
                    if (itemThree != null) {
                        id = R.id.detail_notification_view;
                        // If this lookup fails, the message names detail_notification_view, not
                        // the notification_view ID used elsewhere.
                        NotificationComponentView notificationView = ViewBindings.findChildViewById(rootView, R.id.detail_notification_view);
                        if (notificationView != null) {
                            id = R.id.detail_divider_view;
                            View dividerView = ViewBindings.findChildViewById(rootView, R.id.detail_divider_view);
                            if (dividerView != null) {
                                id = R.id._group_view;
                                Group groupView = ViewBindings.findChildViewById(rootView, R.id._group_view);
                                if (groupView != null) {
                                    id = R.id.header_text;
                                    TextView headerText = ViewBindings.findChildViewById(rootView, R.id.header_text);
                                    if (headerText != null) {
                                        id = R.id.subheader_text;
                                        TextView subheaderText = ViewBindings.findChildViewById(rootView, R.id.subheader_text);
                                        if (subheaderText != null) {
                                            id = R.id.body_text;
                                            TextView bodyText = ViewBindings.findChildViewById(rootView, R.id.body_text);
                                            if (bodyText != null) {
                                                id = R.id.price_text;
                                                TextView priceText = ViewBindings.findChildViewById(rootView, R.id.price_text);
                                                if (priceText != null) {
                                                    id = R.id.discount_text;
                                                    TextView discountText = ViewBindings.findChildViewById(rootView, R.id.discount_text);
                                                    if (discountText != null) {
                                                        id = R.id.date_text;
                                                        TextView dateText = ViewBindings.findChildViewById(rootView, R.id.date_text);
                                                        if (dateText != null) {
                                                            // footerText is read from the subtitle ID, the
                                                            // same ID DetailPagerBinding reads as labelFour. The
                                                            // field name does not match the ID the layout must
                                                            // declare.
                                                            id = R.id.subtitle;
                                                            TextView footerText = ViewBindings.findChildViewById(rootView, R.id.subtitle);
                                                            if (footerText != null) {
                                                                // The ConstraintLayout cast runs only after all
                                                                // thirteen lookups succeed. Arguments must follow
                                                                // the constructor's order, because several share the
                                                                // TextView type and a swap would still compile but
                                                                // wire the fields to the wrong views.
                                                                return new NotificationDetailBinding((ConstraintLayout) rootView, itemOne, itemTwo, itemThree, notificationView, dividerView, groupView, headerText, subheaderText, bodyText, priceText, discountText, dateText, footerText);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the numeric id into its package:type/name string for the
        // message. It runs only on the failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
