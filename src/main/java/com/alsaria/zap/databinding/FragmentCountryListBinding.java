/*
 * Binds layout fragment_country_list: inflate builds the view tree and passes its root to bind,
 * which must find a SetelHeaderView and a RecyclerView by id before it creates the binding. A
 * missing view of either id ends the lookup with a NullPointerException that names it, so a
 * returned binding always has both fields set.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.SetelHeaderView;

/**
 * Holds the views of layout/fragment_country_list.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentCountryListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SetelHeaderView headerView;

    @NonNull
    public final RecyclerView listView;

    private FragmentCountryListBinding(@NonNull ConstraintLayout rootView, @NonNull SetelHeaderView headerView, @NonNull RecyclerView listView) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCountryListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false means the root is returned detached and without layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCountryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The third argument is always false; attaching, when asked for, happens through addView
        // so bind still gets the inflated root. A null parent with attachToParent true fails at
        // addView.
        View root = inflater.inflate(R.layout.fragment_country_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCountryListBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // The header is looked up first, so a layout lacking both views reports header_view and
        // never gets as far as list_view.
        missingId: {
            id = R.id.header_view;
            SetelHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed in is of any view type other than
            // ConstraintLayout.
            return new FragmentCountryListBinding((ConstraintLayout) rootView, headerView, listView);
        }
        // Reached only through a break, with id still holding the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
