/*
 * Binds the triple_divider layout, a ConstraintLayout holding three plain views exposed as top,
 * middle and bottom dividers. bind looks them up top to bottom and stops at the first null,
 * throwing a NullPointerException whose message carries that view's resource name. inflate builds
 * the view with the parent's layout params, attaches it when asked and returns bind's result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class TripleDividerBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Typed as View, so bind needs no narrower type for these children.
     */
    public final View topDivider;

    public final View middleDivider;

    public final View bottomDivider;

    private TripleDividerBinding(ConstraintLayout root, View topDivider, View middleDivider,
            View bottomDivider) {
        this.root = root;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static TripleDividerBinding bind(View rootView) {
        int id;
        // If middle_divider is absent, the break leaves id set to it and bottom_divider is never
        // looked up.
        missingId: {
            id = R.id.top_divider;
            View topDivider = ViewBindings.findChildViewById(rootView, R.id.top_divider);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.middle_divider;
            View middleDivider = ViewBindings.findChildViewById(rootView, R.id.middle_divider);
            if (middleDivider == null) {
                break missingId;
            }

            id = R.id.bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, R.id.bottom_divider);
            if (bottomDivider == null) {
                break missingId;
            }

            return new TripleDividerBinding((ConstraintLayout) rootView, topDivider, middleDivider,
                    bottomDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TripleDividerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false here and calling addView separately leaves attachment under the control of
        // attachToParent alone.
        View root = inflater.inflate(R.layout.triple_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
