/*
 * Wraps the fragment_topup_select_method layout in a typed holder of seven of its views. Both
 * inflate overloads inflate the layout and pass the root to bind. bind looks up each id in a fixed
 * order and stops at the first one that finds nothing. The private constructor runs only when all
 * seven lookups succeed, so every public field is non-null from then on. A missing view ends in a
 * NullPointerException that names its id.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.InfoCardView;
import com.alsaria.zap.ui.view.NotificationComponentView;

/**
 * Holds the views of layout/fragment_topup_select_method.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentTopupSelectMethodBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ButtonComponent actionButton;

    @NonNull
    public final InfoCardView cardIncentivisedTopupBanner;

    @NonNull
    public final NotificationComponentView notificationView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView secondRecyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View tvAddNewCard;

    /**
     * Private, so bind is the only caller, and it passes only views it has already checked for
     * null.
     */
    private FragmentTopupSelectMethodBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonComponent actionButton, @NonNull InfoCardView cardIncentivisedTopupBanner, @NonNull NotificationComponentView notificationView, @NonNull RecyclerView recyclerView, @NonNull RecyclerView secondRecyclerView, @NonNull TextView titleText, @NonNull View tvAddNewCard) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.cardIncentivisedTopupBanner = cardIncentivisedTopupBanner;
        this.notificationView = notificationView;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.titleText = titleText;
        this.tvAddNewCard = tvAddNewCard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTopupSelectMethodBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is attached nowhere and gets no layout params from a
        // parent; the caller must add getRoot to a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTopupSelectMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, even when a parent is given. The parent only supplies
        // layout params for the root, and the root is added by hand below so it joins the parent
        // exactly once.
        View root = inflater.inflate(R.layout.fragment_topup_select_method, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because a null parent throws a
            // NullPointerException on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTopupSelectMethodBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each step stores its id before the lookup. A break therefore leaves id holding the first
        // id that found no view, and the return at the end of the block is reached only when all
        // seven lookups succeed.
        missingId: {
            id = R.id.action_button;
            // findChildViewById is generic, so its result is cast to the declared type on
            // assignment. A view with this id but of an unrelated class throws ClassCastException
            // instead of taking the missing-view path.
            ButtonComponent actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.card_incentivised_topup_banner;
            InfoCardView cardIncentivisedTopupBanner = ViewBindings.findChildViewById(rootView, id);
            if (cardIncentivisedTopupBanner == null) {
                break missingId;
            }

            id = R.id.notification_view;
            NotificationComponentView notificationView = ViewBindings.findChildViewById(rootView, id);
            if (notificationView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.second_recycler_view;
            RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (secondRecyclerView == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_add_new_card;
            View tvAddNewCard = ViewBindings.findChildViewById(rootView, id);
            if (tvAddNewCard == null) {
                break missingId;
            }

            return new FragmentTopupSelectMethodBinding((ConstraintLayout) rootView, actionButton, cardIncentivisedTopupBanner, notificationView, recyclerView, secondRecyclerView, titleText, tvAddNewCard);
        }
        // getResourceName turns the numeric id into a readable name of the form
        // package:id/title_text, for example when titleText is the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
