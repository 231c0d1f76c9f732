/*
 * Wraps the custom item layout, whose root is itself the single CheckedTextView, so bind needs no
 * id lookup and only casts the view it is given.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of layout/custom_item.xml that its callers read: the root is the checked item
 * itself, which its adapter lays out as a flexbox child.
 */
public final class CustomItemBinding implements ViewBinding {
    @NonNull
    private final CheckedTextView rootView;

    @NonNull
    public final CheckedTextView checkedItem;

    /**
     * Both fields receive the same object, so checkedItem and getRoot are interchangeable for
     * callers.
     */
    private CustomItemBinding(@NonNull CheckedTextView rootView, @NonNull CheckedTextView checkedItem) {
        this.rootView = rootView;
        this.checkedItem = checkedItem;
    }

    @Override
    @NonNull
    public CheckedTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only lends layout params; attaching is done by hand below so that root stays the
        // inflated item rather than the parent.
        View root = inflater.inflate(com.alsaria.zap.R.layout.custom_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomItemBinding bind(@NonNull View rootView) {
        // A root of any other class fails with ClassCastException here; unlike the id-based
        // bindings, no missing-view NullPointerException can arise.
        CheckedTextView checkedItem = (CheckedTextView) rootView;
        return new CustomItemBinding(checkedItem, checkedItem);
    }
}
