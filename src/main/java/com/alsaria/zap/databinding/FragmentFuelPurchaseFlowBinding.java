package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/fragment_fuel_purchase_flow.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentFuelPurchaseFlowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View coordinator;

    @NonNull
    public final View firstInclude;

    @NonNull
    public final View secondInclude;

    @NonNull
    public final View thirdInclude;

    private FragmentFuelPurchaseFlowBinding(@NonNull ConstraintLayout rootView, @NonNull View coordinator, @NonNull View firstInclude, @NonNull View secondInclude, @NonNull View thirdInclude) {
        this.rootView = rootView;
        this.coordinator = coordinator;
        this.firstInclude = firstInclude;
        this.secondInclude = secondInclude;
        this.thirdInclude = thirdInclude;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFuelPurchaseFlowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFuelPurchaseFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_fuel_purchase_flow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFuelPurchaseFlowBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.coordinator;
            View coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }

            id = R.id.first_include;
            View firstInclude = ViewBindings.findChildViewById(rootView, id);
            if (firstInclude == null) {
                break missingId;
            }

            id = R.id.second_include;
            View secondInclude = ViewBindings.findChildViewById(rootView, id);
            if (secondInclude == null) {
                break missingId;
            }

            id = R.id.third_include;
            View thirdInclude = ViewBindings.findChildViewById(rootView, id);
            if (thirdInclude == null) {
                break missingId;
            }

            return new FragmentFuelPurchaseFlowBinding((ConstraintLayout) rootView, coordinator, firstInclude, secondInclude, thirdInclude);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
