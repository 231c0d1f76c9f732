/*
 * Builds the badge verification success screen's view tree and exposes its five required views as
 * final fields. The three-argument inflate creates the tree unattached, optionally adds it to a
 * parent and hands it to bind. bind searches the ids in order and returns a binding only when all
 * are found; otherwise it throws with the missing id's name. The one-argument inflate takes the
 * same path with no parent.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_badge_verification_success.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentBadgeVerificationSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final Button buttonChat;

    @NonNull
    public final TextView caption;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Only bind calls this, once every lookup has returned a view, which is why the fields can be
     * marked non-null.
     */
    private FragmentBadgeVerificationSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton, @NonNull Button buttonChat, @NonNull TextView caption, @NonNull TextView subtitle, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.buttonChat = buttonChat;
        this.caption = caption;
        this.subtitle = subtitle;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBadgeVerificationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root receives no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBadgeVerificationSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_badge_verification_success, parent, false);
        // The root is added only here, after inflation with attach set to false; a null parent
        // with attachToParent true throws on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBadgeVerificationSuccessBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // The lookups run in declaration order and stop at the first null: if caption is missing,
        // id holds R.id.caption, and subtitle and toolbar are not searched.
        missingId: {
            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.button_chat;
            Button buttonChat = ViewBindings.findChildViewById(rootView, id);
            if (buttonChat == null) {
                break missingId;
            }

            id = R.id.caption;
            TextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The passed root must itself be a ConstraintLayout; otherwise this cast throws
            // ClassCastException instead of the missing-view error.
            return new FragmentBadgeVerificationSuccessBinding((ConstraintLayout) rootView, actionButton, buttonChat, caption, subtitle, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
