/*
 * Holds typed references to the children of a card panel layout so callers can reach them without
 * repeated lookups. inflate builds the layout under an optional parent and hands its root to bind.
 * bind fetches each child by ID in a fixed order and stops at the first one that is absent,
 * throwing with that ID's resource name. The root CardView is stored twice: once as the private
 * root that getRoot returns and once as the public cardView field. Every field is final and set
 * once by the private constructor, so bind is the only route to an instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot, whose return type is
 * narrowed to CardView here.
 */
public final class CardPanelBinding implements ViewBinding {

    /**
     * Same object as cardView, kept private and exposed only through getRoot.
     */
    private final CardView rootCard;

    /**
     * Child with ID button4, found by the first lookup in bind.
     */
    public final ButtonComponent button;

    /**
     * Child with ID guideline.
     */
    public final Guideline startGuideline;

    /**
     * Child with ID guideline2, looked up only after guideline was found.
     */
    public final Guideline endGuideline;

    /**
     * Child with ID linearLayout2; once it is found, bind casts the root.
     */
    public final LinearLayout firstRow;

    /**
     * Not a child lookup: bind stores the view passed to it here, so this equals getRoot().
     */
    public final CardView cardView;

    /**
     * Child with ID myVouchersCardPanelLinearLayout.
     */
    public final LinearLayout secondRow;

    /**
     * Child with ID view, typed only as View, so any view type at that ID is accepted.
     */
    public final View divider;

    /**
     * TextView with ID textView13.
     */
    public final TextView firstLabel;

    /**
     * TextView with ID textView14.
     */
    public final TextView secondLabel;

    /**
     * TextView with ID textView16; label numbers here do not track the ID numbers.
     */
    public final TextView thirdLabel;

    /**
     * TextView with ID textView30.
     */
    public final TextView fourthLabel;

    /**
     * TextView with ID textView31, the last lookup in bind.
     */
    public final TextView fifthLabel;

    /**
     * Only stores its arguments; bind passes none of them as null, because it calls this only
     * after every lookup has succeeded.
     */
    private CardPanelBinding(CardView rootCard, ButtonComponent button, Guideline startGuideline,
                             Guideline endGuideline, LinearLayout firstRow, CardView cardView,
                             LinearLayout secondRow, View divider, TextView firstLabel,
                             TextView secondLabel, TextView thirdLabel, TextView fourthLabel,
                             TextView fifthLabel) {
        this.rootCard = rootCard;
        this.button = button;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.firstRow = firstRow;
        this.cardView = cardView;
        this.secondRow = secondRow;
        this.divider = divider;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
    }

    public static CardPanelBinding bind(View view) {
        // viewId is overwritten before each lookup, so at the throw it names exactly the child
        // whose lookup returned null.
        int viewId = R.id.button4;
        ButtonComponent button = (ButtonComponent) ViewBindings.findChildViewById(view, R.id.button4);
        // Each nested check lets the next lookup run only if this one found a view, so when
        // several children are missing only the first in this order is reported.
        if (button != null) {
            viewId = R.id.guideline;
            Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline);
            if (startGuideline != null) {
                viewId = R.id.guideline2;
                Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline2);
                if (endGuideline != null) {
                    viewId = R.id.linearLayout2;
                    LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout2);
                    if (firstRow != null) {
                        // The root is cast only after the first four children are found, so a
                        // missing child among those is reported before a root of the wrong type
                        // could raise ClassCastException.
                        CardView cardView4 = (CardView) view;
                        viewId = R.id.myVouchersCardPanelLinearLayout;
                        LinearLayout myVouchersCardPanelLinearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.myVouchersCardPanelLinearLayout);
                        if (myVouchersCardPanelLinearLayout != null) {
                            viewId = R.id.view;
                            View view2 = ViewBindings.findChildViewById(view, R.id.view);
                            if (view2 != null) {
                                viewId = R.id.textView13;
                                TextView textView13 = (TextView) ViewBindings.findChildViewById(view, R.id.textView13);
                                if (textView13 != null) {
                                    viewId = R.id.textView14;
                                    TextView secondLabel = (TextView) ViewBindings.findChildViewById(view, R.id.textView14);
                                    if (secondLabel != null) {
                                        viewId = R.id.textView16;
                                        TextView thirdLabel = (TextView) ViewBindings.findChildViewById(view, R.id.textView16);
                                        if (thirdLabel != null) {
                                            viewId = R.id.textView30;
                                            TextView fourthLabel = (TextView) ViewBindings.findChildViewById(view, R.id.textView30);
                                            if (fourthLabel != null) {
                                                viewId = R.id.textView31;
                                                TextView textView31 = (TextView) ViewBindings.findChildViewById(view, R.id.textView31);
                                                if (textView31 != null) {
                                                    // The same cast root fills both the rootCard and
                                                    // cardView slots.
                                                    return new CardPanelBinding(cardView4, button, startGuideline,
                                                            endGuideline, firstRow, cardView4,
                                                            myVouchersCardPanelLinearLayout, view2,
                                                            textView13, secondLabel, thirdLabel,
                                                            fourthLabel, textView31);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package-qualified name, for example a string of the form
        // package:id/textView16 when the textView16 lookup failed, which reads better than the raw
        // integer.
        String missingId = view.getResources().getResourceName(viewId);
        // No partially filled binding is returned: the caller gets either every view or this
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the card panel layout and binds it; viewGroup may be null only when attachToRoot is
     * false, because addView is called on it otherwise.
     */
    public static CardPanelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                           boolean attachToRoot) {
        // Passing viewGroup with attach set to false lets the inflater build the root's layout
        // params from the parent, while leaving the attach decision to the check below.
        View view = layoutInflater.inflate(R.layout.my_vouchers_card_panel, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        // bind runs after any addView, so a layout that lacks a child throws after its root has
        // already been attached.
        return bind(view);
    }

    /**
     * Returns the bound root, the same instance as cardView.
     */
    @Override
    public CardView getRoot() {
        return rootCard;
    }
}
