/*
 * Binds the fragment_vehicle_number layout, whose root is a LinearLayout, to four child views: a
 * save button, an edit text, a text view and a toolbar. inflate builds the tree, and bind finds
 * each child by id. The first one not found is reported as a NullPointerException naming its
 * resource. A binding that is returned has every field non-null.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_vehicle_number.xml that its callers read,
 * found by id under a LinearLayout root.
 */
public final class FragmentVehicleNumberBinding implements ViewBinding {
    /**
     * Typed LinearLayout, so getRoot returns that class instead of View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonSave;

    @NonNull
    public final EditText editTextVehicleNumber;

    @NonNull
    public final TextView textSteps;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Reached only from bind, once all four views are known to exist.
     */
    private FragmentVehicleNumberBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSave, @NonNull EditText editTextVehicleNumber, @NonNull TextView textSteps, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonSave = buttonSave;
        this.editTextVehicleNumber = editTextVehicleNumber;
        this.textSteps = textSteps;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVehicleNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached and the root keeps its own layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVehicleNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by hand so inflate returns the layout root rather than the parent. The
        // parent still sizes the layout params. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_vehicle_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVehicleNumberBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each break leaves this block early, with id holding the view that was missing.
        missingId: {
            id = R.id.button_save;
            // Only descendants of the root are searched. Null means the id is absent, and a view
            // of another class here throws ClassCastException.
            Button buttonSave = ViewBindings.findChildViewById(rootView, id);
            if (buttonSave == null) {
                break missingId;
            }

            id = R.id.edit_text_vehicle_number;
            EditText editTextVehicleNumber = ViewBindings.findChildViewById(rootView, id);
            if (editTextVehicleNumber == null) {
                break missingId;
            }

            id = R.id.text_steps;
            TextView textSteps = ViewBindings.findChildViewById(rootView, id);
            if (textSteps == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout whose root is another type fails here
            // even when all four children were found.
            return new FragmentVehicleNumberBinding((LinearLayout) rootView, buttonSave, editTextVehicleNumber, textSteps, toolbar);
        }
        // Names the missing id in package:type/entry form. For example, if button_save is present
        // but edit_text_vehicle_number is not, that edit text's id is reported, and text_steps and
        // toolbar are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
