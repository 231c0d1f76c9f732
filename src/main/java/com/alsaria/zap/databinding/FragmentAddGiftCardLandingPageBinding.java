/*
 * Turns the fragment_add_gift_card_landing_page layout into one object with eleven public final
 * view fields. A caller gets one from an inflate method, which inflates the layout and then calls
 * bind, or by passing an already inflated root straight to bind. bind looks up the ids one after
 * another and calls the private constructor only after every lookup has returned a view, so a
 * returned binding has no null field. The constructor sets the fields once, and nothing looks them
 * up again.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_add_gift_card_landing_page.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentAddGiftCardLandingPageBinding implements ViewBinding {
    /**
     * Reached only through getRoot. bind fills it by casting the given root to ConstraintLayout,
     * so a root of any other type throws a ClassCastException, and only after all the child
     * lookups have passed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ButtonComponent button;

    /**
     * Typed only as View, unlike the other fields, so any view with this id passes the lookup, and
     * callers must cast it to use subtype methods.
     */
    @NonNull
    public final View groupAccountUpgrade;

    @NonNull
    public final MaterialToolbar header;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final TextView valueTextEight;

    @NonNull
    public final TextView valueTextFive;

    @NonNull
    public final TextView valueTextFour;

    @NonNull
    public final TextView valueTextSeven;

    @NonNull
    public final TextView valueTextSix;

    @NonNull
    public final TextView valueTextTwo;

    /**
     * Private, so bind is the only way to get an instance; bind passes the arguments by position,
     * in field order.
     */
    private FragmentAddGiftCardLandingPageBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonComponent button, @NonNull View groupAccountUpgrade, @NonNull MaterialToolbar header, @NonNull ImageView iconThree, @NonNull ImageView iconTwo, @NonNull TextView valueTextEight, @NonNull TextView valueTextFive, @NonNull TextView valueTextFour, @NonNull TextView valueTextSeven, @NonNull TextView valueTextSix, @NonNull TextView valueTextTwo) {
        this.rootView = rootView;
        this.button = button;
        this.groupAccountUpgrade = groupAccountUpgrade;
        this.header = header;
        this.iconThree = iconThree;
        this.iconTwo = iconTwo;
        this.valueTextEight = valueTextEight;
        this.valueTextFive = valueTextFive;
        this.valueTextFour = valueTextFour;
        this.valueTextSeven = valueTextSeven;
        this.valueTextSix = valueTextSix;
        this.valueTextTwo = valueTextTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddGiftCardLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater builds no layout params for the root and attaches it
        // nowhere, so the caller must add getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddGiftCardLandingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params, and the
        // view is added at most once, in the step below.
        View root = inflater.inflate(R.layout.fragment_add_gift_card_landing_page, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly;
        // bind then runs with the root already attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddGiftCardLandingPageBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // A failed lookup breaks out of this labeled block with id still holding the id it
        // searched for, for example R.id.header when only the toolbar is absent. The return at the
        // end of the block skips the exception code.
        missingId: {
            id = R.id.button;
            // findChildViewById searches only rootView's descendants, so a view whose id is on
            // rootView itself does not count. Its generic result is cast to ButtonComponent at
            // this assignment.
            ButtonComponent button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.group_account_upgrade;
            View groupAccountUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (groupAccountUpgrade == null) {
                break missingId;
            }

            id = R.id.header;
            MaterialToolbar header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.icon_three;
            ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
            if (iconThree == null) {
                break missingId;
            }

            id = R.id.icon_two;
            ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = R.id.value_text_eight;
            TextView valueTextEight = ViewBindings.findChildViewById(rootView, id);
            if (valueTextEight == null) {
                break missingId;
            }

            id = R.id.value_text_five;
            TextView valueTextFive = ViewBindings.findChildViewById(rootView, id);
            if (valueTextFive == null) {
                break missingId;
            }

            id = R.id.value_text_four;
            TextView valueTextFour = ViewBindings.findChildViewById(rootView, id);
            if (valueTextFour == null) {
                break missingId;
            }

            id = R.id.value_text_seven;
            TextView valueTextSeven = ViewBindings.findChildViewById(rootView, id);
            if (valueTextSeven == null) {
                break missingId;
            }

            id = R.id.value_text_six;
            TextView valueTextSix = ViewBindings.findChildViewById(rootView, id);
            if (valueTextSix == null) {
                break missingId;
            }

            id = R.id.value_text_two;
            TextView valueTextTwo = ViewBindings.findChildViewById(rootView, id);
            if (valueTextTwo == null) {
                break missingId;
            }

            return new FragmentAddGiftCardLandingPageBinding((ConstraintLayout) rootView, button, groupAccountUpgrade, header, iconThree, iconTwo, valueTextEight, valueTextFive, valueTextFour, valueTextSeven, valueTextSix, valueTextTwo);
        }
        // getResourceName gives the full package:type/entry name, for example one ending in
        // id/header, so the message names the layout id instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id in lookup order is reported; the lookups after it never run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
