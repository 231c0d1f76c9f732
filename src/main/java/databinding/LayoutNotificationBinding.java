/*
 * Wraps layout_notification in an object that exposes its ConstraintLayout root and the single
 * child View found by the id notification_view, built by bind either directly or after an inflate
 * overload creates the tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/layout_notification.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class LayoutNotificationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so bind accepts whatever view class carries this id.
     */
    @NonNull
    public final View notificationView;

    private LayoutNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull View notificationView) {
        this.rootView = rootView;
        this.notificationView = notificationView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Not attached by the inflater, so the view returned is the layout's root, which bind
        // casts. Attaching happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNotificationBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // With a single lookup, a null result can only mean notification_view is missing, and the
        // exception names that id.
        missingId: {
            id = R.id.notification_view;
            View notificationView = ViewBindings.findChildViewById(rootView, id);
            if (notificationView == null) {
                break missingId;
            }

            return new LayoutNotificationBinding((ConstraintLayout) rootView, notificationView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
