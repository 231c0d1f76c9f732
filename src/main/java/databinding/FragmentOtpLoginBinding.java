/*
 * Inflates or wraps the fragment_otp_login view tree and exposes nine of its views as typed,
 * non-null fields. The inflate methods create the root and hand it to bind. bind finds each view
 * by id in declaration order and builds the instance through the private constructor only after
 * every lookup succeeds. Otherwise it throws with the name of the first missing id.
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
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_otp_login.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentOtpLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonContinue;

    @NonNull
    public final Button buttonHelp;

    @NonNull
    public final Button buttonUnableToAccessMobileNumber;

    /**
     * Typed as plain View, so any view with the id divider is accepted and callers get no
     * widget-specific methods.
     */
    @NonNull
    public final View divider;

    /**
     * Declared as TextView, so an EditText or any other TextView subclass with this id passes the
     * lookup. Callers needing EditText methods must cast.
     */
    @NonNull
    public final TextView editPhone;

    /**
     * Also a plain View, like divider, so the lookup places no type requirement on it.
     */
    @NonNull
    public final View inputRow;

    @NonNull
    public final LinearLayout layoutHeader;

    @NonNull
    public final TextView textErrorMessage;

    @NonNull
    public final MaterialToolbar toolbar;

    private FragmentOtpLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonContinue, @NonNull Button buttonHelp, @NonNull Button buttonUnableToAccessMobileNumber, @NonNull View divider, @NonNull TextView editPhone, @NonNull View inputRow, @NonNull LinearLayout layoutHeader, @NonNull TextView textErrorMessage, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonContinue = buttonContinue;
        this.buttonHelp = buttonHelp;
        this.buttonUnableToAccessMobileNumber = buttonUnableToAccessMobileNumber;
        this.divider = divider;
        this.editPhone = editPhone;
        this.inputRow = inputRow;
        this.layoutHeader = layoutHeader;
        this.textErrorMessage = textErrorMessage;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOtpLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attach, which leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOtpLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is fixed to false here, while parent still supplies layout params for the root.
        // Attaching happens below only when asked.
        View root = inflater.inflate(R.layout.fragment_otp_login, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOtpLoginBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // The id is set before each lookup so the break carries it out of the block. If edit_phone
        // were missing, the four views before it would be found, the lookup at edit_phone would
        // break, and the last four would be skipped.
        missingId: {
            id = R.id.button_continue;
            Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
            if (buttonContinue == null) {
                break missingId;
            }

            id = R.id.button_help;
            Button buttonHelp = ViewBindings.findChildViewById(rootView, id);
            if (buttonHelp == null) {
                break missingId;
            }

            id = R.id.button_unable_to_access_mobile_number;
            Button buttonUnableToAccessMobileNumber = ViewBindings.findChildViewById(rootView, id);
            if (buttonUnableToAccessMobileNumber == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.edit_phone;
            // The assignment casts the generic result, so a view with this id that is not a
            // TextView throws ClassCastException rather than the missing-view exception.
            TextView editPhone = ViewBindings.findChildViewById(rootView, id);
            if (editPhone == null) {
                break missingId;
            }

            id = R.id.input_row;
            View inputRow = ViewBindings.findChildViewById(rootView, id);
            if (inputRow == null) {
                break missingId;
            }

            id = R.id.layout_header;
            LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.text_error_message;
            TextView textErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (textErrorMessage == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Runs only after all nine lookups have succeeded. A root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new FragmentOtpLoginBinding((ConstraintLayout) rootView, buttonContinue, buttonHelp, buttonUnableToAccessMobileNumber, divider, editPhone, inputRow, layoutHeader, textErrorMessage, toolbar);
        }
        // Resolves the failing id to its package:type/entry name, which the exception message then
        // carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
