/*
 * Binds the invalid-invitation layout: a button component, a header view and a title text under a
 * ConstraintLayout root. inflate creates the tree, and bind checks the three ids in order. bind
 * either returns a binding with all fields set or throws NullPointerException naming the first id
 * it fails to find.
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
import com.alsaria.zap.ui.view.SetelHeaderView;

/**
 * Holds the views of layout/fragment_circles_invalid_invitation.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentCirclesInvalidInvitationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ButtonComponent buttonComponent;

    @NonNull
    public final SetelHeaderView header;

    @NonNull
    public final TextView titleText;

    /**
     * Private; bind is the only caller and passes only views that were found.
     */
    private FragmentCirclesInvalidInvitationBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonComponent buttonComponent, @NonNull SetelHeaderView header, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.buttonComponent = buttonComponent;
        this.header = header;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCirclesInvalidInvitationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCirclesInvalidInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_circles_invalid_invitation, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCirclesInvalidInvitationBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Example: if header is absent, id holds R.id.header when the block breaks, and title_text
        // is never looked up.
        missingId: {
            id = R.id.button_component;
            ButtonComponent buttonComponent = ViewBindings.findChildViewById(rootView, id);
            if (buttonComponent == null) {
                break missingId;
            }

            id = R.id.header;
            SetelHeaderView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new FragmentCirclesInvalidInvitationBinding((ConstraintLayout) rootView, buttonComponent, header, titleText);
        }
        // Reached only through a break, so id belongs to a view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
