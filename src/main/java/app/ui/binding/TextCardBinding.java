/*
 * Wraps a linear-layout root with a card, its image, an inner linear layout and two text views.
 * The root is stored twice, as rootView and as linearLayoutSecond. bind is the sole factory and
 * requires an already inflated view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class TextCardBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView textView;
    public final CardView cardView;
    public final ImageView imageView;
    public final LinearLayout linearLayout;
    public final LinearLayout linearLayoutSecond;
    public final TextView textSecond;

    private TextCardBinding(LinearLayout rootView, TextView textView, CardView cardView,
                          ImageView imageView, LinearLayout linearLayout,
                          LinearLayout linearLayoutSecond, TextView textSecond) {
        this.rootView = rootView;
        this.textView = textView;
        this.cardView = cardView;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.linearLayoutSecond = linearLayoutSecond;
        this.textSecond = textSecond;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in the order text_card_text_view, card, image, inner layout, then title_view for
     * textSecond; the root itself is cast rather than searched. A missing image, for example,
     * leaves id at text_card_image_view, and that name appears in the thrown message.
     */
    public static TextCardBinding bind(View rootView) {
        int id = R.id.text_card_text_view;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            id = R.id.text_card_card_view;
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView != null) {
                id = R.id.text_card_image_view;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = R.id.text_card_linear_layout;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (linearLayout != null) {
                        // The root is cast after the four child lookups but before title_view. An
                        // unexpected root class therefore throws ClassCastException even when
                        // title_view is missing.
                        LinearLayout linearLayoutSecond = (LinearLayout) rootView;
                        id = R.id.title_view;
                        TextView textSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textSecond != null) {
                            // linearLayoutSecond is passed as both root and field, so getRoot()
                            // returns the same object as linearLayoutSecond.
                            return new TextCardBinding(linearLayoutSecond, textView, cardView, imageView,
                                    linearLayout, linearLayoutSecond, textSecond);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
