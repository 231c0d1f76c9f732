/*
 * Turns the fragment_expiring_balance layout into a typed holder of its views. inflate creates the
 * view tree and hands it to bind. bind looks up each required child by id, and the private
 * constructor stores them in final fields only when all are found. A missing id ends binding with
 * an exception, so callers get every view or none.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import databinding.TwoTextBinding;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_expiring_balance.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentExpiringBalanceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonHelp;

    /**
     * Built by TwoTextBinding.bind from the view with id content_binding, so that included
     * layout's children are reached through this object.
     */
    @NonNull
    public final TwoTextBinding contentBinding;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    private FragmentExpiringBalanceBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonHelp, @NonNull TwoTextBinding contentBinding, @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonHelp = buttonHelp;
        this.contentBinding = contentBinding;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExpiringBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root comes back detached and without them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExpiringBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies layout params. The addView
        // below does the attaching, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_expiring_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExpiringBalanceBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Checks run in field order, and the first null breaks out with id still holding that
        // view's id. If recycler_view and toolbar are both missing, only recycler_view is
        // reported. Anything TwoTextBinding.bind throws escapes before recycler_view is looked up.
        missingId: {
            id = R.id.button_help;
            Button buttonHelp = ViewBindings.findChildViewById(rootView, id);
            if (buttonHelp == null) {
                break missingId;
            }

            id = R.id.content_binding;
            View contentBindingView = ViewBindings.findChildViewById(rootView, id);
            if (contentBindingView == null) {
                break missingId;
            }
            TwoTextBinding contentBinding = TwoTextBinding.bind(contentBindingView);

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentExpiringBalanceBinding((ConstraintLayout) rootView, buttonHelp, contentBinding, recyclerView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
