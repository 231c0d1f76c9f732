/*
 * Binds one bottom sheet layout's close button, image, list and label to typed fields so callers
 * avoid their own id lookups. Inflation always goes through bind. bind finds the four children in
 * a fixed order and builds an immutable binding when all are present. When any is absent, it
 * throws naming that id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_vehicle_types.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetVehicleTypesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonClose;

    @NonNull
    public final ImageView imageVehicleType;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView labelText;

    /**
     * The only constructor, reachable just from bind. The argument order must match the call in
     * bind, since several parameters share a type.
     */
    private BottomSheetVehicleTypesBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonClose, @NonNull ImageView imageVehicleType, @NonNull RecyclerView itemList, @NonNull TextView labelText) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.imageVehicleType = imageVehicleType;
        this.itemList = itemList;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetVehicleTypesBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root is returned unattached and
        // without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetVehicleTypesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout's own root. Attaching to the
        // parent, if asked, happens in the next step instead.
        View root = inflater.inflate(R.layout.bottom_sheet_vehicle_types, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetVehicleTypesBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each step stores the id before searching, so a break leaves id naming the view that was
        // not found. For example, if button_close and image_vehicle_type are found but item_list
        // is missing, the block exits there and label_text is never searched.
        missingId: {
            id = R.id.button_close;
            Button buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.image_vehicle_type;
            ImageView imageVehicleType = ViewBindings.findChildViewById(rootView, id);
            if (imageVehicleType == null) {
                break missingId;
            }

            id = R.id.item_list;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // Cast of the root to ConstraintLayout; a root of another type throws
            // ClassCastException here.
            return new BottomSheetVehicleTypesBinding((ConstraintLayout) rootView, buttonClose, imageVehicleType, itemList, labelText);
        }
        // Runs only after a break, and converts the failing numeric id into its resource name for
        // the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
