/*
 * Gives callers typed access to eight views of the icon text row card layout through final public
 * fields. The inflate overloads inflate icon_text_row_card without attaching, add the root to the
 * parent only on request, and pass that root to bind. bind searches the ids in a set order, stops
 * at the first absent one and throws with its resource name. When all eight are present it casts
 * the root to ConstraintLayout and builds the binding, so no field is ever null.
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
 * Holds the views of layout/icon_text_row_card.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class IconTextRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final ImageView imageMore;

    /**
     * Held as a plain View, so callers get only View methods without a cast; the id parent belongs
     * to a view inside the card and is unrelated to the parent argument of inflate.
     */
    @NonNull
    public final View parent;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView textCardExpired;

    @NonNull
    public final TextView textPrimary;

    /**
     * Takes the root and the eight views in the order bind finds them; being private, only bind
     * can create an instance.
     */
    private IconTextRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstIcon, @NonNull LinearLayout firstLayout, @NonNull ImageView imageMore, @NonNull View parent, @NonNull ImageView secondIcon, @NonNull TextView subtitleText, @NonNull TextView textCardExpired, @NonNull TextView textPrimary) {
        this.rootView = rootView;
        this.firstIcon = firstIcon;
        this.firstLayout = firstLayout;
        this.imageMore = imageMore;
        this.parent = parent;
        this.secondIcon = secondIcon;
        this.subtitleText = subtitleText;
        this.textCardExpired = textCardExpired;
        this.textPrimary = textPrimary;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconTextRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconTextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns the card's own root, not the parent; bind needs
        // that root, since the ids are looked up beneath it and it is what getRoot returns.
        View root = inflater.inflate(R.layout.icon_text_row_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconTextRowBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // A missing view exits the block with break, skipping the constructor call; e.g. if
        // first_icon, first_layout and image_more are found but parent is not, id still holds
        // R.id.parent and the exception names that id.
        missingId: {
            id = R.id.first_icon;
            ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = R.id.first_layout;
            LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.image_more;
            ImageView imageMore = ViewBindings.findChildViewById(rootView, id);
            if (imageMore == null) {
                break missingId;
            }

            id = R.id.parent;
            View parent = ViewBindings.findChildViewById(rootView, id);
            if (parent == null) {
                break missingId;
            }

            id = R.id.second_icon;
            ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.text_card_expired;
            TextView textCardExpired = ViewBindings.findChildViewById(rootView, id);
            if (textCardExpired == null) {
                break missingId;
            }

            id = R.id.text_primary;
            TextView textPrimary = ViewBindings.findChildViewById(rootView, id);
            if (textPrimary == null) {
                break missingId;
            }

            return new IconTextRowBinding((ConstraintLayout) rootView, firstIcon, firstLayout, imageMore, parent, secondIcon, subtitleText, textCardExpired, textPrimary);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views surface as an unchecked NullPointerException, so callers that bind views
        // of uncertain shape must catch it themselves.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
