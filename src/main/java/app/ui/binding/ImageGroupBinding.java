/*
 * Exposes seven children of a ConstraintLayout-rooted layout as public fields, two of them
 * ConstraintLayout Groups. inflate creates the image_group layout and passes it to bind, and bind
 * can also wrap an existing root. bind searches for each child in a fixed order and throws a
 * NullPointerException naming the first ID with no match. Only when all seven are found is the
 * root cast and the binding built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class ImageGroupBinding implements ViewBinding {

    /**
     * Returned by getRoot; it holds the view passed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Groups take part in the lookup like any other child, so a layout without group_one fails
     * bind just as a missing visible view would.
     */
    public final Group groupOne;

    public final Group groupTwo;

    public final ImageView imageView;

    public final FrameLayout frame;

    public final TextView textView;

    public final View viewOne;

    public final View viewTwo;

    private ImageGroupBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Group groupOne,
            @NonNull Group groupTwo,
            @NonNull ImageView imageView,
            @NonNull FrameLayout frame,
            @NonNull TextView textView,
            @NonNull View viewOne,
            @NonNull View viewTwo) {
        this.rootView = rootView;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.imageView = imageView;
        this.frame = frame;
        this.textView = textView;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
    }

    @Override
    public @NonNull
    ConstraintLayout getRoot() {
        return rootView;
    }


    public static ImageGroupBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookup order decides which ID appears in the error when several are absent:
            // group_one is checked first and view_two last.
            id = R.id.group_one;
            Group groupOne = ViewBindings.findChildViewById(rootView, id);
            if (groupOne == null) {
                break missingId;
            }

            id = R.id.group_two;
            Group groupTwo = ViewBindings.findChildViewById(rootView, id);
            if (groupTwo == null) {
                break missingId;
            }

            id = R.id.button_icon_row_icon;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.image_group_frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            // Filled from the ID value_text, which RadioItemBinding and DetailPanelBinding also
            // resolve, so changing that ID touches all three bindings.
            id = R.id.value_text;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.view_one;
            View viewOne = ViewBindings.findChildViewById(rootView, id);
            if (viewOne == null) {
                break missingId;
            }

            id = R.id.view_two;
            View viewTwo = ViewBindings.findChildViewById(rootView, id);
            if (viewTwo == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after all
            // seven lookups have passed.
            return new ImageGroupBinding((ConstraintLayout) rootView, groupOne, groupTwo, imageView,
                    frame, textView, viewOne, viewTwo);
        }
        // Only a break reaches this line. The id left by the failed lookup becomes the resource
        // name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ImageGroupBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so parent, when given, is used only for layout parameters;
        // attachment happens through addView below.
        View root = inflater.inflate(R.layout.image_group, parent, false);
        // When this is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
