/*
 * Wraps the detail_row_binding2 layout and exposes only its ConstraintLayout root, with no child
 * views bound. inflate creates the view, optionally attaches it to the given parent, and passes it
 * to bind, which wraps it without any lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/detail_row_binding2.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class DetailRowBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private DetailRowBinding2(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailRowBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailRowBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.detail_row_binding2, parent, false);
        if (attachToParent) {
            // Reached only with attachToParent true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailRowBinding2 bind(@NonNull View rootView) {
        // Fails only with ClassCastException when the passed view is not a ConstraintLayout,
        // because no ids are checked.
        return new DetailRowBinding2((ConstraintLayout) rootView);
    }
}
