/*
 * Finds four views of fragment_rewards_no_mesra, a chat button, a second button, a RecyclerView
 * and a SwipeRefreshLayout, and keeps them in fields on one object. Both inflate overloads inflate
 * R.layout.fragment_rewards_no_mesra and call bind. bind does the lookups in a fixed order and
 * either builds the binding or throws, naming the first missing id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/fragment_rewards_no_mesra.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentRewardsNoMesraBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonChat;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Private and called only from bind once all four views are found, so every field is non-null.
     */
    private FragmentRewardsNoMesraBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonChat, @NonNull RecyclerView recyclerView, @NonNull Button secondButton, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.buttonChat = buttonChat;
        this.recyclerView = recyclerView;
        this.secondButton = secondButton;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The same ConstraintLayout that bind received.
        return rootView;
    }

    @NonNull
    public static FragmentRewardsNoMesraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRewardsNoMesraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies LayoutParams for the root; attaching happens only in the addView
        // below.
        View root = inflater.inflate(R.layout.fragment_rewards_no_mesra, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRewardsNoMesraBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // id tracks the current lookup, so the thrown message names the first absent view. For
        // example, a layout missing both recycler_view and swipe_refresh_layout reports
        // recycler_view.
        missingId: {
            id = R.id.button_chat;
            Button buttonChat = ViewBindings.findChildViewById(rootView, id);
            if (buttonChat == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.second_button;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // Reached only after four successful lookups; the cast fails with ClassCastException
            // if the root is not a ConstraintLayout.
            return new FragmentRewardsNoMesraBinding((ConstraintLayout) rootView, buttonChat, recyclerView, secondButton, swipeRefreshLayout);
        }
        // Turns the numeric id back into its resource name, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
