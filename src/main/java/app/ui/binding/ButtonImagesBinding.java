/*
 * Wraps the button_images layout, whose root is a ConstraintLayout, and exposes five required
 * child views as final fields. Callers either inflate the layout through inflate or
 * inflateWithParent, both of which end in bind, or pass an already inflated root straight to bind.
 * bind looks up each child in a fixed order and returns a populated instance only when every
 * lookup succeeds; otherwise it throws. Instances hold nothing beyond these view references, and
 * getRoot returns the root so it can be placed on screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class ButtonImagesBinding implements ViewBinding {
    /**
     * Same object as the view passed to bind, kept at its concrete ConstraintLayout type so
     * getRoot needs no cast.
     */
    private final ConstraintLayout rootView;

    public final Button actionButton;

    public final ImageView leftImage;

    public final ImageView rightImage;

    public final TextView titleText;

    public final TextView descriptionText;

    private ButtonImagesBinding(
            ConstraintLayout rootView,
            Button actionButton,
            ImageView leftImage,
            ImageView rightImage,
            TextView titleText,
            TextView descriptionText
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    /**
     * id always holds the ID of the lookup in progress, so when the chain breaks the exception
     * names the first missing view. For example, if left_image is absent, id is R.id.left_image
     * when control falls out of the nested ifs. rightImage is found by R.id.icon and titleText by
     * R.id.title_view.
     */
    public static ButtonImagesBinding bind(final View rootView) {
        int id = R.id.button_images_action_button;
        final Button actionButton = ViewBindings.findChildViewById(rootView, R.id.button_images_action_button);
        if (actionButton != null) {
            id = R.id.left_image;
            final ImageView leftImage = ViewBindings.findChildViewById(rootView, R.id.left_image);
            if (leftImage != null) {
                id = R.id.icon;
                final ImageView rightImage = ViewBindings.findChildViewById(rootView, R.id.icon);
                if (rightImage != null) {
                    id = R.id.title_view;
                    final TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_view);
                    if (titleText != null) {
                        id = R.id.description_text;
                        final TextView descriptionText = ViewBindings.findChildViewById(rootView, R.id.description_text);
                        if (descriptionText != null) {
                            // The cast throws ClassCastException if the root is not a
                            // ConstraintLayout, even when all five children were found.
                            return new ButtonImagesBinding((ConstraintLayout) rootView, actionButton, leftImage, rightImage, titleText, descriptionText);
                        }
                    }
                }
            }
        }
        // getResourceName turns the int ID into its full package:type/entry name, which the
        // message carries.
        final String resourceName = rootView.getResources().getResourceName(id);
        final String missingId = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(missingId);
    }

    public static ButtonImagesBinding inflate(final LayoutInflater inflater) {
        // Passes no parent, so the inflater applies no parent layout params to the root and
        // nothing is attached.
        return inflateWithParent(inflater, null, false);
    }

    public static ButtonImagesBinding inflateWithParent(final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root rather than parent, which
        // is what bind needs; parent still supplies layout params, and attaching is done by hand
        // below.
        final View view = inflater.inflate(R.layout.button_images, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
