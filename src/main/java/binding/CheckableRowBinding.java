/*
 * Inflates or wraps the amount row layout and checks that each of its four required child views
 * exists before a binding is built. Both inflate and bind end in the same lookup, so a layout
 * missing any of those ids fails at once with that id's resource name instead of later with a null
 * view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.CheckableFrameLayout;

/**
 * Holds the views of layout/checkable_amount_row.xml that TopupPresetAmountV2Adapter reads: the
 * checkable row, the preset amount (its layout and text) and the custom-amount label.
 */
public final class CheckableRowBinding implements ViewBinding {
    /**
     * The layout's root, cast to FrameLayout in bind; a root of another view type throws
     * ClassCastException there.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CheckableFrameLayout checkable;

    @NonNull
    public final LinearLayout layoutAmount;

    @NonNull
    public final TextView textCustom;

    @NonNull
    public final TextView titleText;

    private CheckableRowBinding(@NonNull FrameLayout rootView, @NonNull CheckableFrameLayout checkable,
            @NonNull LinearLayout layoutAmount, @NonNull TextView textCustom, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.checkable = checkable;
        this.layoutAmount = layoutAmount;
        this.textCustom = textCustom;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckableRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached, so the parent's layout params apply while the returned view stays the
        // row itself; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.checkable_amount_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckableRowBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each lookup sets id first, and a null result breaks out of this labeled block, skipping
        // the constructor. The code after it then reports the id that failed: if text_custom is
        // absent, id still holds R.id.text_custom when the exception is built.
        missingId: {
            id = R.id.checkable;
            CheckableFrameLayout checkable = ViewBindings.findChildViewById(rootView, id);
            if (checkable == null) {
                break missingId;
            }

            id = R.id.layout_amount;
            LinearLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
            if (layoutAmount == null) {
                break missingId;
            }

            id = R.id.text_custom;
            TextView textCustom = ViewBindings.findChildViewById(rootView, id);
            if (textCustom == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all four lookups found their view.
            return new CheckableRowBinding((FrameLayout) rootView, checkable, layoutAmount, textCustom, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
