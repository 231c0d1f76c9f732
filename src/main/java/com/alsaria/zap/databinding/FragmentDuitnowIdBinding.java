/*
 * Binds the layout to six typed child views under a ConstraintLayout root: a badge, a header, two
 * notification components and two texts. inflate always ends in bind, and bind can also be called
 * directly on an already inflated view. bind checks each id in turn and builds the object only
 * when every one is found; otherwise it throws, naming the first absent id.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.BadgeView;
import com.alsaria.zap.ui.view.NotificationComponentView;
import com.alsaria.zap.ui.view.SetelHeaderView;

/**
 * Holds the views of layout/fragment_duitnow_id.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentDuitnowIdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final BadgeView badge;

    @NonNull
    public final SetelHeaderView header;

    /**
     * notificationOne and notificationUnderMaintenance share a type but come from different ids,
     * so each field refers to its own view.
     */
    @NonNull
    public final NotificationComponentView notificationOne;

    @NonNull
    public final NotificationComponentView notificationUnderMaintenance;

    @NonNull
    public final TextView textLearnMore;

    /**
     * Only bind calls this, and it stores the arguments unchanged.
     */
    private FragmentDuitnowIdBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionText, @NonNull BadgeView badge, @NonNull SetelHeaderView header, @NonNull NotificationComponentView notificationOne, @NonNull NotificationComponentView notificationUnderMaintenance, @NonNull TextView textLearnMore) {
        this.rootView = rootView;
        this.actionText = actionText;
        this.badge = badge;
        this.header = header;
        this.notificationOne = notificationOne;
        this.notificationUnderMaintenance = notificationUnderMaintenance;
        this.textLearnMore = textLearnMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching; the caller places getRoot()
     * in a layout afterward.
     */
    @NonNull
    public static FragmentDuitnowIdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches. Attaching is done by addView after inflation, which needs a
     * non-null parent whenever attachToParent is true.
     */
    @NonNull
    public static FragmentDuitnowIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_duitnow_id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the written order, and the first null stops the search. With both badge and
     * text_learn_more absent, the exception names badge only.
     */
    @NonNull
    public static FragmentDuitnowIdBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.action_text;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.badge;
            BadgeView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.header;
            SetelHeaderView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.notification_one;
            NotificationComponentView notificationOne = ViewBindings.findChildViewById(rootView, id);
            if (notificationOne == null) {
                break missingId;
            }

            id = R.id.notification_under_maintenance;
            NotificationComponentView notificationUnderMaintenance = ViewBindings.findChildViewById(rootView, id);
            if (notificationUnderMaintenance == null) {
                break missingId;
            }

            id = R.id.text_learn_more;
            TextView textLearnMore = ViewBindings.findChildViewById(rootView, id);
            if (textLearnMore == null) {
                break missingId;
            }

            // The root cast is the last step, after all six views are found. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new FragmentDuitnowIdBinding((ConstraintLayout) rootView, actionText, badge, header, notificationOne, notificationUnderMaintenance, textLearnMore);
        }
        // Converts the failed id into its resource name, so the message names the layout entry
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
