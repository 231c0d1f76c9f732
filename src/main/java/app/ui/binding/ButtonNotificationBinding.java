/*
 * Binds a LinearLayout-rooted view tree by looking up two required descendants, a ButtonComponent
 * and a NotificationComponentView, and keeping them beside the root. The static bind method does
 * every lookup before the private constructor runs, so any instance it returns has both fields
 * set. A missing descendant ends in a NullPointerException that names its resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.NotificationComponentView;

public final class ButtonNotificationBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull public final ButtonComponent actionButton;

    @NonNull public final NotificationComponentView notificationView;

    private ButtonNotificationBinding(
            @NonNull LinearLayout rootView,
            @NonNull ButtonComponent actionButton,
            @NonNull NotificationComponentView notificationView
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.notificationView = notificationView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonNotificationBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view and reports its id below.
        int id;
        missingId: {
            id = R.id.action_button;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when none of them has this id.
            ButtonComponent actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.notification_view;
            NotificationComponentView notificationView = ViewBindings.findChildViewById(rootView, id);
            if (notificationView == null) {
                break missingId;
            }

            // The cast runs only after both lookups succeed, so a root that is not a LinearLayout
            // throws ClassCastException rather than the missing-view error.
            return new ButtonNotificationBinding((LinearLayout) rootView, actionButton,
                    notificationView);
        }
        // getResourceName gives the full name rather than the number, for example
        // package:id/notification_view when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
