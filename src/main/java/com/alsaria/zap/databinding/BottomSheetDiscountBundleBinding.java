/*
 * Inflates or wraps the discount bundle sheet and exposes eleven of its views as final fields: a
 * header and three texts, two LinearLayouts, a scroll view, a list, a progress bar and two
 * buttons. Both inflate methods end in bind, which checks the ids one after another in
 * alphabetical order. It builds the binding only when all eleven are found; otherwise it throws a
 * NullPointerException naming the first one absent. The root is held as a ConstraintLayout and
 * returned by getRoot.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_discount_bundle.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetDiscountBundleBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; it is the view given to bind, not a child found by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonSkipBundle;

    /**
     * contentLayout and layoutContent are two LinearLayout fields from the distinct ids
     * content_layout and layout_content; swapping them still compiles but reads a different view.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final NestedScrollView layoutScroll;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final ProgressBar progressIndicator;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * Takes the views in the same order bind finds them; only bind calls it.
     */
    private BottomSheetDiscountBundleBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonSkipBundle, @NonNull LinearLayout contentLayout, @NonNull TextView firstText, @NonNull TextView headerText, @NonNull LinearLayout layoutContent, @NonNull NestedScrollView layoutScroll, @NonNull Button primaryButton, @NonNull ProgressBar progressIndicator, @NonNull RecyclerView recyclerView, @NonNull TextView secondText, @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.buttonSkipBundle = buttonSkipBundle;
        this.contentLayout = contentLayout;
        this.firstText = firstText;
        this.headerText = headerText;
        this.layoutContent = layoutContent;
        this.layoutScroll = layoutScroll;
        this.primaryButton = primaryButton;
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetDiscountBundleBinding inflate(@NonNull LayoutInflater inflater) {
        // One-argument form: no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetDiscountBundleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the call returns the sheet's root, which bind expects; parent,
        // when given, only supplies layout params here.
        View root = inflater.inflate(R.layout.bottom_sheet_discount_bundle, parent, false);
        if (attachToParent) {
            // Adds the root to parent after inflation; attachToParent true needs a non-null
            // parent, since this call dereferences it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetDiscountBundleBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Lookups run in a fixed order and stop at the first null, so when two views are missing
        // only the earlier id is reported, for example content_layout before header_text.
        missingId: {
            id = R.id.button_skip_bundle;
            Button buttonSkipBundle = ViewBindings.findChildViewById(rootView, id);
            if (buttonSkipBundle == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.header_text;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_scroll;
            NestedScrollView layoutScroll = ViewBindings.findChildViewById(rootView, id);
            if (layoutScroll == null) {
                break missingId;
            }

            id = R.id.primary_button;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.progress_indicator;
            ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.third_text;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here even when every child was found.
            return new BottomSheetDiscountBundleBinding((ConstraintLayout) rootView, buttonSkipBundle, contentLayout, firstText, headerText, layoutContent, layoutScroll, primaryButton, progressIndicator, recyclerView, secondText, thirdText);
        }
        // getResourceName turns the numeric id into a name such as package:id/third_text, so the
        // message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
