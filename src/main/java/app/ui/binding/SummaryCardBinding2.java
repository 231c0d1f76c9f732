/*
 * Inflates or binds a card layout rooted in a MaterialCardView with an image, a content layout and
 * five text views. inflate builds the tree detached, optionally adds it to parent, then passes it
 * to bind. bind checks seven children in order and throws, naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.card.MaterialCardView;

public final class SummaryCardBinding2 implements ViewBinding {

    /**
     * Passing parent lets the inflater give the card layout parameters for that parent even when
     * it is not attached; with attachToParent true, parent must be non-null.
     */
    public static SummaryCardBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.summary_card2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SummaryCardBinding2 bind(View root) {
        int id = R.id.material_card_item_image;
        // The root is cast before any lookup, so a root that is not a MaterialCardView throws
        // ClassCastException even if every child is present.
        MaterialCardView cardView = (MaterialCardView) root;
        ImageView imageView = ViewBindings.findChildViewById(root, R.id.material_card_item_image);
        if (imageView != null) {
            // ButtonScreenBinding also requires button_screen_content_layout, so renaming it
            // touches two layouts and two bindings.
            id = R.id.button_screen_content_layout;
            ConstraintLayout mainContainer = ViewBindings.findChildViewById(root, R.id.button_screen_content_layout);
            if (mainContainer != null) {
                id = R.id.shadow_button_value_text;
                TextView titleTextView = ViewBindings.findChildViewById(root, R.id.shadow_button_value_text);
                if (titleTextView != null) {
                    id = R.id.summary_card2_subtitle_view;
                    TextView subtitleTextView = ViewBindings.findChildViewById(root, R.id.summary_card2_subtitle_view);
                    if (subtitleTextView != null) {
                        id = R.id.amount_view;
                        // The last three text views map by position: amount_view to amountView,
                        // text5 to dateView and value_text to statusView. All are TextView, so a
                        // swapped argument would still compile.
                        TextView label1TextView = ViewBindings.findChildViewById(root, R.id.amount_view);
                        if (label1TextView != null) {
                            id = R.id.text5;
                            TextView label2TextView = ViewBindings.findChildViewById(root, R.id.text5);
                            if (label2TextView != null) {
                                id = R.id.value_text;
                                TextView tagTextView = ViewBindings.findChildViewById(root, R.id.value_text);
                                if (tagTextView != null) {
                                    // cardView fills both root and cardView, so getRoot() returns
                                    // the same object as the cardView field.
                                    return new SummaryCardBinding2(cardView, cardView, imageView, mainContainer, titleTextView, subtitleTextView, label1TextView, label2TextView, tagTextView);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    private final MaterialCardView root;

    public final MaterialCardView cardView;

    public final ImageView imageView;

    public final ConstraintLayout contentLayout;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView amountView;

    public final TextView dateView;

    public final TextView statusView;

    private SummaryCardBinding2(MaterialCardView root, MaterialCardView cardView, ImageView imageView,
            ConstraintLayout contentLayout, TextView titleView, TextView subtitleView,
            TextView amountView, TextView dateView, TextView statusView) {
        this.root = root;
        this.cardView = cardView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.amountView = amountView;
        this.dateView = dateView;
        this.statusView = statusView;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }
}
