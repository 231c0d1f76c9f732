/*
 * Gives a payment-method screen typed access to its header, notification view, balance text and
 * list, so callers skip repeated id lookups. Both inflate overloads lead into bind. bind resolves
 * each required child once and casts the root to ConstraintLayout. It then either returns a fully
 * populated binding or throws, naming the first id it could not find. Every field is final and set
 * only by the private constructor, so a binding never changes after creation.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.NotificationComponentView;
import com.alsaria.zap.ui.view.SetelHeaderView;

/**
 * Holds the views of layout/fragment_payment_method.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentPaymentMethodBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SetelHeaderView headerView;

    @NonNull
    public final NotificationComponentView notificationView;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private, so each instance comes from bind, which has already rejected every null view before
     * calling it.
     */
    private FragmentPaymentMethodBinding(@NonNull ConstraintLayout rootView, @NonNull SetelHeaderView headerView,
            @NonNull NotificationComponentView notificationView, @NonNull TextView balanceText,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.notificationView = notificationView;
        this.balanceText = balanceText;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's own layout_ attributes are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached and attaches by hand below, while still giving the parent to
        // the inflater so it can build the root's layout params. When attachToParent is true,
        // parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_payment_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentMethodBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each step sets id before searching, so a break leaves id holding the view that was not
        // found. Lookups stop at the first miss: if notification_view and recycler_view are both
        // absent, only notification_view is reported.
        missingId: {
            id = R.id.header_view;
            SetelHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.notification_view;
            NotificationComponentView notificationView = ViewBindings.findChildViewById(rootView, id);
            if (notificationView == null) {
                break missingId;
            }

            id = R.id.balance_text;
            TextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new FragmentPaymentMethodBinding((ConstraintLayout) rootView, headerView, notificationView,
                    balanceText, recyclerView);
        }
        // getResourceName gives the full package:id/entry name, so the message is readable instead
        // of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
