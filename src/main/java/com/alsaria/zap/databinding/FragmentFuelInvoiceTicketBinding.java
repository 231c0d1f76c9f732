package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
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
    public final Button buttonSubmitRating;

    @NonNull
    public final ProgressBar slider;

    @NonNull
    public final TextView textRatingValue;

    @NonNull
    public final TextView textSlideToRate;

    private FragmentFuelInvoiceTicketBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonSubmitRating, @NonNull ProgressBar slider, @NonNull TextView textRatingValue, @NonNull TextView textSlideToRate) {
        this.rootView = rootView;
        this.buttonSubmitRating = buttonSubmitRating;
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
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFuelInvoiceTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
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
        missingId: {
            id = R.id.button_submit_rating;
            Button buttonSubmitRating = ViewBindings.findChildViewById(rootView, id);
            if (buttonSubmitRating == null) {
                break missingId;
            }

            id = R.id.slider;
            ProgressBar slider = ViewBindings.findChildViewById(rootView, id);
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

            return new FragmentFuelInvoiceTicketBinding((ConstraintLayout) rootView, buttonSubmitRating, slider, textRatingValue, textSlideToRate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
