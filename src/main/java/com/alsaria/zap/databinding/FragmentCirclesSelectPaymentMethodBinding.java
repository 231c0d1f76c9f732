/*
 * Binds layout fragment_circles_select_payment_method to typed fields. Both inflate paths build a
 * view tree and pass its root to bind, which looks up a close button, two LinearLayouts and three
 * RecyclerViews by id and stores them with the root. The lookups run in a fixed order and stop at
 * the first view that is absent, so a layout lacking any of the six ids throws a
 * NullPointerException naming that id and never returns a partly filled binding. Once built, every
 * field is final and points into the same view tree.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/fragment_circles_select_payment_method.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentCirclesSelectPaymentMethodBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which gives callers the top of the tree typed as a
     * ConstraintLayout under the ViewBinding contract.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonClose;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final LinearLayout layoutPaymentMethods;

    @NonNull
    public final RecyclerView recyclerView1;

    @NonNull
    public final RecyclerView recyclerView2;

    @NonNull
    public final RecyclerView recyclerView3;

    private FragmentCirclesSelectPaymentMethodBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonClose, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout layoutPaymentMethods, @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2, @NonNull RecyclerView recyclerView3) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.linearLayout2 = linearLayout2;
        this.layoutPaymentMethods = layoutPaymentMethods;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.recyclerView3 = recyclerView3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCirclesSelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the root comes back unattached and gets no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCirclesSelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach, so bind always receives the layout's own root
        // rather than the parent; the parent here only supplies layout params. Attaching is done
        // by addView below, and with attachToParent true and a null parent that call throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_circles_select_payment_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCirclesSelectPaymentMethodBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each step stores the id before searching, so a break leaves id holding the view that was
        // not found. The return at the end of the block is the only exit that skips the throw
        // below.
        missingId: {
            id = R.id.button_close;
            // findChildViewById searches the descendants of rootView and is generic, so a view
            // with this id but of another class fails with ClassCastException at this assignment
            // rather than returning null.
            Button buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.linear_layout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.layout_payment_methods;
            LinearLayout layoutPaymentMethods = ViewBindings.findChildViewById(rootView, id);
            if (layoutPaymentMethods == null) {
                break missingId;
            }

            id = R.id.recycler_view1;
            RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView1 == null) {
                break missingId;
            }

            id = R.id.recycler_view2;
            RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView2 == null) {
                break missingId;
            }

            id = R.id.recycler_view3;
            RecyclerView recyclerView3 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView3 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, and it is
            // reached only after all six lookups have passed.
            return new FragmentCirclesSelectPaymentMethodBinding((ConstraintLayout) rootView, buttonClose, linearLayout2, layoutPaymentMethods, recyclerView1, recyclerView2, recyclerView3);
        }
        // getResourceName turns the numeric id into its full resource name, so a missing close
        // button is reported by a name ending in id/button_close.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
