/*
 * Turns the fragment_kyc_scan_id_guide layout into an object holding a toolbar, a text view and a
 * button. bind looks up header, label_two and submit_button in that order and builds the binding
 * only when all three are present. The first one absent makes it throw a NullPointerException
 * naming that id.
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
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_kyc_scan_id_guide.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentKycScanIdGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialToolbar header;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final Button submitButton;

    /**
     * Private; bind is the only caller and passes three views it has already checked against null.
     */
    private FragmentKycScanIdGuideBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar header, @NonNull TextView labelTwo,
            @NonNull Button submitButton) {
        this.rootView = rootView;
        this.header = header;
        this.labelTwo = labelTwo;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentKycScanIdGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the root comes back detached with no parent-built
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentKycScanIdGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root, not the parent.
        View root = inflater.inflate(R.layout.fragment_kyc_scan_id_guide, parent, false);
        // Requires a non-null parent when true, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentKycScanIdGuideBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.header;
            MaterialToolbar header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.label_two;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new FragmentKycScanIdGuideBinding((ConstraintLayout) rootView, header, labelTwo, submitButton);
        }
        // Example: if label_two is missing, id holds R.id.label_two, submit_button is never
        // searched and the message ends with package:id/label_two.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
