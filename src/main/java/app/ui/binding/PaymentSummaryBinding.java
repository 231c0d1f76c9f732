/*
 * Binds a LinearLayout-rooted summary made of four images, three panels, two ConstraintLayout
 * cards, six texts and a divider. inflate builds the view tree from R.layout.payment_summary,
 * optionally adds it to a parent, and always returns through bind. bind resolves all sixteen
 * children by id and stops at the first absent one, throwing a NullPointerException with that id's
 * resource name. Otherwise it builds an instance whose final fields are exactly the views it
 * found.
 */
package app.ui.binding;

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

public final class PaymentSummaryBinding implements ViewBinding {
    /**
     * Unlike the other fields, root is not looked up; bind sets it to rootView cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final ImageView fourthImage;

    @NonNull
    public final LinearLayout firstPanel;

    @NonNull
    public final ConstraintLayout firstCard;

    @NonNull
    public final LinearLayout secondPanel;

    @NonNull
    public final LinearLayout thirdPanel;

    @NonNull
    public final ConstraintLayout secondCard;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final TextView sixthText;

    /**
     * Declared as plain View, so whatever view class carries R.id.divider is accepted.
     */
    @NonNull
    public final View divider;

    private PaymentSummaryBinding(
            @NonNull LinearLayout root,
            @NonNull ImageView firstImage,
            @NonNull ImageView secondImage,
            @NonNull ImageView thirdImage,
            @NonNull ImageView fourthImage,
            @NonNull LinearLayout firstPanel,
            @NonNull ConstraintLayout firstCard,
            @NonNull LinearLayout secondPanel,
            @NonNull LinearLayout thirdPanel,
            @NonNull ConstraintLayout secondCard,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText,
            @NonNull TextView fourthText,
            @NonNull TextView fifthText,
            @NonNull TextView sixthText,
            @NonNull View divider) {
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.firstPanel = firstPanel;
        this.firstCard = firstCard;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.secondCard = secondCard;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static PaymentSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent, which bind
        // needs. Layout params are still generated from parent when one is given.
        View root = inflater.inflate(R.layout.payment_summary, parent, false);
        // Attaching after inflation gives the same tree as inflating with attach true, while root
        // keeps pointing at the inflated layout.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both paths end in bind, so a layout missing an id fails the same way whether it was
        // inflated here or elsewhere.
        return bind(root);
    }

    @NonNull
    public static PaymentSummaryBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so after a break it names the failing view. For
        // example, if second_card is missing and the eight lookups before it succeeded, id is
        // R.id.second_card.
        int id;
        missingId: {
            id = R.id.first_image;
            // The target type comes from the assignment. A view with this id but another class
            // throws ClassCastException instead of breaking out to the missing-id message.
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.second_image;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.third_image;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            id = R.id.fourth_image;
            ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
            if (fourthImage == null) {
                break missingId;
            }

            id = R.id.first_panel;
            LinearLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
            if (firstPanel == null) {
                break missingId;
            }

            id = R.id.first_card;
            ConstraintLayout firstCard = ViewBindings.findChildViewById(rootView, id);
            if (firstCard == null) {
                break missingId;
            }

            id = R.id.second_panel;
            LinearLayout secondPanel = ViewBindings.findChildViewById(rootView, id);
            if (secondPanel == null) {
                break missingId;
            }

            id = R.id.third_panel;
            LinearLayout thirdPanel = ViewBindings.findChildViewById(rootView, id);
            if (thirdPanel == null) {
                break missingId;
            }

            id = R.id.second_card;
            ConstraintLayout secondCard = ViewBindings.findChildViewById(rootView, id);
            if (secondCard == null) {
                break missingId;
            }

            id = R.id.first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.third_text;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.fourth_text;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = R.id.fifth_text;
            TextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            id = R.id.sixth_text;
            TextView sixthText = ViewBindings.findChildViewById(rootView, id);
            if (sixthText == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups found a view. The LinearLayout cast is the
            // last check and throws ClassCastException for any other root type.
            return new PaymentSummaryBinding((LinearLayout) rootView, firstImage, secondImage, thirdImage,
                    fourthImage, firstPanel, firstCard, secondPanel, thirdPanel, secondCard, firstText, secondText,
                    thirdText, fourthText, fifthText, sixthText, divider);
        }
        // Converts the int id of the failed lookup into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
