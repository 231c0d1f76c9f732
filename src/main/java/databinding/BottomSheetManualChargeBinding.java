/*
 * Turns the manual-charge sheet layout into a typed holder: inflate builds the view tree and
 * passes its root to bind, which finds the action button by id and either wraps it with the root
 * or throws naming the missing id. The object keeps no other state, and its fields never change
 * after construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

/**
 * Holds the views of layout/bottom_sheet_manual_charge.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetManualChargeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as ButtonComponent; the generic lookup result is cast at assignment, so a view of
     * another class under this id throws ClassCastException inside bind.
     */
    @NonNull
    public final ButtonComponent actionButton;

    private BottomSheetManualChargeBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonComponent actionButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetManualChargeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater applies none of the root's layout_ attributes as layout
        // params until a container adds the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetManualChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_manual_charge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetManualChargeBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.action_button;
            ButtonComponent actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // Casts the root without a check; a root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new BottomSheetManualChargeBinding((ConstraintLayout) rootView, actionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
