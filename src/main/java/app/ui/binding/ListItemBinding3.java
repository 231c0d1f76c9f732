package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a list-item layout whose root is a ConstraintLayout with three required children.
 */
public final class ListItemBinding3 implements ViewBinding {
    private final ConstraintLayout root;
    public final ImageView icon;
    public final TextView label;
    public final AppCompatTextView caption;

    private ListItemBinding3(
        ConstraintLayout root,
        ImageView icon,
        TextView label,
        AppCompatTextView caption
    ) {
        this.root = root;
        this.icon = icon;
        this.label = label;
        this.caption = caption;
    }

    /**
     * Fails on the first missing child ID in the order icon, label, caption.
     */
    public static ListItemBinding3 bind(View rootView) {
        int id;

        id = 2131363493;
        ImageView icon = ViewBindings.findChildViewById(rootView, 2131363493);

        if (icon == null) {
            return failMissingId(rootView, id);
        }

        id = 2131365273;
        TextView label = ViewBindings.findChildViewById(rootView, 2131365273);

        if (label == null) {
            return failMissingId(rootView, id);
        }

        // The caption lookup needs an AppCompatTextView, which is narrower than the TextView used
        // for label.
        id = 2131365454;
        AppCompatTextView caption = ViewBindings.findChildViewById(rootView, 2131365454);

        if (caption == null) {
            return failMissingId(rootView, id);
        }

        return new ListItemBinding3(
            (ConstraintLayout) rootView,
            icon,
            label,
            caption
        );
    }

    /**
     * Inflates with attachToParent set to false so bind always receives the layout root itself;
     * when attaching is requested, the view is added afterwards with addView, which needs a
     * non-null parent.
     */
    public static ListItemBinding3 inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        View rootView = inflater.inflate(2131558968, parent, false);

        if (attachToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    /**
     * Always throws; its message names the missing resource.
     */
    private static ListItemBinding3 failMissingId(View rootView, int missingId) {
        String missingResourceName = rootView.getResources().getResourceName(missingId);

        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
