/*
 * Binds the five views of the failure layout (two buttons, a title, a detail text and a help text)
 * to final fields under a ConstraintLayout root. inflate builds the tree and passes it to bind.
 * bind checks each id in order and returns a complete binding or throws, naming the first missing
 * id. Callers then fill the texts and attach click handlers through the fields.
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

/**
 * Holds the views of layout/fragment_proxy_cash_transfer_failed.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentProxyCashTransferFailedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonClose;

    @NonNull
    public final Button buttonRetry;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView textHelp;

    @NonNull
    public final TextView titleText;

    /**
     * Private, so each binding comes from bind with all five views already confirmed non-null.
     */
    private FragmentProxyCashTransferFailedBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonClose, @NonNull Button buttonRetry, @NonNull TextView detailText, @NonNull TextView textHelp, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.buttonRetry = buttonRetry;
        this.detailText = detailText;
        this.textHelp = textHelp;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProxyCashTransferFailedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller must place the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProxyCashTransferFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and attaches explicitly below, using the parent only for layout
        // params.
        View root = inflater.inflate(R.layout.fragment_proxy_cash_transfer_failed, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProxyCashTransferFailedBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // A break from any step leaves id holding that step's id. With button_retry and title_text
        // both absent, only button_retry is reported, because it is searched first.
        missingId: {
            id = R.id.button_close;
            Button buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.button_retry;
            Button buttonRetry = ViewBindings.findChildViewById(rootView, id);
            if (buttonRetry == null) {
                break missingId;
            }

            id = R.id.detail_text;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.text_help;
            TextView textHelp = ViewBindings.findChildViewById(rootView, id);
            if (textHelp == null) {
                break missingId;
            }

            // Last check, so title_text is reported only when the four other views were found.
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new FragmentProxyCashTransferFailedBinding((ConstraintLayout) rootView, buttonClose, buttonRetry, detailText, textHelp, titleText);
        }
        // getResourceName maps the int id to its package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
