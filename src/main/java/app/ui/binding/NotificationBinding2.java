/*
 * Wraps the notification2 layout, whose root is itself a NotificationComponentView exposed both as
 * notificationView and as the root. inflate creates it against the parent, attaches it on request
 * and passes it to bind, which only null-checks and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.NotificationComponentView;

public final class NotificationBinding2 implements ViewBinding {
    public final NotificationComponentView notificationView;

    private final NotificationComponentView rootView;

    private NotificationBinding2(NotificationComponentView rootView,
            NotificationComponentView notificationView) {
        this.rootView = rootView;
        this.notificationView = notificationView;
    }

    public static NotificationBinding2 bind(View rootView) {
        // No child lookup happens, so this check is the only guard; a root of another view type
        // fails at the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        NotificationComponentView notificationView = (NotificationComponentView) rootView;

        return new NotificationBinding2((NotificationComponentView) rootView, notificationView);
    }

    public static NotificationBinding2 inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.notification2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public NotificationComponentView getRoot() {
        return rootView;
    }
}
