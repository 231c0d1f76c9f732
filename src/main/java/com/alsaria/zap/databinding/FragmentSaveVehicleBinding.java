/*
 * Inflates or wraps the save-vehicle layout and exposes seventeen of its views as final fields, so
 * callers reach them without repeated lookups. Both inflate overloads end in bind, which looks up
 * each required id below the given root in a fixed order and stops at the first one that is
 * absent. A binding is built only once every lookup has succeeded; otherwise bind throws and no
 * partial object is returned. The root itself must be a ConstraintLayout, because bind casts it
 * before calling the private constructor.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/fragment_save_vehicle.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentSaveVehicleBinding implements ViewBinding {
    /**
     * Root of the hierarchy, kept private and handed out through getRoot; it is the same object
     * that was passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView chargingBayNumber;

    @NonNull
    public final TextView fifthEditText;

    @NonNull
    public final TextView firstEditText;

    /**
     * Held as a TextView, like thirdTextInputLayout and sixthTextInputLayout, so callers get only
     * TextView methods from it without a cast.
     */
    @NonNull
    public final TextView firstTextInputLayout;

    @NonNull
    public final TextView fourthEditText;

    @NonNull
    public final RecyclerView fourthRecyclerView;

    @NonNull
    public final CheckBox isPrimaryVehicleToggle;

    @NonNull
    public final Button personalCardButton;

    @NonNull
    public final RecyclerView recyclerVehicleType;

    /**
     * Held as a plain View, so any use beyond the View API needs a cast by the caller.
     */
    @NonNull
    public final View result;

    @NonNull
    public final TextView secondEditText;

    @NonNull
    public final TextView sixthEditText;

    @NonNull
    public final TextView sixthTextInputLayout;

    @NonNull
    public final TextView thirdEditText;

    @NonNull
    public final TextView thirdTextInputLayout;

    @NonNull
    public final LinearLayout vehicleViewContainer;

    private FragmentSaveVehicleBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton, @NonNull TextView chargingBayNumber, @NonNull TextView fifthEditText, @NonNull TextView firstEditText, @NonNull TextView firstTextInputLayout, @NonNull TextView fourthEditText, @NonNull RecyclerView fourthRecyclerView, @NonNull CheckBox isPrimaryVehicleToggle, @NonNull Button personalCardButton, @NonNull RecyclerView recyclerVehicleType, @NonNull View result, @NonNull TextView secondEditText, @NonNull TextView sixthEditText, @NonNull TextView sixthTextInputLayout, @NonNull TextView thirdEditText, @NonNull TextView thirdTextInputLayout, @NonNull LinearLayout vehicleViewContainer) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.chargingBayNumber = chargingBayNumber;
        this.fifthEditText = fifthEditText;
        this.firstEditText = firstEditText;
        this.firstTextInputLayout = firstTextInputLayout;
        this.fourthEditText = fourthEditText;
        this.fourthRecyclerView = fourthRecyclerView;
        this.isPrimaryVehicleToggle = isPrimaryVehicleToggle;
        this.personalCardButton = personalCardButton;
        this.recyclerVehicleType = recyclerVehicleType;
        this.result = result;
        this.secondEditText = secondEditText;
        this.sixthEditText = sixthEditText;
        this.sixthTextInputLayout = sixthTextInputLayout;
        this.thirdEditText = thirdEditText;
        this.thirdTextInputLayout = thirdTextInputLayout;
        this.vehicleViewContainer = vehicleViewContainer;
    }

    /**
     * Returns the root given to bind; after inflate it is the freshly inflated layout, whether or
     * not it was attached to a parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is left
     * unattached; the caller must place getRoot() in a view tree itself.
     */
    @NonNull
    public static FragmentSaveVehicleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally adds it to parent, then binds it. When attachToParent is
     * true, parent must be non-null, since addView is called on it directly.
     */
    @NonNull
    public static FragmentSaveVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build the root's LayoutParams
        // from the parent without attaching it; attaching is done by hand below. If bind then
        // throws, the root stays attached to parent.
        View root = inflater.inflate(R.layout.fragment_save_vehicle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Reads each required view from rootView in field order and returns the filled binding. The
     * labeled block is left with break as soon as a lookup returns null, so only the first missing
     * id is reported and views found before it are dropped.
     */
    @NonNull
    public static FragmentSaveVehicleBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.action_button;
            // ViewBindings.findChildViewById searches the root's descendants, not the root itself,
            // and returns null when none has the id; a view of another class under this id fails
            // the assignment with ClassCastException.
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.charging_bay_number;
            TextView chargingBayNumber = ViewBindings.findChildViewById(rootView, id);
            if (chargingBayNumber == null) {
                break missingId;
            }

            id = R.id.fifth_edit_text;
            TextView fifthEditText = ViewBindings.findChildViewById(rootView, id);
            if (fifthEditText == null) {
                break missingId;
            }

            id = R.id.first_edit_text;
            TextView firstEditText = ViewBindings.findChildViewById(rootView, id);
            if (firstEditText == null) {
                break missingId;
            }

            id = R.id.first_text_input_layout;
            TextView firstTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstTextInputLayout == null) {
                break missingId;
            }

            id = R.id.fourth_edit_text;
            TextView fourthEditText = ViewBindings.findChildViewById(rootView, id);
            if (fourthEditText == null) {
                break missingId;
            }

            id = R.id.fourth_recycler_view;
            RecyclerView fourthRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (fourthRecyclerView == null) {
                break missingId;
            }

            id = R.id.is_primary_vehicle_toggle;
            CheckBox isPrimaryVehicleToggle = ViewBindings.findChildViewById(rootView, id);
            if (isPrimaryVehicleToggle == null) {
                break missingId;
            }

            id = R.id.personal_card_button;
            Button personalCardButton = ViewBindings.findChildViewById(rootView, id);
            if (personalCardButton == null) {
                break missingId;
            }

            id = R.id.recycler_vehicle_type;
            RecyclerView recyclerVehicleType = ViewBindings.findChildViewById(rootView, id);
            if (recyclerVehicleType == null) {
                break missingId;
            }

            id = R.id.result;
            // Looked up as a plain View, so a view of any class with this id satisfies the lookup.
            View result = ViewBindings.findChildViewById(rootView, id);
            if (result == null) {
                break missingId;
            }

            id = R.id.second_edit_text;
            TextView secondEditText = ViewBindings.findChildViewById(rootView, id);
            if (secondEditText == null) {
                break missingId;
            }

            id = R.id.sixth_edit_text;
            TextView sixthEditText = ViewBindings.findChildViewById(rootView, id);
            if (sixthEditText == null) {
                break missingId;
            }

            id = R.id.sixth_text_input_layout;
            TextView sixthTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (sixthTextInputLayout == null) {
                break missingId;
            }

            id = R.id.third_edit_text;
            TextView thirdEditText = ViewBindings.findChildViewById(rootView, id);
            if (thirdEditText == null) {
                break missingId;
            }

            id = R.id.third_text_input_layout;
            TextView thirdTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdTextInputLayout == null) {
                break missingId;
            }

            id = R.id.vehicle_view_container;
            LinearLayout vehicleViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (vehicleViewContainer == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs only here, after all lookups; a root of another
            // class fails with ClassCastException instead of the missing-view exception.
            return new FragmentSaveVehicleBinding((ConstraintLayout) rootView, actionButton, chargingBayNumber, fifthEditText, firstEditText, firstTextInputLayout, fourthEditText, fourthRecyclerView, isPrimaryVehicleToggle, personalCardButton, recyclerVehicleType, result, secondEditText, sixthEditText, sixthTextInputLayout, thirdEditText, thirdTextInputLayout, vehicleViewContainer);
        }
        // Reached only through a break, with id still holding the failed lookup's id;
        // getResourceName turns it into a package:type/entry name, such as
        // com.alsaria.zap:id/charging_bay_number when that lookup is the first to fail.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as an unchecked NullPointerException, so a caller that does not
        // catch it fails inside inflate or bind rather than later when reading a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
