/*
 * Groups the views of the barrier_panel layout behind typed final fields so callers avoid repeated
 * lookups. inflate builds the layout and hands its root to bind. bind finds each child by ID in a
 * fixed order and creates the object only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing ID, so a layout edit that drops one of these IDs
 * fails at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class BarrierPanelBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, cast from the root passed to bind; the other fields are
     * views found beneath it.
     */
    private final ConstraintLayout root;

    private BarrierPanelBinding(ConstraintLayout root, Barrier barrier, View panel, TextView titleText, TextView subtitleText, TextView valueText, TextView captionText) {
        this.root = root;
        this.barrier = barrier;
        this.panel = panel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.captionText = captionText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public final Barrier barrier;

    public final View panel;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    public final TextView captionText;

    public static BarrierPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still lets a non-null parent supply layout params for the
        // root; attaching is then done by hand, so attachToParent true needs a non-null parent.
        View rootView = inflater.inflate(R.layout.barrier_panel, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static BarrierPanelBinding bind(View rootView) {
        // Holds the ID of the latest lookup, so a failed check reports the view that was missing;
        // with several missing, the first in this order is named.
        int id;
        Barrier barrier = (Barrier)ViewBindings.findChildViewById(rootView, (id = R.id.end_barrier));
        if (barrier != null) {
            View panel = ViewBindings.findChildViewById(rootView, (id = R.id.divider_view));
            if (panel != null) {
                TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, (id = R.id.first_text));
                if (titleText != null) {
                    TextView subtitleText = (TextView)ViewBindings.findChildViewById(rootView, (id = R.id.second_text));
                    if (subtitleText != null) {
                        TextView valueText = (TextView)ViewBindings.findChildViewById(rootView, (id = R.id.third_text));
                        if (valueText != null) {
                            TextView captionText = (TextView)ViewBindings.findChildViewById(rootView, (id = R.id.caption_text));
                            if (captionText != null) {
                                return new BarrierPanelBinding((ConstraintLayout)rootView, barrier, panel, titleText, subtitleText, valueText, captionText);
                            }
                        }
                    }
                }
            }
        }
        // Example: if end_barrier is found but divider_view is not, id still equals
        // R.id.divider_view and the message ends with that ID's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
