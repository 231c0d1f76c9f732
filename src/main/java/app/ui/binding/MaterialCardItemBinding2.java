/*
 * Gives typed access to a MaterialCardView layout holding an image, a badge and a checkmark.
 * inflate creates the layout from material_card_item, optionally adds it to a parent, and then
 * calls bind. bind finds the three children by ID and throws a NullPointerException naming the
 * first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.alsaria.zap.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for material_card_item. */
public final class MaterialCardItemBinding2 implements ViewBinding {
    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final ImageView checkmark;

    @NonNull
    private final MaterialCardView root;

    private MaterialCardItemBinding2(@NonNull MaterialCardView root, @NonNull AppCompatImageView image,
    @NonNull ImageView badge, @NonNull ImageView checkmark) {
        this.root = root;
        this.image = image;
        this.badge = badge;
        this.checkmark = checkmark;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }

    @NonNull
    public static MaterialCardItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false, so the returned view is the card root that
        // bind expects, not the parent.
        View root = inflater.inflate(R.layout.material_card_item, parent, false);
        // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
        // When attachToParent is false, parent only supplies layout parameters to the inflater.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MaterialCardItemBinding2 bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            id = R.id.image;
            AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.badge;
            ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.checkmark;
            ImageView checkmark = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (checkmark == null) {
                break missingId;
            }

            // rootView must be a MaterialCardView; the cast runs only after all three children are
            // found.
            return new MaterialCardItemBinding2((MaterialCardView) rootView, image, badge,
                    checkmark);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
