/*
 * Gives typed access to seven required views inside a NestedScrollView root, among them an
 * AppCompatButton, a NotificationComponentView and three text views. bind looks them up one by
 * one, keeping the current ID in viewId. It builds the binding only when every lookup succeeds,
 * and otherwise throws naming the first absent view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.NotificationComponentView;

public final class ScrollDetailBinding3 implements ViewBinding {
    public final AppCompatButton actionButton;

    public final ImageView iconView;

    /**
     * bind fills this from R.id.gift_card_form_first_layout.
     */
    public final ConstraintLayout infoLayout;

    public final NotificationComponentView notificationView;

    /**
     * Private scroll container returned by getRoot. bind casts the given view to NestedScrollView
     * only in its final step.
     */
    private final NestedScrollView rootScroll;

    /**
     * Read from R.id.title_view. textThree below comes from R.id.value_text.
     */
    public final TextView textOne;

    public final TextView textThree;

    public final TextView textTwo;

    private ScrollDetailBinding3(NestedScrollView rootView, AppCompatButton actionButton,
            ImageView iconView, ConstraintLayout infoLayout,
            NotificationComponentView notificationView, TextView textOne,
            TextView textTwo, TextView textThree) {
        this.rootScroll = rootView;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.infoLayout = infoLayout;
        this.notificationView = notificationView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootScroll;
    }

    /**
     * Example: actionButton, iconView, infoLayout and notificationView are found but title_view is
     * absent. viewId is R.id.title_view when the chain exits, and that resource name appears in
     * the exception.
     */
    public static ScrollDetailBinding3 bind(View root) {
        int viewId = R.id.scroll_detail3_action_button;
        // The view at this ID must be an AppCompatButton or a subclass, or the cast throws
        // ClassCastException before any null check.
        AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(root, R.id.scroll_detail3_action_button);
        if (actionButton != null) {
            viewId = R.id.icon_text_item_icon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(root, R.id.icon_text_item_icon);
            if (iconView != null) {
                viewId = R.id.gift_card_form_first_layout;
                ConstraintLayout infoLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.gift_card_form_first_layout);
                if (infoLayout != null) {
                    viewId = R.id.scroll_detail3_notification_view;
                    NotificationComponentView notificationView = (NotificationComponentView) ViewBindings.findChildViewById(root, R.id.scroll_detail3_notification_view);
                    if (notificationView != null) {
                        viewId = R.id.title_view;
                        TextView textOne = (TextView) ViewBindings.findChildViewById(root, R.id.title_view);
                        if (textOne != null) {
                            viewId = R.id.scroll_detail3_text_two;
                            TextView textTwo = (TextView) ViewBindings.findChildViewById(root, R.id.scroll_detail3_text_two);
                            if (textTwo != null) {
                                viewId = R.id.value_text;
                                TextView textThree = (TextView) ViewBindings.findChildViewById(root, R.id.value_text);
                                if (textThree != null) {
                                    // The NestedScrollView cast runs last, after all seven
                                    // children were found.
                                    return new ScrollDetailBinding3((NestedScrollView) root, actionButton, iconView, infoLayout, notificationView, textOne, textTwo, textThree);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName converts viewId to a readable
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }
}
