/*
 * Binds the material_card_item layout: inflate builds the card and hands its root to bind, which
 * looks up four required ImageViews by id, in order. It returns them in one binding or throws
 * NullPointerException naming the first one absent. Fields are final and set only through the
 * private constructor.
 */
package databinding;

import com.google.android.material.card.MaterialCardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/material_card_item.xml that its callers read,
 * found by id under a MaterialCardView root.
 */
public final class MaterialCardItemBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView imageUploaded;

    private MaterialCardItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView badge, @NonNull ImageView icon, @NonNull ImageView image, @NonNull ImageView imageUploaded) {
        this.rootView = rootView;
        this.badge = badge;
        this.icon = icon;
        this.image = image;
        this.imageUploaded = imageUploaded;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static MaterialCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MaterialCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is left false so inflate returns the new card rather than parent; when asked, the
        // card is added afterwards, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.material_card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MaterialCardItemBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Breaking out of this labelled block skips the return, so control reaches the throw only
        // when a lookup returned null, and id then holds that lookup's id. For example, if both
        // image and image_uploaded are missing, only image is reported.
        missingId: {
            id = R.id.badge;
            ImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.image_uploaded;
            ImageView imageUploaded = ViewBindings.findChildViewById(rootView, id);
            if (imageUploaded == null) {
                break missingId;
            }

            // Casting assumes the layout's root is a MaterialCardView; bind given another root
            // type fails here with ClassCastException.
            return new MaterialCardItemBinding((MaterialCardView) rootView, badge, icon, image, imageUploaded);
        }
        // getResourceName turns the int id into its package:type/name form for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
