/*
 * Binds a frame-layout root that holds a card with an image, a linear layout, a progress bar and
 * four text views, exposing them as public final fields. inflate builds the layout from the
 * card_progress resource and hands the resulting root to bind. Both paths therefore share one
 * lookup chain and one failure mode.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class CardProgressBinding implements ViewBinding {
    /**
     * getRoot returns this typed as FrameLayout, a covariant override of the interface's View
     * return type.
     */
    private final FrameLayout rootView;
    public final CardView cardView;
    public final ImageView imageView;
    public final LinearLayout linearLayout;
    public final ProgressBar progressBar;
    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView textThird;
    public final TextView textFourth;

    private CardProgressBinding(FrameLayout rootView, CardView cardView, ImageView imageView,
                              LinearLayout linearLayout, ProgressBar progressBar, TextView textFirst,
                              TextView textSecond, TextView textThird, TextView textFourth) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.progressBar = progressBar;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Eight lookups are nested in a fixed order, and the first null short-circuits to the throw at
     * the end with id still set to the missing one, so later views are never searched. The ids are
     * not uniform: the third and fourth text views come from title_view and value_text rather than
     * card_progress ids, so those layout ids must stay in step with this code.
     */
    public static CardProgressBinding bind(View rootView) {
        int id = R.id.card_progress_card_view;
        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
            id = R.id.card_progress_image_view;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.card_progress_linear_layout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (linearLayout != null) {
                    id = R.id.card_progress_progress_bar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        id = R.id.card_progress_text_first;
                        TextView textFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textFirst != null) {
                            id = R.id.card_progress_text_second;
                            TextView textSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textSecond != null) {
                                id = R.id.title_view;
                                TextView textThird = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textThird != null) {
                                    id = R.id.value_text;
                                    TextView textFourth = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textFourth != null) {
                                        // This is reached only when every lookup returned
                                        // non-null. The four TextView arguments share a type, so
                                        // swapping their positions here would still compile while
                                        // binding the wrong views.
                                        return new CardProgressBinding((FrameLayout) rootView, cardView, imageView,
                                                linearLayout, progressBar, textFirst, textSecond, textThird, textFourth);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CardProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own root and uses parent only
        // for layout parameters. parent may be null when attachToParent is false.
        View root = inflater.inflate(R.layout.card_progress, parent, false);
        // Adding the view before bind means a failed lookup still leaves the new view attached to
        // the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
