/*
 * Builds the free-parking sheet binding: inflate creates the view tree, then bind looks up the
 * action button, subtitle and title in that order and returns them with the root as final fields.
 * The first id not found stops the lookup and is named in a NullPointerException.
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
 * Holds the views of layout/bottom_sheet_parking_free.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetParkingFreeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A plain Button here, while the manual-charge binding maps the same action_button id to
     * ButtonComponent; each binding casts to the type it declares.
     */
    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    private BottomSheetParkingFreeBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton, @NonNull TextView subtitleView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetParkingFreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetParkingFreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing a parent while attachToRoot is false still lets the inflater build layout params
        // for the root from its XML attributes.
        View root = inflater.inflate(R.layout.bottom_sheet_parking_free, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetParkingFreeBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // Only reached once action_button is found; if both subtitle_view and title_view are
            // missing, the error names subtitle_view.
            id = R.id.subtitle_view;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // Only now is rootView cast; a root of any other class throws ClassCastException here.
            return new BottomSheetParkingFreeBinding((ConstraintLayout) rootView, actionButton, subtitleView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
