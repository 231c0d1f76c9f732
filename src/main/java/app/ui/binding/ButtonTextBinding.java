/*
 * Binds a ConstraintLayout row made of a start icon, an action button and three text views, so
 * callers get typed fields instead of repeated lookups. bind looks the five ids up in a fixed
 * order and stops at the first one that is absent, naming it in a NullPointerException. Only when
 * all five are found is the binding built, and getRoot then returns the cast root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.alsaria.zap.R;

public final class ButtonTextBinding implements ViewBinding {
    public final Button actionButton;

    /**
     * Filled from the view with id value_text.
     */
    public final TextView detailText;

    public final ImageView iconImage;

    public final TextView subtitleText;

    public final TextView titleText;

    private final ConstraintLayout rootView;

    private ButtonTextBinding(ConstraintLayout rootView, ImageView iconImage,
            Button actionButton, TextView titleText,
            TextView subtitleText, TextView detailText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    /**
     * Order matters only for the error: with icon_start present and action_button absent, id still
     * holds action_button at the break, so the message ends in id/action_button and no later id is
     * checked.
     */
    public static ButtonTextBinding bind(View rootView) {
        // Breaking out of the block reports the id of the view that could not be found.
        int id;
        missingId: {
            id = R.id.icon_start;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            return new ButtonTextBinding((ConstraintLayout) rootView, iconImage, actionButton, titleText, subtitleText, detailText);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
