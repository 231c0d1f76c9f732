/*
 * Binds the divided_row layout: a FrameLayout root with a divider view, a LinearLayout container
 * and three text views. inflate creates the row detached, optionally adds it to the parent and
 * returns bind's result. bind checks the five children one after another and throws with the name
 * of the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

/**
 * Field names do not match the IDs they are read from: titleText comes from
 * card_progress_text_second and subtitleText from title_view, so the layout must keep those IDs
 * for bind to succeed.
 */
public final class DividedRowBinding implements ViewBinding {
    public final LinearLayout container;
    public final View divider;
    private final FrameLayout rootView;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;

    private DividedRowBinding(FrameLayout rootView, View divider, LinearLayout container, TextView titleText, TextView subtitleText, TextView valueText) {
        this.rootView = rootView;
        this.divider = divider;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * The view is inflated detached and attached manually only when attachToParent is true. A null parent with
     * attachToParent true fails at addView.
     */
    public static DividedRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup may be null when attachToParent is false; the inflater then creates the root
        // with no parent to build its layout parameters from.
        View root = layoutInflater.inflate(R.layout.divided_row, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static DividedRowBinding bind(View view) {
        // viewId follows each lookup so the thrown message names the child that is missing.
        int viewId = R.id.checkout_form_divider;
        View divider = ViewBindings.findChildViewById(view, R.id.checkout_form_divider);
        if (divider != null) {
            viewId = R.id.divided_row_container;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, R.id.divided_row_container);
            if (container != null) {
                // Example: with divider and container present but no card_progress_text_second,
                // the check below fails and the exception names card_progress_text_second, even
                // though the field it feeds is titleText.
                viewId = R.id.card_progress_text_second;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.card_progress_text_second);
                if (titleText != null) {
                    viewId = R.id.title_view;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.title_view);
                    if (subtitleText != null) {
                        viewId = R.id.value_text;
                        TextView valueText = (TextView) ViewBindings.findChildViewById(view, R.id.value_text);
                        if (valueText != null) {
                            return new DividedRowBinding((FrameLayout) view, divider, container, titleText, subtitleText, valueText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
