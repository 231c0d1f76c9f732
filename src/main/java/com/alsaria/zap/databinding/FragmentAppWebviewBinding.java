/*
 * Wraps the fragment_app_webview layout and gives callers a message text, a linear progress
 * indicator, a toolbar and a WebView as fields. The inflate methods build the layout and pass its
 * root to bind. bind checks message_text, progress_indicator, toolbar and web_view in that order
 * and builds the binding only when all four are found. The fields are final and set once, so a
 * binding keeps pointing at the same views.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Holds the views of layout/fragment_app_webview.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentAppWebviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final LinearProgressIndicator progressIndicator;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * The WebView is only located here; this class applies no settings and loads no content.
     */
    @NonNull
    public final WebView webView;

    private FragmentAppWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView messageText, @NonNull LinearProgressIndicator progressIndicator, @NonNull MaterialToolbar toolbar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.progressIndicator = progressIndicator;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAppWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller decides where the returned root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAppWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false; the parent, if given, only supplies layout params for the
        // root.
        View root = inflater.inflate(R.layout.fragment_app_webview, parent, false);
        // A true attachToParent with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAppWebviewBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // A null lookup leaves the block with id set to the missing view's id. For example, if
        // only the toolbar is absent, message_text and progress_indicator have already been found,
        // id equals R.id.toolbar, and web_view is never looked up.
        missingId: {
            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.progress_indicator;
            // The generic lookup result is cast to LinearProgressIndicator at this assignment, so
            // a view of another type with this id throws ClassCastException, not the missing-view
            // exception.
            LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast here, after the four lookups, so a root that is not a
            // ConstraintLayout is reported only when every child is present.
            return new FragmentAppWebviewBinding((ConstraintLayout) rootView, messageText, progressIndicator, toolbar, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
