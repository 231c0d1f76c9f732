/*
 * Gives typed access to an already inflated row whose root is a LinearLayout and which holds a
 * ButtonComponent, an ImageView and two TextViews. bind looks up each child by ID in a fixed order
 * and stops at the first one that is absent, throwing through failMissingId. Only when all four
 * are found does it cast the root and build the binding, so an instance never holds a null view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

public final class ButtonRowBinding5 implements ViewBinding {
    private final LinearLayout root;
    public final ButtonComponent action;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;

    private ButtonRowBinding5(
        LinearLayout root,
        ButtonComponent action,
        ImageView icon,
        TextView title,
        TextView subtitle
    ) {
        this.root = root;
        this.action = action;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Because the lookups run in order, the reported ID is the first absent one: if both icon and
     * subtitle are absent, the message names button_row5_icon only.
     */
    public static ButtonRowBinding5 bind(View rootView) {
        // id always holds the ID currently being looked up, so the failure path reports exactly
        // the view that was not found.
        int id;

        id = R.id.action;
        ButtonComponent action = ViewBindings.findChildViewById(rootView, R.id.action);

        if (action == null) {
            return failMissingId(rootView, id);
        }

        id = R.id.button_row5_icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, R.id.button_row5_icon);

        if (icon == null) {
            return failMissingId(rootView, id);
        }

        id = R.id.message_text;
        TextView title = ViewBindings.findChildViewById(rootView, R.id.message_text);

        if (title == null) {
            return failMissingId(rootView, id);
        }

        id = R.id.value_text;
        TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.value_text);

        if (subtitle == null) {
            return failMissingId(rootView, id);
        }

        // The root is cast only after every lookup succeeds; a root that is not a LinearLayout
        // throws ClassCastException here rather than a missing-view error.
        return new ButtonRowBinding5(
            (LinearLayout) rootView,
            action,
            icon,
            title,
            subtitle
        );
    }

    /**
     * Never returns normally. The binding return type only lets bind write return
     * failMissingId(...) as its exit, and the message uses the full package:type/entry resource
     * name instead of the raw integer ID.
     */
    private static ButtonRowBinding5 failMissingId(View rootView, int missingId) {
        String missingResourceName = rootView.getResources().getResourceName(missingId);

        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
