/*
 * Binds the lottie_row layout: an icon, a Lottie animation view and a message text under a
 * LinearLayout root, which is also exposed as contentContainer. inflate creates the view with the
 * parent's layout params, optionally adds it, and passes it to bind. bind checks row_icon_image,
 * then animation_view, then row_message_text, throwing a NullPointerException with the first
 * missing view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;

public final class LottieRowBinding implements ViewBinding {
    private final LinearLayout root;

    public final ImageView iconImage;

    /**
     * Always the same object as root, since bind passes one cast view for both.
     */
    public final LinearLayout contentContainer;

    public final LottieAnimationView animationView;

    public final TextView messageText;

    private LottieRowBinding(LinearLayout root, ImageView iconImage, LinearLayout contentContainer,
            LottieAnimationView animationView, TextView messageText) {
        this.root = root;
        this.iconImage = iconImage;
        this.contentContainer = contentContainer;
        this.animationView = animationView;
        this.messageText = messageText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LottieRowBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.row_icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.row_icon_image);
            if (iconImage == null) {
                break missingId;
            }

            // The root layout itself also serves as the content container.
            LinearLayout contentContainer = (LinearLayout) rootView;

            // The cast above runs after the icon check but before the animation and message
            // checks. A root that is not a LinearLayout but has an icon therefore throws
            // ClassCastException before those two are looked up.
            id = R.id.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, R.id.animation_view);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.row_message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, R.id.row_message_text);
            if (messageText == null) {
                break missingId;
            }

            return new LottieRowBinding(contentContainer, iconImage, contentContainer,
                    animationView, messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LottieRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.lottie_row, parent, false);
        // addView runs before bind, so the view stays attached to parent even if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
