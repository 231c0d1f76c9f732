/*
 * Collects eight child views of a CardView-rooted layout: an animation view, an icon, title and
 * subtitle texts, and four LinearLayout rows. bind searches for each by ID in a fixed sequence,
 * nesting every check inside the previous one, so construction happens only when all eight are
 * present. On the first absent view it throws NullPointerException carrying that view's resource
 * name. Otherwise getRoot returns the root typed as CardView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;

public final class LoadingCardBinding implements ViewBinding {
    /**
     * A LottieAnimationView. The view found under animationView must be this type, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LottieAnimationView animationView;

    /**
     * Unlike the other rows, found under an ID that matches the field name, and searched last of
     * all.
     */
    @NonNull
    public final LinearLayout footerRow;

    @NonNull
    public final ImageView iconImage;

    /**
     * Bound from the ID cardRowOne. rowTwo, rowThree, titleText and subtitleText likewise use
     * card-prefixed IDs that differ from their field names.
     */
    @NonNull
    public final LinearLayout rowOne;

    @NonNull
    public final LinearLayout rowThree;

    @NonNull
    public final LinearLayout rowTwo;

    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Takes the root and then the eight children in exactly the order bind finds them. Keep the
     * two orders matched, since adjacent LinearLayout and TextView parameters would accept a
     * swapped argument silently.
     */
    private LoadingCardBinding(@NonNull CardView rootView, @NonNull LottieAnimationView animationView,
            @NonNull ImageView iconImage, @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo,
            @NonNull LinearLayout rowThree, @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull LinearLayout footerRow) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.iconImage = iconImage;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerRow = footerRow;
    }

    @NonNull
    public static LoadingCardBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. It is read after the nested blocks to report
        // which view was missing.
        int id;
        id = R.id.animationView;
        // First of eight lookups. Each later one runs only inside the success branch of the one
        // before.
        LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
        if (animationView != null) {
            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
                // The three rows are searched in order one, two, three, before either text view.
                id = R.id.cardRowOne;
                LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
                if (rowOne != null) {
                    id = R.id.cardRowTwo;
                    LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
                    if (rowTwo != null) {
                        id = R.id.cardRowThree;
                        LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
                        if (rowThree != null) {
                            // Title and subtitle texts come sixth and seventh. Both are checked
                            // against TextView on assignment.
                            id = R.id.cardTitleText;
                            TextView titleText = ViewBindings.findChildViewById(rootView, id);
                            if (titleText != null) {
                                id = R.id.cardSubtitleText;
                                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                if (subtitleText != null) {
                                    id = R.id.footerRow;
                                    LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
                                    if (footerRow != null) {
                                        // All eight checks passed. The cast to CardView can still
                                        // throw ClassCastException if the root is some other type.
                                        return new LoadingCardBinding((CardView) rootView, animationView,
                                                iconImage, rowOne, rowTwo, rowThree, titleText,
                                                subtitleText, footerRow);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the first six views are found but cardSubtitleText is not, id is
        // R.id.cardSubtitleText, the message names it, and footerRow is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Narrowed to CardView, so callers can use card-specific methods on the root directly.
     */
    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }
}
