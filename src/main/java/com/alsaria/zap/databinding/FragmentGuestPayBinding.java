/*
 * Wraps one inflated layout so callers reach its Button, LottieAnimationView, two TextViews and
 * two plain Views through typed fields instead of repeated lookups. Both inflate overloads end in
 * bind. bind resolves the six ids in a fixed order and builds the binding only when every one is
 * found; otherwise it throws at the first id that is absent. The binding holds only these
 * references and sets nothing on the views.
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

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;

/**
 * Holds the views of layout/fragment_guest_pay.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentGuestPayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final View footerView;

    @NonNull
    public final LottieAnimationView lottiePay;

    @NonNull
    public final View scrollContent;

    @NonNull
    public final TextView textDescriptions;

    @NonNull
    public final TextView textTitle;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private FragmentGuestPayBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton, @NonNull View footerView, @NonNull LottieAnimationView lottiePay, @NonNull View scrollContent, @NonNull TextView textDescriptions, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.footerView = footerView;
        this.lottiePay = lottiePay;
        this.scrollContent = scrollContent;
        this.textDescriptions = textDescriptions;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGuestPayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the inflater has no container to build the root's layout
        // params from. Use the three-argument overload when a parent is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuestPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view. The returned view is then the layout's own root rather than
        // parent, which is what bind needs.
        View root = inflater.inflate(R.layout.fragment_guest_pay, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGuestPayBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each step stores its id before the search, so a break leaves id on the failing view. For
        // example, if action_button is found but footer_view is not, the message names footer_view
        // and the last four lookups never run.
        missingId: {
            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.footer_view;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = R.id.lottie_pay;
            LottieAnimationView lottiePay = ViewBindings.findChildViewById(rootView, id);
            if (lottiePay == null) {
                break missingId;
            }

            id = R.id.scroll_content;
            View scrollContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollContent == null) {
                break missingId;
            }

            id = R.id.text_descriptions;
            TextView textDescriptions = ViewBindings.findChildViewById(rootView, id);
            if (textDescriptions == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // Reached only after all six lookups return non-null. The cast throws
            // ClassCastException if the view given to bind is not a ConstraintLayout.
            return new FragmentGuestPayBinding((ConstraintLayout) rootView, actionButton, footerView, lottiePay, scrollContent, textDescriptions, textTitle);
        }
        // Reached only through a break; turns the numeric id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
