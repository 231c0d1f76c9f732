/*
 * Binds layout fragment_dbkl_parking_zone_selection to a RecyclerView, a help TextView and a
 * MaterialToolbar. Inflate builds the tree without attaching it, optionally adds it to the parent,
 * then calls bind, which finds the three views in order and stops at the first missing one with a
 * NullPointerException naming its id. A returned binding therefore has every field non-null and in
 * the same tree as its root.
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
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_dbkl_parking_zone_selection.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentDbklParkingZoneSelectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textHelp;

    /**
     * The found view must be a MaterialToolbar or a subclass; the generic lookup casts at the
     * assignment in bind, so a plain toolbar with this id throws ClassCastException there.
     */
    @NonNull
    public final MaterialToolbar toolbar;

    private FragmentDbklParkingZoneSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView textHelp, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.textHelp = textHelp;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDbklParkingZoneSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller places the detached root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDbklParkingZoneSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here so bind gets the layout root; the parent, when given, only
        // supplies layout params until addView below.
        View root = inflater.inflate(R.layout.fragment_dbkl_parking_zone_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDbklParkingZoneSelectionBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // The order recycler_view, text_help, toolbar decides which id is reported when several
        // are missing: the first one absent wins.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.text_help;
            TextView textHelp = ViewBindings.findChildViewById(rootView, id);
            if (textHelp == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // All three lookups have succeeded at this point; the cast still throws
            // ClassCastException for a root that is not a ConstraintLayout.
            return new FragmentDbklParkingZoneSelectionBinding((ConstraintLayout) rootView, recyclerView, textHelp, toolbar);
        }
        // Resolves the failing id to its resource name so the message reads by entry name, such as
        // one ending in id/text_help.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
