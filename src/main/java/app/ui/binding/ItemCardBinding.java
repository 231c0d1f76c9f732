/*
 * Binds the card item layout, whose root is a MaterialCardView, to four child fields: a container
 * view, an image and two texts. Each inflate overload delegates to bind, which looks the ids up in
 * a fixed order and constructs the binding only when all four are present. If one is missing, bind
 * throws a NullPointerException naming the first id that was not found, so a returned instance has
 * every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of layout/item_card.xml that its callers read,
 * found by id under a MaterialCardView root.
 */
public final class ItemCardBinding implements ViewBinding {
    /**
     * Typed as MaterialCardView, so getRoot gives card-specific methods without a cast, unlike the
     * ConstraintLayout roots of the other bindings in this package.
     */
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Declared as a plain View, so the layout may use any view class for this id, and callers get
     * only View methods.
     */
    @NonNull
    public final View container;

    @NonNull
    public final ImageView imageContent;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    private ItemCardBinding(@NonNull MaterialCardView rootView, @NonNull View container, @NonNull ImageView imageContent, @NonNull TextView subtitleText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.container = container;
        this.imageContent = imageContent;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent, so the root gets no layout params until it is
        // added to a parent.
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
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Four lookups run in order, and the first null ends them; for example, a missing
        // subtitle_text means container and image_content were found, id is R.id.subtitle_text,
        // and title_text is never searched.
        missingId: {
            id = R.id.container;
            View container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.image_content;
            ImageView imageContent = ViewBindings.findChildViewById(rootView, id);
            if (imageContent == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // title_text is also used in other layouts, but the lookup is scoped below this root,
            // so those other views are never matched.
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root must be a MaterialCardView, or this cast throws ClassCastException after
            // all four lookups have already succeeded.
            return new ItemCardBinding((MaterialCardView) rootView, container, imageContent, subtitleText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
