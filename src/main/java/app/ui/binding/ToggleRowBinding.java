/*
 * Binds an inflated linear-layout root to a row of two icons, a nested constraint layout, a switch
 * and a label. bind finds the five children by ID in a fixed order and either returns a binding
 * holding them or throws naming the first one missing. There is no inflate method, so the view
 * must already exist.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.alsaria.zap.R;

/**
 * All fields are final and set once by the private constructor, so instances come only from bind.
 */
public final class ToggleRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView leadingIcon;

    @NonNull
    public final ImageView trailingIcon;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final SwitchCompat toggle;

    @NonNull
    public final TextView label;

    private ToggleRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView leadingIcon,
            @NonNull ImageView trailingIcon, @NonNull ConstraintLayout container,
            @NonNull SwitchCompat toggle, @NonNull TextView label) {
        this.rootView = rootView;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.container = container;
        this.toggle = toggle;
        this.label = label;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToggleRowBinding bind(@NonNull View rootView) {
        // Keeps the current lookup's ID so the exception can report it. If lottie_card2_image_view
        // and frame_content_icon_image are found but included_row is not, the message names
        // included_row.
        int id;
        missingId: {
            id = R.id.lottie_card2_image_view;
            ImageView leadingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (leadingIcon == null) {
                break missingId;
            }

            id = R.id.frame_content_icon_image;
            ImageView trailingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (trailingIcon == null) {
                break missingId;
            }

            id = R.id.included_row;
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.toggle_row_toggle;
            // A view with this ID that is not a SwitchCompat causes ClassCastException here rather
            // than the missing-view message.
            SwitchCompat toggle = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }

            id = R.id.toggle_row_label;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // The root cast to LinearLayout happens only after all five children were found.
            return new ToggleRowBinding((LinearLayout) rootView, leadingIcon, trailingIcon, container,
                    toggle, label);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
