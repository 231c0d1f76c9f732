/*
 * Wraps the bottom_sheet_shop_in_car_info layout in an object that holds its ConstraintLayout root
 * and one TextView, found by id in bind, which both inflate overloads call after building the
 * views.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_shop_in_car_info.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetShopInCarInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textView2;

    /**
     * Only bind constructs this, and only after text_view2 was found.
     */
    private BottomSheetShopInCarInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView2) {
        this.rootView = rootView;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetShopInCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the returned root is not yet in any
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetShopInCarInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is kept false so that inflate returns the layout root and not the parent, which
        // bind then casts to ConstraintLayout.
        View root = inflater.inflate(R.layout.bottom_sheet_shop_in_car_info, parent, false);
        // attachToParent true needs a non-null parent for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetShopInCarInfoBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // With a single lookup, id is always text_view2 when the block is left early.
        missingId: {
            id = R.id.text_view2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new BottomSheetShopInCarInfoBinding((ConstraintLayout) rootView, textView2);
        }
        // Reports the missing view by its full resource name instead of its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
