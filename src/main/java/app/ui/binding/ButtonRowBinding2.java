/*
 * Wraps the button_row2 layout: a LinearLayout root with three image views, a ButtonComponent and
 * two text views. inflate creates the row detached from any parent, adds it only on request, then
 * hands the root to bind. bind resolves the six children in a fixed order and either returns a
 * binding or throws naming the first ID it could not find. Callers keep the returned object and
 * reach the row's widgets through its public fields and the row itself through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

/**
 * Instances come only from bind through the private constructor, so each public field refers to a
 * child that was actually found in the inflated row.
 */
public final class ButtonRowBinding2 implements ViewBinding {
    public final ButtonComponent button;
    public final ImageView iconBadge;
    public final ImageView iconEnd;
    public final ImageView iconStart;
    private final LinearLayout rootView;
    public final TextView subtitleText;
    public final TextView titleText;

    private ButtonRowBinding2(LinearLayout rootView, ImageView iconStart, ButtonComponent button, ImageView iconEnd, ImageView iconBadge, TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.iconStart = iconStart;
        this.button = button;
        this.iconEnd = iconEnd;
        this.iconBadge = iconBadge;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The view is inflated detached so bind gets the inflated root. With attachToParent true it is added to
     * viewGroup, which must then be non-null.
     */
    public static ButtonRowBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup while attachToRoot is false still lets the inflater build layout
        // parameters for the root from that parent without adding the root to it.
        View root = layoutInflater.inflate(R.layout.button_row2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ButtonRowBinding2 bind(View view) {
        // viewId records the ID being looked up so the exception can report it.
        int viewId = R.id.icon_start;
        ImageView iconStart = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_start);
        if (iconStart != null) {
            // Example: if icon_start is found but button_row2_button is not, viewId already holds
            // button_row2_button when the next check fails, so the message names that ID and not
            // icon_start.
            viewId = R.id.button_row2_button;
            ButtonComponent button = (ButtonComponent) ViewBindings.findChildViewById(view, R.id.button_row2_button);
            if (button != null) {
                viewId = R.id.icon_end;
                ImageView iconEnd = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_end);
                if (iconEnd != null) {
                    viewId = R.id.icon_badge;
                    ImageView iconBadge = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_badge);
                    if (iconBadge != null) {
                        viewId = R.id.title_text;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.title_text);
                        if (titleText != null) {
                            viewId = R.id.button_row2_subtitle_text;
                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.button_row2_subtitle_text);
                            if (subtitleText != null) {
                                // The cast of the root to LinearLayout comes after all six
                                // lookups, so a root of another class fails here with
                                // ClassCastException.
                                return new ButtonRowBinding2((LinearLayout) view, iconStart, button, iconEnd, iconBadge, titleText, subtitleText);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
