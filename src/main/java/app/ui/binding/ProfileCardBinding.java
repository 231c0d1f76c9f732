/*
 * Binds the profile_card layout, a ConstraintLayout holding a frame container, two images, a
 * nested block and two text views. bind looks the children up in field order, stops at the first
 * null and raises a NullPointerException with that view's resource name. The view at info_block is
 * not stored directly but wrapped by HeaderChildBinding.bind, so the card exposes that binding
 * through infoBlock. inflate creates the card with the parent's layout params, attaches it on
 * request and returns bind's result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class ProfileCardBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final FrameLayout container;

    public final ImageView iconImage;

    public final ImageView badgeImage;

    /**
     * Binding for the view found at info_block, built while the card itself is being bound.
     */
    public final HeaderChildBinding infoBlock;

    public final TextView titleText;

    public final TextView subtitleText;

    private ProfileCardBinding(ConstraintLayout root, FrameLayout container, ImageView iconImage,
                               ImageView badgeImage, HeaderChildBinding infoBlock, TextView titleText,
                               TextView subtitleText) {
        this.root = root;
        this.container = container;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.infoBlock = infoBlock;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ProfileCardBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.card_container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.card_container);
            if (container == null) {
                break missingId;
            }

            id = R.id.card_icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.card_icon_image);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.badge_image;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, R.id.badge_image);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.info_block;
            View infoBlock = ViewBindings.findChildViewById(rootView, R.id.info_block);
            if (infoBlock == null) {
                break missingId;
            }
            // Runs only after the null check above, so HeaderChildBinding.bind never receives
            // null. Any exception it throws leaves this method directly instead of through the
            // missingId path, and the title and subtitle lookups after it then never run.
            HeaderChildBinding binding_infoBlock = HeaderChildBinding.bind(infoBlock);

            id = R.id.card_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.card_title_text);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.card_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.card_subtitle_text);
            if (subtitleText == null) {
                break missingId;
            }

            // Receives the nested binding, not the raw info_block view.
            return new ProfileCardBinding((ConstraintLayout) rootView, container, iconImage,
                    badgeImage, binding_infoBlock, titleText, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ProfileCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        // parent is passed only for layout params; whether the card is attached is decided by
        // attachToParent below.
        View root = inflater.inflate(R.layout.profile_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
