/*
 * Finds the three views of the restricted-payment error layout, a chat button, a SetelHeaderView
 * header and a text view, and keeps them in fields on one object. The inflate overloads inflate
 * R.layout.fragment_restricted_payment_error and hand the root to bind. bind does the lookups in a
 * fixed order and either builds the binding or throws, naming the first missing id.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.SetelHeaderView;

/**
 * Holds the views of layout/fragment_restricted_payment_error.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentRestrictedPaymentErrorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonChat;

    @NonNull
    public final SetelHeaderView header;

    @NonNull
    public final TextView textView2;

    /**
     * Called only from bind after all three lookups returned non-null, so no field is ever null.
     */
    private FragmentRestrictedPaymentErrorBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonChat, @NonNull SetelHeaderView header, @NonNull TextView textView2) {
        this.rootView = rootView;
        this.buttonChat = buttonChat;
        this.header = header;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRestrictedPaymentErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRestrictedPaymentErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies LayoutParams here; attaching happens solely through addView
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_restricted_payment_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRestrictedPaymentErrorBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // The block exits early on the first null lookup, leaving id at that view. So a layout
        // lacking header reports header, even if text_view2 is missing too.
        missingId: {
            id = R.id.button_chat;
            Button buttonChat = ViewBindings.findChildViewById(rootView, id);
            if (buttonChat == null) {
                break missingId;
            }

            id = R.id.header;
            SetelHeaderView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.text_view2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // The cast runs only after every lookup; a root that is not a ConstraintLayout fails
            // with ClassCastException, not with the missing-view exception.
            return new FragmentRestrictedPaymentErrorBinding((ConstraintLayout) rootView, buttonChat, header, textView2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
