/*
 * Wraps the guest registration bottom sheet and gives callers its button, its phone number row and
 * a text view. inflate creates the views and delegates to bind. bind looks up the three ids in
 * order and either returns a fully filled binding or throws naming the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_guest_registration.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetGuestRegistrationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final LinearLayout layoutPhoneNumber;

    @NonNull
    public final TextView text3;

    /**
     * Private, so only bind can create instances, and it does so only after each view has been
     * found.
     */
    private BottomSheetGuestRegistrationBinding(@NonNull ConstraintLayout rootView, @NonNull Button button, @NonNull LinearLayout layoutPhoneNumber, @NonNull TextView text3) {
        this.rootView = rootView;
        this.button = button;
        this.layoutPhoneNumber = layoutPhoneNumber;
        this.text3 = text3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Typed as ConstraintLayout, so callers can use the root's constraint features without a
        // cast.
        return rootView;
    }

    @NonNull
    public static BottomSheetGuestRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetGuestRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is passed as false so that inflate returns the inflated root. The manual addView
        // then does the attaching when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_guest_registration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetGuestRegistrationBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Worked case: button is found but layout_phone_number is not. id stays at
        // R.id.layout_phone_number, text3 is never searched, and the throw below names
        // layout_phone_number.
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.layout_phone_number;
            LinearLayout layoutPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (layoutPhoneNumber == null) {
                break missingId;
            }

            id = R.id.text3;
            TextView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }

            // Reached only when all three views exist; the cast expects the layout's root to be a
            // ConstraintLayout.
            return new BottomSheetGuestRegistrationBinding((ConstraintLayout) rootView, button, layoutPhoneNumber, text3);
        }
        // Runs only after a break; the resource name gives the readable id in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
