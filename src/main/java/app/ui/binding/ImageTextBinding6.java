/*
 * Binds an already inflated layout whose ConstraintLayout root holds an icon and two texts. There
 * is no inflate method, so callers pass the root to bind, which finds each child by ID and throws
 * a NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class ImageTextBinding6 implements ViewBinding {
    private final ConstraintLayout root;

    private ImageTextBinding6(ConstraintLayout root, ImageView iconImage, ConstraintLayout contentLayout, TextView titleText, TextView subtitleText) {
        this.root = root;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public final ImageView iconImage;

    /**
     * Not a child lookup: bind stores the root here, so it is the same object getRoot returns.
     */
    public final ConstraintLayout contentLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public static ImageTextBinding6 bind(View rootView) {
        int id;
        ImageView iconImage = (ImageView)ViewBindings.findChildViewById(rootView, (id = R.id.button_icon_row_icon));
        if (iconImage != null) {
            // A cast instead of a lookup, so id is not updated; a root that is not a
            // ConstraintLayout fails with ClassCastException.
            ConstraintLayout contentLayout = (ConstraintLayout)rootView;
            TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, (id = R.id.card_item2_title_text));
            if (titleText != null) {
                // subtitleText is found from R.id.title_view, an ID LottieCardBinding3 also uses;
                // each search stays under its own root.
                TextView subtitleText = (TextView)ViewBindings.findChildViewById(rootView, (id = R.id.title_view));
                if (subtitleText != null) {
                    return new ImageTextBinding6((ConstraintLayout)rootView, iconImage, contentLayout, titleText, subtitleText);
                }
            }
        }
        // Example: if card_item2_title_text is missing, id equals that ID and its resource name
        // ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
