/*
 * Binds one inflated layout to a Toolbar, a heading TextView, a RecyclerView and a nested
 * TwoTextBinding built from the header view. inflate creates the tree and passes its root to bind.
 * bind finds each id in order and, for header, wraps the found view in its own binding before
 * moving on. Callers reach the header's inner views through that nested binding.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

import databinding.TwoTextBinding;

/**
 * Holds the views of layout/fragment_incoming_explain.xml that its callers read,
 * found by id under a ConstraintLayout root. The sticky header is the list's own header row
 * (layout/two_text.xml), included above the list.
 */
public final class FragmentIncomingExplainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a nested binding rather than a view; the header's children are reached through it, not
     * through fields of this class.
     */
    @NonNull
    public final TwoTextBinding header;

    @NonNull
    public final TextView heading;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    private FragmentIncomingExplainBinding(@NonNull ConstraintLayout rootView, @NonNull TwoTextBinding header,
            @NonNull TextView heading, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.header = header;
        this.heading = heading;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIncomingExplainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIncomingExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the layout root, not parent, is what bind receives.
        View root = inflater.inflate(R.layout.fragment_incoming_explain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIncomingExplainBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break the exception below names the view that
        // was not found.
        int id;
        missingId: {
            id = R.id.header;
            // Looked up as a plain View because TwoTextBinding.bind takes this view and resolves
            // its children itself.
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // Runs before heading, recycler_view and toolbar are checked. If it throws, that
            // exception leaves this method as is, without the id-based message below.
            TwoTextBinding binding_header = TwoTextBinding.bind(header);

            id = R.id.heading;
            TextView heading = ViewBindings.findChildViewById(rootView, id);
            if (heading == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the cast throws ClassCastException for a
            // root that is not a ConstraintLayout.
            return new FragmentIncomingExplainBinding((ConstraintLayout) rootView, binding_header, heading, recyclerView, toolbar);
        }
        // Turns the numeric id left by the break into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
