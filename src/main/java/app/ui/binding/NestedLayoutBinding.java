/*
 * Binds a LinearLayout root containing two images and a ConstraintLayout container. There is no
 * inflate method, so bind is the only way in, and it needs a root that is already inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.alsaria.zap.R;

public final class NestedLayoutBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the view that was passed to bind.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final LinearLayout wrapper;

    private NestedLayoutBinding(
            @NonNull LinearLayout root,
            @NonNull ImageView imageOne,
            @NonNull ImageView imageTwo,
            @NonNull ConstraintLayout container,
            @NonNull LinearLayout wrapper) {
        this.root = root;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.container = container;
        this.wrapper = wrapper;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Finds the two images and then the container, stopping at the first absent one and throwing
     * with the resource name held in id at that point; a missing container reports
     * nested_layout_container. The root type is only checked by the casts after all three lookups
     * pass, so a root that is not a LinearLayout throws ClassCastException.
     */
    public static NestedLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.nested_layout_image_one;
        ImageView imageOne = ViewBindings.findChildViewById(rootView, R.id.nested_layout_image_one);
        if (imageOne != null) {
            id = R.id.nested_layout_image_two;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, R.id.nested_layout_image_two);
            if (imageTwo != null) {
                id = R.id.nested_layout_container;
                ConstraintLayout container = ViewBindings.findChildViewById(rootView, R.id.nested_layout_container);
                if (container != null) {
                    // The root view doubles as the wrapper layout.
                    LinearLayout wrapper = (LinearLayout) rootView;
                    return new NestedLayoutBinding((LinearLayout) rootView, imageOne, imageTwo, container, wrapper);
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
