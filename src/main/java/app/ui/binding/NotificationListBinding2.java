/*
 * Binds a LinearLayout screen with a NotificationComponentView, a RecyclerView list and a text
 * view, resolving each by ID once in bind. There is no inflate method, so the caller supplies a
 * view that was already inflated with a LinearLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.NotificationComponentView;

public final class NotificationListBinding2 implements ViewBinding {
    public final NotificationComponentView notificationView;

    private final LinearLayout root;

    public final RecyclerView recyclerView;

    /**
     * Bound from the message_text ID rather than an ID named for the field, so layout edits must
     * keep that ID for this binding to resolve.
     */
    public final TextView emptyText;

    private NotificationListBinding2(LinearLayout root, NotificationComponentView notificationView, RecyclerView recyclerView, TextView emptyText) {
        this.root = root;
        this.notificationView = notificationView;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Checks notification_view, then notification_list, then message_text, and throws
     * NullPointerException with the first missing resource name. The LinearLayout cast on the root
     * happens only after all three are found.
     */
    public static NotificationListBinding2 bind(View rootView) {
        NotificationComponentView notificationView = (NotificationComponentView) ViewBindings.findChildViewById(rootView, R.id.notification_view);
        if (notificationView == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.notification_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.notification_list);
        if (recyclerView == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.notification_list);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, R.id.message_text);
        if (emptyText == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.message_text);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new NotificationListBinding2((LinearLayout) rootView, notificationView, recyclerView, emptyText);
    }
}
