/*
 * Wraps an inflated ConstraintLayout that contains two ButtonComponent buttons, an icon, a title
 * and a message text. bind looks each child up once, so callers reach them as final fields instead
 * of through repeated findViewById calls. bind is the only factory: it either returns a binding
 * with every field non-null or throws NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

public final class ButtonPairBinding implements ViewBinding {
    public final ButtonComponent primaryButton;

    /**
     * Kept private and exposed only through getRoot, which ViewBinding requires. It is the view
     * passed to bind itself, not a looked-up child.
     */
    private final ConstraintLayout root;

    public final ButtonComponent secondaryButton;

    public final ImageView icon;

    public final TextView titleText;

    public final TextView messageText;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * was found.
     */
    private ButtonPairBinding(ConstraintLayout root, ButtonComponent primaryButton, ButtonComponent secondaryButton, ImageView icon, TextView titleText, TextView messageText) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.icon = icon;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * IDs are checked in declaration order, primary button first and message text last, so the
     * exception text names the earliest absent view. The root cast happens last, after all five
     * children are found, so a wrong root type surfaces as ClassCastException rather than as the
     * missing-view message.
     */
    public static ButtonPairBinding bind(View rootView) {
        ButtonComponent primaryButton = (ButtonComponent) ViewBindings.findChildViewById(rootView, R.id.primary_button);
        if (primaryButton == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.primary_button);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ButtonComponent secondaryButton = (ButtonComponent) ViewBindings.findChildViewById(rootView, R.id.secondary_button);
        if (secondaryButton == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.secondary_button);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
        if (icon == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.icon);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_text);
        if (titleText == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.title_text);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, R.id.message_text);
        if (messageText == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.message_text);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ButtonPairBinding((ConstraintLayout) rootView, primaryButton, secondaryButton, icon, titleText, messageText);
    }
}
