/*
 * Binds the title_overlay layout: inflate builds it from R.layout.title_overlay and optionally
 * attaches it, and bind finds a title text and a divider by ID. bind throws a NullPointerException
 * naming whichever of the two it does not find first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class TitleOverlayBinding implements ViewBinding {
    private final ConstraintLayout root;

    private TitleOverlayBinding(ConstraintLayout root, TextView titleText, View divider) {
        this.root = root;
        this.titleText = titleText;
        this.divider = divider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public final TextView titleText;

    public final View divider;

    public static TitleOverlayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false here so a non-null parent only supplies layout params; the attach step
        // follows the flag and needs a non-null parent.
        View rootView = inflater.inflate(R.layout.title_overlay, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static TitleOverlayBinding bind(View rootView) {
        int id;
        // Found from R.id.card_item_view_bottom_text_tv1; if it is missing, the divider is never
        // looked up.
        TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, (id = R.id.card_item_view_bottom_text_tv1));
        if (titleText != null) {
            // Kept as an uncast View, so any view type with R.id.card_item10_divider_view
            // satisfies the check.
            View divider = ViewBindings.findChildViewById(rootView, (id = R.id.card_item10_divider_view));
            if (divider != null) {
                return new TitleOverlayBinding((ConstraintLayout)rootView, titleText, divider);
            }
        }
        // Example: title found but divider missing leaves id at R.id.card_item10_divider_view, and
        // the message ends with that ID's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
