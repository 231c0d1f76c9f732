/*
 * Wraps the fragment_topup_select_method_v2 layout in a typed holder of four of its views and one
 * nested binding. The inflate overloads inflate the layout and pass the root to bind. bind checks
 * the ids in order and builds the nested binding for the included card as soon as that view is
 * found. The private constructor runs only after every lookup has succeeded, and the first missing
 * id ends in a NullPointerException.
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
import com.alsaria.zap.ui.view.InfoCardView;

/**
 * Holds the views of layout/fragment_topup_select_method_v2.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentTopupSelectMethodV2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final InfoCardView cardIncentivisedTopupBanner;

    /**
     * This field is not a view but a binding, built by LayoutDuitnowAccountCardBinding.bind from
     * the view with id included_card.
     */
    @NonNull
    public final LayoutDuitnowAccountCardBinding includedCard;

    @NonNull
    public final RecyclerView listPrimary;

    @NonNull
    public final RecyclerView listSecondary;

    @NonNull
    public final TextView textAddNewCard;

    private FragmentTopupSelectMethodV2Binding(@NonNull ConstraintLayout rootView, @NonNull InfoCardView cardIncentivisedTopupBanner, @NonNull LayoutDuitnowAccountCardBinding includedCard, @NonNull RecyclerView listPrimary, @NonNull RecyclerView listSecondary, @NonNull TextView textAddNewCard) {
        this.rootView = rootView;
        this.cardIncentivisedTopupBanner = cardIncentivisedTopupBanner;
        this.includedCard = includedCard;
        this.listPrimary = listPrimary;
        this.listSecondary = listSecondary;
        this.textAddNewCard = textAddNewCard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTopupSelectMethodV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTopupSelectMethodV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching lets the root take its layout params from
        // parent. parent may be null unless attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_topup_select_method_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTopupSelectMethodV2Binding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // id tracks the lookup in progress, and a break jumps past the return to the error below
        // with id naming the view that was not found.
        missingId: {
            id = R.id.card_incentivised_topup_banner;
            InfoCardView cardIncentivisedTopupBanner = ViewBindings.findChildViewById(rootView, id);
            if (cardIncentivisedTopupBanner == null) {
                break missingId;
            }

            id = R.id.included_card;
            // Only the presence of the included view is checked here. It stays typed as View
            // because it is handed to the nested binding rather than stored.
            View includedCard = ViewBindings.findChildViewById(rootView, id);
            if (includedCard == null) {
                break missingId;
            }
            // The included card is bound right away, so a child missing from it fails inside
            // LayoutDuitnowAccountCardBinding.bind before the later ids here are checked.
            LayoutDuitnowAccountCardBinding binding_includedCard = LayoutDuitnowAccountCardBinding.bind(includedCard);

            id = R.id.list_primary;
            RecyclerView listPrimary = ViewBindings.findChildViewById(rootView, id);
            if (listPrimary == null) {
                break missingId;
            }

            id = R.id.list_secondary;
            RecyclerView listSecondary = ViewBindings.findChildViewById(rootView, id);
            if (listSecondary == null) {
                break missingId;
            }

            id = R.id.text_add_new_card;
            TextView textAddNewCard = ViewBindings.findChildViewById(rootView, id);
            if (textAddNewCard == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout. Any other root type
            // throws ClassCastException here, after all lookups have passed.
            return new FragmentTopupSelectMethodV2Binding((ConstraintLayout) rootView, cardIncentivisedTopupBanner, binding_includedCard, listPrimary, listSecondary, textAddNewCard);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws rather than returning null, so a caller never receives a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
