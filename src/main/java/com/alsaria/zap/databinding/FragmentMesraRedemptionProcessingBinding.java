/*
 * Exposes the processing-screen layout's chat button as a typed field over its ConstraintLayout
 * root. Inflation and binding are split: inflate builds the views and delegates to bind, and bind
 * alone checks that the button exists before constructing the instance.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/fragment_mesra_redemption_processing.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentMesraRedemptionProcessingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonChat;

    private FragmentMesraRedemptionProcessingBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonChat) {
        this.rootView = rootView;
        this.buttonChat = buttonChat;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMesraRedemptionProcessingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached, so
        // the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMesraRedemptionProcessingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mesra_redemption_processing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMesraRedemptionProcessingBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.button_chat;
            // findChildViewById returns null when no view under rootView carries this id, and that
            // null is what routes control to the throw below.
            Button buttonChat = ViewBindings.findChildViewById(rootView, id);
            if (buttonChat == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // fails here with a ClassCastException instead of the missing-view exception.
            return new FragmentMesraRedemptionProcessingBinding((ConstraintLayout) rootView, buttonChat);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
