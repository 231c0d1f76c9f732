/*
 * Binds the pay_tab_card_expired layout under a LinearLayout root. inflate builds the tree and
 * hands the root to bind, which finds a Button, a MaterialCardView, an ImageView and a TextView by
 * id, in that order, and returns them in one binding. The first id with no view stops the lookups
 * and is named in a thrown NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of layout/pay_tab_card_expired.xml that its callers read,
 * found by id under a LinearLayout root (the unavailable-wallet card of the pay tab).
 */
public final class PayTabCardExpiredBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonChangePaymentMethod;

    /**
     * A card found inside the layout by R.id.cv_card_expired, distinct from the LinearLayout root
     * returned by getRoot.
     */
    @NonNull
    public final MaterialCardView cvCardExpired;

    @NonNull
    public final ImageView imageCardExpired;

    @NonNull
    public final TextView textCardExpiredMessage;

    private PayTabCardExpiredBinding(@NonNull LinearLayout rootView, @NonNull Button buttonChangePaymentMethod, @NonNull MaterialCardView cvCardExpired, @NonNull ImageView imageCardExpired, @NonNull TextView textCardExpiredMessage) {
        this.rootView = rootView;
        this.buttonChangePaymentMethod = buttonChangePaymentMethod;
        this.cvCardExpired = cvCardExpired;
        this.imageCardExpired = imageCardExpired;
        this.textCardExpiredMessage = textCardExpiredMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayTabCardExpiredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayTabCardExpiredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false here so the layout root, not parent, is returned and bound; parent only
        // shapes the root's layout params.
        View root = inflater.inflate(R.layout.pay_tab_card_expired, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null, because this runs whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayTabCardExpiredBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Every lookup sets id before searching, so a null result breaks straight to the throw
        // with the right id. For example, a layout lacking image_card_expired reports it and never
        // checks text_card_expired_message.
        missingId: {
            id = R.id.button_change_payment_method;
            Button buttonChangePaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (buttonChangePaymentMethod == null) {
                break missingId;
            }

            id = R.id.cv_card_expired;
            MaterialCardView cvCardExpired = ViewBindings.findChildViewById(rootView, id);
            if (cvCardExpired == null) {
                break missingId;
            }

            id = R.id.image_card_expired;
            ImageView imageCardExpired = ViewBindings.findChildViewById(rootView, id);
            if (imageCardExpired == null) {
                break missingId;
            }

            id = R.id.text_card_expired_message;
            TextView textCardExpiredMessage = ViewBindings.findChildViewById(rootView, id);
            if (textCardExpiredMessage == null) {
                break missingId;
            }

            // Reached only when all four views exist; the cast needs a LinearLayout root.
            return new PayTabCardExpiredBinding((LinearLayout) rootView, buttonChangePaymentMethod, cvCardExpired, imageCardExpired, textCardExpiredMessage);
        }
        // Turns the int id into its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
