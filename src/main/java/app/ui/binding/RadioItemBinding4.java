/*
 * Binds the radio_item4 layout, a ConstraintLayout row with a divider, a radio button and a label,
 * all required. inflate creates the row and passes its root to bind. bind searches for each child
 * in order and either returns the binding or throws a NullPointerException naming the first ID not
 * found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class RadioItemBinding4 implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Plain View found by R.id.checkout_form_divider, so the row layout must carry that ID.
     */
    public final View dividerView;

    public final RadioButton radioButton;

    public final TextView labelText;

    private RadioItemBinding4(
            ConstraintLayout rootView,
            View dividerView,
            RadioButton radioButton,
            TextView labelText
    ) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.radioButton = radioButton;
        this.labelText = labelText;
    }

    /**
     * id advances before each lookup. For example, with the divider and radio button present but
     * no label, control falls through with id set to R.id.radio_item4_label_text, and the message
     * names that resource.
     */
    public static RadioItemBinding4 bind(final View rootView) {
        int id = R.id.checkout_form_divider;
        final View dividerView = ViewBindings.findChildViewById(rootView, R.id.checkout_form_divider);
        if (dividerView != null) {
            id = R.id.radio_item4_radio_button;
            final RadioButton radioButton = ViewBindings.findChildViewById(rootView, R.id.radio_item4_radio_button);
            if (radioButton != null) {
                id = R.id.radio_item4_label_text;
                final TextView labelText = ViewBindings.findChildViewById(rootView, R.id.radio_item4_label_text);
                if (labelText != null) {
                    return new RadioItemBinding4((ConstraintLayout) rootView, dividerView, radioButton, labelText);
                }
            }
        }
        final String resourceName = rootView.getResources().getResourceName(id);
        final String missingId = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(missingId);
    }

    public static RadioItemBinding4 inflate(final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        // attachToRoot false makes inflate return the row itself; adding it to parent happens only
        // when requested.
        final View view = inflater.inflate(R.layout.radio_item4, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
