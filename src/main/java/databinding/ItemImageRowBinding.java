/*
 * Wraps the root view of the item_image_row layout and looks up no child views. Inflating goes
 * through the second inflate overload, which then calls bind, so each instance comes from bind's
 * cast of the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/item_image_row.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class ItemImageRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemImageRowBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // False keeps the inflater from attaching the root while still using parent for its layout
        // params; attaching is done by hand just after.
        View root = inflater.inflate(R.layout.item_image_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageRowBinding bind(@NonNull View rootView) {
        // A null root is rejected here, as the cast below would let it through.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemImageRowBinding((ConstraintLayout) rootView);
    }
}
