/*
 * Binds the item_support layout: a ConstraintLayout row with a MiniButtonComponent, a divider, an
 * icon, a radio button, and primary, secondary and status texts. Views reach callers either
 * through inflate, which inflates item_support and passes it to bind, or through bind on an
 * existing view. bind checks all seven children before building the binding, so a returned
 * instance has every field set. A row lacking any one of them throws NullPointerException with the
 * missing resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.MiniButtonComponent;

public final class MiniButtonItemBinding2 implements ViewBinding {
    public final MiniButtonComponent miniButton;

    /**
     * Typed as plain View because bind does no cast on it, so a view of any type with the divider
     * ID satisfies the lookup.
     */
    public final View divider;

    public final ImageView iconImage;

    public final RadioButton radioButton;

    public final TextView primaryText;

    public final TextView secondaryText;

    public final TextView statusText;

    private final ConstraintLayout root;

    private MiniButtonItemBinding2(ConstraintLayout root, MiniButtonComponent miniButton, View divider,
            ImageView iconImage, RadioButton radioButton, TextView primaryText, TextView secondaryText,
            TextView statusText) {
        this.root = root;
        this.miniButton = miniButton;
        this.divider = divider;
        this.iconImage = iconImage;
        this.radioButton = radioButton;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.statusText = statusText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The order of lookups decides which ID the exception names when several are missing:
     * miniButton, divider, icon_image, radio_button, primary_text, secondary_text, then
     * status_text. The mini button ID is camel-case (miniButton) while the rest use underscores,
     * so the lookup depends on that exact resource name.
     */
    public static MiniButtonItemBinding2 bind(View rootView) {
        MiniButtonComponent miniButton = (MiniButtonComponent) ViewBindings.findChildViewById(rootView, R.id.miniButton);
        if (miniButton == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.miniButton);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
        if (divider == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.divider);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_image);
        if (iconImage == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.icon_image);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.radio_button);
        if (radioButton == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.radio_button);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, R.id.primary_text);
        if (primaryText == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.primary_text);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, R.id.secondary_text);
        if (secondaryText == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.secondary_text);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, R.id.status_text);
        if (statusText == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.status_text);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root cast comes last, so a root that is not a ConstraintLayout is reported only
        // after every child ID has resolved.
        return new MiniButtonItemBinding2((ConstraintLayout) rootView, miniButton, divider, iconImage, radioButton,
                primaryText, secondaryText, statusText);
    }

    /**
     * The inflater gets parent with attachToRoot false, so layout parameters come from parent
     * without attaching the row. The row is added to parent only when attachToParent is true, and
     * parent must then be non-null.
     */
    public static MiniButtonItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_support, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
