/*
 * Gives typed access to a layout whose root is a FrameLayout holding a ButtonComponent, an
 * ImageView and a TextView. inflate builds the view from R.layout.frame_button and hands it to
 * bind. bind looks up the three children in order, throws through failMissingId at the first one
 * that is absent, and only then casts the root and builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

public final class FrameButtonBinding implements ViewBinding {
    private final FrameLayout root;
    public final ButtonComponent button;
    public final ImageView icon;
    public final TextView label;

    private FrameButtonBinding(
        FrameLayout root,
        ButtonComponent button,
        ImageView icon,
        TextView label
    ) {
        this.root = root;
        this.button = button;
        this.icon = icon;
        this.label = label;
    }

    public static FrameButtonBinding bind(View rootView) {
        int id;

        // id tracks the lookup in progress so the error names the right view. With several views
        // absent, only the first in this order (action_button, then button_row5_icon, then
        // value_text) is reported.
        id = R.id.action_button;
        ButtonComponent button = ViewBindings.findChildViewById(rootView, R.id.action_button);

        if (button == null) {
            return failMissingId(rootView, id);
        }

        // The icon ID here is the same one ButtonRowBinding5 uses for its icon; the lookup only
        // searches under this rootView.
        id = R.id.button_row5_icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, R.id.button_row5_icon);

        if (icon == null) {
            return failMissingId(rootView, id);
        }

        id = R.id.value_text;
        TextView label = ViewBindings.findChildViewById(rootView, R.id.value_text);

        if (label == null) {
            return failMissingId(rootView, id);
        }

        // The cast runs last, so a wrongly typed root throws ClassCastException only after every
        // child was found.
        return new FrameButtonBinding(
            (FrameLayout) rootView,
            button,
            icon,
            label
        );
    }

    public static FrameButtonBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating without attaching returns the new FrameLayout itself, while parent still
        // supplies layout parameters.
        View rootView = inflater.inflate(R.layout.frame_button, parent, false);

        // Added by hand; attachToParent true with a null parent makes addView throw.
        if (attachToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    /**
     * Always throws a NullPointerException carrying the resource name of the absent ID and never
     * returns.
     */
    private static FrameButtonBinding failMissingId(View rootView, int missingId) {
        String missingResourceName = rootView.getResources().getResourceName(missingId);

        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
