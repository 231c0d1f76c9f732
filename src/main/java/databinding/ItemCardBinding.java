/*
 * Wraps the MaterialCardView root of the item_card layout in a ViewBinding with no child fields.
 * inflate builds the tree and passes its root to bind, which only casts it.
 */
package databinding;

import com.google.android.material.card.MaterialCardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/item_card.xml that its callers read,
 * found by id under a MaterialCardView root.
 */
public final class ItemCardBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    private ItemCardBinding(@NonNull MaterialCardView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached and the root gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardBinding bind(@NonNull View rootView) {
        // No child ids are checked, so bind never throws the missing-view exception; a root of
        // another type fails the cast with ClassCastException.
        return new ItemCardBinding((MaterialCardView) rootView);
    }
}
