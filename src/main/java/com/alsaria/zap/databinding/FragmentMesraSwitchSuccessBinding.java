/*
 * Binds the switch-success layout's button, activation view, subtitle, and title under a
 * ConstraintLayout root. bind looks them up in field order, stops at the first id that has no
 * view, and reports that id by name in a NullPointerException. Otherwise it builds an instance
 * whose four fields are all non-null.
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
 * Holds the views of layout/fragment_mesra_switch_success.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentMesraSwitchSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    /**
     * Typed as plain View, so any view class carrying this id is accepted without a cast failure.
     */
    @NonNull
    public final View llActivation;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    private FragmentMesraSwitchSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull Button button, @NonNull View llActivation, @NonNull TextView subtitleView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.button = button;
        this.llActivation = llActivation;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMesraSwitchSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMesraSwitchSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mesra_switch_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMesraSwitchSuccessBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            // R.id.button is a general id that any layout may reuse, so the lookup is confined to
            // the views under this rootView.
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // Because ll_activation is declared as View, its lookup can fail only by being absent,
            // never by having the wrong type.
            id = R.id.ll_activation;
            View llActivation = ViewBindings.findChildViewById(rootView, id);
            if (llActivation == null) {
                break missingId;
            }

            id = R.id.subtitle_view;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root. Every child argument has already been
            // checked for null, which is what the constructor's @NonNull parameters rely on.
            return new FragmentMesraSwitchSuccessBinding((ConstraintLayout) rootView, button, llActivation, subtitleView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
