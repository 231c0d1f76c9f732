/*
 * Wraps the root of the item_text layout, which exposes no child views; bind only checks the root
 * for null and casts it to ConstraintLayout.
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
 * Holds the views of layout/item_text.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class ItemTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemTextBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent lends layout params only; the addView below does any attaching, so parent must
        // not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTextBinding bind(@NonNull View rootView) {
        // With no child lookups, this null check is the only validation, and its message is the
        // parameter name rather than a resource id.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemTextBinding((ConstraintLayout) rootView);
    }
}
