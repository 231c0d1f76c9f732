/*
 * Binds the expired parking pass layout, a ConstraintLayout root holding a header view and a
 * RecyclerView. inflate creates the tree and hands it to bind, which fetches both children by id,
 * stores them with the root, and throws naming the id that was not found when either is absent.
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
 * Holds the views of layout/fragment_parking_expired_pass.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentParkingExpiredPassBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SetelHeaderView header;

    @NonNull
    public final RecyclerView recyclerExpiredPass;

    /**
     * Reached only from bind once both lookups have returned non-null views.
     */
    private FragmentParkingExpiredPassBinding(@NonNull ConstraintLayout rootView, @NonNull SetelHeaderView header, @NonNull RecyclerView recyclerExpiredPass) {
        this.rootView = rootView;
        this.header = header;
        this.recyclerExpiredPass = recyclerExpiredPass;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentParkingExpiredPassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentParkingExpiredPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach so root is the layout's root; a true attachToParent
        // then calls addView, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_parking_expired_pass, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentParkingExpiredPassBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.header;
            SetelHeaderView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            // Runs only when header was found; if the RecyclerView is absent, id now names
            // recycler_expired_pass for the message.
            id = R.id.recycler_expired_pass;
            RecyclerView recyclerExpiredPass = ViewBindings.findChildViewById(rootView, id);
            if (recyclerExpiredPass == null) {
                break missingId;
            }

            return new FragmentParkingExpiredPassBinding((ConstraintLayout) rootView, header, recyclerExpiredPass);
        }
        // Reached only by a break, so id holds the id of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
