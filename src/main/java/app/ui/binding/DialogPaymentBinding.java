/*
 * Holds final references to five views inside one dialog layout so callers can reach them without
 * repeated lookups. The static bind method is the only place an instance is built. It takes an
 * already inflated root view, looks up each child by ID in a fixed order, and either returns a
 * fully populated binding or throws. Every public field is non-null once bind returns, and getRoot
 * hands back the same root that was passed in, typed as ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

public final class DialogPaymentBinding implements ViewBinding {
    @NonNull
    public final ButtonComponent cancelButton;

    /**
     * Found under the resource ID btnPay, not under an ID that matches this field's name.
     */
    @NonNull
    public final ButtonComponent payButton;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument
     * before calling this.
     */
    private DialogPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonComponent payButton,
            @NonNull ButtonComponent cancelButton, @NonNull TextView titleText, @NonNull ImageView statusIcon,
            @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.payButton = payButton;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.statusIcon = statusIcon;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static DialogPaymentBinding bind(@NonNull View rootView) {
        // id is overwritten just before each lookup and never restored. After a failed check it
        // therefore holds exactly the ID that was not found, which the error at the end reports.
        int id;
        id = R.id.btnPay;
        // The lookup's generic result is checked against ButtonComponent on assignment. A view of
        // another type under btnPay therefore throws ClassCastException rather than the
        // missing-view error.
        ButtonComponent payButton = ViewBindings.findChildViewById(rootView, id);
        if (payButton != null) {
            id = R.id.cancelButton;
            ButtonComponent cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton != null) {
                id = R.id.titleText;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = R.id.statusIcon;
                    ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
                    if (statusIcon != null) {
                        id = R.id.subtitleText;
                        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            // Runs only after all five lookups succeed. The cast still throws
                            // ClassCastException if the root passed in is not a ConstraintLayout.
                            return new DialogPaymentBinding((ConstraintLayout) rootView, payButton,
                                    cancelButton, titleText, statusIcon, subtitleText);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if btnPay and cancelButton are
        // found but titleText is not, id is R.id.titleText, and the message ends with that
        // resource's full name. statusIcon and subtitleText are never searched in that case.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the narrower ConstraintLayout type, so callers need no cast to use layout-specific
     * methods.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
