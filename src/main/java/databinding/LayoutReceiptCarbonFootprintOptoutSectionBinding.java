/*
 * Binds the carbon footprint opt-out section of a receipt, which exposes a single text view.
 * inflate hands the new root to bind, which either finds that view and builds the binding or
 * throws naming its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/layout_receipt_carbon_footprint_optout_section.xml that its callers read,
 * found by id under a LinearLayout root.
 */
public final class LayoutReceiptCarbonFootprintOptoutSectionBinding implements ViewBinding {
    /**
     * Private root returned by getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textAction;

    /**
     * Called only from bind once textAction has been found.
     */
    private LayoutReceiptCarbonFootprintOptoutSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView textAction) {
        this.rootView = rootView;
        this.textAction = textAction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached, with no parent layout params.
     */
    @NonNull
    public static LayoutReceiptCarbonFootprintOptoutSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since parent.addView is called directly.
     */
    @NonNull
    public static LayoutReceiptCarbonFootprintOptoutSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the returned view as this section's root for bind; the attach is done
        // separately below.
        View root = inflater.inflate(R.layout.layout_receipt_carbon_footprint_optout_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only one lookup, so any failure here always names text_action.
     */
    @NonNull
    public static LayoutReceiptCarbonFootprintOptoutSectionBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.text_action;
            // Searches descendants of rootView only; null when none has the id.
            TextView textAction = ViewBindings.findChildViewById(rootView, id);
            if (textAction == null) {
                break missingId;
            }

            // Requires a LinearLayout root element, otherwise ClassCastException.
            return new LayoutReceiptCarbonFootprintOptoutSectionBinding((LinearLayout) rootView, textAction);
        }
        // Resolves the id to its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
