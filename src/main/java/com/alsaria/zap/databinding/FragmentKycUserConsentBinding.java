/*
 * Binds the user consent layout, exposing a button, two checkboxes, a toolbar, a list and three
 * texts. The inflate overloads create the view tree and pass its root to bind. bind looks up the
 * eight ids in a fixed order and stops at the first absent one. Nothing is constructed until all
 * eight are found, so a returned binding never has a null field.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
 * Holds the views of layout/fragment_kyc_user_consent.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentKycUserConsentBinding implements ViewBinding {
    /**
     * The root that bind was given, cast to ConstraintLayout and returned unchanged by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final CheckBox checkboxAge;

    @NonNull
    public final MaterialToolbar headerView;

    /**
     * bind only finds this list by id and sets nothing on it, so it keeps whatever the layout file
     * declared until the caller configures it.
     */
    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final CheckBox secondCheckBox;

    @NonNull
    public final TextView textAgePrivacy;

    @NonNull
    public final TextView textConsentError;

    @NonNull
    public final TextView thirdText;

    private FragmentKycUserConsentBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton, @NonNull CheckBox checkboxAge, @NonNull MaterialToolbar headerView, @NonNull RecyclerView itemList, @NonNull CheckBox secondCheckBox, @NonNull TextView textAgePrivacy, @NonNull TextView textConsentError, @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.checkboxAge = checkboxAge;
        this.headerView = headerView;
        this.itemList = itemList;
        this.secondCheckBox = secondCheckBox;
        this.textAgePrivacy = textAgePrivacy;
        this.textConsentError = textConsentError;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentKycUserConsentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, giving a detached tree without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentKycUserConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false returns the inflated layout root rather than the parent, which is why bind
        // can cast it to ConstraintLayout.
        View root = inflater.inflate(R.layout.fragment_kyc_user_consent, parent, false);
        if (attachToParent) {
            // parent must be non-null on this branch, or the call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentKycUserConsentBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Lookups follow field order. For example, if action_button and checkbox_age exist but
        // header_view does not, id is left at R.id.header_view, and item_list and the later ids
        // are never searched. The labeled break sends every failure to the single throw after the
        // block.
        missingId: {
            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.checkbox_age;
            CheckBox checkboxAge = ViewBindings.findChildViewById(rootView, id);
            if (checkboxAge == null) {
                break missingId;
            }

            id = R.id.header_view;
            MaterialToolbar headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.item_list;
            // The assignment casts to RecyclerView, so a view of another class under item_list
            // throws ClassCastException instead of breaking out.
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.second_check_box;
            CheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (secondCheckBox == null) {
                break missingId;
            }

            id = R.id.text_age_privacy;
            TextView textAgePrivacy = ViewBindings.findChildViewById(rootView, id);
            if (textAgePrivacy == null) {
                break missingId;
            }

            id = R.id.text_consent_error;
            TextView textConsentError = ViewBindings.findChildViewById(rootView, id);
            if (textConsentError == null) {
                break missingId;
            }

            id = R.id.third_text;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new FragmentKycUserConsentBinding((ConstraintLayout) rootView, actionButton, checkboxAge, headerView, itemList, secondCheckBox, textAgePrivacy, textConsentError, thirdText);
        }
        // Converts the int id of the first missing view into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
