/*
 * Binds the trusted-device login approval screen. inflate builds the view tree from the layout and
 * passes its root to bind, which collects four labels and two buttons by id. The binding only
 * finds views and never changes them; text, visibility and click handlers are set by whoever holds
 * it. A binding made with bind on an existing root refers to that root's own views, so changes
 * made through its fields show in that tree.
 */
package com.alsaria.zap.databinding;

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
 * Holds the views of layout/fragment_trusted_device_login_approval_request.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentTrustedDeviceLoginApprovalRequestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView labelEight;

    @NonNull
    public final TextView labelNine;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    /**
     * Private so every instance comes from bind, which reaches this only with six non-null views.
     */
    private FragmentTrustedDeviceLoginApprovalRequestBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelEight, @NonNull TextView labelNine, @NonNull TextView labelSix, @NonNull TextView labelThree, @NonNull Button primaryButton, @NonNull Button secondaryButton) {
        this.rootView = rootView;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelSix = labelSix;
        this.labelThree = labelThree;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout passed to bind, the view to display for this layout.
        return rootView;
    }

    @NonNull
    public static FragmentTrustedDeviceLoginApprovalRequestBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrustedDeviceLoginApprovalRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached on purpose so the layout's root, not parent, comes back for bind to
        // search.
        View root = inflater.inflate(R.layout.fragment_trusted_device_login_approval_request, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflating; with attachToParent true and a null
            // parent this throws before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrustedDeviceLoginApprovalRequestBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Lookups run in a fixed order and the first null ends them: if label_six is absent,
        // label_eight and label_nine are found, the third lookup returns null, and control jumps
        // past the return with id equal to R.id.label_six.
        missingId: {
            id = R.id.label_eight;
            // findChildViewById searches below rootView and yields null when no view carries the
            // id; the view it returns stays part of that tree.
            TextView labelEight = ViewBindings.findChildViewById(rootView, id);
            if (labelEight == null) {
                break missingId;
            }

            id = R.id.label_nine;
            TextView labelNine = ViewBindings.findChildViewById(rootView, id);
            if (labelNine == null) {
                break missingId;
            }

            id = R.id.label_six;
            TextView labelSix = ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }

            id = R.id.label_three;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.primary_button;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondary_button;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            // Reached only when all six views exist; the root must itself be a ConstraintLayout or
            // the cast throws ClassCastException.
            return new FragmentTrustedDeviceLoginApprovalRequestBinding((ConstraintLayout) rootView, labelEight, labelNine, labelSix, labelThree, primaryButton, secondaryButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException, with the resource name appended so
        // the message names the absent id, e.g. one ending in id/label_six.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
