/*
 * Binds the switch form layout by finding a title, a number field, and an id-number field together
 * with two TextInputLayouts under a ConstraintLayout root. bind searches five ids in field order
 * and either returns an instance holding all of them or throws a NullPointerException naming the
 * first id it could not find. R.id values are shared across the app's layouts, but each lookup is
 * scoped to this rootView. So the title_view found here is this layout's own.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of layout/fragment_mesra_switch.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentMesraSwitchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView editMesraNumber;

    @NonNull
    public final TextInputLayout secondInputLayout;

    /**
     * Found by its own id rather than through tilIdNumber, so this field and tilIdNumber are
     * looked up independently and must both exist.
     */
    @NonNull
    public final EditText textIdNumber;

    @NonNull
    public final TextInputLayout tilIdNumber;

    @NonNull
    public final TextView titleView;

    private FragmentMesraSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView editMesraNumber, @NonNull TextInputLayout secondInputLayout, @NonNull EditText textIdNumber, @NonNull TextInputLayout tilIdNumber, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.editMesraNumber = editMesraNumber;
        this.secondInputLayout = secondInputLayout;
        this.textIdNumber = textIdNumber;
        this.tilIdNumber = tilIdNumber;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMesraSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMesraSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mesra_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast at construction requires rootView itself to be a ConstraintLayout. The lookups only
     * search the views beneath it.
     */
    @NonNull
    public static FragmentMesraSwitchBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.edit_mesra_number;
            TextView editMesraNumber = ViewBindings.findChildViewById(rootView, id);
            if (editMesraNumber == null) {
                break missingId;
            }

            id = R.id.second_input_layout;
            // The variable's type decides what findChildViewById casts to. A view with this id
            // that is not a TextInputLayout fails with a ClassCastException here rather than as a
            // missing view.
            TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondInputLayout == null) {
                break missingId;
            }

            id = R.id.text_id_number;
            EditText textIdNumber = ViewBindings.findChildViewById(rootView, id);
            if (textIdNumber == null) {
                break missingId;
            }

            // til_id_number is searched after text_id_number. If both are absent, only
            // text_id_number is named in the exception.
            id = R.id.til_id_number;
            TextInputLayout tilIdNumber = ViewBindings.findChildViewById(rootView, id);
            if (tilIdNumber == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // All five views are non-null at this point, because each null result broke out of the
            // block before reaching here.
            return new FragmentMesraSwitchBinding((ConstraintLayout) rootView, editMesraNumber, secondInputLayout, textIdNumber, tilIdNumber, titleView);
        }
        // getResourceName maps the failing int id to its resource name for the message, for
        // example one ending in id/title_view when the last lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
