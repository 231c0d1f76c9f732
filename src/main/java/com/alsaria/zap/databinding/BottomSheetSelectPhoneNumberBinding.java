/*
 * Inflates layout bottom_sheet_select_phone_number, or wraps a root inflated elsewhere, and
 * exposes a list and two text views. The inflate overloads pass the root to bind, which looks up
 * footer_text, list and title_text in that order. It constructs the binding only when all three
 * are present; otherwise the first missing id is named in a NullPointerException.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_select_phone_number.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetSelectPhoneNumberBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView titleText;

    /**
     * Private; bind supplies the root and three views, all checked non-null.
     */
    private BottomSheetSelectPhoneNumberBinding(@NonNull ConstraintLayout rootView, @NonNull TextView footerText, @NonNull RecyclerView list, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.footerText = footerText;
        this.list = list;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetSelectPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller adds the root to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetSelectPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_select_phone_number, parent, false);
        if (attachToParent) {
            // Attaching happens after inflation and only on request, so the inflater never
            // attaches the root itself.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetSelectPhoneNumberBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                // Example: footer_text found but list absent leaves id at list, and title_text is
                // never searched.
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new BottomSheetSelectPhoneNumberBinding((ConstraintLayout) rootView, footerText, list, titleText);
        }
        // Resolves the numeric id to its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
