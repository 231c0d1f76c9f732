/*
 * Binds fragment_fuel_invoice_ticket to ten typed fields under a ConstraintLayout root: buttons,
 * two EditTexts, a SeekBar, two LinearLayout sections and two TextViews. inflate creates the tree
 * and passes it to bind. bind checks every id in turn and constructs the object only when none is
 * missing; otherwise it throws, naming the first absent id. The instance only exposes the found
 * views and the root, and sets no listeners or values.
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
 * Holds the views of layout/fragment_fuel_invoice_ticket.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentFuelInvoiceTicketBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final Button buttonReferFriend;

    @NonNull
    public final Button buttonSubmitRating;

    @NonNull
    public final EditText editTextCommentForm;

    @NonNull
    public final EditText input;

    /**
     * layoutRating and layoutRatingCompleted are separate required containers, and bind fails if
     * either is absent from the layout.
     */
    @NonNull
    public final LinearLayout layoutRating;

    @NonNull
    public final LinearLayout layoutRatingCompleted;

    /**
     * Typed as SeekBar, so callers read an int progress from it. textRatingValue is a separate
     * TextView that this class never updates.
     */
    @NonNull
    public final SeekBar slider;

    @NonNull
    public final TextView textRatingValue;

    @NonNull
    public final TextView textSlideToRate;

    private FragmentFuelInvoiceTicketBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton, @NonNull Button buttonReferFriend, @NonNull Button buttonSubmitRating, @NonNull EditText editTextCommentForm, @NonNull EditText input, @NonNull LinearLayout layoutRating, @NonNull LinearLayout layoutRatingCompleted, @NonNull SeekBar slider, @NonNull TextView textRatingValue, @NonNull TextView textSlideToRate) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.buttonReferFriend = buttonReferFriend;
        this.buttonSubmitRating = buttonSubmitRating;
        this.editTextCommentForm = editTextCommentForm;
        this.input = input;
        this.layoutRating = layoutRating;
        this.layoutRatingCompleted = layoutRatingCompleted;
        this.slider = slider;
        this.textRatingValue = textRatingValue;
        this.textSlideToRate = textSlideToRate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFuelInvoiceTicketBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent, so the returned root has no layout
        // params from a container yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFuelInvoiceTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater apply the root's layout_*
        // attributes against parent without adding it. The addView step below does the adding and
        // needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_fuel_invoice_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFuelInvoiceTicketBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each id is assigned right before its lookup, so a break leaves id naming the failed
        // view. For example, if slider is missing, action_button through layout_rating_completed
        // have already been found. The message names slider, and text_rating_value is never
        // checked.
        missingId: {
            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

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

            id = R.id.input;
            EditText input = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.slider;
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

            // All ten views were found at this point. The cast to ConstraintLayout throws
            // ClassCastException if bind was given a root of another type.
            return new FragmentFuelInvoiceTicketBinding((ConstraintLayout) rootView, actionButton, buttonReferFriend, buttonSubmitRating, editTextCommentForm, input, layoutRating, layoutRatingCompleted, slider, textRatingValue, textSlideToRate);
        }
        // Only reached through a break, so id is the missing view's id. getResourceName turns it
        // into a package:id/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
