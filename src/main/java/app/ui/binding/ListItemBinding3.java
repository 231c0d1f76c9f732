/*
 * Gives typed access to a list item whose root is a ConstraintLayout holding an icon, a label and
 * a caption. inflate builds the view from R.layout.list_item3 and passes it to bind, which looks
 * up the three children in order and throws through failMissingId at the first one not found. The
 * root is cast and the binding built only once all lookups succeed.
 */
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
import com.alsaria.zap.R;

public final class ListItemBinding3 implements ViewBinding {
    private final ConstraintLayout root;
    public final ImageView icon;
    public final TextView label;
    /**
     * Typed as AppCompatTextView rather than TextView, so the caption in the layout must be that
     * class or a subclass for the assignment in bind to hold.
     */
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

    public static ListItemBinding3 bind(View rootView) {
        int id;

        // id is updated before every lookup so the error names the first view in this order that
        // is absent.
        id = R.id.list_item3_icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, R.id.list_item3_icon);

        if (icon == null) {
            return failMissingId(rootView, id);
        }

        id = R.id.list_item3_label;
        TextView label = ViewBindings.findChildViewById(rootView, R.id.list_item3_label);

        if (label == null) {
            return failMissingId(rootView, id);
        }

        id = R.id.list_item3_caption;
        // findChildViewById is generic in its return type, so a view of the wrong class under this
        // ID would fail with ClassCastException here, not through failMissingId.
        AppCompatTextView caption = ViewBindings.findChildViewById(rootView, R.id.list_item3_caption);

        if (caption == null) {
            return failMissingId(rootView, id);
        }

        // A root that is not a ConstraintLayout throws ClassCastException only here, after every
        // child was found.
        return new ListItemBinding3(
            (ConstraintLayout) rootView,
            icon,
            label,
            caption
        );
    }

    public static ListItemBinding3 inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating with attach false keeps parent's layout parameters but returns the item view
        // itself, which bind needs as its root.
        View rootView = inflater.inflate(R.layout.list_item3, parent, false);

        // Attached by hand afterwards; parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    /**
     * Always throws a NullPointerException with the full resource name of the absent ID; it never
     * returns a binding.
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
