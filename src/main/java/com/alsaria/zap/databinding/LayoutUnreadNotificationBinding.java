/*
 * Wraps an inflated view tree holding one TextView for an unread notification count and gives
 * typed access to it and to its LinearLayout root. The inflate overloads build the tree and pass
 * it to bind. bind can also be called directly on a tree that is already inflated; it looks up the
 * count view by id and either returns a binding or throws an exception naming that id.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

/**
 * Holds the views of layout/layout_unread_notification.xml that the dashboard reads: the unread notification count.
 */
public final class LayoutUnreadNotificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textUnreadNotificationCount;

    /**
     * Private, so instances come only from bind, and only after the count view was found non-null.
     */
    private LayoutUnreadNotificationBinding(@NonNull LinearLayout rootView, @NonNull TextView textUnreadNotificationCount) {
        this.rootView = rootView;
        this.textUnreadNotificationCount = textUnreadNotificationCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutUnreadNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUnreadNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attachToRoot false gives the root its layout params from
        // the parent without adding it. The add happens below only when asked, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_unread_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutUnreadNotificationBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.text_unread_notification_count;
            TextView textUnreadNotificationCount = ViewBindings.findChildViewById(rootView, id);
            if (textUnreadNotificationCount == null) {
                break missingId;
            }

            // The cast requires the bound view to be a LinearLayout; a root of any other class
            // fails here with ClassCastException.
            return new LayoutUnreadNotificationBinding((LinearLayout) rootView, textUnreadNotificationCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
