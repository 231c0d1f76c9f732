/*
 * Wraps the rating card's view tree in one object that exposes nine child views and its
 * LinearLayout root by name. Both inflate overloads build the tree from
 * R.layout.layout_fuel_complete_rating and pass it to bind. bind resolves every id in a fixed
 * order and either returns a complete binding or throws, naming the first id it could not find.
 * All fields are final, so a binding never switches to other views after it is built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

/**
 * Holds the views of layout/layout_fuel_complete_rating.xml (the rating card of the fuel receipt) that its callers read.
 */
public final class LayoutFuelCompleteRatingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonReferFriend;

    @NonNull
    public final Button buttonSubmitRating;

    @NonNull
    public final EditText editTextCommentForm;

    @NonNull
    public final LinearLayout layoutRating;

    @NonNull
    public final LinearLayout layoutRatingCompleted;

    @NonNull
    public final SeekBar seekBarRating;

    @NonNull
    public final TextView textRatingValue;

    @NonNull
    public final TextView textSlideToRate;

    @NonNull
    public final TextView textTitle;

    /**
     * Private, so instances come only from bind, which has checked every argument for null before
     * this runs.
     */
    private LayoutFuelCompleteRatingBinding(@NonNull LinearLayout rootView, @NonNull Button buttonReferFriend, @NonNull Button buttonSubmitRating, @NonNull EditText editTextCommentForm, @NonNull LinearLayout layoutRating, @NonNull LinearLayout layoutRatingCompleted, @NonNull SeekBar seekBarRating, @NonNull TextView textRatingValue, @NonNull TextView textSlideToRate, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.buttonReferFriend = buttonReferFriend;
        this.buttonSubmitRating = buttonSubmitRating;
        this.editTextCommentForm = editTextCommentForm;
        this.layoutRating = layoutRating;
        this.layoutRatingCompleted = layoutRatingCompleted;
        this.seekBarRating = seekBarRating;
        this.textRatingValue = textRatingValue;
        this.textSlideToRate = textSlideToRate;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFuelCompleteRatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFuelCompleteRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive layout params from
        // parent without adding the view. root is therefore always the layout's own top view and
        // never parent. Attaching is done by hand below, and attachToParent true needs a non-null
        // parent because addView is called on it.
        View root = inflater.inflate(R.layout.layout_fuel_complete_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFuelCompleteRatingBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each lookup that returns null breaks out of this labeled block with id still set,
        // skipping the return and falling through to the throw. For example, if
        // button_refer_friend is found but button_submit_rating is not, control leaves with id
        // equal to R.id.button_submit_rating.
        missingId: {
            id = R.id.button_refer_friend;
            Button buttonReferFriend = ViewBindings.findChildViewById(rootView, id);
            if (buttonReferFriend == null) {
                break missingId;
            }

            id = R.id.button_submit_rating;
            Button buttonSubmitRating = ViewBindings.findChildViewById(rootView, id);
            if (buttonSubmitRating == null) {
                break missingId;
            }

            id = R.id.edit_text_comment_form;
            EditText editTextCommentForm = ViewBindings.findChildViewById(rootView, id);
            if (editTextCommentForm == null) {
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

            id = R.id.seek_bar_rating;
            SeekBar seekBarRating = ViewBindings.findChildViewById(rootView, id);
            if (seekBarRating == null) {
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

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded. The cast needs the layout's root to be
            // a LinearLayout; otherwise ClassCastException is thrown here instead of the
            // missing-view message.
            return new LayoutFuelCompleteRatingBinding((LinearLayout) rootView, buttonReferFriend, buttonSubmitRating, editTextCommentForm, layoutRating, layoutRatingCompleted, seekBarRating, textRatingValue, textSlideToRate, textTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // names the view readably rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a partial binding, so no field of a returned binding is
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
