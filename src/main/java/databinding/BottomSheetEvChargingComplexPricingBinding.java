/*
 * Wraps the complex pricing bottom sheet and gives callers its service fee row and text, the
 * single rate text and the recycler for price components. Both inflate overloads inflate the
 * layout and pass its root to bind. bind checks the four ids in a fixed order and throws on the
 * first one that is absent, so callers can use every field without null checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_ev_charging_complex_pricing.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetEvChargingComplexPricingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout layoutServiceFee;

    /**
     * Handed over as found: no adapter or layout manager is attached in this class.
     */
    @NonNull
    public final RecyclerView priceComponentRecyclerView;

    @NonNull
    public final TextView textServiceFee;

    @NonNull
    public final TextView textSingleChargingRate;

    /**
     * Private, so the only way in is bind, which supplies a non-null view for every argument.
     */
    private BottomSheetEvChargingComplexPricingBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layoutServiceFee, @NonNull RecyclerView priceComponentRecyclerView, @NonNull TextView textServiceFee, @NonNull TextView textSingleChargingRate) {
        this.rootView = rootView;
        this.layoutServiceFee = layoutServiceFee;
        this.priceComponentRecyclerView = priceComponentRecyclerView;
        this.textServiceFee = textServiceFee;
        this.textSingleChargingRate = textSingleChargingRate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetEvChargingComplexPricingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetEvChargingComplexPricingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attach set to false gives the root the parent's layout params
        // without attaching it. When attachToParent is true, the view is added by hand, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_ev_charging_complex_pricing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetEvChargingComplexPricingBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Worked case: the service fee layout and the recycler are found but text_service_fee is
        // absent. id is left at R.id.text_service_fee, text_single_charging_rate is never
        // searched, and the exception names text_service_fee.
        missingId: {
            id = R.id.layout_service_fee;
            LinearLayout layoutServiceFee = ViewBindings.findChildViewById(rootView, id);
            if (layoutServiceFee == null) {
                break missingId;
            }

            id = R.id.price_component_recycler_view;
            RecyclerView priceComponentRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (priceComponentRecyclerView == null) {
                break missingId;
            }

            id = R.id.text_service_fee;
            TextView textServiceFee = ViewBindings.findChildViewById(rootView, id);
            if (textServiceFee == null) {
                break missingId;
            }

            id = R.id.text_single_charging_rate;
            TextView textSingleChargingRate = ViewBindings.findChildViewById(rootView, id);
            if (textSingleChargingRate == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a ConstraintLayout. Any other root type fails
            // here with ClassCastException, after all lookups have succeeded.
            return new BottomSheetEvChargingComplexPricingBinding((ConstraintLayout) rootView, layoutServiceFee, priceComponentRecyclerView, textServiceFee, textSingleChargingRate);
        }
        // getResourceName gives the full package:type/entry name of the id, which makes the
        // message readable instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
