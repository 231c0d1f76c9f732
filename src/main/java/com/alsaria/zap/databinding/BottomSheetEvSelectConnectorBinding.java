/*
 * Wraps the connector selection sheet, a ConstraintLayout holding a title text and a RecyclerView.
 * inflate produces the views and passes them to bind, which finds first_text_view and
 * recycler_view in that order. bind returns a binding only when both exist and otherwise throws a
 * NullPointerException that names the first missing id.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_ev_select_connector.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetEvSelectConnectorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView firstTextView;

    /**
     * Only located here; a RecyclerView shows no items until an adapter is attached to it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Only bind builds instances, after both views are non-null.
     */
    private BottomSheetEvSelectConnectorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstTextView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.firstTextView = firstTextView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetEvSelectConnectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetEvSelectConnectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The false argument keeps inflate from adding the view, so it returns the sheet root
        // itself; attaching, if asked, happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_ev_select_connector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetEvSelectConnectorBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // The labeled block lets any failed lookup skip the constructor call and fall through to
        // the exception with id still set.
        missingId: {
            id = R.id.first_text_view;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Throws ClassCastException when the root of the layout is not a ConstraintLayout.
            return new BottomSheetEvSelectConnectorBinding((ConstraintLayout) rootView, firstTextView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
