/*
 * Binds the bottom_sheet_shop_in_car_deals layout to an object holding its ConstraintLayout root,
 * a header TextView and a RecyclerView. The inflate methods create the view tree and pass its root
 * to bind, which finds both children by id, builds the object when both exist, and otherwise
 * throws with the name of the one not found.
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
 * Holds the views of layout/bottom_sheet_shop_in_car_deals.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetShopInCarDealsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final RecyclerView recyclerList;

    /**
     * Private; bind is the only caller, and it passes views already confirmed non-null.
     */
    private BottomSheetShopInCarDealsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headerText, @NonNull RecyclerView recyclerList) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.recyclerList = recyclerList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetShopInCarDealsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the caller must add the returned root to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetShopInCarDealsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_shop_in_car_deals, parent, false);
        // Inflation itself never attaches, so the view handed to bind is always this layout's
        // root; a true flag with a null parent fails here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetShopInCarDealsBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // header_text is tried first, so if both views are absent, only header_text is reported.
        missingId: {
            id = R.id.header_text;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.recycler_list;
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }

            // Reached only with both views found; a non-ConstraintLayout root makes this cast
            // throw ClassCastException.
            return new BottomSheetShopInCarDealsBinding((ConstraintLayout) rootView, headerText, recyclerList);
        }
        // Turns the id left over from the failed lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
