/*
 * Binds the fragment_expiring_transaction_detail layout, whose root is a CoordinatorLayout, to
 * typed fields. inflate builds the tree and calls bind, which finds ten required children by id
 * before the private constructor stores them. Binding is all or nothing, because the first missing
 * id ends it with an exception. The resulting object holds no other state: callers read its final
 * fields and getRoot.
 */
package com.alsaria.zap.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_expiring_transaction_detail.xml that its callers read,
 * found by id under a CoordinatorLayout root.
 */
public final class FragmentExpiringTransactionDetailBinding implements ViewBinding {
    /**
     * The view handed to bind. getRoot exposes it with its CoordinatorLayout type, so callers need
     * no cast.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextView amountText;

    /**
     * Kept as a plain View, so only View methods are available without a cast. The same holds for
     * badgeProcessing.
     */
    @NonNull
    public final View badgeExpired;

    @NonNull
    public final View badgeProcessing;

    @NonNull
    public final Button buttonHelp;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView feeText;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView totalText;

    private FragmentExpiringTransactionDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView amountText, @NonNull View badgeExpired, @NonNull View badgeProcessing, @NonNull Button buttonHelp, @NonNull TextView dateText, @NonNull TextView feeText, @NonNull LinearLayout layoutContent, @NonNull TextView statusText, @NonNull MaterialToolbar toolbar, @NonNull TextView totalText) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.badgeExpired = badgeExpired;
        this.badgeProcessing = badgeProcessing;
        this.buttonHelp = buttonHelp;
        this.dateText = dateText;
        this.feeText = feeText;
        this.layoutContent = layoutContent;
        this.statusText = statusText;
        this.toolbar = toolbar;
        this.totalText = totalText;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExpiringTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the root's layout_* attributes are not
        // turned into layout params at this point.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExpiringTransactionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only so the inflater can build layout params for the root. Attaching
        // happens in the addView step, which dereferences parent and so requires it whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_expiring_transaction_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExpiringTransactionDetailBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each lookup reassigns id before searching, so when a check breaks out, the id left
        // behind is the missing view's. The ten checks follow alphabetical field order, so if
        // fee_text and status_text are both absent, the message names fee_text.
        missingId: {
            id = R.id.amount_text;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.badge_expired;
            View badgeExpired = ViewBindings.findChildViewById(rootView, id);
            if (badgeExpired == null) {
                break missingId;
            }

            id = R.id.badge_processing;
            View badgeProcessing = ViewBindings.findChildViewById(rootView, id);
            if (badgeProcessing == null) {
                break missingId;
            }

            id = R.id.button_help;
            Button buttonHelp = ViewBindings.findChildViewById(rootView, id);
            if (buttonHelp == null) {
                break missingId;
            }

            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.fee_text;
            TextView feeText = ViewBindings.findChildViewById(rootView, id);
            if (feeText == null) {
                break missingId;
            }

            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.total_text;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed. The cast throws ClassCastException if
            // the root passed to bind is not a CoordinatorLayout.
            return new FragmentExpiringTransactionDetailBinding((CoordinatorLayout) rootView, amountText, badgeExpired, badgeProcessing, buttonHelp, dateText, feeText, layoutContent, statusText, toolbar, totalText);
        }
        // getResourceName gives the full name in the form package:id/entry, so the message reads
        // like "Missing required view with ID: <package>:id/date_text".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
