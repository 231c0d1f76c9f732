/*
 * Binds a row rooted at a ConstraintLayout that holds one ImageView and two TextViews; it checks
 * them in order and throws with the ID of the first one that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class ImageTextItemBinding implements ViewBinding {
    /**
     * This is the same object as contentLayout; both are the root view, cast once in bind.
     */
    private final ConstraintLayout rootLayout;
    public final ImageView image;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    private ImageTextItemBinding(ConstraintLayout rootLayout, ImageView image, ConstraintLayout contentLayout, TextView titleText, TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.image = image;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * The search order is button_icon_row_icon, card_item2_title_text, then title_view. The root
     * is cast as soon as the image is found, so a root that is not a ConstraintLayout throws
     * ClassCastException before either text view is searched.
     */
    public static ImageTextItemBinding bind(View view) {
        int missingId = R.id.button_icon_row_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.button_icon_row_icon);
        if (imageView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            missingId = R.id.card_item2_title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.card_item2_title_text);
            if (titleText != null) {
                missingId = R.id.title_view;
                // subtitleText is the view with ID title_view.
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.title_view);
                if (subtitleText != null) {
                    return new ImageTextItemBinding(constraintLayout, imageView, constraintLayout, titleText, subtitleText);
                }
            }
        }
        // getResourceName turns missingId into its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
