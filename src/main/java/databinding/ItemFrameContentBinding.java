/*
 * Binds eight views of the item_frame_content layout under a ConstraintLayout root: five text
 * labels, an icon, a linear layout and a plain View. inflate builds the tree and passes it to
 * bind, which looks up each id in a fixed order and throws, naming the first one absent. A
 * returned binding holds every view in a non-null public final field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/item_frame_content.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class ItemFrameContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView actionText;

    /**
     * Typed only as View, so whatever view class carries this id is accepted, and callers need a
     * cast for anything beyond View methods.
     */
    @NonNull
    public final View badgeEarlyParking;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView councilText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textOne;

    /**
     * Private; bind reaches it only after all eight lookups succeed.
     */
    private ItemFrameContentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionText, @NonNull View badgeEarlyParking, @NonNull LinearLayout contentLayout, @NonNull TextView councilText, @NonNull ImageView iconImage, @NonNull TextView locationText, @NonNull TextView textFour, @NonNull TextView textOne) {
        this.rootView = rootView;
        this.actionText = actionText;
        this.badgeEarlyParking = badgeEarlyParking;
        this.contentLayout = contentLayout;
        this.councilText = councilText;
        this.iconImage = iconImage;
        this.locationText = locationText;
        this.textFour = textFour;
        this.textOne = textOne;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFrameContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFrameContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent provides layout params only; the root is added through addView below when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_frame_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFrameContentBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each step overwrites id before its lookup, so at a break id holds the first missing view
        // in this order. For example, with icon_image and text_one both absent, icon_image is
        // reported.
        missingId: {
            id = R.id.action_text;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.badge_early_parking;
            View badgeEarlyParking = ViewBindings.findChildViewById(rootView, id);
            if (badgeEarlyParking == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.council_text;
            TextView councilText = ViewBindings.findChildViewById(rootView, id);
            if (councilText == null) {
                break missingId;
            }

            // Must be an ImageView; a different view class with this id throws ClassCastException
            // at the assignment rather than the missing-view exception.
            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.location_text;
            TextView locationText = ViewBindings.findChildViewById(rootView, id);
            if (locationText == null) {
                break missingId;
            }

            id = R.id.text_four;
            TextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = R.id.text_one;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemFrameContentBinding((ConstraintLayout) rootView, actionText, badgeEarlyParking, contentLayout, councilText, iconImage, locationText, textFour, textOne);
        }
        // Resolves the id held at the break to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
