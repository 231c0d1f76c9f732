/*
 * Binds the QR rating layout. inflate builds the view tree and passes its root to bind. bind finds
 * nine required views (two Buttons, an EditText, two LinearLayouts, a SeekBar and three TextViews)
 * and stores them, with the ConstraintLayout root, in final fields. The binding sets no listeners
 * or values; callers wire the buttons and slider through these fields. A missing id throws with
 * that id's name before any binding object exists.
 */
package com.alsaria.zap.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/layout_qr_rating.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class LayoutQrRatingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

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

    /**
     * Held as a SeekBar; this binding reads and sets no progress or range on it.
     */
    @NonNull
    public final SeekBar mesraSeek;

    @NonNull
    public final TextView textRatingValue;

    @NonNull
    public final TextView textSlideToRate;

    @NonNull
    public final TextView tvInstructions;

    /**
     * Only bind calls this once all nine lookups have succeeded, so no field is ever null.
     */
    private LayoutQrRatingBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonReferFriend, @NonNull Button buttonSubmitRating, @NonNull EditText editTextCommentForm, @NonNull LinearLayout layoutRating, @NonNull LinearLayout layoutRatingCompleted, @NonNull SeekBar mesraSeek, @NonNull TextView textRatingValue, @NonNull TextView textSlideToRate, @NonNull TextView tvInstructions) {
        this.rootView = rootView;
        this.buttonReferFriend = buttonReferFriend;
        this.buttonSubmitRating = buttonSubmitRating;
        this.editTextCommentForm = editTextCommentForm;
        this.layoutRating = layoutRating;
        this.layoutRatingCompleted = layoutRatingCompleted;
        this.mesraSeek = mesraSeek;
        this.textRatingValue = textRatingValue;
        this.textSlideToRate = textSlideToRate;
        this.tvInstructions = tvInstructions;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the caller attaches getRoot() itself.
     */
    @NonNull
    public static LayoutQrRatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutQrRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false returns the layout's own ConstraintLayout root instead of the parent; a
        // non-null parent only supplies layout params.
        View root = inflater.inflate(R.layout.layout_qr_rating, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true. The view is attached before
            // bind, so a missing id throws after it is already added.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutQrRatingBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // break leaves this block at the first null lookup, skipping the return and falling
        // through to the exception with id naming that view.
        missingId: {
            // Ids are assigned before each lookup so the failing one survives the break; with both
            // buttons absent, only button_refer_friend is reported.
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
            // The lookup result is cast to EditText on assignment; a view with this id but of
            // another class throws ClassCastException here.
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

            // findChildViewById searches only the root's descendants, so this id must sit below
            // the root, not on the root itself.
            id = R.id.mesra_seek;
            SeekBar mesraSeek = ViewBindings.findChildViewById(rootView, id);
            if (mesraSeek == null) {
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

            id = R.id.tv_instructions;
            TextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
            if (tvInstructions == null) {
                break missingId;
            }

            // The ConstraintLayout cast of the root runs only after every lookup succeeded, so a
            // root of another class fails here last.
            return new LayoutQrRatingBinding((ConstraintLayout) rootView, buttonReferFriend, buttonSubmitRating, editTextCommentForm, layoutRating, layoutRatingCompleted, mesraSeek, textRatingValue, textSlideToRate, tvInstructions);
        }
        // The failing id becomes its full "package:type/entry" name, for example one ending in
        // ":id/tv_instructions". An id unknown to the resources throws Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
