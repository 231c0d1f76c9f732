/*
 * Wraps the header layout, a LinearLayout whose children include a nested message block, a badge
 * ConstraintLayout, a divider and three text views. bind first finds the nested block and
 * delegates it to FrameMessageBinding.bind. It then checks the remaining children in order and
 * throws on the first missing ID. inflate feeds bind with a freshly inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class HeaderBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public final FrameMessageBinding headerBinding;
    /**
     * Refers to the same object as the root, because bind passes the one view for both.
     */
    public final LinearLayout bodyLayout;
    public final ConstraintLayout footerLayout;
    public final View separatorView;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;

    private HeaderBinding(LinearLayout rootLayout, FrameMessageBinding headerBinding, LinearLayout bodyLayout,
            ConstraintLayout footerLayout, View separatorView, TextView primaryText, TextView secondaryText,
            TextView tertiaryText) {
        this.rootLayout = rootLayout;
        this.headerBinding = headerBinding;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.separatorView = separatorView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    public static HeaderBinding bind(View view) {
        int id = R.id.header_header_binding;
        View headerView = ViewBindings.findChildViewById(view, id);
        if (headerView == null) {
            throw missingId(view, id);
        }
        // The nested holder is created as soon as its container is found, before the remaining IDs
        // here are checked.
        FrameMessageBinding headerBinding = FrameMessageBinding.bind(headerView);
        id = R.id.badge_layout;
        ConstraintLayout footerLayout = ViewBindings.findChildViewById(view, id);
        if (footerLayout == null) {
            throw missingId(view, id);
        }
        id = R.id.divider_view;
        View separatorView = ViewBindings.findChildViewById(view, id);
        if (separatorView == null) {
            throw missingId(view, id);
        }
        id = R.id.constraint_content2_title_text;
        TextView primaryText = ViewBindings.findChildViewById(view, id);
        if (primaryText == null) {
            throw missingId(view, id);
        }
        id = R.id.constraint_content2_amount_text;
        TextView secondaryText = ViewBindings.findChildViewById(view, id);
        if (secondaryText == null) {
            throw missingId(view, id);
        }
        id = R.id.constraint_content2_status_text;
        TextView tertiaryText = ViewBindings.findChildViewById(view, id);
        if (tertiaryText == null) {
            throw missingId(view, id);
        }
        // The given view is cast to LinearLayout twice, once for the root and once for bodyLayout,
        // so both fields hold the same instance. A root of another type throws ClassCastException,
        // but only after every child lookup has succeeded.
        return new HeaderBinding((LinearLayout) view, headerBinding, (LinearLayout) view, footerLayout, separatorView,
                primaryText, secondaryText, tertiaryText);
    }

    public static HeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Inflates without attaching so the returned view is the layout root, which bind casts.
        // The optional addView afterwards gives the same end result as attaching during inflation,
        // but it requires root to be non-null.
        View view = inflater.inflate(R.layout.header, root, false);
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

    @Override public LinearLayout getRoot() {
        return rootLayout;
    }
}
