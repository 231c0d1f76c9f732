/*
 * Binds the mini_button_row layout: a ConstraintLayout root with a MiniButtonComponent, an icon
 * and three text views. inflate creates the row detached, adds it when asked and calls bind. bind
 * resolves the five children in a fixed order and throws with the ID of the first one missing.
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
import com.alsaria.zap.ui.view.MiniButtonComponent;

/**
 * Field names differ from the IDs behind them: miniButton is read from image_start, icon from
 * status_chevron, subtitleText from tv_station and valueText from tv_status.
 */
public final class MiniButtonRowBinding implements ViewBinding {
    public final ImageView icon;
    public final MiniButtonComponent miniButton;
    private final ConstraintLayout rootView;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;

    private MiniButtonRowBinding(ConstraintLayout rootView, MiniButtonComponent miniButton, ImageView icon, TextView titleText, TextView subtitleText, TextView valueText) {
        this.rootView = rootView;
        this.miniButton = miniButton;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The view is inflated detached and added only when attachToParent is true. A null parent with attachToParent true
     * throws at addView.
     */
    public static MiniButtonRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.mini_button_row, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static MiniButtonRowBinding bind(View view) {
        // viewId is refreshed before each lookup so the failure message names the right ID.
        int viewId = R.id.image_start;
        // The cast to MiniButtonComponent means the view with ID image_start must be of that
        // class; any other class raises ClassCastException on this line instead of the
        // missing-view message.
        MiniButtonComponent miniButton = (MiniButtonComponent) ViewBindings.findChildViewById(view, R.id.image_start);
        if (miniButton != null) {
            viewId = R.id.status_chevron;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.status_chevron);
            if (icon != null) {
                viewId = R.id.mini_button_row_title_text;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.mini_button_row_title_text);
                if (titleText != null) {
                    viewId = R.id.tv_station;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_station);
                    if (subtitleText != null) {
                        // Example: when every lookup up to tv_station succeeds but tv_status is
                        // absent, viewId is tv_status as control reaches the throw, and the
                        // message names tv_status.
                        viewId = R.id.tv_status;
                        TextView valueText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_status);
                        if (valueText != null) {
                            return new MiniButtonRowBinding((ConstraintLayout) view, miniButton, icon, titleText, subtitleText, valueText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
