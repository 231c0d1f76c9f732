/*
 * Holds direct references to the views of a card-style form layout, so callers don't have to
 * repeat view lookups. bind is the only code here that creates an instance. It casts the given
 * root to CardView, looks up each required child by id in a fixed order, and either passes all of
 * them to the private constructor or throws naming the first id it could not find. Every field is
 * final and is set once from bind. The root and the card field refer to the same CardView object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

public final class CardFormBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; bind stores the same object in card.
     */
    @NonNull
    private final CardView root;

    @NonNull
    public final Button button;

    @NonNull
    public final ButtonComponent actionButton;

    /**
     * This is not a child lookup: bind stores rootView itself here, so card is the same object as
     * getRoot().
     */
    @NonNull
    public final CardView card;

    @NonNull
    public final AppCompatEditText input;

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final SeekBar slider;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final TextView fourthLabel;

    @NonNull
    public final TextView fifthLabel;

    @NonNull
    public final TextView sixthLabel;

    private CardFormBinding(
            @NonNull CardView root,
            @NonNull Button button,
            @NonNull ButtonComponent actionButton,
            @NonNull CardView card,
            @NonNull AppCompatEditText input,
            @NonNull LinearLayout firstRow,
            @NonNull LinearLayout secondRow,
            @NonNull SeekBar slider,
            @NonNull TextView firstLabel,
            @NonNull TextView secondLabel,
            @NonNull TextView thirdLabel,
            @NonNull TextView fourthLabel,
            @NonNull TextView fifthLabel,
            @NonNull TextView sixthLabel) {
        this.root = root;
        this.button = button;
        this.actionButton = actionButton;
        this.card = card;
        this.input = input;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.slider = slider;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    /**
     * Precondition: rootView must be a CardView whose descendants carry every id looked up below.
     * Otherwise the cast throws ClassCastException or the method throws NullPointerException.
     */
    @NonNull
    public static CardFormBinding bind(@NonNull View rootView) {
        // id always holds the last id requested, so after a failed lookup breaks out, the message
        // below reports exactly that id. Example: if input is present but first_row is absent, id
        // is R.id.first_row at the break.
        int id;
        // Each break missingId skips the rest of the block, including the return, and falls
        // through to the throw. A successful call leaves only by the return.
        missingId: {
            id = R.id.button;
            // findChildViewById infers its result type from the assignment. A view that has this
            // id but another class therefore fails with ClassCastException here, instead of
            // returning null and reaching the missing-id message.
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.action_button;
            ButtonComponent actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The cast sits between lookups, so a non-CardView root is reported only after button
            // and action_button have been found.
            CardView card = (CardView) rootView;

            id = R.id.input;
            AppCompatEditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.first_row;
            LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }

            id = R.id.second_row;
            LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missingId;
            }

            id = R.id.slider;
            SeekBar slider = ViewBindings.findChildViewById(rootView, id);
            if (slider == null) {
                break missingId;
            }

            id = R.id.first_label;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.second_label;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.third_label;
            TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            id = R.id.fourth_label;
            TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourthLabel == null) {
                break missingId;
            }

            id = R.id.fifth_label;
            TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fifthLabel == null) {
                break missingId;
            }

            id = R.id.sixth_label;
            TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
            if (sixthLabel == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded. rootView is cast again for the root
            // parameter and is also passed as card, so both fields share one object.
            return new CardFormBinding((CardView) rootView, button, actionButton, card, input,
                    firstRow, secondRow, slider, firstLabel, secondLabel, thirdLabel, fourthLabel,
                    fifthLabel, sixthLabel);
        }
        // Turns the numeric id into its resource name, so the exception text names the missing
        // view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
