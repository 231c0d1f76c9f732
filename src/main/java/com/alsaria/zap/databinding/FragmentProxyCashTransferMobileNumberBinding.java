/*
 * Binds the contact-search layout: an access button, a clear control, a search field, a toolbar,
 * an image, a contact list, a title, and a nested binding for an included layout. The inflate
 * overloads build the tree and call bind, which looks up each id in order and throws naming the
 * first one absent. The toolbar_include view is found as a plain View and handed to
 * ProgressBinding.bind, so its field holds that nested binding instead of the view. The included
 * layout's own views are reached through that binding.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import app.ui.binding.ProgressBinding;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_proxy_cash_transfer_mobile_number.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentProxyCashTransferMobileNumberBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonAllowAccess;

    /**
     * Typed as TextView despite its name, so any TextView subclass, Button included, satisfies the
     * cast in bind.
     */
    @NonNull
    public final TextView buttonClearText;

    @NonNull
    public final EditText editSearchContact;

    /**
     * Typed here as MaterialToolbar; the header_view id is cast per layout, so this binding needs
     * a MaterialToolbar under it.
     */
    @NonNull
    public final MaterialToolbar headerView;

    @NonNull
    public final ImageView imageContactAccessRequest;

    @NonNull
    public final RecyclerView recyclerContacts;

    @NonNull
    public final TextView textContactAccessRequestTitle;

    /**
     * Holds a nested binding built from the included view, not the view itself; its root is
     * reached through the nested binding.
     */
    @NonNull
    public final ProgressBinding toolbarInclude;

    private FragmentProxyCashTransferMobileNumberBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonAllowAccess, @NonNull TextView buttonClearText, @NonNull EditText editSearchContact, @NonNull MaterialToolbar headerView, @NonNull ImageView imageContactAccessRequest, @NonNull RecyclerView recyclerContacts, @NonNull TextView textContactAccessRequestTitle, @NonNull ProgressBinding toolbarInclude) {
        this.rootView = rootView;
        this.buttonAllowAccess = buttonAllowAccess;
        this.buttonClearText = buttonClearText;
        this.editSearchContact = editSearchContact;
        this.headerView = headerView;
        this.imageContactAccessRequest = imageContactAccessRequest;
        this.recyclerContacts = recyclerContacts;
        this.textContactAccessRequestTitle = textContactAccessRequestTitle;
        this.toolbarInclude = toolbarInclude;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProxyCashTransferMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the caller attaches the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProxyCashTransferMobileNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and attaches explicitly afterward, so the parent only contributes
        // layout params.
        View root = inflater.inflate(R.layout.fragment_proxy_cash_transfer_mobile_number, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProxyCashTransferMobileNumberBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each step stores its id before searching, so a break leaves id naming the missing view.
        // Searching stops at the first miss.
        missingId: {
            id = R.id.button_allow_access;
            Button buttonAllowAccess = ViewBindings.findChildViewById(rootView, id);
            if (buttonAllowAccess == null) {
                break missingId;
            }

            id = R.id.button_clear_text;
            TextView buttonClearText = ViewBindings.findChildViewById(rootView, id);
            if (buttonClearText == null) {
                break missingId;
            }

            id = R.id.edit_search_contact;
            EditText editSearchContact = ViewBindings.findChildViewById(rootView, id);
            if (editSearchContact == null) {
                break missingId;
            }

            id = R.id.header_view;
            MaterialToolbar headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.image_contact_access_request;
            ImageView imageContactAccessRequest = ViewBindings.findChildViewById(rootView, id);
            if (imageContactAccessRequest == null) {
                break missingId;
            }

            id = R.id.recycler_contacts;
            RecyclerView recyclerContacts = ViewBindings.findChildViewById(rootView, id);
            if (recyclerContacts == null) {
                break missingId;
            }

            id = R.id.text_contact_access_request_title;
            TextView textContactAccessRequestTitle = ViewBindings.findChildViewById(rootView, id);
            if (textContactAccessRequestTitle == null) {
                break missingId;
            }

            id = R.id.toolbar_include;
            // Fetched as plain View because only its presence is checked here; its type is left to
            // ProgressBinding.bind.
            View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
            if (toolbarInclude == null) {
                break missingId;
            }
            // Runs only after toolbar_include was found, so the nested bind always receives a
            // non-null view. Any failure inside it is raised from ProgressBinding, not through the
            // id-based message below.
            ProgressBinding binding_toolbarInclude = ProgressBinding.bind(toolbarInclude);

            // Throws ClassCastException if the root element is not a ConstraintLayout.
            return new FragmentProxyCashTransferMobileNumberBinding((ConstraintLayout) rootView, buttonAllowAccess, buttonClearText, editSearchContact, headerView, imageContactAccessRequest, recyclerContacts, textContactAccessRequestTitle, binding_toolbarInclude);
        }
        // Resolves the missing view's int id to its package:id/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
