/*
 * Binds fragment_fuel_purchase_flow: a ConstraintLayout root holding a CoordinatorLayout and three
 * included layouts, each wrapped in its own binding class. bind finds the coordinator, then each
 * include in order, and builds each nested binding right after its view is found. The first
 * missing id aborts with an exception. The resulting object exposes the coordinator and the three
 * nested bindings, through which the included layouts' children are reached.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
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
    public final CoordinatorLayout coordinator;

    @NonNull
    public final LayoutFuelPurchaseOrderStatusBinding firstInclude;

    @NonNull
    public final LayoutFuelPurchaseQuickAddBinding secondInclude;

    @NonNull
    public final LayoutFuelPurchaseStoreSelectBinding thirdInclude;

    private FragmentFuelPurchaseFlowBinding(@NonNull ConstraintLayout rootView, @NonNull CoordinatorLayout coordinator, @NonNull LayoutFuelPurchaseOrderStatusBinding firstInclude, @NonNull LayoutFuelPurchaseQuickAddBinding secondInclude, @NonNull LayoutFuelPurchaseStoreSelectBinding thirdInclude) {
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
        // Null parent and no attachment, so the root gets no parent-derived layout params here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFuelPurchaseFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params. The addView below attaches
        // the root and requires a parent when attachToParent is true.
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
        // The order is coordinator, first_include, second_include, third_include. If
        // second_include is missing, the first include has already been bound, but that binding is
        // dropped when the exception is thrown.
        missingId: {
            id = R.id.coordinator;
            CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }

            id = R.id.first_include;
            View firstInclude = ViewBindings.findChildViewById(rootView, id);
            if (firstInclude == null) {
                break missingId;
            }
            // Runs before second_include is looked up, so anything this nested bind throws escapes
            // first, and the missing-id message below is not reached.
            LayoutFuelPurchaseOrderStatusBinding binding_firstInclude = LayoutFuelPurchaseOrderStatusBinding.bind(firstInclude);

            id = R.id.second_include;
            View secondInclude = ViewBindings.findChildViewById(rootView, id);
            if (secondInclude == null) {
                break missingId;
            }
            LayoutFuelPurchaseQuickAddBinding binding_secondInclude = LayoutFuelPurchaseQuickAddBinding.bind(secondInclude);

            id = R.id.third_include;
            View thirdInclude = ViewBindings.findChildViewById(rootView, id);
            if (thirdInclude == null) {
                break missingId;
            }
            LayoutFuelPurchaseStoreSelectBinding binding_thirdInclude = LayoutFuelPurchaseStoreSelectBinding.bind(thirdInclude);

            // The cast throws ClassCastException if the root given to bind is not a
            // ConstraintLayout, even when every child was found.
            return new FragmentFuelPurchaseFlowBinding((ConstraintLayout) rootView, coordinator, binding_firstInclude, binding_secondInclude, binding_thirdInclude);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
