/*
 * Wraps the purchase-limit sheet, whose bound views are a got-it button, a title and a value text.
 * inflate yields the view tree, and bind looks up button_got_it, title and value in that order.
 * bind returns a binding only when all three are present and otherwise throws a
 * NullPointerException naming the first one missing.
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
 * Holds the views of layout/bottom_sheet_exceed_purchase_limit.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetExceedPurchaseLimitBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonGotIt;

    /**
     * title and value are both TextViews with short ids; the types cannot catch a mix-up between
     * them.
     */
    @NonNull
    public final TextView title;

    @NonNull
    public final TextView value;

    /**
     * Private; reached only from bind after every lookup has succeeded.
     */
    private BottomSheetExceedPurchaseLimitBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonGotIt, @NonNull TextView title, @NonNull TextView value) {
        this.rootView = rootView;
        this.buttonGotIt = buttonGotIt;
        this.title = title;
        this.value = value;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetExceedPurchaseLimitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetExceedPurchaseLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching returns the sheet's own root for bind; when attachToParent
        // is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.bottom_sheet_exceed_purchase_limit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetExceedPurchaseLimitBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // If title is missing, id holds R.id.title when the block is left, and value is never
        // searched for.
        missingId: {
            id = R.id.button_got_it;
            Button buttonGotIt = ViewBindings.findChildViewById(rootView, id);
            if (buttonGotIt == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // Requires the root to be a ConstraintLayout; otherwise the cast throws
            // ClassCastException.
            return new BottomSheetExceedPurchaseLimitBinding((ConstraintLayout) rootView, buttonGotIt, title, value);
        }
        // The message uses the resource name, such as package:id/value, so the absent view can be
        // told apart from the others.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
