/*
 * Turns the inflated bottom_sheet_select_self_voided_reason layout into one object that holds its
 * ConstraintLayout root and five child views. Either inflate overload builds the view tree and
 * passes its root to bind. Bind looks up each id in a fixed order and calls the private
 * constructor only when every lookup found a view. The result holds nothing but these final
 * references, so it never changes after bind returns.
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
import com.alsaria.zap.ui.view.ButtonComponent;

/**
 * Holds the views of layout/bottom_sheet_select_self_voided_reason.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetSelectSelfVoidedReasonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ButtonComponent buttonClose;

    @NonNull
    public final ButtonComponent buttonConfirm;

    @NonNull
    public final RecyclerView recyclerViewReasons;

    @NonNull
    public final TextView textDescription;

    @NonNull
    public final TextView textTitle;

    private BottomSheetSelectSelfVoidedReasonBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonComponent buttonClose, @NonNull ButtonComponent buttonConfirm, @NonNull RecyclerView recyclerViewReasons, @NonNull TextView textDescription, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.buttonConfirm = buttonConfirm;
        this.recyclerViewReasons = recyclerViewReasons;
        this.textDescription = textDescription;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attachment, so the root's layout_ attributes have no parent to
     * be resolved against; the caller places the returned root itself.
     */
    @NonNull
    public static BottomSheetSelectSelfVoidedReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetSelectSelfVoidedReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached, even when attachToParent is true, because attaching here would
        // make inflate return the parent instead of the layout's own root, and bind would then
        // search and cast the wrong view. The parent is still passed so that layout params for it
        // are built for the root.
        View root = inflater.inflate(R.layout.bottom_sheet_select_self_voided_reason, parent, false);
        // attachToParent true requires a non-null parent, since the root is added here by hand.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetSelectSelfVoidedReasonBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each step sets id before searching, so breaking out leaves id on the first view that was
        // not found. For example, with button_close present and button_confirm absent, the message
        // names button_confirm and the later ids are never tried.
        missingId: {
            id = R.id.button_close;
            ButtonComponent buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.button_confirm;
            ButtonComponent buttonConfirm = ViewBindings.findChildViewById(rootView, id);
            if (buttonConfirm == null) {
                break missingId;
            }

            id = R.id.recycler_view_reasons;
            RecyclerView recyclerViewReasons = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewReasons == null) {
                break missingId;
            }

            id = R.id.text_description;
            TextView textDescription = ViewBindings.findChildViewById(rootView, id);
            if (textDescription == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // Reached only after all five lookups returned a view; the cast throws
            // ClassCastException if the root passed to bind is not a ConstraintLayout.
            return new BottomSheetSelectSelfVoidedReasonBinding((ConstraintLayout) rootView, buttonClose, buttonConfirm, recyclerViewReasons, textDescription, textTitle);
        }
        // getResourceName turns the numeric id into its full package:type/entry name so the
        // message says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
