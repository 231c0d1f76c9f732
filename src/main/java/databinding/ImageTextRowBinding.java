/*
 * Exposes nine views of the image text row layout, six TextViews and three ImageViews, through
 * public final fields set once. inflate builds the tree without attaching, optionally adds it to
 * the parent, then calls bind, which resolves each id beneath the root in the order written. The
 * first id that resolves to nothing ends the lookups with a NullPointerException naming it. If all
 * nine resolve, the root is cast to ConstraintLayout and every field is filled.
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
 * Holds the views of layout/image_text_row.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class ImageTextRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView imageStore;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView textDistance;

    @NonNull
    public final TextView textNearest;

    @NonNull
    public final TextView textStatus;

    @NonNull
    public final TextView textStoreName;

    /**
     * Only bind calls this, after all nine lookups, so fields never hold null; the argument order
     * matches the field order and must be kept in step with the call in bind.
     */
    private ImageTextRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView footerView, @NonNull ImageView iconImage, @NonNull ImageView imageStore, @NonNull ImageView imageView, @NonNull TextView labelText, @NonNull TextView textDistance, @NonNull TextView textNearest, @NonNull TextView textStatus, @NonNull TextView textStoreName) {
        this.rootView = rootView;
        this.footerView = footerView;
        this.iconImage = iconImage;
        this.imageStore = imageStore;
        this.imageView = imageView;
        this.labelText = labelText;
        this.textDistance = textDistance;
        this.textNearest = textNearest;
        this.textStatus = textStatus;
        this.textStoreName = textStoreName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view that was handed to bind, cast to ConstraintLayout, not the parent
        // it may have been added to.
        return rootView;
    }

    @NonNull
    public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_text_row, parent, false);
        // Adding after inflation rather than through the inflater keeps the returned view the
        // layout root; addView with one argument places it after the parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextRowBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Worked case: if footer_view, icon_image and image_store exist but image_view does not,
        // the fourth lookup returns null, id is R.id.image_view at the break, and the later
        // lookups are skipped.
        missingId: {
            id = R.id.footer_view;
            // The generic result is cast to the local's type on assignment, so a view with this id
            // but of another class fails here with ClassCastException rather than being treated as
            // missing.
            TextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.image_store;
            ImageView imageStore = ViewBindings.findChildViewById(rootView, id);
            if (imageStore == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.text_distance;
            TextView textDistance = ViewBindings.findChildViewById(rootView, id);
            if (textDistance == null) {
                break missingId;
            }

            id = R.id.text_nearest;
            TextView textNearest = ViewBindings.findChildViewById(rootView, id);
            if (textNearest == null) {
                break missingId;
            }

            id = R.id.text_status;
            TextView textStatus = ViewBindings.findChildViewById(rootView, id);
            if (textStatus == null) {
                break missingId;
            }

            id = R.id.text_store_name;
            TextView textStoreName = ViewBindings.findChildViewById(rootView, id);
            if (textStoreName == null) {
                break missingId;
            }

            return new ImageTextRowBinding((ConstraintLayout) rootView, footerView, iconImage, imageStore, imageView, labelText, textDistance, textNearest, textStatus, textStoreName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
