/*
 * Gives typed access to the button, two text fields and toolbar of one layout whose root is a
 * CoordinatorLayout. inflate builds the tree and passes it to bind. bind checks four ids in order
 * and throws NullPointerException naming the first one missing. Otherwise it returns a binding
 * whose fields are all non-null.
 */
package com.alsaria.zap.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_circle_create_account.xml that its callers read,
 * found by id under a CoordinatorLayout root.
 */
public final class FragmentCircleCreateAccountBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button buttonCreateAccount;

    @NonNull
    public final EditText editFullName;

    @NonNull
    public final TextView passwordField;

    @NonNull
    public final MaterialToolbar toolbar;

    private FragmentCircleCreateAccountBinding(@NonNull CoordinatorLayout rootView, @NonNull Button buttonCreateAccount, @NonNull EditText editFullName, @NonNull TextView passwordField, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonCreateAccount = buttonCreateAccount;
        this.editFullName = editFullName;
        this.passwordField = passwordField;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCircleCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters from the XML are not applied; use the
        // three-argument form when a container exists.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCircleCreateAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_circle_create_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCircleCreateAccountBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Lookups run in the order below, and the first null jumps past the return to the throw.
        // Only one missing id is reported, even if several are absent.
        missingId: {
            id = R.id.button_create_account;
            Button buttonCreateAccount = ViewBindings.findChildViewById(rootView, id);
            if (buttonCreateAccount == null) {
                break missingId;
            }

            id = R.id.edit_full_name;
            EditText editFullName = ViewBindings.findChildViewById(rootView, id);
            if (editFullName == null) {
                break missingId;
            }

            id = R.id.password_field;
            TextView passwordField = ViewBindings.findChildViewById(rootView, id);
            if (passwordField == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentCircleCreateAccountBinding((CoordinatorLayout) rootView, buttonCreateAccount, editFullName, passwordField, toolbar);
        }
        // getResourceName gives the full name in package:type/entry form, so the message shows the
        // id's name rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
