/*
 * Binds the top-up banner layout, exposing the balance text view as a typed field. inflate builds
 * the tree and passes its root to bind. bind returns a binding when top_up_text_balance is found
 * and throws, naming that id, otherwise.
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
 * Holds the views of layout/layout_top_up_banner.xml that the dashboard reads: the wallet balance.
 */
public final class LayoutTopUpBannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView topUpTextBalance;

    /**
     * Private; bind supplies the root and a balance text view already checked for null.
     */
    private LayoutTopUpBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView topUpTextBalance) {
        this.rootView = rootView;
        this.topUpTextBalance = topUpTextBalance;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTopUpBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller supplies layout params by attaching the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTopUpBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A fixed false makes the inflater return the banner root instead of parent, which bind
        // searches.
        View root = inflater.inflate(R.layout.layout_top_up_banner, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTopUpBannerBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // A single lookup, so any break leaves id equal to R.id.top_up_text_balance.
        missingId: {
            id = R.id.top_up_text_balance;
            TextView topUpTextBalance = ViewBindings.findChildViewById(rootView, id);
            if (topUpTextBalance == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            return new LayoutTopUpBannerBinding((LinearLayout) rootView, topUpTextBalance);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
