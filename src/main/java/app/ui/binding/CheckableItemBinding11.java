/*
 * Binds a checkable row: bind looks up an icon and a label inside a CheckableFrameLayout root and
 * wraps all three in a holder, while inflate creates R.layout.checkable_item11, optionally adds it
 * to a parent and then binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.CheckableFrameLayout;

public final class CheckableItemBinding11 implements ViewBinding {
    public final ImageView icon;
    public final TextView label;
    private final CheckableFrameLayout root;

    private CheckableItemBinding11(CheckableFrameLayout root, ImageView icon, TextView label) {
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CheckableFrameLayout getRoot() {
        return this.root;
    }

    public static CheckableItemBinding11 bind(View view) {
        int viewId = R.id.button_icon_row_icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.button_icon_row_icon);
        if (icon != null) {
            viewId = R.id.label;
            TextView label = (TextView) ViewBindings.findChildViewById(view, R.id.label);
            if (label != null) {
                // Both children were found; the root must itself be a CheckableFrameLayout or this
                // cast throws ClassCastException.
                return new CheckableItemBinding11((CheckableFrameLayout) view, icon, label);
            }
        }
        // If the icon is missing, viewId is still R.id.button_icon_row_icon and the label is never
        // looked up; if only the label is missing, viewId is R.id.label.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static CheckableItemBinding11 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached so bind sees the root view; the caller's attachToParent decides whether it is added
        // to viewGroup.
        View root = layoutInflater.inflate(R.layout.checkable_item11, viewGroup, false);
        // viewGroup was passed to inflate even when attachToParent is false, so the root gets
        // layout params from that parent either way; addView runs only when attachment is asked
        // for.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // Binding happens after attachment, so a failed bind on an attached root throws with the
        // view already added to viewGroup.
        return bind(root);
    }
}
