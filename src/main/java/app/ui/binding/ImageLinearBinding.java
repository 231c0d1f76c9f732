package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for an image over a content container under a FrameLayout root.
 */
@SuppressWarnings({
    "unused",
    "RedundantSuppression"
})
public final class ImageLinearBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout contentLayout;

    private ImageLinearBinding(@NonNull FrameLayout root, @NonNull ImageView iconImage,
                                 @NonNull LinearLayout contentLayout) {
        this.root = root;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    // Finds both required children in order and throws on the first missing one. rootView must be
    // a FrameLayout.
    @NonNull
    public static ImageLinearBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131363580;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, 2131363580);
            if (iconImage == null) {
                break missingId;
            }
            id = 2131364236;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, 2131364236);
            if (contentLayout == null) {
                break missingId;
            }
            return new ImageLinearBinding((FrameLayout) rootView, iconImage, contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Inflates, optionally attaches to parent, then binds. attachToParent true with a null parent
    // fails at addView.
    @NonNull
    public static ImageLinearBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the new root, not parent, which is what bind must receive.
        View root = inflater.inflate(2131559058, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
