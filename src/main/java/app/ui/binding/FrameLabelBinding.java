/*
 * Wraps a frame-layout row that holds one label, which is found by ID when the row is bound.
 * inflate creates the row detached, optionally adds it to the parent, then binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class FrameLabelBinding implements ViewBinding {
    private final FrameLayout root;
    public final TextView labelText;

    private FrameLabelBinding(FrameLayout root, TextView labelText) {
        this.root = root;
        this.labelText = labelText;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FrameLabelBinding bind(View view) {
        TextView labelText = ViewBindings.findChildViewById(view, R.id.textSubscription_planType);
        if (labelText == null) {
            throw new NullPointerException(missingId(view, R.id.textSubscription_planType));
        }
        // The cast requires the bound view itself to be a FrameLayout. A root of another class
        // throws ClassCastException after the label was already found.
        return new FrameLabelBinding((FrameLayout) view, labelText);
    }

    public static FrameLabelBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Detached inflation returns the row itself, which is what bind needs. Attaching here
        // would return the parent instead.
        Object rootView = inflater.inflate(R.layout.spinner_row_item, parent, false);
        if (attachToParent) {
            parent.addView((View) rootView);
        }
        return bind((View) rootView);
    }

    private static String missingId(View view, int id) {
        return "Missing required view with ID: " + view.getResources().getResourceName(id);
    }
}
