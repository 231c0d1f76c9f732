/*
 * Holds the icon card layout's two icons and its label for direct access. inflate builds the
 * layout and calls bind. bind looks up the three required children and throws naming the first one
 * missing. It returns a holder whose root and cardLayout are the same ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class IconCardBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final ImageView leftIcon;
    public final ImageView rightIcon;
    /**
     * Same instance as rootLayout; bind sets both from the one view it receives.
     */
    public final ConstraintLayout cardLayout;
    public final TextView labelText;

    private IconCardBinding(ConstraintLayout rootLayout, ImageView leftIcon, ImageView rightIcon,
            ConstraintLayout cardLayout, TextView labelText) {
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.cardLayout = cardLayout;
        this.labelText = labelText;
    }

    public static IconCardBinding bind(View view) {
        int id = R.id.left_icon;
        ImageView leftIcon = ViewBindings.findChildViewById(view, id);
        if (leftIcon == null) {
            throw missingId(view, id);
        }
        id = R.id.button_icon_row_icon;
        ImageView rightIcon = ViewBindings.findChildViewById(view, id);
        if (rightIcon == null) {
            throw missingId(view, id);
        }
        id = R.id.value_text;
        TextView labelText = ViewBindings.findChildViewById(view, id);
        if (labelText == null) {
            throw missingId(view, id);
        }
        // Both the root and cardLayout come from casting the given view. It must therefore be a
        // ConstraintLayout, or a ClassCastException follows once the child checks pass.
        return new IconCardBinding((ConstraintLayout) view, leftIcon, rightIcon, (ConstraintLayout) view, labelText);
    }

    public static IconCardBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // attachToRoot is applied by hand after inflation so bind always receives the layout root.
        // root may be null only when attachToRoot is false.
        View view = inflater.inflate(R.layout.icon_card, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    // Builds the exception for a required child view that is absent from the layout.
    private static NullPointerException missingId(View view, int id) {
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
