/*
 * Inflates the divider_text layout, or takes a view already inflated from it, and resolves five
 * required descendants into public final fields. Both inflate overloads pass the new tree to bind.
 * bind looks up button_add_vehicle, image_vehicle, subtitle_text, text and title_text in that
 * order. It stops at the first that is not found and throws a NullPointerException naming it, so a
 * returned binding holds only non-null views.
 */
package databinding;

import android.widget.LinearLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.MiniButtonComponent;

/**
 * Holds the views of layout/divider_text.xml that its callers read,
 * found by id under a LinearLayout root.
 */
public final class DividerTextBinding implements ViewBinding {
    /**
     * Filled from the view given to bind, cast to LinearLayout, so a root of another type throws
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonAddVehicle;

    @NonNull
    public final ImageView imageVehicle;

    @NonNull
    public final TextView subtitleText;

    /**
     * Typed as MiniButtonComponent, so the view under this id must be that class or bind throws
     * ClassCastException.
     */
    @NonNull
    public final MiniButtonComponent text;

    /**
     * subtitleText and titleText share the TextView type; only their ids in bind keep them apart.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Assigns by position; swapping subtitleText and titleText in the call from bind would compile
     * but bind the wrong views.
     */
    private DividerTextBinding(@NonNull LinearLayout rootView, @NonNull Button buttonAddVehicle, @NonNull ImageView imageVehicle, @NonNull TextView subtitleText, @NonNull MiniButtonComponent text, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.buttonAddVehicle = buttonAddVehicle;
        this.imageVehicle = imageVehicle;
        this.subtitleText = subtitleText;
        this.text = text;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DividerTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DividerTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false returns the inflated top view itself, the root bind needs, while
        // parent still supplies layout params.
        View root = inflater.inflate(R.layout.divider_text, parent, false);
        // A null parent with attachToParent true throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DividerTextBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Every failed lookup breaks here, skipping the return and reaching the shared throw.
        missingId: {
            id = R.id.button_add_vehicle;
            // The result type is taken from the variable, so a view with this id of another class
            // throws ClassCastException here.
            Button buttonAddVehicle = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddVehicle == null) {
                break missingId;
            }

            id = R.id.image_vehicle;
            ImageView imageVehicle = ViewBindings.findChildViewById(rootView, id);
            if (imageVehicle == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.text;
            MiniButtonComponent text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed.
            return new DividerTextBinding((LinearLayout) rootView, buttonAddVehicle, imageVehicle, subtitleText, text, titleText);
        }
        // For example, a missing image_vehicle gives a message ending in id/image_vehicle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
