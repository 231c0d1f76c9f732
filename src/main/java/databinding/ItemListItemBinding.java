/*
 * Wraps the root view of the item_list_item layout, with no child views found by id. Both inflate
 * overloads lead to bind, which checks the root for null and casts it to ConstraintLayout.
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
 * Holds the views of layout/item_list_item.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class ItemListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemListItemBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent only lends layout params here; the root joins parent below, which requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Another root class fails this cast with ClassCastException instead of producing a
        // binding.
        return new ItemListItemBinding((ConstraintLayout) rootView);
    }
}
