package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a radio list item with a divider, a RadioButton and a label.
 */
public final class RadioItemBinding4 implements ViewBinding {
    private final ConstraintLayout rootView;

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
     * All three children must be present. id names the missing one in the exception.
     */
    public static RadioItemBinding4 bind(final View rootView) {
        int id = 2131362891;
        final View dividerView = ViewBindings.findChildViewById(rootView, 2131362891);
        if (dividerView != null) {
            id = 2131364770;
            final RadioButton radioButton = ViewBindings.findChildViewById(rootView, 2131364770);
            if (radioButton != null) {
                id = 2131365940;
                final TextView labelText = ViewBindings.findChildViewById(rootView, 2131365940);
                if (labelText != null) {
                    return new RadioItemBinding4((ConstraintLayout) rootView, dividerView, radioButton, labelText);
                }
            }
        }
        final String resourceName = rootView.getResources().getResourceName(id);
        final String missingId = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(missingId);
    }

    /**
     * Attaches to parent only after inflating. parent may be null only when attachToParent is
     * false.
     */
    public static RadioItemBinding4 inflate(final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        final View view = inflater.inflate(2131559153, parent, false);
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
