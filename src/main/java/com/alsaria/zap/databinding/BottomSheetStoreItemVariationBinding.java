/*
 * Binds the bottom_sheet_store_item_variation layout to an object holding its ConstraintLayout
 * root, twelve child views and one nested binding. Inflate builds the tree detached, optionally
 * attaches it to a parent, and passes the root to bind. Bind finds thirteen ids in a fixed order.
 * For section_header it hands the found view to SectionStoreItemValuesBinding.bind, so that field
 * exposes the nested layout's binding and not a raw view. The constructor runs only when every
 * step succeeds. Otherwise a NullPointerException names the first id not found.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.alsaria.zap.ui.view.ButtonComponent;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_store_item_variation.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetStoreItemVariationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final NestedScrollView layoutScroll;

    @NonNull
    public final ImageView emptyIcon;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView captionText;

    /**
     * Unlike the other fields, this holds a binding object and not a view; it is built from the
     * view with id section_header during bind.
     */
    @NonNull
    public final SectionStoreItemValuesBinding sectionHeader;

    @NonNull
    public final RecyclerView recyclerOptions;

    @NonNull
    public final RecyclerView recyclerModifiers;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView logoIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ButtonComponent actionButton;

    /**
     * Private; its fourteen arguments come only from bind, already checked, in the order the
     * fields are declared.
     */
    private BottomSheetStoreItemVariationBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layoutContent, @NonNull NestedScrollView layoutScroll, @NonNull ImageView emptyIcon, @NonNull TextView subtitleText, @NonNull TextView captionText, @NonNull SectionStoreItemValuesBinding sectionHeader, @NonNull RecyclerView recyclerOptions, @NonNull RecyclerView recyclerModifiers, @NonNull LinearLayout contentLayout, @NonNull ImageView logoIcon, @NonNull TextView titleText, @NonNull ImageView backIcon, @NonNull ButtonComponent actionButton) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.layoutScroll = layoutScroll;
        this.emptyIcon = emptyIcon;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.sectionHeader = sectionHeader;
        this.recyclerOptions = recyclerOptions;
        this.recyclerModifiers = recyclerModifiers;
        this.contentLayout = contentLayout;
        this.logoIcon = logoIcon;
        this.titleText = titleText;
        this.backIcon = backIcon;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetStoreItemVariationBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and attachToParent false, so the returned root is
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetStoreItemVariationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation does not attach, so bind gets this layout's root and not the parent; the
        // parent, when given, only supplies layout params.
        View root = inflater.inflate(R.layout.bottom_sheet_store_item_variation, parent, false);
        // attachToParent true requires a non-null parent, since the root is added by hand.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetStoreItemVariationBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Thirteen lookups run in this order, each setting id first, so a break leaves id on the
        // first view not found. For example, if back_icon is absent, the ten lookups before it and
        // the nested binding succeed, action_button is never tried, and the message names
        // back_icon.
        missingId: {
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

            id = R.id.empty_icon;
            ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
            if (emptyIcon == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.caption_text;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.section_header;
            // Found as a plain View because it is not stored directly; only its nested binding is
            // kept.
            View sectionHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (sectionHeaderView == null) {
                break missingId;
            }
            // Runs before the later lookups and sits outside any try, so an exception from the
            // nested bind propagates unchanged. Lookups from recycler_options onward are then
            // never tried.
            SectionStoreItemValuesBinding sectionHeader = SectionStoreItemValuesBinding.bind(sectionHeaderView);

            id = R.id.recycler_options;
            RecyclerView recyclerOptions = ViewBindings.findChildViewById(rootView, id);
            if (recyclerOptions == null) {
                break missingId;
            }

            id = R.id.recycler_modifiers;
            RecyclerView recyclerModifiers = ViewBindings.findChildViewById(rootView, id);
            if (recyclerModifiers == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.logo_icon;
            ImageView logoIcon = ViewBindings.findChildViewById(rootView, id);
            if (logoIcon == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.back_icon;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.action_button;
            ButtonComponent actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // Every lookup and the nested bind succeeded; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new BottomSheetStoreItemVariationBinding((ConstraintLayout) rootView, layoutContent, layoutScroll, emptyIcon, subtitleText, captionText, sectionHeader, recyclerOptions, recyclerModifiers, contentLayout, logoIcon, titleText, backIcon, actionButton);
        }
        // Turns the id from the failed lookup into its resource name for the exception message;
        // failures inside the nested bind never reach this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
