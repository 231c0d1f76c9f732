/*
 * Binds the subsidy section layout, whose root is a LinearLayout, to five child fields: a Lottie
 * animation view, a switch, an info image and two texts. Unlike most bindings in this package it
 * offers only the three-argument inflate, so callers always state the parent and whether to
 * attach. bind resolves the five ids in a fixed order and builds the binding only when all are
 * present, otherwise throwing a NullPointerException that names the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the views of layout/layout_one_tap_fuel_subsidy.xml that its callers read,
 * found by id under a LinearLayout root (the subsidy section of the one-tap fuel settings).
 */
public final class LayoutOneTapFuelSubsidyBinding implements ViewBinding {
    /**
     * Typed as LinearLayout and returned with that type from getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A Lottie view plays an animation from its assigned composition; this binding only holds the
     * reference and starts nothing.
     */
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ImageView imageInfo;

    /**
     * SwitchCompat keeps a checked state; no listener is attached here, so callers must register
     * one to react to changes.
     */
    @NonNull
    public final SwitchCompat switcherSubsidyToggle;

    @NonNull
    public final TextView titleText;

    /**
     * Private; bind is the only caller, and it passes the locals in this parameter order.
     */
    private LayoutOneTapFuelSubsidyBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView animationView, @NonNull TextView descriptionText, @NonNull ImageView imageInfo, @NonNull SwitchCompat switcherSubsidyToggle, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.descriptionText = descriptionText;
        this.imageInfo = imageInfo;
        this.switcherSubsidyToggle = switcherSubsidyToggle;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The only inflate overload here; the parent may be null only when attachToParent is false,
     * because a true value leads to addView on the parent.
     */
    @NonNull
    public static LayoutOneTapFuelSubsidyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root layout params from that parent
        // while leaving the attaching to the check below.
        View root = inflater.inflate(R.layout.layout_one_tap_fuel_subsidy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOneTapFuelSubsidyBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Five lookups run in order and stop at the first null; for example, a missing
        // switcher_subsidy_toggle means the first three lookups succeeded, id is
        // R.id.switcher_subsidy_toggle, and title_text is never searched.
        missingId: {
            id = R.id.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.description_text;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.image_info;
            ImageView imageInfo = ViewBindings.findChildViewById(rootView, id);
            if (imageInfo == null) {
                break missingId;
            }

            id = R.id.switcher_subsidy_toggle;
            SwitchCompat switcherSubsidyToggle = ViewBindings.findChildViewById(rootView, id);
            if (switcherSubsidyToggle == null) {
                break missingId;
            }

            id = R.id.title_text;
            // title_text is also used in other layouts, but only views below this root are
            // searched.
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after every
            // lookup has succeeded.
            return new LayoutOneTapFuelSubsidyBinding((LinearLayout) rootView, animationView, descriptionText, imageInfo, switcherSubsidyToggle, titleText);
        }
        // Only reached through a break, so id holds the id of the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
