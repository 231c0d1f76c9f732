/*
 * Wraps a layout whose root is itself a single checked text view. bind only casts the root and
 * exposes that one object twice, as getRoot and as checkedItem. The inflate overloads feed bind
 * just as the other bindings do.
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
 * Holds the views of layout/checked_text_item3.xml that its callers read: the root is the checked item
 * itself, which its adapter lays out as a flexbox child.
 */
public final class CheckedTextItem3Binding implements ViewBinding {
    @NonNull
    private final CheckedTextView rootView;

    /**
     * The same object as rootView; no child lookup happens, so no missing-id exception can arise.
     */
    @NonNull
    public final CheckedTextView checkedItem;

    private CheckedTextItem3Binding(@NonNull CheckedTextView rootView, @NonNull CheckedTextView checkedItem) {
        this.rootView = rootView;
        this.checkedItem = checkedItem;
    }

    @Override
    @NonNull
    public CheckedTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckedTextItem3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckedTextItem3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // R is fully qualified because this file does not import it.
        View root = inflater.inflate(com.alsaria.zap.R.layout.checked_text_item3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckedTextItem3Binding bind(@NonNull View rootView) {
        // A root that is not a CheckedTextView fails here with ClassCastException, the only
        // failure this bind can raise.
        CheckedTextView checkedItem = (CheckedTextView) rootView;
        return new CheckedTextItem3Binding(checkedItem, checkedItem);
    }
}
