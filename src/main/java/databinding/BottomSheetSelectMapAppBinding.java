/*
 * Binds the map-app selection bottom sheet's two image views, found by id under a ConstraintLayout
 * root. inflate creates the layout and calls bind. bind resolves leading_image, then
 * trailing_image, and throws naming the first one absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_select_map_app.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetSelectMapAppBinding implements ViewBinding {
    /**
     * The root is returned from getRoot. bind casts its argument to fill it, so a root that is not
     * a ConstraintLayout fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView leadingImage;

    @NonNull
    public final ImageView trailingImage;

    /**
     * The constructor is private and runs only once both images have been found.
     */
    private BottomSheetSelectMapAppBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leadingImage, @NonNull ImageView trailingImage) {
        this.rootView = rootView;
        this.leadingImage = leadingImage;
        this.trailingImage = trailingImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetSelectMapAppBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetSelectMapAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, so bind receives the inflated layout and not the parent.
        View root = inflater.inflate(R.layout.bottom_sheet_select_map_app, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetSelectMapAppBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // If leading_image is missing, the block exits with that id, and trailing_image is never
        // searched.
        missingId: {
            id = R.id.leading_image;
            ImageView leadingImage = ViewBindings.findChildViewById(rootView, id);
            if (leadingImage == null) {
                break missingId;
            }

            id = R.id.trailing_image;
            ImageView trailingImage = ViewBindings.findChildViewById(rootView, id);
            if (trailingImage == null) {
                break missingId;
            }

            // Both images exist, so the binding is complete.
            return new BottomSheetSelectMapAppBinding((ConstraintLayout) rootView, leadingImage, trailingImage);
        }
        // Converts the failing id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
