/*
 * Binds a MaterialCardView-rooted card layout with 25 required children to typed fields. The
 * children include two nested MaterialCardViews, two ConstraintLayouts, two plain Views, and a mix
 * of image and text views. inflate builds the tree detached, optionally adds it to a parent, and
 * passes the root to bind. bind searches the 25 ids one after another, stops at the first one not
 * found and throws with its resource name. If all are found, it hands them to the private
 * constructor in the same order. The binding holds no other state and each field is fixed after
 * construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of layout/card_item.xml that its callers read,
 * found by id under a MaterialCardView root.
 */
public final class CardItemBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView captionText;

    /**
     * Found by id below the root, so it is a different view from rootView even though both are
     * MaterialCardViews.
     */
    @NonNull
    public final MaterialCardView cardView;

    /**
     * A second nested MaterialCardView, looked up separately from cardView by its own id.
     */
    @NonNull
    public final MaterialCardView content;

    /**
     * Typed as plain View, so bind accepts any view class carrying content_frame.
     */
    @NonNull
    public final View contentFrame;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final ImageView iconFourth;

    @NonNull
    public final ImageView imageElectricity;

    @NonNull
    public final ImageView imageMore;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imageVisual;

    /**
     * Also plain View. In the static inflate method the name parent refers to that method's
     * ViewGroup parameter, not to this field.
     */
    @NonNull
    public final View parent;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView textAdsLogo;

    @NonNull
    public final TextView textCardExpired;

    @NonNull
    public final TextView textPrimary;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView imageNextBestAction;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView imageContent;

    /**
     * The argument list has 25 children plus the root, with many neighbours of the same type.
     * Reordering here or in the call in bind would swap views silently without a compile error.
     */
    private CardItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView bodyText, @NonNull TextView captionText, @NonNull MaterialCardView cardView, @NonNull MaterialCardView content, @NonNull View contentFrame, @NonNull ConstraintLayout contentLayout, @NonNull ImageView firstIcon, @NonNull ConstraintLayout firstLayout, @NonNull ImageView iconFourth, @NonNull ImageView imageElectricity, @NonNull ImageView imageMore, @NonNull ImageView imageView, @NonNull ImageView imageVisual, @NonNull View parent, @NonNull ImageView secondIcon, @NonNull TextView subtitle, @NonNull TextView subtitleText, @NonNull TextView subtitleView, @NonNull TextView textAdsLogo, @NonNull TextView textCardExpired, @NonNull TextView textPrimary, @NonNull TextView titleView, @NonNull ImageView imageNextBestAction, @NonNull TextView title, @NonNull ImageView imageContent) {
        this.rootView = rootView;
        this.bodyText = bodyText;
        this.captionText = captionText;
        this.cardView = cardView;
        this.content = content;
        this.contentFrame = contentFrame;
        this.contentLayout = contentLayout;
        this.firstIcon = firstIcon;
        this.firstLayout = firstLayout;
        this.iconFourth = iconFourth;
        this.imageElectricity = imageElectricity;
        this.imageMore = imageMore;
        this.imageView = imageView;
        this.imageVisual = imageVisual;
        this.parent = parent;
        this.secondIcon = secondIcon;
        this.subtitle = subtitle;
        this.subtitleText = subtitleText;
        this.subtitleView = subtitleView;
        this.textAdsLogo = textAdsLogo;
        this.textCardExpired = textCardExpired;
        this.textPrimary = textPrimary;
        this.titleView = titleView;
        this.imageNextBestAction = imageNextBestAction;
        this.title = title;
        this.imageContent = imageContent;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the card root, which bind casts to
        // MaterialCardView. With true the inflater would return the parent instead.
        View root = inflater.inflate(R.layout.card_item, parent, false);
        if (attachToParent) {
            // Here parent is the ViewGroup argument. It must be non-null when attachToParent is
            // true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardItemBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each lookup sets id first, so a break leaves id naming the view that was missing and the
        // 25 searches stop there. For example, if all views up to text_primary are found but
        // title_view is missing, the exception names title_view. image_next_best_action, title and
        // image_content are then never searched.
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

            id = R.id.card_view;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.content;
            MaterialCardView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.content_frame;
            View contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.first_icon;
            ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = R.id.first_layout;
            ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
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

            id = R.id.image_more;
            ImageView imageMore = ViewBindings.findChildViewById(rootView, id);
            if (imageMore == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.image_visual;
            ImageView imageVisual = ViewBindings.findChildViewById(rootView, id);
            if (imageVisual == null) {
                break missingId;
            }

            // This local shadows nothing visible from a static method; it holds the child found
            // under R.id.parent and is passed on to the field of the same name.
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

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.subtitle_view;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.text_ads_logo;
            TextView textAdsLogo = ViewBindings.findChildViewById(rootView, id);
            if (textAdsLogo == null) {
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

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // From here the order leaves the alphabetical run above. A missing
            // image_next_best_action, title or image_content is reported only after all earlier
            // views were found.
            id = R.id.image_next_best_action;
            ImageView imageNextBestAction = ViewBindings.findChildViewById(rootView, id);
            if (imageNextBestAction == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.image_content;
            ImageView imageContent = ViewBindings.findChildViewById(rootView, id);
            if (imageContent == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root handed to bind is not a
            // MaterialCardView, even when all 25 children were found.
            return new CardItemBinding((MaterialCardView) rootView, bodyText, captionText, cardView, content, contentFrame, contentLayout, firstIcon, firstLayout, iconFourth, imageElectricity, imageMore, imageView, imageVisual, parent, secondIcon, subtitle, subtitleText, subtitleView, textAdsLogo, textCardExpired, textPrimary, titleView, imageNextBestAction, title, imageContent);
        }
        // Runs only after a break. It turns the failing numeric id into its package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
