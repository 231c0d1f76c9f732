/*
 * Binds a ConstraintLayout-rooted layout with four buttons, five text views and two plain views,
 * resolved by id. Callers get an instance from inflate, which builds the tree and calls bind, or
 * from bind on a tree they inflated elsewhere. bind tries the eleven ids in field order and stops
 * at the first one not found, throwing a NullPointerException that names it. Otherwise all eleven
 * references are non-null and final.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/card_action.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class CardActionBinding implements ViewBinding {
    /**
     * Root passed to bind and returned by getRoot; the cast in bind guarantees it is a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonCtaOutsideGeofenceViewDetails;

    @NonNull
    public final Button closeButton;

    /**
     * container and groupViewDetailsButtons are typed as plain View, so their widget classes in
     * the layout can change without this class changing, and callers can use only View methods on
     * them.
     */
    @NonNull
    public final View container;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final View groupViewDetailsButtons;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView textDistanceStatus;

    @NonNull
    public final TextView textDotSeparator;

    @NonNull
    public final TextView textPlaceStatus;

    /**
     * Private, so an instance exists only after bind has found all eleven views; the arguments
     * follow field order.
     */
    private CardActionBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonCtaOutsideGeofenceViewDetails, @NonNull Button closeButton, @NonNull View container, @NonNull TextView descriptionText, @NonNull View groupViewDetailsButtons, @NonNull Button primaryButton, @NonNull Button secondaryButton, @NonNull TextView statusText, @NonNull TextView textDistanceStatus, @NonNull TextView textDotSeparator, @NonNull TextView textPlaceStatus) {
        this.rootView = rootView;
        this.buttonCtaOutsideGeofenceViewDetails = buttonCtaOutsideGeofenceViewDetails;
        this.closeButton = closeButton;
        this.container = container;
        this.descriptionText = descriptionText;
        this.groupViewDetailsButtons = groupViewDetailsButtons;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.statusText = statusText;
        this.textDistanceStatus = textDistanceStatus;
        this.textDotSeparator = textDotSeparator;
        this.textPlaceStatus = textPlaceStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardActionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the layout_ attributes on the layout's root are not turned into
        // layout params and the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches by itself; when attachToParent is true the view is added by
        // hand, so parent must then be non-null or addView fails.
        View root = inflater.inflate(R.layout.card_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing view throws while the root is already attached to
        // parent.
        return bind(root);
    }

    @NonNull
    public static CardActionBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            // Worked case: if close_button and status_text are both absent, the first lookup
            // succeeds and the second breaks out with id holding close_button. status_text is
            // never searched for.
            id = R.id.button_cta_outside_geofence_view_details;
            Button buttonCtaOutsideGeofenceViewDetails = ViewBindings.findChildViewById(rootView, id);
            if (buttonCtaOutsideGeofenceViewDetails == null) {
                break missingId;
            }

            id = R.id.close_button;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            // A view of any class under container passes, since the result is assigned to View;
            // only an absent id fails here.
            id = R.id.container;
            View container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.description_text;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.group_view_details_buttons;
            View groupViewDetailsButtons = ViewBindings.findChildViewById(rootView, id);
            if (groupViewDetailsButtons == null) {
                break missingId;
            }

            id = R.id.primary_button;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondary_button;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.text_distance_status;
            TextView textDistanceStatus = ViewBindings.findChildViewById(rootView, id);
            if (textDistanceStatus == null) {
                break missingId;
            }

            id = R.id.text_dot_separator;
            TextView textDotSeparator = ViewBindings.findChildViewById(rootView, id);
            if (textDotSeparator == null) {
                break missingId;
            }

            id = R.id.text_place_status;
            TextView textPlaceStatus = ViewBindings.findChildViewById(rootView, id);
            if (textPlaceStatus == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded. The cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new CardActionBinding((ConstraintLayout) rootView, buttonCtaOutsideGeofenceViewDetails, closeButton, container, descriptionText, groupViewDetailsButtons, primaryButton, secondaryButton, statusText, textDistanceStatus, textDotSeparator, textPlaceStatus);
        }
        // getResourceName returns the package:type/entry form, so the message ends with something
        // like <package>:id/close_button rather than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
