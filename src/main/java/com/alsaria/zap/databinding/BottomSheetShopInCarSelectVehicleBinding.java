/*
 * Turns the bottom_sheet_shop_in_car_select_vehicle layout into an object holding its
 * ConstraintLayout root, a button, a NestedScrollView and a RecyclerView. The inflate overloads
 * build the tree and pass the root to bind. Bind finds the three children by id in a fixed order
 * and builds the object only if all three are present, otherwise throwing a NullPointerException
 * that names the missing id.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_shop_in_car_select_vehicle.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetShopInCarSelectVehicleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonAddVehicle;

    @NonNull
    public final NestedScrollView layoutScroll;

    @NonNull
    public final RecyclerView listView;

    /**
     * Only bind calls this, so the three view fields are never null.
     */
    private BottomSheetShopInCarSelectVehicleBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonAddVehicle, @NonNull NestedScrollView layoutScroll, @NonNull RecyclerView listView) {
        this.rootView = rootView;
        this.buttonAddVehicle = buttonAddVehicle;
        this.layoutScroll = layoutScroll;
        this.listView = listView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetShopInCarSelectVehicleBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment; the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetShopInCarSelectVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Never attaches during inflation, so bind receives the layout root instead of the parent;
        // the parent, when present, is used for layout params.
        View root = inflater.inflate(R.layout.bottom_sheet_shop_in_car_select_vehicle, parent, false);
        // Attaching is manual, so a true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetShopInCarSelectVehicleBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each lookup searches the whole tree below the root, not just its direct children, so how
        // these views are nested does not change what is found. The first null exits with id
        // naming that view.
        missingId: {
            id = R.id.button_add_vehicle;
            Button buttonAddVehicle = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddVehicle == null) {
                break missingId;
            }

            id = R.id.layout_scroll;
            NestedScrollView layoutScroll = ViewBindings.findChildViewById(rootView, id);
            if (layoutScroll == null) {
                break missingId;
            }

            id = R.id.list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // All three views exist; the cast throws ClassCastException if the root is not a
            // ConstraintLayout.
            return new BottomSheetShopInCarSelectVehicleBinding((ConstraintLayout) rootView, buttonAddVehicle, layoutScroll, listView);
        }
        // Converts the remaining id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
