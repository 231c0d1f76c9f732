/*
 * Binds thirteen views of the header layout, including three buttons, a SeekBar, several text
 * views and three LinearLayouts, to public final fields. Each inflate overload inflates the layout
 * and delegates to bind, which resolves the ids one at a time in declaration order. The
 * constructor runs only after all thirteen lookups return non-null, so callers can use any field
 * without a null check; the first id that is missing is named in a thrown NullPointerException.
 * The binding keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/item_header.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class ItemHeaderBinding implements ViewBinding {
    /**
     * Private and returned by getRoot typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnRetry;

    @NonNull
    public final Button buttonSubmitRating;

    /**
     * Declared as TextView, so any editing-specific methods need a cast by the caller.
     */
    @NonNull
    public final TextView editTextCommentForm;

    /**
     * The input id is also bound in ImeInputBinding with a different type; here the view found
     * under this root only has to be a TextView.
     */
    @NonNull
    public final TextView input;

    /**
     * The layout_rating and layout_rating_completed ids are also bound by IncludedSectionBinding,
     * but each binding searches only below its own root, so the two never share a view.
     */
    @NonNull
    public final LinearLayout layoutRating;

    @NonNull
    public final LinearLayout layoutRatingCompleted;

    @NonNull
    public final LinearLayout legendLayout;

    @NonNull
    public final TextView quantityText;

    /**
     * The slider's position is its integer progress within the SeekBar's range; no change listener
     * is attached by this binding, so callers must add one themselves.
     */
    @NonNull
    public final SeekBar slider;

    @NonNull
    public final TextView textRatingValue;

    @NonNull
    public final TextView textSlideToRate;

    @NonNull
    public final TextView sixthLabel;

    @NonNull
    public final Button buttonReferFriend;

    /**
     * Private; arguments must arrive in this parameter order, and because seven TextViews, three
     * LinearLayouts and three Buttons share types, a swapped argument in bind would still compile.
     */
    private ItemHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRetry, @NonNull Button buttonSubmitRating, @NonNull TextView editTextCommentForm, @NonNull TextView input, @NonNull LinearLayout layoutRating, @NonNull LinearLayout layoutRatingCompleted, @NonNull LinearLayout legendLayout, @NonNull TextView quantityText, @NonNull SeekBar slider, @NonNull TextView textRatingValue, @NonNull TextView textSlideToRate, @NonNull TextView sixthLabel, @NonNull Button buttonReferFriend) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.buttonSubmitRating = buttonSubmitRating;
        this.editTextCommentForm = editTextCommentForm;
        this.input = input;
        this.layoutRating = layoutRating;
        this.layoutRatingCompleted = layoutRatingCompleted;
        this.legendLayout = legendLayout;
        this.quantityText = quantityText;
        this.slider = slider;
        this.textRatingValue = textRatingValue;
        this.textSlideToRate = textSlideToRate;
        this.sixthLabel = sixthLabel;
        this.buttonReferFriend = buttonReferFriend;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root's own layout attributes are not converted
        // into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true, the parent must be non-null, since addView is then called on
        // it.
        View root = inflater.inflate(R.layout.item_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeaderBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Thirteen lookups run in order and stop at the first null; for example, if slider is
        // missing, the eight lookups before it succeed, id is R.id.slider, and the last four ids
        // are never searched.
        missingId: {
            id = R.id.btn_retry;
            Button btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            id = R.id.button_submit_rating;
            Button buttonSubmitRating = ViewBindings.findChildViewById(rootView, id);
            if (buttonSubmitRating == null) {
                break missingId;
            }

            id = R.id.edit_text_comment_form;
            TextView editTextCommentForm = ViewBindings.findChildViewById(rootView, id);
            if (editTextCommentForm == null) {
                break missingId;
            }

            id = R.id.input;
            // The found view is cast to the local's type at this call; a view with this id that is
            // not a TextView throws ClassCastException here rather than the missing-view
            // exception.
            TextView input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.layout_rating;
            LinearLayout layoutRating = ViewBindings.findChildViewById(rootView, id);
            if (layoutRating == null) {
                break missingId;
            }

            id = R.id.layout_rating_completed;
            LinearLayout layoutRatingCompleted = ViewBindings.findChildViewById(rootView, id);
            if (layoutRatingCompleted == null) {
                break missingId;
            }

            id = R.id.legend_layout;
            LinearLayout legendLayout = ViewBindings.findChildViewById(rootView, id);
            if (legendLayout == null) {
                break missingId;
            }

            id = R.id.quantity_text;
            TextView quantityText = ViewBindings.findChildViewById(rootView, id);
            if (quantityText == null) {
                break missingId;
            }

            id = R.id.slider;
            // A view with this id must be a SeekBar or a subclass of it, or the cast at this call
            // fails.
            SeekBar slider = ViewBindings.findChildViewById(rootView, id);
            if (slider == null) {
                break missingId;
            }

            id = R.id.text_rating_value;
            TextView textRatingValue = ViewBindings.findChildViewById(rootView, id);
            if (textRatingValue == null) {
                break missingId;
            }

            id = R.id.text_slide_to_rate;
            TextView textSlideToRate = ViewBindings.findChildViewById(rootView, id);
            if (textSlideToRate == null) {
                break missingId;
            }

            id = R.id.sixth_label;
            TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
            if (sixthLabel == null) {
                break missingId;
            }

            id = R.id.button_refer_friend;
            Button buttonReferFriend = ViewBindings.findChildViewById(rootView, id);
            if (buttonReferFriend == null) {
                break missingId;
            }

            // Reached only when all thirteen locals are non-null, which is what the constructor's
            // non-null parameters rely on.
            return new ItemHeaderBinding((ConstraintLayout) rootView, btnRetry, buttonSubmitRating, editTextCommentForm, input, layoutRating, layoutRatingCompleted, legendLayout, quantityText, slider, textRatingValue, textSlideToRate, sixthLabel, buttonReferFriend);
        }
        // Only a break reaches this line, so id names exactly the first view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
