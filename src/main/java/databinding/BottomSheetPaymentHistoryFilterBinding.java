/*
 * Gives typed access to the six child views of the payment-history filter bottom sheet. inflate
 * builds the layout and hands its root to bind, which looks up each view by id in a fixed order.
 * The caller gets either a binding with every field set or a NullPointerException naming the first
 * id that was not found. A binding with a null field is never returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_payment_history_filter.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetPaymentHistoryFilterBinding implements ViewBinding {
    /**
     * getRoot returns this view. bind fills it by casting the view it was given, so the layout's
     * top element must be a ConstraintLayout, or bind fails with a ClassCastException before the
     * constructor runs.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox firstCheckBox;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final CheckBox secondCheckBox;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final SwitchCompat toggleSwitch;

    /**
     * The constructor is private, so instances come only from bind, and only after every lookup
     * has returned a view.
     */
    private BottomSheetPaymentHistoryFilterBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox firstCheckBox, @NonNull ImageView iconImage, @NonNull Button primaryButton, @NonNull CheckBox secondCheckBox, @NonNull Button secondaryButton, @NonNull SwitchCompat toggleSwitch) {
        this.rootView = rootView;
        this.firstCheckBox = firstCheckBox;
        this.iconImage = iconImage;
        this.primaryButton = primaryButton;
        this.secondCheckBox = secondCheckBox;
        this.secondaryButton = secondaryButton;
        this.toggleSwitch = toggleSwitch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is passed, so the root gets no layout params from a container and stays detached
     * until the caller adds it somewhere.
     */
    @NonNull
    public static BottomSheetPaymentHistoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetPaymentHistoryFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach. The parent only supplies layout params, and
        // attaching is done by hand below, so root is always the layout's own top view rather than
        // the parent.
        View root = inflater.inflate(R.layout.bottom_sheet_payment_history_filter, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetPaymentHistoryFilterBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each step stores its id before searching, and a null result breaks out of this block
        // past the constructor. For example, if first_check_box is found but icon_image is not, id
        // still holds R.id.icon_image when the block exits, and the last four ids are never
        // checked.
        missingId: {
            id = R.id.first_check_box;
            CheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (firstCheckBox == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.primary_button;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.second_check_box;
            CheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (secondCheckBox == null) {
                break missingId;
            }

            id = R.id.secondary_button;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.toggle_switch;
            SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
            if (toggleSwitch == null) {
                break missingId;
            }

            // This line is reached only when all six lookups returned a view.
            return new BottomSheetPaymentHistoryFilterBinding((ConstraintLayout) rootView, firstCheckBox, iconImage, primaryButton, secondCheckBox, secondaryButton, toggleSwitch);
        }
        // getResourceName turns the int id into its full resource name, so the message names the
        // id instead of showing a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
