/*
 * Binds the mini-app screen, which holds a WebView, a progress indicator, a title, a logo, a done
 * button, and two included sections exposed as their own bindings. bind looks up seven ids in
 * field order. It wraps each included section as soon as that section is found, before the later
 * ids are searched. The first id with no view ends the process with a NullPointerException that
 * names it. Otherwise all parts go into one immutable instance rooted at a ConstraintLayout.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import databinding.ErrorLayoutBinding;

/**
 * Holds the views of layout/fragment_mini_app.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentMiniAppBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonDone;

    @NonNull
    public final ImageView imageLogo;

    /**
     * A binding for the included loading-error section. ErrorLayoutBinding is imported from the
     * databinding package, not from com.alsaria.zap.databinding.
     */
    @NonNull
    public final ErrorLayoutBinding layoutLoadingError;

    @NonNull
    public final LinearProgressIndicator progressBar;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final LayoutMiniAppToolbarBinding toolbarInclude;

    @NonNull
    public final WebView webView;

    private FragmentMiniAppBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonDone, @NonNull ImageView imageLogo, @NonNull ErrorLayoutBinding layoutLoadingError, @NonNull LinearProgressIndicator progressBar, @NonNull TextView textTitle, @NonNull LayoutMiniAppToolbarBinding toolbarInclude, @NonNull WebView webView) {
        this.rootView = rootView;
        this.buttonDone = buttonDone;
        this.imageLogo = imageLogo;
        this.layoutLoadingError = layoutLoadingError;
        this.progressBar = progressBar;
        this.textTitle = textTitle;
        this.toolbarInclude = toolbarInclude;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMiniAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMiniAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false makes the inflated root take parent-compatible layout
        // params but stay detached until addView runs, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_mini_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMiniAppBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Lookups go button_done, image_logo, layout_loading_error, progress_bar, text_title,
        // toolbar_include, then web_view. id always holds the most recent one, so the exception
        // names the first that was missing.
        missingId: {
            id = R.id.button_done;
            Button buttonDone = ViewBindings.findChildViewById(rootView, id);
            if (buttonDone == null) {
                break missingId;
            }

            id = R.id.image_logo;
            ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageLogo == null) {
                break missingId;
            }

            id = R.id.layout_loading_error;
            View layoutLoadingError = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoadingError == null) {
                break missingId;
            }
            // The error section is wrapped right after its lookup. So ErrorLayoutBinding.bind
            // runs, and anything it throws surfaces, before progress_bar and the later views are
            // searched.
            ErrorLayoutBinding binding_layoutLoadingError = ErrorLayoutBinding.bind(layoutLoadingError);

            id = R.id.progress_bar;
            LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.toolbar_include;
            View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
            if (toolbarInclude == null) {
                break missingId;
            }
            // Wrapped immediately after the lookup, like the error section. The toolbar binding is
            // therefore built before web_view is looked up.
            LayoutMiniAppToolbarBinding binding_toolbarInclude = LayoutMiniAppToolbarBinding.bind(toolbarInclude);

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Receives the two wrapped bindings rather than the raw views found for
            // layout_loading_error and toolbar_include.
            return new FragmentMiniAppBinding((ConstraintLayout) rootView, buttonDone, imageLogo, binding_layoutLoadingError, progressBar, textTitle, binding_toolbarInclude, webView);
        }
        // Reached only through a break, so id holds the first id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
