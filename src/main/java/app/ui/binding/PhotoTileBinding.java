/*
 * Binds the photo_tile layout: a ConstraintLayout holding three ImageViews for pictures, three
 * TextViews and two ImageView buttons. inflate builds the layout and passes it to bind. bind
 * resolves each child by ID in a fixed order and fails with a NullPointerException naming the
 * first ID that is absent. The root view is stored twice, as the private root returned by getRoot
 * and as the public content field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alsaria.zap.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for photo_tile. */
public final class PhotoTileBinding implements ViewBinding {
    /**
     * Same object as getRoot(); no separate child is looked up for it.
     */
    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ImageView logo;

    /**
     * Filled from the child with ID title, not from an ID matching the field name.
     */
    @NonNull
    public final ImageView photo;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView buttonAdd;

    @NonNull
    public final ImageView buttonRemove;

    @NonNull
    private final ConstraintLayout root;

    private PhotoTileBinding(@NonNull ConstraintLayout root, @NonNull ImageView photo,
    @NonNull ImageView thumbnail, @NonNull ImageView logo,
    @NonNull ConstraintLayout content, @NonNull TextView titleText,
    @NonNull TextView subtitleText, @NonNull TextView priceText,
    @NonNull ImageView buttonAdd, @NonNull ImageView buttonRemove) {
        this.root = root;
        this.photo = photo;
        this.thumbnail = thumbnail;
        this.logo = logo;
        this.content = content;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.buttonAdd = buttonAdd;
        this.buttonRemove = buttonRemove;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PhotoTileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the returned view is the tile root that bind
        // expects, not parent.
        View root = inflater.inflate(R.layout.photo_tile, parent, false);
        // parent is used here, so it must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoTileBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            // The photo field is resolved from R.id.title, so if that ID is missing the error
            // message names title.
            id = R.id.title;
            ImageView photo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            // The root is cast here, before the text and button lookups. A root of another type
            // throws ClassCastException even when one of those later children is also missing.
            ConstraintLayout content = (ConstraintLayout) rootView;

            id = R.id.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.priceText;
            TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.buttonAdd;
            ImageView buttonAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (buttonAdd == null) {
                break missingId;
            }

            id = R.id.buttonRemove;
            ImageView buttonRemove = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (buttonRemove == null) {
                break missingId;
            }

            // content fills both the root parameter and the content parameter.
            return new PhotoTileBinding(content, photo, thumbnail, logo,
                    content, titleText, subtitleText, priceText, buttonAdd, buttonRemove);
        }
        // Example: if buttonRemove is absent, every earlier lookup succeeds, id is left at
        // R.id.buttonRemove, and the message ends in id/buttonRemove.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
