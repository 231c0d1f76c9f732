/*
 * Binds three views under a LinearLayout root: an image, a secondary text and a rate text. Both
 * inflate methods create the card unattached, add it to the parent only on request, and pass the
 * root to bind. bind finds image_councils, secondary_text and text_rate_parking in that order. It
 * returns a holder only when all three exist; otherwise it throws a NullPointerException that
 * names the first missing id.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/layout_parking_select_location_card.xml that its callers read,
 * found by id under a LinearLayout root: the council card of the select-location screen (its
 * include_first, and include_second as the card shown while loading).
 */
public final class LayoutParkingSelectLocationCardBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, so callers cannot swap the root for another
     * view.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Must be an ImageView or a subclass in the layout; any other type throws ClassCastException
     * during bind.
     */
    @NonNull
    public final ImageView imageCouncils;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView textRateParking;

    /**
     * Private; bind calls it only after all three views were found. The two TextView parameters
     * sit side by side, so swapping them compiles but binds the wrong views.
     */
    private LayoutParkingSelectLocationCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageCouncils,
            @NonNull TextView secondaryText, @NonNull TextView textRateParking) {
        this.rootView = rootView;
        this.imageCouncils = imageCouncils;
        this.secondaryText = secondaryText;
        this.textRateParking = textRateParking;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutParkingSelectLocationCardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the card is neither attached nor given a container's layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutParkingSelectLocationCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the card's own root rather than the parent,
        // which bind needs to cast. A true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.layout_parking_select_location_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutParkingSelectLocationCardBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Example: with secondary_text absent, image_councils is found, id holds secondary_text's
        // value at the break, text_rate_parking is not looked up, and the message names
        // secondary_text.
        missingId: {
            id = R.id.image_councils;
            ImageView imageCouncils = ViewBindings.findChildViewById(rootView, id);
            if (imageCouncils == null) {
                break missingId;
            }

            id = R.id.secondary_text;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = R.id.text_rate_parking;
            TextView textRateParking = ViewBindings.findChildViewById(rootView, id);
            if (textRateParking == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if bind is handed a view that is not a
            // LinearLayout, even when all three ids exist beneath it.
            return new LayoutParkingSelectLocationCardBinding((LinearLayout) rootView, imageCouncils, secondaryText,
                    textRateParking);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
