/*
 * Binds the link mobile number sheet layout, exposing an action button, a check box, four texts
 * and an inner LinearLayout. inflate passes the root to bind, which resolves all seven in a fixed
 * order. It throws a NullPointerException naming the first missing view, so a returned binding
 * never holds a null field. Nothing here sets text, visibility or check state, so the error and
 * warning texts start in whatever state the layout gives them.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

/**
 * Holds the views of layout/bottom_sheet_link_mobile_number.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetLinkMobileNumberBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Requires a ButtonComponent at action_button; any other view class there fails with a
     * ClassCastException during bind.
     */
    @NonNull
    public final ButtonComponent actionButton;

    @NonNull
    public final TextView amountText;

    /**
     * Found and stored only; its checked state is whatever the layout defines until a caller
     * changes it.
     */
    @NonNull
    public final CheckBox checkBox;

    /**
     * A LinearLayout child with id layout_root, distinct from rootView, which is the
     * ConstraintLayout returned by getRoot.
     */
    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final TextView subtitleText;

    /**
     * textError and textWarning are separate TextViews under their own ids; bind requires both
     * even if a caller shows only one.
     */
    @NonNull
    public final TextView textError;

    @NonNull
    public final TextView textWarning;

    private BottomSheetLinkMobileNumberBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonComponent actionButton, @NonNull TextView amountText, @NonNull CheckBox checkBox, @NonNull LinearLayout layoutRoot, @NonNull TextView subtitleText, @NonNull TextView textError, @NonNull TextView textWarning) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.amountText = amountText;
        this.checkBox = checkBox;
        this.layoutRoot = layoutRoot;
        this.subtitleText = subtitleText;
        this.textError = textError;
        this.textWarning = textWarning;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetLinkMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller attaches getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetLinkMobileNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is forced to false so the inflater returns the layout root; attaching is handled
        // just below.
        View root = inflater.inflate(R.layout.bottom_sheet_link_mobile_number, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetLinkMobileNumberBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Order is action_button, amount_text, check_box, layout_root, subtitle_text, text_error,
        // text_warning. If check_box is missing, the two views found before it are dropped and id
        // names check_box.
        missingId: {
            id = R.id.action_button;
            ButtonComponent actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.amount_text;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.layout_root;
            LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
            if (layoutRoot == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.text_error;
            TextView textError = ViewBindings.findChildViewById(rootView, id);
            if (textError == null) {
                break missingId;
            }

            id = R.id.text_warning;
            TextView textWarning = ViewBindings.findChildViewById(rootView, id);
            if (textWarning == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed; the cast throws a ClassCastException
            // if the layout root is not a ConstraintLayout.
            return new BottomSheetLinkMobileNumberBinding((ConstraintLayout) rootView, actionButton, amountText, checkBox, layoutRoot, subtitleText, textError, textWarning);
        }
        // Gives the "package:id/entry" name of the missing view, for example one ending in
        // ":id/text_warning" when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
