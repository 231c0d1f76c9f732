/*
 * Binds a ConstraintLayout row that holds a custom mini button component, an icon, a radio button,
 * two text views and a view found under included_binding, and can inflate the mini_button3 layout
 * itself. inflate builds the root against the parent, attaches it on request and calls bind. bind
 * looks six child ids up in order and throws a NullPointerException naming the first absent one.
 * It reuses the root as contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.MiniButtonComponent;

public final class MiniButtonBinding3 implements ViewBinding {
    /**
     * Plain View from included_binding, kept untyped and not wrapped in a nested binding.
     */
    public final View divider;

    /**
     * Same object as the root returned by getRoot.
     */
    public final ConstraintLayout contentLayout;

    public final ImageView iconImage;

    public final MiniButtonComponent miniButton;

    public final RadioButton selectionButton;

    public final TextView subtitleText;

    public final TextView titleText;

    private final ConstraintLayout rootView;

    private MiniButtonBinding3(ConstraintLayout rootView,
            MiniButtonComponent miniButton, ImageView iconImage,
            ConstraintLayout contentLayout, View divider,
            RadioButton selectionButton, TextView titleText,
            TextView subtitleText) {
        this.rootView = rootView;
        this.miniButton = miniButton;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.selectionButton = selectionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Example: if only selection_button is absent, the first two lookups and the cast pass, id
     * holds selection_button at the break, and the message ends in id/selection_button.
     */
    public static MiniButtonBinding3 bind(View rootView) {
        // Breaking out of the block reports the id of the view that could not be found.
        int id;
        missingId: {
            id = R.id.mini_button;
            MiniButtonComponent miniButton = ViewBindings.findChildViewById(rootView, id);
            if (miniButton == null) {
                break missingId;
            }

            id = R.id.mini_button3_icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // Cast from the root between lookups, so a root that is not a ConstraintLayout throws
            // ClassCastException before included_binding is checked.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.included_binding;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.selection_button;
            RadioButton selectionButton = ViewBindings.findChildViewById(rootView, id);
            if (selectionButton == null) {
                break missingId;
            }

            // titleText comes from card_item10_caption_text and subtitleText from text_fifteen.
            id = R.id.card_item10_caption_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.text_fifteen;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new MiniButtonBinding3((ConstraintLayout) rootView, miniButton, iconImage, contentLayout, divider, selectionButton, titleText, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Parent provides layout params during inflation. The root is added to it only when
     * attachToParent is true, which then needs a non-null parent, and if bind then throws the root
     * stays attached.
     */
    public static MiniButtonBinding3 inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mini_button3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
