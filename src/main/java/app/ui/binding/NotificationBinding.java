/*
 * Binds a LinearLayout row containing a notification view and a message text. inflate builds the
 * row detached, attaches it to the parent if requested, then binds it; bind can also take an
 * existing row. The notification view is checked before the text, and the first missing one ends
 * binding with a NullPointerException naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.NotificationComponentView;

public final class NotificationBinding implements ViewBinding {
    private final LinearLayout root;
    public final NotificationComponentView notificationView;
    public final TextView messageText;

    private NotificationBinding(
            LinearLayout root,
            NotificationComponentView notificationView,
            TextView messageText) {
        this.root = root;
        this.notificationView = notificationView;
        this.messageText = messageText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static NotificationBinding bind(View view) {
        int id;
        id = R.id.notificationDashboardAlert;
        NotificationComponentView notificationView = ViewBindings.findChildViewById(view, id);
        if (notificationView == null) {
            throw new NullPointerException(missingId(view, id));
        }

        id = R.id.textNotificationMessage;
        TextView messageText = ViewBindings.findChildViewById(view, id);
        if (messageText == null) {
            throw new NullPointerException(missingId(view, id));
        }

        // Casting view to LinearLayout is the only check on the root. A root of another class
        // throws ClassCastException here.
        return new NotificationBinding((LinearLayout) view, notificationView, messageText);
    }

    public static NotificationBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Detached inflation returns the row rather than the parent, which is the view bind
        // expects.
        Object rootView = inflater.inflate(R.layout.row_notification, parent, false);
        if (attachToParent) {
            parent.addView((View) rootView);
        }
        return bind((View) rootView);
    }

    private static String missingId(View view, int id) {
        return "Missing required view with ID: " + view.getResources().getResourceName(id);
    }
}
