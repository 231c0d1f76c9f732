/*
 * Gives callers direct references to the four image buttons of a toolbar whose root is a
 * MaterialToolbar. The inflate overloads build the tree from the layout and hand its root to bind.
 * bind looks up image_back, image_forward, image_help and image_reload in that order and stops at
 * the first one that is absent. Only when all four are found does it cast the root and call the
 * private constructor, so every field of a returned binding is non-null.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/layout_mini_app_toolbar.xml that its callers read,
 * found by id under a MaterialToolbar root.
 */
public final class LayoutMiniAppToolbarBinding implements ViewBinding {
    @NonNull
    private final MaterialToolbar rootView;

    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final ImageView imageForward;

    @NonNull
    public final ImageView imageHelp;

    @NonNull
    public final ImageView imageReload;

    /**
     * Stores references only; the four image views stay part of the tree under rootView.
     */
    private LayoutMiniAppToolbarBinding(@NonNull MaterialToolbar rootView, @NonNull ImageView imageBack, @NonNull ImageView imageForward, @NonNull ImageView imageHelp, @NonNull ImageView imageReload) {
        this.rootView = rootView;
        this.imageBack = imageBack;
        this.imageForward = imageForward;
        this.imageHelp = imageHelp;
        this.imageReload = imageReload;
    }

    @Override
    @NonNull
    public MaterialToolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMiniAppToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the toolbar root gets no layout parameters from a container and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMiniAppToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the toolbar itself, which
        // bind must cast. A caller that sets attachToParent true must pass a non-null parent, or
        // the next line throws.
        View root = inflater.inflate(R.layout.layout_mini_app_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMiniAppToolbarBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Example: if image_help is absent, the back and forward lookups succeed, id still holds
        // image_help's value when the break fires, and the exception names image_help;
        // image_reload is never looked up.
        missingId: {
            id = R.id.image_back;
            ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
            if (imageBack == null) {
                break missingId;
            }

            id = R.id.image_forward;
            ImageView imageForward = ViewBindings.findChildViewById(rootView, id);
            if (imageForward == null) {
                break missingId;
            }

            id = R.id.image_help;
            ImageView imageHelp = ViewBindings.findChildViewById(rootView, id);
            if (imageHelp == null) {
                break missingId;
            }

            id = R.id.image_reload;
            ImageView imageReload = ViewBindings.findChildViewById(rootView, id);
            if (imageReload == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is given a root that is not a
            // MaterialToolbar, even when all four ids were found beneath it.
            return new LayoutMiniAppToolbarBinding((MaterialToolbar) rootView, imageBack, imageForward, imageHelp, imageReload);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
