/*
 * Inflates the wallet detail layout, or takes an inflated view, and finds seventeen descendant
 * views by id. It also wraps two included sections, found under top_section and bottom_section, in
 * ProgressBinding objects of their own. bind checks each id in a fixed order and builds a nested
 * binding right after each of those two lookups, so a failure there surfaces before the later ids
 * are checked. The result is one object with nineteen non-null public fields plus the root,
 * created only by bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

import app.ui.binding.ProgressBinding;

/**
 * Holds the views of layout/fragment_wallet_detail.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentWalletDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final Button button;

    /**
     * Typed as a ProgressBinding, not a View: bind looks up bottom_section as a plain View and
     * passes it to ProgressBinding.bind, so callers reach the section's inner views through this
     * field.
     */
    @NonNull
    public final ProgressBinding bottomSection;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final LinearLayout layoutNonTransferable;

    @NonNull
    public final LinearLayout layoutTransferable;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A second RecyclerView found under its own id; it shares no adapter or state with
     * recyclerView through this class.
     */
    @NonNull
    public final RecyclerView secondRecyclerView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView textNoteNonTransferable;

    @NonNull
    public final TextView textNoteTransferable;

    @NonNull
    public final TextView textTotalBalance;

    /**
     * Found under its own id, apart from textTotalBalance; nothing in this class links the two, so
     * switching between them is up to callers.
     */
    @NonNull
    public final TextView textTotalBalanceSkeleton;

    @NonNull
    public final TextView titleText;

    /**
     * Built the same way as bottomSection but from the view under top_section; the two
     * ProgressBinding objects are separate and do not share views.
     */
    @NonNull
    public final ProgressBinding topSection;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView valueText;

    /**
     * The parameter order must match the argument order at the end of bind. Several neighbours
     * share the TextView type, so a swap would compile and bind the wrong views.
     */
    private FragmentWalletDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountText, @NonNull Button button, @NonNull ProgressBinding bottomSection, @NonNull TextView detailText, @NonNull TextView footerText, @NonNull LinearLayout layoutNonTransferable, @NonNull LinearLayout layoutTransferable, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull RecyclerView secondRecyclerView, @NonNull TextView subtitleText, @NonNull TextView textNoteNonTransferable, @NonNull TextView textNoteTransferable, @NonNull TextView textTotalBalance, @NonNull TextView textTotalBalanceSkeleton, @NonNull TextView titleText, @NonNull ProgressBinding topSection, @NonNull MaterialToolbar toolbar, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.button = button;
        this.bottomSection = bottomSection;
        this.detailText = detailText;
        this.footerText = footerText;
        this.layoutNonTransferable = layoutNonTransferable;
        this.layoutTransferable = layoutTransferable;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.subtitleText = subtitleText;
        this.textNoteNonTransferable = textNoteNonTransferable;
        this.textNoteTransferable = textNoteTransferable;
        this.textTotalBalance = textTotalBalance;
        this.textTotalBalanceSkeleton = textTotalBalanceSkeleton;
        this.titleText = titleText;
        this.topSection = topSection;
        this.toolbar = toolbar;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A detached root with no parent, so the root's layout attributes are not applied as
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWalletDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies LayoutParams for the root; attaching happens below only when asked,
        // and then the parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_wallet_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWalletDetailBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Nineteen lookups in the order below, each writing id first, so a break leaves in id the
        // first id not found. If amount_text and value_text are both missing, amount_text is
        // reported.
        missingId: {
            id = R.id.amount_text;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.bottom_section;
            // Looked up as a plain View because only its own binding's bind needs its real type.
            View bottomSection = ViewBindings.findChildViewById(rootView, id);
            if (bottomSection == null) {
                break missingId;
            }
            // Runs before detail_text and the later ids are checked, so any exception raised
            // inside ProgressBinding.bind propagates out of this bind first.
            ProgressBinding binding_bottomSection = ProgressBinding.bind(bottomSection);

            id = R.id.detail_text;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.layout_non_transferable;
            LinearLayout layoutNonTransferable = ViewBindings.findChildViewById(rootView, id);
            if (layoutNonTransferable == null) {
                break missingId;
            }

            id = R.id.layout_transferable;
            LinearLayout layoutTransferable = ViewBindings.findChildViewById(rootView, id);
            if (layoutTransferable == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.second_recycler_view;
            RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (secondRecyclerView == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.text_note_non_transferable;
            TextView textNoteNonTransferable = ViewBindings.findChildViewById(rootView, id);
            if (textNoteNonTransferable == null) {
                break missingId;
            }

            id = R.id.text_note_transferable;
            TextView textNoteTransferable = ViewBindings.findChildViewById(rootView, id);
            if (textNoteTransferable == null) {
                break missingId;
            }

            id = R.id.text_total_balance;
            TextView textTotalBalance = ViewBindings.findChildViewById(rootView, id);
            if (textTotalBalance == null) {
                break missingId;
            }

            id = R.id.text_total_balance_skeleton;
            TextView textTotalBalanceSkeleton = ViewBindings.findChildViewById(rootView, id);
            if (textTotalBalanceSkeleton == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.top_section;
            View topSection = ViewBindings.findChildViewById(rootView, id);
            if (topSection == null) {
                break missingId;
            }
            // Same nesting as bottomSection, so an exception from ProgressBinding.bind for this
            // section surfaces before toolbar and value_text are looked up.
            ProgressBinding binding_topSection = ProgressBinding.bind(topSection);

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // binding_bottomSection and binding_topSection go in where the raw views were found,
            // so the constructor only ever receives wrapped sections.
            return new FragmentWalletDetailBinding((ConstraintLayout) rootView, amountText, button, binding_bottomSection, detailText, footerText, layoutNonTransferable, layoutTransferable, progressBar, recyclerView, secondRecyclerView, subtitleText, textNoteNonTransferable, textNoteTransferable, textTotalBalance, textTotalBalanceSkeleton, titleText, binding_topSection, toolbar, valueText);
        }
        // Reached only through a break; for example, a missing progress_bar yields a message
        // ending in the id/progress_bar resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
