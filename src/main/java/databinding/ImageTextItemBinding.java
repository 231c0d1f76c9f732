/*
 * Binds the image text item layout to five child views held in public final fields. inflate
 * creates the tree from image_text_item, optionally adds it to the given parent and calls bind.
 * bind does the id lookups in order and throws a NullPointerException naming the first id it
 * cannot find. Otherwise it casts the root to ConstraintLayout and passes the five views to the
 * private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/image_text_item.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class ImageTextItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView captionText;

    /**
     * Kept as a plain View, so whatever widget carries content_frame is accepted and callers get
     * only View methods from this field.
     */
    @NonNull
    public final View contentFrame;

    @NonNull
    public final ImageView iconFourth;

    @NonNull
    public final ImageView imageElectricity;

    private ImageTextItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bodyText, @NonNull TextView captionText, @NonNull View contentFrame, @NonNull ImageView iconFourth, @NonNull ImageView imageElectricity) {
        this.rootView = rootView;
        this.bodyText = bodyText;
        this.captionText = captionText;
        this.contentFrame = contentFrame;
        this.iconFourth = iconFourth;
        this.imageElectricity = imageElectricity;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater builds no layout params from the root's layout_
        // attributes, so the caller must supply them when adding the view to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextItemBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each found view is held in a local until the end, so the constructor call is reached
        // only when all five are non-null; for example a tree lacking only image_electricity
        // passes four checks and then throws naming image_electricity.
        missingId: {
            id = R.id.body_text;
            TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.caption_text;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.content_frame;
            View contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.icon_fourth;
            ImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
            if (iconFourth == null) {
                break missingId;
            }

            id = R.id.image_electricity;
            ImageView imageElectricity = ViewBindings.findChildViewById(rootView, id);
            if (imageElectricity == null) {
                break missingId;
            }

            return new ImageTextItemBinding((ConstraintLayout) rootView, bodyText, captionText, contentFrame, iconFourth, imageElectricity);
        }
        // Resolving the name can itself throw Resources.NotFoundException if the id is not in the
        // root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
