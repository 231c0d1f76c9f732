/*
 * Binds a screen with a CoordinatorLayout root: a button, title and subtitle texts, two included
 * slider sections, three notification views, two dividers, a spacer and a toolbar. bind looks up
 * each child by id in a fixed order. For the two included sections, it finds the include root and
 * passes it to AmountSliderBinding.bind, so those fields hold nested bindings rather than views.
 * The instance is built only after all twelve children resolve; otherwise a NullPointerException
 * names the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.NotificationComponentView;

public final class ToolbarScreenBinding7 implements ViewBinding {
    private final CoordinatorLayout root;

    /**
     * Bound to the btnManage id.
     */
    @NonNull
    public final ButtonComponent button;

    @NonNull
    public final TextView titleText;

    /**
     * Nested binding built from the view with id item_one; that section's own children are reached
     * through this object's fields.
     */
    @NonNull
    public final AmountSliderBinding itemOne;

    @NonNull
    public final AmountSliderBinding itemTwo;

    @NonNull
    public final NotificationComponentView notificationOne;

    @NonNull
    public final NotificationComponentView notificationTwo;

    @NonNull
    public final NotificationComponentView notificationThree;

    /**
     * Both dividers are plain Views and are stored without a cast.
     */
    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    /**
     * Bound to the sp id, and it must be present for bind to succeed.
     */
    @NonNull
    public final Space spacer;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final MaterialToolbar toolbar;

    private ToolbarScreenBinding7(
            @NonNull CoordinatorLayout root,
            @NonNull ButtonComponent button,
            @NonNull TextView titleText,
            @NonNull AmountSliderBinding itemOne,
            @NonNull AmountSliderBinding itemTwo,
            @NonNull NotificationComponentView notificationOne,
            @NonNull NotificationComponentView notificationTwo,
            @NonNull NotificationComponentView notificationThree,
            @NonNull View dividerTop,
            @NonNull View dividerBottom,
            @NonNull Space spacer,
            @NonNull TextView subtitleText,
            @NonNull MaterialToolbar toolbar
    ) {
        this.root = root;
        this.button = button;
        this.titleText = titleText;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.notificationOne = notificationOne;
        this.notificationTwo = notificationTwo;
        this.notificationThree = notificationThree;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.spacer = spacer;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ToolbarScreenBinding7 bind(@NonNull View view) {
        // id is updated before every findChildViewById call, so it names the lookup that failed.
        int id = R.id.btnManage;
        ButtonComponent button = (ButtonComponent) ViewBindings.findChildViewById(view, R.id.btnManage);
    if (button != null) {
        id = R.id.title_text;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.title_text);
    if (titleText != null) {
        id = R.id.item_one;
        // The include root is fetched as a plain View first, so the null check can run before the
        // nested bind.
        View itemOneView = ViewBindings.findChildViewById(view, R.id.item_one);
    if (itemOneView != null) {
        // Runs before id moves on to item_two. Anything this nested bind throws leaves this method
        // directly and bypasses the missing-view message below.
        AmountSliderBinding itemOne = AmountSliderBinding.bind(itemOneView);
        id = R.id.item_two;
        View itemTwoView = ViewBindings.findChildViewById(view, R.id.item_two);
    if (itemTwoView != null) {
        AmountSliderBinding itemTwo = AmountSliderBinding.bind(itemTwoView);
        // The three notification views are looked up in turn, each with its own id and null check.
        id = R.id.adjust_limit_notification;
        NotificationComponentView notificationOne = (NotificationComponentView) ViewBindings.findChildViewById(view, R.id.adjust_limit_notification);
    if (notificationOne != null) {
        id = R.id.local_limit_notification;
        NotificationComponentView notificationTwo = (NotificationComponentView) ViewBindings.findChildViewById(view, R.id.local_limit_notification);
    if (notificationTwo != null) {
        id = R.id.monthly_limit_notification;
        NotificationComponentView notificationThree = (NotificationComponentView) ViewBindings.findChildViewById(view, R.id.monthly_limit_notification);
    if (notificationThree != null) {
        id = R.id.notification_divider_top;
        View dividerTop = ViewBindings.findChildViewById(view, R.id.notification_divider_top);
    if (dividerTop != null) {
        id = R.id.notification_divider_bottom;
        View dividerBottom = ViewBindings.findChildViewById(view, R.id.notification_divider_bottom);
    if (dividerBottom != null) {
        id = R.id.sp;
        Space spacer = (Space) ViewBindings.findChildViewById(view, R.id.sp);
    if (spacer != null) {
        id = R.id.subtitle_text;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.subtitle_text);
    if (subtitleText != null) {
        id = R.id.toolbar;
        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
    if (toolbar != null) {
            // The root is cast to CoordinatorLayout last, after all child lookups have succeeded.
            return new ToolbarScreenBinding7(
            (CoordinatorLayout) view,
            button,
            titleText,
            itemOne,
            itemTwo,
            notificationOne,
            notificationTwo,
            notificationThree,
            dividerTop,
            dividerBottom,
            spacer,
            subtitleText,
            toolbar
            );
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

    // If, for example, the monthly limit notification is absent, id holds
    // R.id.monthly_limit_notification, and the dividers, spacer, subtitle and toolbar are never
    // looked up.
    String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
