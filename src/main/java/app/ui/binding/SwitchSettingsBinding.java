/*
 * Binds a settings row whose root is a ConstraintLayout, exposing two icons, a Lottie animation,
 * three divider views, a toggle switch, and title and description texts. There is no inflate: bind
 * takes an existing view tree, checks nine children in order, and builds the binding only if all
 * are found. The root is stored twice, as root and as contentLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class SwitchSettingsBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final LottieAnimationView animationView;

    public final ConstraintLayout contentLayout;

    public final TextView descriptionText;

    /**
     * The dividers are kept as plain View, so any view class under their IDs is accepted without a
     * cast.
     */
    public final View dividerBottom;

    public final View dividerMiddle;

    public final View dividerTop;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final SwitchCompat toggleSwitch;

    public final TextView titleText;

    private SwitchSettingsBinding(ConstraintLayout root, ImageView leftIcon, ImageView rightIcon,
            ConstraintLayout contentLayout, LottieAnimationView animationView, View dividerTop,
            View dividerMiddle, View dividerBottom, SwitchCompat toggleSwitch, TextView titleText,
            TextView descriptionText) {
        this.root = root;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.contentLayout = contentLayout;
        this.animationView = animationView;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.toggleSwitch = toggleSwitch;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static SwitchSettingsBinding bind(View rootView) {
        int id;
        // Each null lookup breaks out with id set to the ID just tried. For example, if both the
        // right icon and the switch are absent, the block exits at switch_settings_right_icon and
        // the switch is never searched for.
        missingId: {
            // leftIcon is read from R.id.lottie_card2_image_view, not a switch_settings ID; bind
            // only needs a view with that ID to exist under this root.
            id = R.id.lottie_card2_image_view;
            ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.switch_settings_right_icon;
            ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            // findChildViewById does not match the root itself, so contentLayout is the root cast
            // directly, between the icon and animation lookups. A root that is not a
            // ConstraintLayout throws ClassCastException here, before the remaining lookups run.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.loading_animation;
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.switch_settings_divider_top;
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = R.id.switch_settings_divider_middle;
            View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
            if (dividerMiddle == null) {
                break missingId;
            }

            id = R.id.switch_settings_divider_bottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = R.id.toggle_switch;
            // Cast to SwitchCompat; a framework Switch or any other class under R.id.toggle_switch
            // throws ClassCastException rather than the missing-view error.
            SwitchCompat toggleSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (toggleSwitch == null) {
                break missingId;
            }

            id = R.id.switch_settings_title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.switch_settings_description_text;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            return new SwitchSettingsBinding((ConstraintLayout) rootView, leftIcon, rightIcon,
                    contentLayout, animationView, dividerTop, dividerMiddle, dividerBottom,
                    toggleSwitch, titleText, descriptionText);
        }
        // getResourceName turns the failing ID into its package:type/entry name for the message,
        // and the thrown NullPointerException ends binding without returning a partly filled
        // object.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
