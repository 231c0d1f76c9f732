/*
 * Produces a holder for the lane disruption sheet with a help button, an item list and a message
 * text, all resolved by bind from the root's subtree. The inflate overloads only create and
 * optionally attach the tree. bind runs the three lookups in sequence and returns the holder only
 * if each succeeds; otherwise it throws naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_parking_lane_disruption.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetParkingLaneDisruptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonHelp;

    /**
     * The RecyclerView is stored as found; the binding attaches no adapter.
     */
    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView messageText;

    /**
     * Reachable only from bind, so no argument is ever null and the object never exists
     * half-bound.
     */
    private BottomSheetParkingLaneDisruptionBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonHelp, @NonNull RecyclerView itemList, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.buttonHelp = buttonHelp;
        this.itemList = itemList;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetParkingLaneDisruptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetParkingLaneDisruptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout resource is fixed; any root produced here must still pass bind's checks
        // before a binding exists.
        View root = inflater.inflate(R.layout.bottom_sheet_parking_lane_disruption, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetParkingLaneDisruptionBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.button_help;
            Button buttonHelp = ViewBindings.findChildViewById(rootView, id);
            if (buttonHelp == null) {
                break missingId;
            }

            // Each lookup overwrites id first, so after a break the code past the block sees only
            // the id of the step that failed.
            id = R.id.item_list;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            return new BottomSheetParkingLaneDisruptionBinding((ConstraintLayout) rootView, buttonHelp, itemList, messageText);
        }
        // Converts the stored numeric id into its resource name so the exception message shows an
        // id name rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
