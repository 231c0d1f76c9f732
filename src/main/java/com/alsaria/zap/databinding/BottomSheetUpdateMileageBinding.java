/*
 * Binds the views of a mileage-entry sheet: a submit button, a full-tank checkbox, an odometer
 * text field and a vehicle name label. inflate turns the layout into views, optionally attaches
 * them, and delegates to bind. bind requires all four ids to be present in order before building
 * the binding, and otherwise throws naming the first absent one. The binding only exposes
 * references; reading the odometer text or checkbox state is left to callers.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_update_mileage.xml (the update mileage sheet) that its callers read.
 */
public final class BottomSheetUpdateMileageBinding implements ViewBinding {
    /**
     * The root is a LinearLayout here, not the ConstraintLayout used by the other sheets, and
     * getRoot returns that narrower type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonSubmit;

    @NonNull
    public final CheckBox checkboxFullTank;

    /**
     * An EditText; bind only finds it and does not read, parse or validate what the user types.
     */
    @NonNull
    public final EditText editTextOdometer;

    @NonNull
    public final TextView textVehicleName;

    private BottomSheetUpdateMileageBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSubmit, @NonNull CheckBox checkboxFullTank, @NonNull EditText editTextOdometer, @NonNull TextView textVehicleName) {
        this.rootView = rootView;
        this.buttonSubmit = buttonSubmit;
        this.checkboxFullTank = checkboxFullTank;
        this.editTextOdometer = editTextOdometer;
        this.textVehicleName = textVehicleName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetUpdateMileageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetUpdateMileageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when present, supplies layout params only; attachToRoot false keeps root as
        // the LinearLayout that bind expects.
        View root = inflater.inflate(R.layout.bottom_sheet_update_mileage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetUpdateMileageBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.button_submit;
            Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
            if (buttonSubmit == null) {
                break missingId;
            }

            id = R.id.checkbox_full_tank;
            CheckBox checkboxFullTank = ViewBindings.findChildViewById(rootView, id);
            if (checkboxFullTank == null) {
                break missingId;
            }

            id = R.id.edit_text_odometer;
            // A view under edit_text_odometer that is not an EditText fails with
            // ClassCastException at this assignment, not with the missing-view exception.
            EditText editTextOdometer = ViewBindings.findChildViewById(rootView, id);
            if (editTextOdometer == null) {
                break missingId;
            }

            id = R.id.text_vehicle_name;
            TextView textVehicleName = ViewBindings.findChildViewById(rootView, id);
            if (textVehicleName == null) {
                break missingId;
            }

            // Casts to LinearLayout; if the layout's root were another class, this would throw
            // ClassCastException after every lookup had passed.
            return new BottomSheetUpdateMileageBinding((LinearLayout) rootView, buttonSubmit, checkboxFullTank, editTextOdometer, textVehicleName);
        }
        // The message carries the full resource name of the failing id, such as one ending in
        // id/checkbox_full_tank when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
