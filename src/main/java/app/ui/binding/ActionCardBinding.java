/*
 * Turns an already inflated card layout with a ConstraintLayout root into typed references to its
 * button, icon and three text views. bind looks the five children up in a fixed order and builds
 * the binding only when all are found; the first missing one ends the search with an exception
 * naming its ID. There is no inflate method, so callers pass in a view they inflated themselves.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls after all
 * its checks pass, so a binding always holds five non-null children.
 */
public final class ActionCardBinding implements ViewBinding {
    public final Button actionButton;
    public final ImageView icon;
    private final ConstraintLayout rootView;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;

    private ActionCardBinding(ConstraintLayout rootView, Button actionButton, ImageView icon, TextView titleText, TextView subtitleText, TextView valueText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActionCardBinding bind(View view) {
        // viewId is updated before every lookup so the throw reports the ID that was not found.
        int viewId = R.id.action_button;
        // findChildViewById searches below view and returns null when no descendant has the ID,
        // which is the case each null check below tests.
        Button actionButton = (Button) ViewBindings.findChildViewById(view, R.id.action_button);
        if (actionButton != null) {
            viewId = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
            if (icon != null) {
                viewId = R.id.title_text;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.title_text);
                if (titleText != null) {
                    viewId = R.id.subtitle_text;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.subtitle_text);
                    if (subtitleText != null) {
                        viewId = R.id.value_text;
                        TextView valueText = (TextView) ViewBindings.findChildViewById(view, R.id.value_text);
                        if (valueText != null) {
                            // The root is cast to ConstraintLayout only after every lookup
                            // succeeds, so a root of another class passes all five checks and then
                            // fails here with ClassCastException rather than the missing-view
                            // message.
                            return new ActionCardBinding((ConstraintLayout) view, actionButton, icon, titleText, subtitleText, valueText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
