/*
 * Wraps the pending transaction layout, whose root is the only view this binding holds. inflate
 * builds the layout, and bind simply casts the root. No ids are looked up, so no missing-view
 * exception can arise here.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

/**
 * Holds layout/layout_pending_transaction.xml, the pending transaction notice that the dashboard shows or hides.
 */
public final class LayoutPendingTransactionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutPendingTransactionBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPendingTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the caller attaches getRoot() where it is shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPendingTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root that bind casts.
        View root = inflater.inflate(R.layout.layout_pending_transaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPendingTransactionBinding bind(@NonNull View rootView) {
        // Any View is accepted as long as it is a LinearLayout; any other class throws
        // ClassCastException, and no children are checked.
        return new LayoutPendingTransactionBinding((LinearLayout) rootView);
    }
}
