/*
 * Turns the engine capacity bottom sheet layout into a typed holder of its root and its close and
 * OK buttons. Both inflate overloads end in bind, the only place views are looked up. bind builds
 * the object only after every required id is found, so a binding never holds a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_engine_capacity_sample.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetEngineCapacitySampleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonClose;

    @NonNull
    public final Button buttonOk;

    /**
     * Private, so instances come only from inflate or bind, which check each view before calling
     * it.
     */
    private BottomSheetEngineCapacitySampleBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonClose, @NonNull Button buttonOk) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.buttonOk = buttonOk;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetEngineCapacitySampleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetEngineCapacitySampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false even when the caller asked to attach. The parent then
        // only supplies layout params, and the view is added on the next lines. This makes inflate
        // return the sheet's own root rather than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.bottom_sheet_engine_capacity_sample, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetEngineCapacitySampleBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each lookup stores its id before searching, so breaking out on the first null leaves
        // that id for the message. If button_close is missing, button_ok is never searched.
        missingId: {
            id = R.id.button_close;
            Button buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.button_ok;
            Button buttonOk = ViewBindings.findChildViewById(rootView, id);
            if (buttonOk == null) {
                break missingId;
            }

            return new BottomSheetEngineCapacitySampleBinding((ConstraintLayout) rootView, buttonClose, buttonOk);
        }
        // Reached only through a break, because a full match returns inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
