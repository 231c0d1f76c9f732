/*
 * Binds R.layout.fragment_mesra_guide. inflate builds the tree, and bind finds four views beneath
 * the ConstraintLayout root, two buttons and two LinearLayouts, and passes them to the private
 * constructor. The first id with no view ends bind with a NullPointerException naming it, so a
 * returned binding has all four.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/fragment_mesra_guide.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentMesraGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonCreateCard;

    @NonNull
    public final Button buttonLinkCard;

    @NonNull
    public final LinearLayout layoutExistingCustomer;

    @NonNull
    public final LinearLayout layoutNewCustomer;

    private FragmentMesraGuideBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonCreateCard, @NonNull Button buttonLinkCard, @NonNull LinearLayout layoutExistingCustomer, @NonNull LinearLayout layoutNewCustomer) {
        this.rootView = rootView;
        this.buttonCreateCard = buttonCreateCard;
        this.buttonLinkCard = buttonLinkCard;
        this.layoutExistingCustomer = layoutExistingCustomer;
        this.layoutNewCustomer = layoutNewCustomer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMesraGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMesraGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so the layout's own root comes back for bind. When
        // attachToParent is true, the caller must supply a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.fragment_mesra_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMesraGuideBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Lookups run in the order button_create_card, button_link_card, layout_existing_customer,
        // layout_new_customer. If the two buttons exist but layout_existing_customer does not, the
        // third break leaves id on that view and the message names it.
        missingId: {
            id = R.id.button_create_card;
            Button buttonCreateCard = ViewBindings.findChildViewById(rootView, id);
            if (buttonCreateCard == null) {
                break missingId;
            }

            id = R.id.button_link_card;
            Button buttonLinkCard = ViewBindings.findChildViewById(rootView, id);
            if (buttonLinkCard == null) {
                break missingId;
            }

            id = R.id.layout_existing_customer;
            LinearLayout layoutExistingCustomer = ViewBindings.findChildViewById(rootView, id);
            if (layoutExistingCustomer == null) {
                break missingId;
            }

            id = R.id.layout_new_customer;
            LinearLayout layoutNewCustomer = ViewBindings.findChildViewById(rootView, id);
            if (layoutNewCustomer == null) {
                break missingId;
            }

            // The ConstraintLayout cast is applied only here, after the four lookups, so a root of
            // another class throws ClassCastException rather than the missing-view error.
            return new FragmentMesraGuideBinding((ConstraintLayout) rootView, buttonCreateCard, buttonLinkCard, layoutExistingCustomer, layoutNewCustomer);
        }
        // Runs only after a break. getResourceName gives the package:type/entry form of id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
