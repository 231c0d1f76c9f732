/*
 * Binds the pending top-up dialog layout to four typed views, two buttons and two text views,
 * under a ConstraintLayout root. The inflate overloads create the tree and pass its root to bind.
 * bind looks up the four ids in a fixed order and builds the holder only when all of them are
 * found. Otherwise it throws a NullPointerException naming the first id it could not find.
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

/**
 * Holds the views of layout/dialog_fragment_pending_topup.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class DialogFragmentPendingTopupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final Button buttonContinue;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView thirdText;

    /**
     * Private, with bind as its only caller, so each field is set once and is never null on a
     * returned binding.
     */
    private DialogFragmentPendingTopupBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonCancel, @NonNull Button buttonContinue, @NonNull TextView fourthText, @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonContinue = buttonContinue;
        this.fourthText = fourthText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentPendingTopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not turned into layout params; use
        // the three-argument form with a parent when they matter.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentPendingTopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the dialog's root view rather than
        // parent, which bind then casts to ConstraintLayout.
        View root = inflater.inflate(R.layout.dialog_fragment_pending_topup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentPendingTopupBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Lookups run in the order cancel, continue, fourth, third; if both text views are
        // missing, fourth_text is the one reported.
        missingId: {
            id = R.id.button_cancel;
            Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = R.id.button_continue;
            Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
            if (buttonContinue == null) {
                break missingId;
            }

            id = R.id.fourth_text;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = R.id.third_text;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            return new DialogFragmentPendingTopupBinding((ConstraintLayout) rootView, buttonCancel, buttonContinue, fourthText, thirdText);
        }
        // id is always the value set just before the failed lookup, since nothing writes it after
        // a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
