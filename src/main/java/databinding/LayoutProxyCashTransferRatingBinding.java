/*
 * Exposes the nine child views of the cash transfer rating layout (two buttons, a comment field, a
 * seek bar, labels and two containers) as final fields of an immutable binding. Callers either
 * inflate, which hands the new root to bind, or call bind on a view they already have. bind looks
 * up each id in turn and throws on the first absent one, so no partly filled binding is ever
 * returned.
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
 * Holds the views of layout/layout_proxy_cash_transfer_rating.xml that its callers read,
 * found by id under a LinearLayout root.
 */
public final class LayoutProxyCashTransferRatingBinding implements ViewBinding {
    /**
     * Private root, reachable only through getRoot; bind casts the incoming view to LinearLayout
     * before storing it here.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonReferFriend;

    @NonNull
    public final Button buttonSubmitRating;

    @NonNull
    public final EditText editTextCommentForm;

    @NonNull
    public final TextView labelSixth;

    @NonNull
    public final LinearLayout layoutRating;

    @NonNull
    public final LinearLayout layoutRatingCompleted;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView textRatingValue;

    @NonNull
    public final TextView textSlideToRate;

    /**
     * Private constructor; only bind calls it, and only once every view has been found.
     */
    private LayoutProxyCashTransferRatingBinding(@NonNull LinearLayout rootView, @NonNull Button buttonReferFriend, @NonNull Button buttonSubmitRating, @NonNull EditText editTextCommentForm, @NonNull TextView labelSixth, @NonNull LinearLayout layoutRating, @NonNull LinearLayout layoutRatingCompleted, @NonNull SeekBar seekBar, @NonNull TextView textRatingValue, @NonNull TextView textSlideToRate) {
        this.rootView = rootView;
        this.buttonReferFriend = buttonReferFriend;
        this.buttonSubmitRating = buttonSubmitRating;
        this.editTextCommentForm = editTextCommentForm;
        this.labelSixth = labelSixth;
        this.layoutRating = layoutRating;
        this.layoutRatingCompleted = layoutRatingCompleted;
        this.seekBar = seekBar;
        this.textRatingValue = textRatingValue;
        this.textSlideToRate = textSlideToRate;
    }

    /**
     * Gives back the root passed to bind, unchanged, so it is the view to place in a hierarchy
     * when inflating detached.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Detached inflate: null parent and false, so the root gets no parent layout params.
     */
    @NonNull
    public static LayoutProxyCashTransferRatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Requires a non-null parent when attachToParent is true, since parent.addView is called
     * without a check.
     */
    @NonNull
    public static LayoutProxyCashTransferRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with false so the returned view is this layout's root and not parent;
        // attaching is done by hand afterwards.
        View root = inflater.inflate(R.layout.layout_proxy_cash_transfer_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: with button_refer_friend and button_submit_rating present but
     * edit_text_comment_form missing, the third lookup breaks out and the exception names
     * edit_text_comment_form; label_sixth onwards are not checked.
     */
    @NonNull
    public static LayoutProxyCashTransferRatingBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Labeled block whose only normal exit is the return at its end; any break skips to
        // building the error message.
        missingId: {
            id = R.id.button_refer_friend;
            // Searches only beneath rootView, excluding rootView itself, and yields null when no
            // descendant has the id.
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

            id = R.id.label_sixth;
            TextView labelSixth = ViewBindings.findChildViewById(rootView, id);
            if (labelSixth == null) {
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

            id = R.id.seek_bar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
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

            // Requires the layout's root element to be a LinearLayout; another root type throws
            // ClassCastException here.
            return new LayoutProxyCashTransferRatingBinding((LinearLayout) rootView, buttonReferFriend, buttonSubmitRating, editTextCommentForm, labelSixth, layoutRating, layoutRatingCompleted, seekBar, textRatingValue, textSlideToRate);
        }
        // getResourceName maps the failing id, still held in id from its break, to a readable
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
