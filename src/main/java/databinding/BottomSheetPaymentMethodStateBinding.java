/*
 * Binds the payment-method state bottom sheet: a button, two text views and an image, all found by
 * id beneath a ConstraintLayout root. inflate creates the view tree and always finishes in bind,
 * which performs the four lookups in order. bind then either builds the binding or throws naming
 * the first id it did not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_payment_method_state.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetPaymentMethodStateBinding implements ViewBinding {
    /**
     * getRoot returns this field. It comes from casting bind's argument, so a root of any other
     * class makes bind throw ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    /**
     * The constructor is reachable only from bind, which guarantees every argument is non-null.
     */
    private BottomSheetPaymentMethodStateBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton, @NonNull TextView headerText, @NonNull ImageView iconImage, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.headerText = headerText;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetPaymentMethodStateBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload delegates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetPaymentMethodStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is not allowed to attach. Attaching happens separately so that root is
        // always the inflated layout itself, ready for bind.
        View root = inflater.inflate(R.layout.bottom_sheet_payment_method_state, parent, false);
        // A true attachToParent with a null parent fails here on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetPaymentMethodStateBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // id is overwritten before each lookup, so on exit it names the lookup that failed. For
        // example, a layout missing icon_image reports icon_image and never looks for title_text.
        missingId: {
            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.header_text;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // All four lookups have succeeded when this line runs.
            return new BottomSheetPaymentMethodStateBinding((ConstraintLayout) rootView, actionButton, headerText, iconImage, titleText);
        }
        // getResourceName maps the numeric id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
