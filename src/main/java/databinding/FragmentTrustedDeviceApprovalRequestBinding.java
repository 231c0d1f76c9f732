/*
 * Binds the device approval request layout to a holder with approve and reject buttons and four
 * text views for a countdown, country, phone model and request time. Callers inflate through
 * inflate, which ends in bind, or call bind on an existing root. bind checks the six ids in
 * alphabetical order and either returns an instance with all six set or throws on the first one
 * missing.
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
 * Holds the views of layout/fragment_trusted_device_approval_request.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentTrustedDeviceApprovalRequestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Must be a Button, as must buttonReject; the four text fields only need to be TextView
     * instances.
     */
    @NonNull
    public final Button buttonApprove;

    @NonNull
    public final Button buttonReject;

    @NonNull
    public final TextView textCountdown;

    @NonNull
    public final TextView textCountry;

    @NonNull
    public final TextView textPhoneModel;

    @NonNull
    public final TextView textRequestTime;

    /**
     * Private, so the only way to obtain an instance is through bind, after every view has been
     * found.
     */
    private FragmentTrustedDeviceApprovalRequestBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonApprove, @NonNull Button buttonReject, @NonNull TextView textCountdown, @NonNull TextView textCountry, @NonNull TextView textPhoneModel, @NonNull TextView textRequestTime) {
        this.rootView = rootView;
        this.buttonApprove = buttonApprove;
        this.buttonReject = buttonReject;
        this.textCountdown = textCountdown;
        this.textCountry = textCountry;
        this.textPhoneModel = textPhoneModel;
        this.textRequestTime = textRequestTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTrustedDeviceApprovalRequestBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root stays detached and gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrustedDeviceApprovalRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the root. When a parent is given it only supplies layout
        // params, and attaching is done next so that bind receives the inflated root.
        View root = inflater.inflate(R.layout.fragment_trusted_device_approval_request, parent, false);
        if (attachToParent) {
            // A non-null parent is needed whenever attachToParent is true; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrustedDeviceApprovalRequestBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Labeled block: each failed lookup breaks out with id set, and success returns from
        // within, so the code after it runs only on a missing view.
        missingId: {
            id = R.id.button_approve;
            // findChildViewById searches below rootView, so the root's own id does not count as a
            // match.
            Button buttonApprove = ViewBindings.findChildViewById(rootView, id);
            if (buttonApprove == null) {
                break missingId;
            }

            id = R.id.button_reject;
            Button buttonReject = ViewBindings.findChildViewById(rootView, id);
            if (buttonReject == null) {
                break missingId;
            }

            id = R.id.text_countdown;
            TextView textCountdown = ViewBindings.findChildViewById(rootView, id);
            if (textCountdown == null) {
                break missingId;
            }

            id = R.id.text_country;
            TextView textCountry = ViewBindings.findChildViewById(rootView, id);
            if (textCountry == null) {
                break missingId;
            }

            id = R.id.text_phone_model;
            TextView textPhoneModel = ViewBindings.findChildViewById(rootView, id);
            if (textPhoneModel == null) {
                break missingId;
            }

            // Checked last, so its absence is reported only when the five ids before it were all
            // found.
            id = R.id.text_request_time;
            TextView textRequestTime = ViewBindings.findChildViewById(rootView, id);
            if (textRequestTime == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout throws ClassCastException for any other root
            // type.
            return new FragmentTrustedDeviceApprovalRequestBinding((ConstraintLayout) rootView, buttonApprove, buttonReject, textCountdown, textCountry, textPhoneModel, textRequestTime);
        }
        // Looks up the resource name of the failing id, for example one ending in
        // id/text_countdown when that view is the first missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a layout lacking any of the six ids fails at bind time rather than
        // when a field is later used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
