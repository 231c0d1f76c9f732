/*
 * Binds the processing-payment warning sheet, which bind resolves into a close button, a got-it
 * button and a description text under a ConstraintLayout root. Creation always flows from inflate
 * to bind to the private constructor. bind is also public for roots inflated elsewhere, and it
 * throws a NullPointerException naming the first id it cannot find.
 */
package databinding;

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
 * Holds the views of layout/bottom_sheet_parking_processing_payment_warning.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetParkingProcessingPaymentWarningBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Uses the button_close id that the learn-drive binding also looks up; matching is by id
     * within this root only.
     */
    @NonNull
    public final Button buttonClose;

    @NonNull
    public final Button buttonGotIt;

    @NonNull
    public final TextView textDescription;

    private BottomSheetParkingProcessingPaymentWarningBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonClose, @NonNull Button buttonGotIt, @NonNull TextView textDescription) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.buttonGotIt = buttonGotIt;
        this.textDescription = textDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetParkingProcessingPaymentWarningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetParkingProcessingPaymentWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_parking_processing_payment_warning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetParkingProcessingPaymentWarningBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            // button_close is checked first, so a layout missing both buttons reports button_close
            // rather than button_got_it.
            id = R.id.button_close;
            Button buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.button_got_it;
            Button buttonGotIt = ViewBindings.findChildViewById(rootView, id);
            if (buttonGotIt == null) {
                break missingId;
            }

            // Reached only when both buttons exist; the description text is the last check before
            // the cast of rootView.
            id = R.id.text_description;
            TextView textDescription = ViewBindings.findChildViewById(rootView, id);
            if (textDescription == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; this cast is the only type check on the root
            // and throws ClassCastException otherwise.
            return new BottomSheetParkingProcessingPaymentWarningBinding((ConstraintLayout) rootView, buttonClose, buttonGotIt, textDescription);
        }
        // id still holds the value set by the failing step, since every break leaves the block
        // right after its own assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
