/*
 * Binds an inflated view tree rooted in a LinearLayout to an action button, a notification view, a
 * list and a text view. There is no inflate here, so callers supply the root themselves. bind
 * resolves the four children in order and either returns the holder or throws, naming the first ID
 * it did not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.NotificationComponentView;

public final class NotificationListBinding6 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ButtonComponent actionButton;

    @NonNull
    public final NotificationComponentView notificationView;

    /**
     * Filled from the view with ID notificationList, not from an ID named itemList.
     */
    @NonNull
    public final RecyclerView itemList;

    /**
     * Filled from the view with ID thirdText.
     */
    @NonNull
    public final TextView emptyText;

    private NotificationListBinding6(@NonNull final LinearLayout rootView,
            @NonNull final ButtonComponent actionButton,
            @NonNull final NotificationComponentView notificationView,
            @NonNull final RecyclerView itemList, @NonNull final TextView emptyText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.notificationView = notificationView;
        this.itemList = itemList;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationListBinding6 bind(@NonNull final View rootView) {
        // id always holds the view being looked up, so a failed lookup can report its name.
        int id;
        // The search order is actionButton, notificationView, notificationList, thirdText. That
        // order decides which ID the exception names when several are absent.
        missingId: {
            id = R.id.actionButton;
            final ButtonComponent actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.notificationView;
            final NotificationComponentView notificationView = ViewBindings.findChildViewById(rootView, id);
            if (notificationView == null) {
                break missingId;
            }

            id = R.id.notificationList;
            final RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.thirdText;
            final TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // The root cast comes last, so a non-LinearLayout root fails with ClassCastException
            // only once all four children are found.
            return new NotificationListBinding6((LinearLayout) rootView, actionButton,
                    notificationView, itemList, emptyText);
        }
        // Runs only after a break, when id holds the ID whose lookup returned null.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
