/*
 * Binds the verified account layout, exposing two texts, a button, a toolbar and an info card
 * view. inflate produces the tree and passes its root to bind. bind finds the five ids in order
 * and constructs the binding only when all are present; otherwise it throws, naming the first one
 * missing.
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
import com.alsaria.zap.ui.view.InfoCardView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_kyc_verified_account.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentKycVerifiedAccountBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final Button button;

    @NonNull
    public final MaterialToolbar header;

    /**
     * Cast to InfoCardView on assignment in bind, so the layout must place that class under
     * info_card.
     */
    @NonNull
    public final InfoCardView infoCard;

    @NonNull
    public final TextView subtitleText;

    private FragmentKycVerifiedAccountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bodyText, @NonNull Button button, @NonNull MaterialToolbar header, @NonNull InfoCardView infoCard, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.bodyText = bodyText;
        this.button = button;
        this.header = header;
        this.infoCard = infoCard;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentKycVerifiedAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentKycVerifiedAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that this returns the layout's root. The optional parent only
        // supplies layout params, and attaching happens separately just below.
        View root = inflater.inflate(R.layout.fragment_kyc_verified_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentKycVerifiedAccountBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // body_text is checked first and subtitle_text last. If body_text and button exist but
        // header does not, id stays R.id.header, and info_card and subtitle_text are never
        // searched.
        missingId: {
            id = R.id.body_text;
            TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.header;
            MaterialToolbar header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.info_card;
            InfoCardView infoCard = ViewBindings.findChildViewById(rootView, id);
            if (infoCard == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Every lookup above succeeded when this runs. The root cast fails with
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new FragmentKycVerifiedAccountBinding((ConstraintLayout) rootView, bodyText, button, header, infoCard, subtitleText);
        }
        // getResourceName runs only after a failed lookup and turns the id into the name shown in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
