/*
 * Gives callers typed access to the ten child views of the payment summary layout (texts, images
 * and row containers) as final fields. Both inflate overloads reach bind, which checks each
 * required id in a fixed order and throws on the first one it cannot find. A returned binding
 * therefore always has every field set, and nothing in it changes after construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/layout_payment_summary.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class LayoutPaymentSummaryBinding implements ViewBinding {
    /**
     * Returned by getRoot with its ConstraintLayout type, so callers can use constraint-specific
     * methods without a cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final ImageView imageMask;

    @NonNull
    public final ImageView imagePaymentMethodRightChevron;

    @NonNull
    public final LinearLayout layoutCardTerusDisclaimer;

    @NonNull
    public final LinearLayout layoutEnableAutoTopup;

    @NonNull
    public final LinearLayout layoutNotification;

    @NonNull
    public final LinearLayout layoutSelectPaymentMethod;

    @NonNull
    public final TextView textEnableNow;

    @NonNull
    public final ImageView thirdImage;

    /**
     * Private; instances come only from bind, after every argument has been found and checked
     * against null.
     */
    private LayoutPaymentSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fifthText, @NonNull TextView firstText, @NonNull ImageView imageMask, @NonNull ImageView imagePaymentMethodRightChevron, @NonNull LinearLayout layoutCardTerusDisclaimer, @NonNull LinearLayout layoutEnableAutoTopup, @NonNull LinearLayout layoutNotification, @NonNull LinearLayout layoutSelectPaymentMethod, @NonNull TextView textEnableNow, @NonNull ImageView thirdImage) {
        this.rootView = rootView;
        this.fifthText = fifthText;
        this.firstText = firstText;
        this.imageMask = imageMask;
        this.imagePaymentMethodRightChevron = imagePaymentMethodRightChevron;
        this.layoutCardTerusDisclaimer = layoutCardTerusDisclaimer;
        this.layoutEnableAutoTopup = layoutEnableAutoTopup;
        this.layoutNotification = layoutNotification;
        this.layoutSelectPaymentMethod = layoutSelectPaymentMethod;
        this.textEnableNow = textEnableNow;
        this.thirdImage = thirdImage;
    }

    /**
     * Returns the same view bind received, which the caller must attach itself when inflate was
     * called without attaching.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Produces a detached view with no parent-based layout params; adding getRoot() to a hierarchy
     * is left to the caller.
     */
    @NonNull
    public static LayoutPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent fails at parent.addView with NullPointerException.
     */
    @NonNull
    public static LayoutPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false returns this layout's root rather than parent, so bind searches the
        // right view; the manual addView below does the attaching.
        View root = inflater.inflate(R.layout.layout_payment_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups follow field order, fifth_text first and third_image last, so when several views are
     * absent only the earliest in this order is reported.
     */
    @NonNull
    public static LayoutPaymentSummaryBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Any null lookup breaks to the throw below with id still holding the id that failed;
        // reaching the return means all ten were found.
        missingId: {
            id = R.id.fifth_text;
            // Searches descendants of rootView only, never rootView itself; null means no
            // descendant carries this id.
            TextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            id = R.id.first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.image_mask;
            ImageView imageMask = ViewBindings.findChildViewById(rootView, id);
            if (imageMask == null) {
                break missingId;
            }

            id = R.id.image_payment_method_right_chevron;
            ImageView imagePaymentMethodRightChevron = ViewBindings.findChildViewById(rootView, id);
            if (imagePaymentMethodRightChevron == null) {
                break missingId;
            }

            id = R.id.layout_card_terus_disclaimer;
            LinearLayout layoutCardTerusDisclaimer = ViewBindings.findChildViewById(rootView, id);
            if (layoutCardTerusDisclaimer == null) {
                break missingId;
            }

            id = R.id.layout_enable_auto_topup;
            LinearLayout layoutEnableAutoTopup = ViewBindings.findChildViewById(rootView, id);
            if (layoutEnableAutoTopup == null) {
                break missingId;
            }

            id = R.id.layout_notification;
            LinearLayout layoutNotification = ViewBindings.findChildViewById(rootView, id);
            if (layoutNotification == null) {
                break missingId;
            }

            id = R.id.layout_select_payment_method;
            LinearLayout layoutSelectPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (layoutSelectPaymentMethod == null) {
                break missingId;
            }

            id = R.id.text_enable_now;
            TextView textEnableNow = ViewBindings.findChildViewById(rootView, id);
            if (textEnableNow == null) {
                break missingId;
            }

            id = R.id.third_image;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout, otherwise
            // ClassCastException is thrown after all lookups have passed.
            return new LayoutPaymentSummaryBinding((ConstraintLayout) rootView, fifthText, firstText, imageMask, imagePaymentMethodRightChevron, layoutCardTerusDisclaimer, layoutEnableAutoTopup, layoutNotification, layoutSelectPaymentMethod, textEnableNow, thirdImage);
        }
        // Converts the failing numeric id into its package:type/entry name so the message is
        // readable, e.g. one ending in id/image_mask if that lookup was the first to fail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
