/*
 * Wraps an already inflated row whose root is a ConstraintLayout and exposes its action button,
 * icon and two text views as final fields. The static bind looks each child up by id in a fixed
 * order inside a labeled block, and the first lookup that returns null breaks out of it. The id
 * recorded just before that lookup is then turned into a resource name for a NullPointerException.
 * Only when all four views are found is the root cast and the private constructor called, so a
 * returned instance never holds a null child.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.R;

public final class ButtonRowBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final ButtonComponent actionButton;

    public final ImageView iconImage;

    public final TextView titleText;

    /**
     * Filled from the view with id value_text rather than from a subtitle id.
     */
    public final TextView subtitleText;

    private ButtonRowBinding(ConstraintLayout root, ButtonComponent actionButton,
            ImageView iconImage, TextView titleText, TextView subtitleText) {
        this.root = root;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ButtonRowBinding bind(View rootView) {
        // Reassigned before each lookup, so after a break it names exactly the view that came back
        // null.
        int id;
        missingId: {
            id = R.id.action_button;
            ButtonComponent actionButton = ViewBindings.findChildViewById(rootView, R.id.action_button);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.icon_image);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.value_text);
            if (subtitleText == null) {
                break missingId;
            }

            // The cast runs only after every lookup succeeds, so a root of another type throws
            // ClassCastException rather than the missing-view exception.
            return new ButtonRowBinding((ConstraintLayout) rootView, actionButton, iconImage,
                    titleText, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
