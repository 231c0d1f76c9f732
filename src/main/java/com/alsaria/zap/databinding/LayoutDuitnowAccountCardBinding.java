/*
 * Binds the duitnow account card layout, a MaterialCardView root holding a price text and an
 * account number text. inflate builds the card and passes it to bind, which returns the binding
 * once both ids are found and otherwise throws naming the missing one.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.alsaria.zap.R;

/**
 * Holds the views of layout/layout_duitnow_account_card.xml that its callers read,
 * found by id under a MaterialCardView root.
 */
public final class LayoutDuitnowAccountCardBinding implements ViewBinding {
    /**
     * getRoot returns it typed as MaterialCardView, so card properties can be set without a cast.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView textAccountNumber;

    private LayoutDuitnowAccountCardBinding(@NonNull MaterialCardView rootView, @NonNull TextView priceText,
            @NonNull TextView textAccountNumber) {
        this.rootView = rootView;
        this.priceText = priceText;
        this.textAccountNumber = textAccountNumber;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDuitnowAccountCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached card whose layout_ attributes are not resolved, since no parent is
        // given.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDuitnowAccountCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false makes inflate return the card itself rather than parent; with attachToParent true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.layout_duitnow_account_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDuitnowAccountCardBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // price_text is checked before text_account_number, so if both are missing only price_text
        // is reported.
        missingId: {
            id = R.id.price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.text_account_number;
            TextView textAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (textAccountNumber == null) {
                break missingId;
            }

            // A root that is not a MaterialCardView throws ClassCastException here after both
            // lookups succeed.
            return new LayoutDuitnowAccountCardBinding((MaterialCardView) rootView, priceText, textAccountNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a missing text_account_number gives a message ending in
        // :id/text_account_number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
