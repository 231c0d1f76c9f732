/*
 * Binds the rewards error header so callers can set the message text and attach a click handler to
 * the retry button without searching the tree themselves. inflate builds the layout and passes its
 * root to bind. bind looks up btn_retry and then text_error_message, and throws, naming the first
 * missing id, if either is absent.
 */
package com.alsaria.zap.databinding;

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

/**
 * Holds the views of layout/layout_rewards_error_header.xml that its callers read, found by id under a LinearLayout root;
 * it is the error header with the retry button included in fragment_rewards.
 */
public final class LayoutRewardsErrorHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnRetry;

    @NonNull
    public final TextView textErrorMessage;

    /**
     * Called only by bind, with views it has already checked for null.
     */
    private LayoutRewardsErrorHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button btnRetry, @NonNull TextView textErrorMessage) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.textErrorMessage = textErrorMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRewardsErrorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRewardsErrorHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A fixed false keeps the inflater from returning parent; the root is added by hand below
        // so that bind still receives the layout root.
        View root = inflater.inflate(R.layout.layout_rewards_error_header, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRewardsErrorHeaderBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // The lookups run in declaration order: btn_retry first, then text_error_message. A
        // missing button therefore stops the search before the text view is checked.
        missingId: {
            id = R.id.btn_retry;
            Button btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            id = R.id.text_error_message;
            TextView textErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (textErrorMessage == null) {
                break missingId;
            }

            return new LayoutRewardsErrorHeaderBinding((LinearLayout) rootView, btnRetry, textErrorMessage);
        }
        // id still holds the last id tried, so the name resolved here is that of the view whose
        // lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
