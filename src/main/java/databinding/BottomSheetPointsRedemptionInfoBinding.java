/*
 * Binds the points-redemption info bottom sheet's button and text view, found by id under a
 * ConstraintLayout root. inflate creates the layout and calls bind. bind looks up the two ids in
 * order and either returns a fully set binding or throws naming the one that is missing.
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
 * Holds the views of layout/bottom_sheet_points_redemption_info.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetPointsRedemptionInfoBinding implements ViewBinding {
    /**
     * The root is returned by getRoot. bind casts its argument to ConstraintLayout to fill it, so
     * any other root type fails there.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView notificationView;

    /**
     * The constructor is private, and bind calls it only after both lookups succeed.
     */
    private BottomSheetPointsRedemptionInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton, @NonNull TextView notificationView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.notificationView = notificationView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetPointsRedemptionInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the inflated root has no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetPointsRedemptionInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, only shapes layout params here. Attaching stays with the check
        // below, so the returned root is the layout's own top view.
        View root = inflater.inflate(R.layout.bottom_sheet_points_redemption_info, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetPointsRedemptionInfoBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // If action_button is missing, the block exits with id set to R.id.action_button, and
        // notification_view is never searched.
        missingId: {
            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.notification_view;
            TextView notificationView = ViewBindings.findChildViewById(rootView, id);
            if (notificationView == null) {
                break missingId;
            }

            // Both views were found, so the binding is complete.
            return new BottomSheetPointsRedemptionInfoBinding((ConstraintLayout) rootView, actionButton, notificationView);
        }
        // The numeric id is turned into a resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
