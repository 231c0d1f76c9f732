/*
 * Wraps an inflated layout whose root must be a FrameLayout and whose tree must hold a
 * ButtonComponent under R.id.button. Both inflate overloads end in bind, which looks the button up
 * and then either builds the holder or throws an exception naming the id. A returned instance
 * therefore always carries a non-null button.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

/**
 * Holds the views of layout/bottom_sheet_add_gift_payment_method_help.xml that its callers read,
 * found by id under a FrameLayout root.
 */
public final class BottomSheetAddGiftPaymentMethodHelpBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ButtonComponent button;

    private BottomSheetAddGiftPaymentMethodHelpBinding(@NonNull FrameLayout rootView, @NonNull ButtonComponent button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetAddGiftPaymentMethodHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetAddGiftPaymentMethodHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToParent false even when attaching, so the parent only supplies
        // layout params. The view is then added by hand, so parent must be non-null whenever
        // attachToParent is true, or addView fails.
        View root = inflater.inflate(R.layout.bottom_sheet_add_gift_payment_method_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetAddGiftPaymentMethodHelpBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.button;
            ButtonComponent button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a FrameLayout.
            return new BottomSheetAddGiftPaymentMethodHelpBinding((FrameLayout) rootView, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
