/*
 * Binds the send-email payment-history bottom sheet, from its ConstraintLayout root, to six
 * fields. The one-argument inflate delegates to the three-argument form, which inflates the layout
 * and passes the root to bind. bind searches for each id in turn and stops at the first miss. The
 * private constructor is called only after every view has been found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_payment_history_send_email.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetPaymentHistorySendEmailBinding implements ViewBinding {
    /**
     * The root is kept private and exposed through getRoot. It is the same object that bind
     * receives, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The field is typed as plain View, so any view class carrying this id satisfies the lookup.
     * Callers get no narrower type from it.
     */
    @NonNull
    public final View bannerVerifyEmail;

    @NonNull
    public final Button button;

    @NonNull
    public final Button buttonClose;

    @NonNull
    public final CheckBox firstOption;

    @NonNull
    public final CheckBox secondOption;

    @NonNull
    public final TextView titleText;

    /**
     * Stores references only. Every argument has already been checked for null in bind.
     */
    private BottomSheetPaymentHistorySendEmailBinding(@NonNull ConstraintLayout rootView, @NonNull View bannerVerifyEmail, @NonNull Button button, @NonNull Button buttonClose, @NonNull CheckBox firstOption, @NonNull CheckBox secondOption, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.bannerVerifyEmail = bannerVerifyEmail;
        this.button = button;
        this.buttonClose = buttonClose;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetPaymentHistorySendEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent with false means the root is created without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetPaymentHistorySendEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with the parent but with attach set to false lets the parent supply layout
        // params while still returning the inflated root, which bind needs as its search root.
        View root = inflater.inflate(R.layout.bottom_sheet_payment_history_send_email, parent, false);
        // parent is dereferenced here without a check, so attachToParent must be false whenever
        // parent is null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetPaymentHistorySendEmailBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // The ids are checked in declaration order. Breaking out jumps to the throw below with id
        // set to the missing one. If button_close is absent, for example, the error names
        // button_close, and first_option, second_option and title_text are not searched.
        missingId: {
            id = R.id.banner_verify_email;
            View bannerVerifyEmail = ViewBindings.findChildViewById(rootView, id);
            if (bannerVerifyEmail == null) {
                break missingId;
            }

            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.button_close;
            Button buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.first_option;
            CheckBox firstOption = ViewBindings.findChildViewById(rootView, id);
            if (firstOption == null) {
                break missingId;
            }

            id = R.id.second_option;
            CheckBox secondOption = ViewBindings.findChildViewById(rootView, id);
            if (secondOption == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The constructor runs only after all six views have been found.
            return new BottomSheetPaymentHistorySendEmailBinding((ConstraintLayout) rootView, bannerVerifyEmail, button, buttonClose, firstOption, secondOption, titleText);
        }
        // id is converted to a readable resource name before the NullPointerException is built, so
        // the failure points at the layout entry that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
