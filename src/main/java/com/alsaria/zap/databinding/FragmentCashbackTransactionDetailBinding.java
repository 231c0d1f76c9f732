/*
 * Binds the views of one layout to typed fields. inflate builds the view tree from the layout
 * resource, adds it to a parent if asked, and hands it to bind. bind looks up five child views by
 * id in a fixed order and stops at the first one it cannot find. The included section gets its own
 * binding object, built by that class's bind. An instance is created only after every lookup has
 * succeeded, so callers can read all fields without null checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/fragment_cashback_transaction_detail.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentCashbackTransactionDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final ImageView imageClose;

    @NonNull
    public final LayoutCreditTransactionDetailSectionBinding includedSection;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final TextView textHelp;

    /**
     * Private, so only bind creates instances, and bind passes only views it has already checked
     * for null.
     */
    private FragmentCashbackTransactionDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView detailText, @NonNull ImageView imageClose, @NonNull LayoutCreditTransactionDetailSectionBinding includedSection, @NonNull LinearLayout layoutContent, @NonNull TextView textHelp) {
        this.rootView = rootView;
        this.detailText = detailText;
        this.imageClose = imageClose;
        this.includedSection = includedSection;
        this.layoutContent = layoutContent;
        this.textHelp = textHelp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCashbackTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCashbackTransactionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout
        // parameters from parent without adding it. The add, if requested, happens on the next
        // lines, so with attachToParent true the parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_cashback_transaction_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCashbackTransactionDetailBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the view that
        // was not found. For example, if detail_text is found but image_close is not, the message
        // ends with image_close's resource name and the later ids are never looked up.
        missingId: {
            id = R.id.detail_text;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.image_close;
            ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
            if (imageClose == null) {
                break missingId;
            }

            id = R.id.included_section;
            View includedSection = ViewBindings.findChildViewById(rootView, id);
            if (includedSection == null) {
                break missingId;
            }
            // The included section is bound right away, so a child missing from it fails inside
            // LayoutCreditTransactionDetailSectionBinding.bind before the later ids here are checked.
            LayoutCreditTransactionDetailSectionBinding binding_includedSection = LayoutCreditTransactionDetailSectionBinding.bind(includedSection);

            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.text_help;
            TextView textHelp = ViewBindings.findChildViewById(rootView, id);
            if (textHelp == null) {
                break missingId;
            }

            return new FragmentCashbackTransactionDetailBinding((ConstraintLayout) rootView, detailText, imageClose, binding_includedSection, layoutContent, textHelp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
