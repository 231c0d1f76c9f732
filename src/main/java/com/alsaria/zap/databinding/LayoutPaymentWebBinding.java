/*
 * Binds the web payment layout. inflate builds the view tree from the layout resource and passes
 * its root to bind. bind finds four required views by id and stores them, with the
 * ConstraintLayout root, in final fields. A missing id stops the lookups at that view and throws
 * with its resource name, so a partly filled binding is never returned.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.SetelHeaderView;

/**
 * Holds the views of layout/layout_payment_web.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class LayoutPaymentWebBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout layoutAddCardProcessing;

    @NonNull
    public final LinearLayout layoutProcessing;

    @NonNull
    public final SetelHeaderView setelViewHeader;

    @NonNull
    public final WebView webView;

    private LayoutPaymentWebBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layoutAddCardProcessing, @NonNull LinearLayout layoutProcessing, @NonNull SetelHeaderView setelViewHeader, @NonNull WebView webView) {
        this.rootView = rootView;
        this.layoutAddCardProcessing = layoutAddCardProcessing;
        this.layoutProcessing = layoutProcessing;
        this.setelViewHeader = setelViewHeader;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached; the caller must add getRoot() to a container.
     */
    @NonNull
    public static LayoutPaymentWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPaymentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which is what bind must
        // search. A non-null parent only supplies layout params.
        View root = inflater.inflate(R.layout.layout_payment_web, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPaymentWebBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Leaving the block by break skips the return and lands on the exception, with id set by
        // the failing lookup.
        missingId: {
            // Lookups run in this order. If both processing layouts are missing, only
            // layout_add_card_processing is named, because its break ends the block.
            id = R.id.layout_add_card_processing;
            LinearLayout layoutAddCardProcessing = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddCardProcessing == null) {
                break missingId;
            }

            id = R.id.layout_processing;
            LinearLayout layoutProcessing = ViewBindings.findChildViewById(rootView, id);
            if (layoutProcessing == null) {
                break missingId;
            }

            id = R.id.setel_view_header;
            // The result is cast to the header view's class on assignment, so a view with this id
            // but another class throws ClassCastException.
            SetelHeaderView setelViewHeader = ViewBindings.findChildViewById(rootView, id);
            if (setelViewHeader == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast only after all four views are found, so a root that is not a
            // ConstraintLayout fails only once every id has matched.
            return new LayoutPaymentWebBinding((ConstraintLayout) rootView, layoutAddCardProcessing, layoutProcessing, setelViewHeader, webView);
        }
        // Turns the id left by the failing lookup into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
