/*
 * Inflates or wraps the layout header_child and keeps its single required TextView beside the
 * ConstraintLayout root. Every path to an instance goes through bind, which either finds
 * quantity_text or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/header_child.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class HeaderChildBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView quantityText;

    private HeaderChildBinding(@NonNull ConstraintLayout rootView, @NonNull TextView quantityText) {
        this.rootView = rootView;
        this.quantityText = quantityText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderChildBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching, so parent is never
        // dereferenced.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.header_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderChildBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // With only one lookup, the break happens only when quantity_text is absent, so the throw
        // always names quantity_text.
        missingId: {
            id = R.id.quantity_text;
            TextView quantityText = ViewBindings.findChildViewById(rootView, id);
            if (quantityText == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; any other root type throws ClassCastException
            // here.
            return new HeaderChildBinding((ConstraintLayout) rootView, quantityText);
        }
        // Resolved to a readable package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
