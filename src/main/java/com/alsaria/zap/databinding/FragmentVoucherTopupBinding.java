/*
 * Inflates the voucher top-up layout, or takes an inflated view, and finds five descendants by id:
 * a MiniButtonComponent, a Button, an EditText, a TextInputLayout and a MaterialToolbar. Instances
 * come only from bind, so any caller holding one knows all five were found under a
 * ConstraintLayout root. The first id not found, in lookup order, is named in a
 * NullPointerException.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.MiniButtonComponent;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of layout/fragment_voucher_topup.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentVoucherTopupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * findChildViewById is generic, so the cast to MiniButtonComponent happens on assignment in
     * bind. A view under R.id.button of another class throws ClassCastException there, not the
     * missing-view exception.
     */
    @NonNull
    public final MiniButtonComponent button;

    @NonNull
    public final Button buttonHelp;

    @NonNull
    public final EditText editVoucherCode;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    private FragmentVoucherTopupBinding(@NonNull ConstraintLayout rootView, @NonNull MiniButtonComponent button, @NonNull Button buttonHelp, @NonNull EditText editVoucherCode, @NonNull TextInputLayout inputLayout, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.button = button;
        this.buttonHelp = buttonHelp;
        this.editVoucherCode = editVoucherCode;
        this.inputLayout = inputLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVoucherTopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root whose layout attributes are not turned into params, because no
        // parent is passed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVoucherTopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; attaching happens below, and only when asked, so a true
        // flag needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_voucher_topup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVoucherTopupBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // If both button_help and toolbar are absent, the exception names button_help, because
        // lookups run in this order and stop at the first miss.
        missingId: {
            id = R.id.button;
            MiniButtonComponent button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.button_help;
            Button buttonHelp = ViewBindings.findChildViewById(rootView, id);
            if (buttonHelp == null) {
                break missingId;
            }

            id = R.id.edit_voucher_code;
            EditText editVoucherCode = ViewBindings.findChildViewById(rootView, id);
            if (editVoucherCode == null) {
                break missingId;
            }

            id = R.id.input_layout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Succeeds only when the root passed to bind is a ConstraintLayout; any other root
            // throws ClassCastException after all five views were found.
            return new FragmentVoucherTopupBinding((ConstraintLayout) rootView, button, buttonHelp, editVoucherCode, inputLayout, toolbar);
        }
        // getResourceName turns the int id back into its package:id/name form, so the message says
        // which layout entry is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
