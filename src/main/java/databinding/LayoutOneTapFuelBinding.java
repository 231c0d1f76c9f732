/*
 * Wraps layout_one_tap_fuel in one object that exposes six child views, three as plain View and
 * three as LinearLayout, plus its ConstraintLayout root. The inflate overloads create the tree and
 * pass it to bind. bind looks up the six ids in order and either returns a complete binding or
 * throws, naming the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/layout_one_tap_fuel.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class LayoutOneTapFuelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This and the other plain View fields accept any view class at their id, since bind applies
     * no narrower cast to them.
     */
    @NonNull
    public final View actionBarFuelSubsidy;

    @NonNull
    public final View actionBarMesra;

    @NonNull
    public final LinearLayout layoutFabDraggableArea;

    @NonNull
    public final LinearLayout layoutNotices;

    @NonNull
    public final LinearLayout layoutScanToPay;

    @NonNull
    public final View viewBorderSubsidy;

    /**
     * Private; bind is the only caller and passes no nulls.
     */
    private LayoutOneTapFuelBinding(@NonNull ConstraintLayout rootView, @NonNull View actionBarFuelSubsidy, @NonNull View actionBarMesra, @NonNull LinearLayout layoutFabDraggableArea, @NonNull LinearLayout layoutNotices, @NonNull LinearLayout layoutScanToPay, @NonNull View viewBorderSubsidy) {
        this.rootView = rootView;
        this.actionBarFuelSubsidy = actionBarFuelSubsidy;
        this.actionBarMesra = actionBarMesra;
        this.layoutFabDraggableArea = layoutFabDraggableArea;
        this.layoutNotices = layoutNotices;
        this.layoutScanToPay = layoutScanToPay;
        this.viewBorderSubsidy = viewBorderSubsidy;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOneTapFuelBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller gets a detached root whose XML layout_
        // attributes were not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOneTapFuelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root for bind. When
        // attachToParent is true, that root is then added to parent, which must be non-null.
        View root = inflater.inflate(R.layout.layout_one_tap_fuel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOneTapFuelBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Lookups follow the field order and stop at the first null. For example, if
        // action_bar_fuel_subsidy and action_bar_mesra are found but layout_fab_draggable_area is
        // missing, id is left at R.id.layout_fab_draggable_area and the last three ids are not
        // searched.
        missingId: {
            id = R.id.action_bar_fuel_subsidy;
            View actionBarFuelSubsidy = ViewBindings.findChildViewById(rootView, id);
            if (actionBarFuelSubsidy == null) {
                break missingId;
            }

            id = R.id.action_bar_mesra;
            View actionBarMesra = ViewBindings.findChildViewById(rootView, id);
            if (actionBarMesra == null) {
                break missingId;
            }

            id = R.id.layout_fab_draggable_area;
            LinearLayout layoutFabDraggableArea = ViewBindings.findChildViewById(rootView, id);
            if (layoutFabDraggableArea == null) {
                break missingId;
            }

            id = R.id.layout_notices;
            LinearLayout layoutNotices = ViewBindings.findChildViewById(rootView, id);
            if (layoutNotices == null) {
                break missingId;
            }

            id = R.id.layout_scan_to_pay;
            LinearLayout layoutScanToPay = ViewBindings.findChildViewById(rootView, id);
            if (layoutScanToPay == null) {
                break missingId;
            }

            id = R.id.view_border_subsidy;
            View viewBorderSubsidy = ViewBindings.findChildViewById(rootView, id);
            if (viewBorderSubsidy == null) {
                break missingId;
            }

            // All six views were found; the root must be a ConstraintLayout for this cast to
            // succeed.
            return new LayoutOneTapFuelBinding((ConstraintLayout) rootView, actionBarFuelSubsidy, actionBarMesra, layoutFabDraggableArea, layoutNotices, layoutScanToPay, viewBorderSubsidy);
        }
        // Converts id to its package:type/entry name only on the failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
