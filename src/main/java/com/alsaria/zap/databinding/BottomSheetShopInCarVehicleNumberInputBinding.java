/*
 * Binds the bottom_sheet_shop_in_car_vehicle_number_input layout, whose root is a LinearLayout
 * rather than a ConstraintLayout, to an object holding that root, a pay button and an EditText.
 * Inflate builds the tree and calls bind. Bind finds button_pay and then edit_vehicle_number,
 * returning the object only when both exist and otherwise throwing with the missing id's name.
 */
package com.alsaria.zap.databinding;

import android.widget.LinearLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import android.widget.EditText;

/**
 * Holds the views of layout/bottom_sheet_shop_in_car_vehicle_number_input.xml that its callers read,
 * found by id under a LinearLayout root.
 */
public final class BottomSheetShopInCarVehicleNumberInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonPay;

    @NonNull
    public final EditText editVehicleNumber;

    /**
     * Private; bind supplies both child views after checking them for null.
     */
    private BottomSheetShopInCarVehicleNumberInputBinding(@NonNull LinearLayout rootView, @NonNull Button buttonPay, @NonNull EditText editVehicleNumber) {
        this.rootView = rootView;
        this.buttonPay = buttonPay;
        this.editVehicleNumber = editVehicleNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetShopInCarVehicleNumberInputBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller adds the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetShopInCarVehicleNumberInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches, so the returned view is the LinearLayout root that bind casts;
        // attaching, if requested, happens below.
        View root = inflater.inflate(R.layout.bottom_sheet_shop_in_car_vehicle_number_input, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetShopInCarVehicleNumberInputBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // button_pay is tried before edit_vehicle_number, so if both are absent, only button_pay
        // is named.
        missingId: {
            id = R.id.button_pay;
            Button buttonPay = ViewBindings.findChildViewById(rootView, id);
            if (buttonPay == null) {
                break missingId;
            }

            id = R.id.edit_vehicle_number;
            EditText editVehicleNumber = ViewBindings.findChildViewById(rootView, id);
            if (editVehicleNumber == null) {
                break missingId;
            }

            // The root must be a LinearLayout here; any other type makes the cast throw
            // ClassCastException.
            return new BottomSheetShopInCarVehicleNumberInputBinding((LinearLayout) rootView, buttonPay, editVehicleNumber);
        }
        // Builds the message from the resource name of the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
