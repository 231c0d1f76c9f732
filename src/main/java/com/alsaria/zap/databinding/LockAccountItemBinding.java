/*
 * Gives typed access to a description TextView and an icon ImageView under the ConstraintLayout
 * root of lock_account_item. inflate creates the tree and passes it to bind. bind finds the
 * description first and then the icon, and either returns a binding or throws a
 * NullPointerException naming the first child not found. The binding keeps only the views it was
 * built with.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/lock_account_item.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class LockAccountItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ImageView icon;

    /**
     * Private, so only bind creates instances, after both children were checked non-null.
     */
    private LockAccountItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descriptionText, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.descriptionText = descriptionText;
        this.icon = icon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LockAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params apply and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LockAccountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the root can be added below only on request; attachToParent
        // true with a null parent throws there.
        View root = inflater.inflate(R.layout.lock_account_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LockAccountItemBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            // Order matters only for the error. If both views are absent, the message names
            // description_text, because its lookup runs first and exits before icon is searched.
            id = R.id.description_text;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // both lookups succeeded.
            return new LockAccountItemBinding((ConstraintLayout) rootView, descriptionText, icon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
