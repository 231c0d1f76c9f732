/*
 * Binds the link mobile number layout, exposing a custom button, a scroll container, a help text
 * and a toolbar. The inflate overloads create the tree and pass its root to bind. bind finds the
 * four ids in order and builds the binding only when all are present, so its fields are never
 * null.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_link_mobile_number.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentLinkMobileNumberBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ButtonComponent button;

    /**
     * Declared as plain View, so bind accepts any view class under scroll_view. Callers need a
     * cast to use scrolling methods.
     */
    @NonNull
    public final View scrollView;

    @NonNull
    public final TextView textHelp;

    @NonNull
    public final MaterialToolbar toolbar;

    private FragmentLinkMobileNumberBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonComponent button, @NonNull View scrollView, @NonNull TextView textHelp, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.button = button;
        this.scrollView = scrollView;
        this.textHelp = textHelp;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLinkMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the root is inflated detached and gets no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLinkMobileNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes this return the layout's own root for bind, even when a parent is
        // given for its layout params.
        View root = inflater.inflate(R.layout.fragment_link_mobile_number, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this throws NullPointerException before
            // bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLinkMobileNumberBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Lookups run button, scroll_view, text_help, toolbar. If text_help is the first absent
        // one, id holds R.id.text_help when the break reaches the throw, and toolbar is never
        // searched.
        missingId: {
            id = R.id.button;
            ButtonComponent button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            // No cast beyond View happens here, unlike the other three lookups, whose assignments
            // throw ClassCastException on a view of the wrong class.
            View scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.text_help;
            TextView textHelp = ViewBindings.findChildViewById(rootView, id);
            if (textHelp == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only with all four views found. The cast throws ClassCastException when the
            // root is not a ConstraintLayout.
            return new FragmentLinkMobileNumberBinding((ConstraintLayout) rootView, button, scrollView, textHelp, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the full resource name of the first id that
        // could not be found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
