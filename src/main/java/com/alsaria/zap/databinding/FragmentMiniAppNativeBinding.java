/*
 * Binds the native mini-app screen: a WebView inside a swipe-refresh container, a toolbar, a
 * progress indicator, an image, a spacer view, a LinearLayout, and an included error section
 * exposed as its own binding. bind searches eight ids in field order and wraps the error section
 * as soon as it is found. If any id has no view beneath the root, it stops there and throws a
 * NullPointerException with that id's name. Otherwise it returns an instance whose fields are all
 * non-null.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import databinding.ErrorLayoutBinding;

/**
 * Holds the views of layout/fragment_mini_app_native.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentMiniAppNativeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ErrorLayoutBinding layoutLoadingError;

    /**
     * A LinearLayout found by its own id beneath the root. It is separate from the
     * ConstraintLayout that getRoot returns.
     */
    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final LinearProgressIndicator progressBar;

    /**
     * Found by id like the other fields. bind does not check which of these views sit inside this
     * container.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final View viewSpace;

    @NonNull
    public final WebView webView;

    private FragmentMiniAppNativeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull ErrorLayoutBinding layoutLoadingError, @NonNull LinearLayout layoutRoot, @NonNull LinearProgressIndicator progressBar, @NonNull SwipeRefreshLayout refreshLayout, @NonNull MaterialToolbar toolbar, @NonNull View viewSpace, @NonNull WebView webView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.layoutLoadingError = layoutLoadingError;
        this.layoutRoot = layoutRoot;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.viewSpace = viewSpace;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMiniAppNativeBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root without a parent, so it carries no container layout params and the
        // caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMiniAppNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mini_app_native, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMiniAppNativeBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Order is image_view, layout_loading_error, layout_root, progress_bar, refresh_layout,
        // toolbar, view_space, web_view. With both toolbar and web_view absent, only toolbar is
        // named.
        missingId: {
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.layout_loading_error;
            View layoutLoadingError = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoadingError == null) {
                break missingId;
            }
            // ErrorLayoutBinding.bind runs right here, so it runs before layout_root and the later
            // views are looked up.
            ErrorLayoutBinding binding_layoutLoadingError = ErrorLayoutBinding.bind(layoutLoadingError);

            id = R.id.layout_root;
            LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
            if (layoutRoot == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The variable's MaterialToolbar type decides the cast inside findChildViewById. A
            // view with this id of another class fails with a ClassCastException rather than being
            // reported as missing.
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view_space;
            View viewSpace = ViewBindings.findChildViewById(rootView, id);
            if (viewSpace == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root cast needs a ConstraintLayout. The error section is passed as its binding
            // object, not as the raw view.
            return new FragmentMiniAppNativeBinding((ConstraintLayout) rootView, imageView, binding_layoutLoadingError, layoutRoot, progressBar, refreshLayout, toolbar, viewSpace, webView);
        }
        // Converts the failing int id to its resource name, for instance one ending in id/web_view
        // when the last lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
