/*
 * Builds the bank detail screen's view tree and exposes its button, account-number field, bank
 * field and header as final fields. Both inflate calls lead to bind. bind finds the four ids in
 * order and constructs the binding only when every one is present; otherwise it throws with the
 * missing id's name.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.SetelHeaderView;

/**
 * Holds the views of layout/fragment_bank_detail.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentBankDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonView;

    @NonNull
    public final EditText editAccountNumber;

    /**
     * Typed as TextView, not EditText, so only TextView methods are reachable through this field.
     */
    @NonNull
    public final TextView editBank;

    @NonNull
    public final SetelHeaderView headerView;

    /**
     * Reached only from bind, after all four views were found.
     */
    private FragmentBankDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonView, @NonNull EditText editAccountNumber, @NonNull TextView editBank, @NonNull SetelHeaderView headerView) {
        this.rootView = rootView;
        this.buttonView = buttonView;
        this.editAccountNumber = editAccountNumber;
        this.editBank = editBank;
        this.headerView = headerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBankDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so the result is unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBankDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false here whatever the flag; with a parent, the root still gets that parent's
        // layout params.
        View root = inflater.inflate(R.layout.fragment_bank_detail, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and needs parent to be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBankDetailBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // The first null lookup ends the block with id still set to that view: with edit_bank
        // missing, the message names edit_bank and header_view is never looked up.
        missingId: {
            id = R.id.button_view;
            Button buttonView = ViewBindings.findChildViewById(rootView, id);
            if (buttonView == null) {
                break missingId;
            }

            id = R.id.edit_account_number;
            EditText editAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (editAccountNumber == null) {
                break missingId;
            }

            id = R.id.edit_bank;
            TextView editBank = ViewBindings.findChildViewById(rootView, id);
            if (editBank == null) {
                break missingId;
            }

            id = R.id.header_view;
            SetelHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new FragmentBankDetailBinding((ConstraintLayout) rootView, buttonView, editAccountNumber, editBank, headerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
