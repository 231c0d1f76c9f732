/*
 * Binds the radio_option layout, a ConstraintLayout whose single required child is radio_button,
 * and can inflate it first. inflate creates the view with the parent's layout params and adds it
 * to parent when attachToParent is true. It then calls bind, which throws a NullPointerException
 * naming radio_button if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class RadioOptionBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final RadioButton radioButton;

    private RadioOptionBinding(ConstraintLayout root, RadioButton radioButton) {
        this.root = root;
        this.radioButton = radioButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static RadioOptionBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.radio_button;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, R.id.radio_button);
            if (radioButton == null) {
                break missingId;
            }

            // The root cast happens after the lookup, so a root of the wrong type raises
            // ClassCastException, not the missing-view exception.
            return new RadioOptionBinding((ConstraintLayout) rootView, radioButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RadioOptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.radio_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
