/*
 * Binds an already built LinearLayout that holds a Lottie animation, two button components, two
 * images and a message text. There is no inflate here, so callers supply the view tree. bind
 * checks each child in turn and either returns the binding with all six views set or throws naming
 * the first ID not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearButtonsBinding implements ViewBinding {
    private final LinearLayout root;

    public final LottieAnimationView animationView;

    public final ImageView leftImage;

    public final TextView messageText;

    public final ButtonComponent primaryButton;

    public final ImageView rightImage;

    public final ButtonComponent secondaryButton;

    private LinearButtonsBinding(LinearLayout root, LottieAnimationView animationView,
            ButtonComponent primaryButton, ButtonComponent secondaryButton, ImageView leftImage,
            ImageView rightImage, TextView messageText) {
        this.root = root;
        this.animationView = animationView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.messageText = messageText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LinearButtonsBinding bind(View rootView) {
        int id;
        // A null result breaks out of this labeled block, and id is assigned just before each
        // lookup, so the ID reported below is the one that failed. For example, with the animation
        // and primary button present but the secondary button absent, the block exits with id set
        // to R.id.linear_buttons_secondary_button.
        missingId: {
            id = R.id.linear_buttons_animation_view;
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.linear_buttons_primary_button;
            ButtonComponent primaryButton = (ButtonComponent) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.linear_buttons_secondary_button;
            ButtonComponent secondaryButton = (ButtonComponent) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            // leftImage comes from R.id.icon and rightImage from R.id.info_row_icon_image.
            // findChildViewById returns the first match it finds while walking the root's
            // children, so a later view with either ID is not reached.
            id = R.id.icon;
            ImageView leftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = R.id.info_row_icon_image;
            ImageView rightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            id = R.id.button_text2_message_text;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only after every lookup succeeds, so a root of another
            // type with all children present fails here with ClassCastException.
            return new LinearButtonsBinding((LinearLayout) rootView, animationView, primaryButton,
                    secondaryButton, leftImage, rightImage, messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
