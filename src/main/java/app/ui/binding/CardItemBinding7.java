/*
 * Holds typed references to the views of the card_item layout, whose root is a CardView. inflate
 * builds the view tree from that layout and hands its root to bind. bind looks up eight required
 * child views in a fixed order and wraps them together with the root. A caller then reads the
 * public fields and shows getRoot() on screen. If any of the eight views is absent, binding stops
 * with a NullPointerException that names the resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class CardItemBinding7 implements ViewBinding {
    /**
     * The view passed to bind, cast to CardView; getRoot returns it and it never changes for the
     * life of the binding.
     */
    private final CardView rootView;

    public final ImageView firstIcon;

    public final ConstraintLayout firstLayout;

    public final ImageView secondIcon;

    public final ConstraintLayout secondLayout;

    public final ImageView thirdIcon;

    public final TextView subtitleText;

    public final TextView titleText;

    public final TextView valueText;

    /**
     * Private, so instances come only from bind, which passes a non-null value for every argument.
     */
    private CardItemBinding7(CardView rootView, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon,
            ConstraintLayout firstLayout, ConstraintLayout secondLayout, TextView titleText, TextView subtitleText,
            TextView valueText) {
        this.rootView = rootView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static CardItemBinding7 bind(View rootView) {
        int id;
        // The labelled block sends every failed lookup to the error path below. id always holds
        // the id of the lookup that just ran, so when a check fails the exception names that first
        // missing view and no later lookup is tried.
        missingId: {
            id = R.id.first_icon;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself, and returns null when no view carries the id.
            ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon != null) {
                id = R.id.second_icon;
                ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
                if (secondIcon != null) {
                    id = R.id.third_icon;
                    ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
                    if (thirdIcon != null) {
                        id = R.id.first_layout;
                        ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
                        if (firstLayout != null) {
                            id = R.id.second_layout;
                            ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
                            if (secondLayout != null) {
                                id = R.id.card_title_text;
                                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                if (titleText != null) {
                                    id = R.id.subtitle_text;
                                    TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                    if (subtitleText != null) {
                                        id = R.id.value_text;
                                        TextView valueText = ViewBindings.findChildViewById(rootView, id);
                                        if (valueText != null) {
                                            // The cast throws ClassCastException if the root is
                                            // not a CardView, for example when bind is handed the
                                            // root of a different layout.
                                            return new CardItemBinding7((CardView) rootView, firstIcon, secondIcon, thirdIcon, firstLayout, secondLayout, titleText, subtitleText, valueText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its package:type/name form for the message; it
        // throws Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CardItemBinding7 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still uses parent to build the root's layout params,
        // and the root is then added by hand if asked; passing true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
