/*
 * Binds the fragment_vehicle_models layout to seven typed fields under a ConstraintLayout root.
 * Both inflate overloads create the view tree, then bind checks each id in turn: app bar, shadow,
 * top layout, list, two text views, toolbar. The constructor runs only after the last of these is
 * found. A missing view ends the lookup at once and is reported by resource name in a
 * NullPointerException, so callers can read any field without a null check.
 */
package com.alsaria.zap.databinding;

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
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_vehicle_models.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentVehicleModelsBinding implements ViewBinding {
    /**
     * Returned by getRoot. Its type lets that override return ConstraintLayout instead of plain
     * View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final View appBarShadow;

    @NonNull
    public final LinearLayout layoutTop;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Only bind calls this, and only with values it has already checked as non-null. Argument
     * order must match the call in bind position by position.
     */
    private FragmentVehicleModelsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar, @NonNull View appBarShadow, @NonNull LinearLayout layoutTop, @NonNull RecyclerView recyclerView, @NonNull TextView textView1, @NonNull TextView textView2, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.appBarShadow = appBarShadow;
        this.layoutTop = layoutTop;
        this.recyclerView = recyclerView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVehicleModelsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root has no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVehicleModelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching yields params fitted to that parent while
        // returning the layout root, not the parent, for bind. A true attachToParent needs a
        // non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_vehicle_models, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVehicleModelsBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Any break inside this block jumps straight to the error path, with id left at the lookup
        // that failed.
        missingId: {
            id = R.id.app_bar;
            // The search covers only views below the root, and a null result means the id is
            // absent. A view of the wrong class under this id fails here with ClassCastException.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.app_bar_shadow;
            View appBarShadow = ViewBindings.findChildViewById(rootView, id);
            if (appBarShadow == null) {
                break missingId;
            }

            id = R.id.layout_top;
            LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // textView1 and textView2 are both TextView, so their constructor arguments could be
            // swapped without a compile error. Keep them in the same order as the fields.
            id = R.id.text_view1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.text_view2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // All seven lookups passed. Casting the root fails with ClassCastException unless the
            // layout's root is a ConstraintLayout.
            return new FragmentVehicleModelsBinding((ConstraintLayout) rootView, appBar, appBarShadow, layoutTop, recyclerView, textView1, textView2, toolbar);
        }
        // Converts the failing id into its package:type/entry name. For example, if the first four
        // views exist but text_view1 does not, the message names text_view1, and text_view2 and
        // toolbar are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
