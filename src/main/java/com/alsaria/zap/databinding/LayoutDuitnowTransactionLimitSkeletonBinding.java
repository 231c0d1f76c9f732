/*
 * Wraps the inflated skeleton layout, whose root is a LinearLayout. It keeps no child views, so a
 * binding gives callers only that root. Both inflate overloads end in bind, which checks only for
 * null and then casts.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsaria.zap.R;

/**
 * Holds layout/layout_duitnow_transaction_limit_skeleton.xml, the pulsing placeholder of a limit
 * card; its callers read only the root.
 */
public final class LayoutDuitnowTransactionLimitSkeletonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutDuitnowTransactionLimitSkeletonBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDuitnowTransactionLimitSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDuitnowTransactionLimitSkeletonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent false, the parent still supplies layout params for the root.
        // Attaching is then done by hand below, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_duitnow_transaction_limit_skeleton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDuitnowTransactionLimitSkeletonBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other view class fails this cast with ClassCastException.
        return new LayoutDuitnowTransactionLimitSkeletonBinding((LinearLayout) rootView);
    }
}
