/*
 * Binds the bottom_sheet_set_name_wallet layout: a ConstraintLayout root holding two buttons, a
 * text field, a plain View and an error TextView, each found by id. Inflate builds the tree
 * detached, optionally adds it to a parent, then calls bind. Bind checks the five ids one after
 * another and throws a NullPointerException naming the first one not found.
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

/**
 * Holds the views of layout/bottom_sheet_set_name_wallet.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetSetNameWalletBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonClose;

    @NonNull
    public final Button buttonContinue;

    @NonNull
    public final EditText editFamilyWallet;

    /**
     * Typed as plain View, so callers get only View methods on it without a cast.
     */
    @NonNull
    public final View icDeleteName;

    @NonNull
    public final TextView textErrorState;

    /**
     * Reachable only through bind, which passes views it has already verified as non-null.
     */
    private BottomSheetSetNameWalletBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonClose, @NonNull Button buttonContinue, @NonNull EditText editFamilyWallet, @NonNull View icDeleteName, @NonNull TextView textErrorState) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.buttonContinue = buttonContinue;
        this.editFamilyWallet = editFamilyWallet;
        this.icDeleteName = icDeleteName;
        this.textErrorState = textErrorState;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetSetNameWalletBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false; the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetSetNameWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The attach argument to inflate is always false, so the returned view is the layout's own
        // root and not the parent, which keeps the ConstraintLayout cast in bind valid.
        View root = inflater.inflate(R.layout.bottom_sheet_set_name_wallet, parent, false);
        // Adding by hand after inflating keeps the attach step under the caller's flag; parent
        // must not be null when the flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetSetNameWalletBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Lookups run in field order, and each null leaves the block early with id set to the id
        // just tried; for example, if only ic_delete_name is absent, the three lookups before it
        // succeed and the exception names ic_delete_name.
        missingId: {
            id = R.id.button_close;
            Button buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.button_continue;
            Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
            if (buttonContinue == null) {
                break missingId;
            }

            id = R.id.edit_family_wallet;
            EditText editFamilyWallet = ViewBindings.findChildViewById(rootView, id);
            if (editFamilyWallet == null) {
                break missingId;
            }

            id = R.id.ic_delete_name;
            View icDeleteName = ViewBindings.findChildViewById(rootView, id);
            if (icDeleteName == null) {
                break missingId;
            }

            id = R.id.text_error_state;
            TextView textErrorState = ViewBindings.findChildViewById(rootView, id);
            if (textErrorState == null) {
                break missingId;
            }

            // All five views were found; the cast throws ClassCastException if rootView is not a
            // ConstraintLayout.
            return new BottomSheetSetNameWalletBinding((ConstraintLayout) rootView, buttonClose, buttonContinue, editFamilyWallet, icDeleteName, textErrorState);
        }
        // The resource name is the id's full package:type/entry form, used only to build the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
