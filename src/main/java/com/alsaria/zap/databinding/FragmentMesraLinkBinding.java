/*
 * Binds R.layout.fragment_mesra_link to an object holding its input field, its TextInputLayout and
 * two buttons. inflate builds the tree and calls bind, which looks up the four ids under the root
 * in order and stores them through the private constructor. A missing id ends bind with a
 * NullPointerException naming that id.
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
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of layout/fragment_mesra_link.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentMesraLinkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under edit_mesra_number separately from inputLayout. bind does not check how the two
     * are nested, only that both exist somewhere beneath the root.
     */
    @NonNull
    public final EditText editMesraNumber;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final Button secondButton;

    private FragmentMesraLinkBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editMesraNumber, @NonNull Button firstButton, @NonNull TextInputLayout inputLayout, @NonNull Button secondButton) {
        this.rootView = rootView;
        this.editMesraNumber = editMesraNumber;
        this.firstButton = firstButton;
        this.inputLayout = inputLayout;
        this.secondButton = secondButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMesraLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMesraLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here keeps the layout root as the returned view. With attachToParent true,
        // parent must be non-null for the addView that follows.
        View root = inflater.inflate(R.layout.fragment_mesra_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMesraLinkBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each null lookup breaks out with id still set to that lookup's id. For example, a layout
        // without second_button passes the first three steps and reports R.id.second_button.
        missingId: {
            id = R.id.edit_mesra_number;
            EditText editMesraNumber = ViewBindings.findChildViewById(rootView, id);
            if (editMesraNumber == null) {
                break missingId;
            }

            id = R.id.first_button;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.input_layout;
            // A view under input_layout of a class other than TextInputLayout throws
            // ClassCastException at this assignment, not the missing-view exception.
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.second_button;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            return new FragmentMesraLinkBinding((ConstraintLayout) rootView, editMesraNumber, firstButton, inputLayout, secondButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
