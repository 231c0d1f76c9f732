/*
 * Binds the member screen's eighteen views under a ConstraintLayout root, among them an app bar
 * and toolbar, two state layouts, a progress bar, a list and several texts. inflate builds the
 * layout from its resource and hands the root to bind, which runs eighteen lookups in a fixed
 * order. The first lookup that returns null ends the search and becomes a NullPointerException
 * naming its id. Only when all succeed does bind call the private constructor, so a binding never
 * holds a null view. This class does not change any view's visibility, including the two state
 * layouts.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_circles_member.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentCirclesMemberBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Button buttonChat;

    @NonNull
    public final Button buttonHowItWorks;

    @NonNull
    public final View cardWallet;

    @NonNull
    public final ImageView imageIcMore;

    @NonNull
    public final ImageView imageMonthlyLimitInfo;

    @NonNull
    public final LinearLayout layoutActiveState;

    @NonNull
    public final LinearLayout layoutBlockedState;

    @NonNull
    public final LinearLayout layoutThree;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final TextView textDaysToRenewal;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textNine;

    @NonNull
    public final TextView textTen;

    @NonNull
    public final TextView textWalletNameHeader;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Arguments are stored as given; bind is the only caller and has already checked each for
     * null.
     */
    private FragmentCirclesMemberBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar, @NonNull Button buttonChat, @NonNull Button buttonHowItWorks, @NonNull View cardWallet, @NonNull ImageView imageIcMore, @NonNull ImageView imageMonthlyLimitInfo, @NonNull LinearLayout layoutActiveState, @NonNull LinearLayout layoutBlockedState, @NonNull LinearLayout layoutThree, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerList, @NonNull TextView textDaysToRenewal, @NonNull TextView textFive, @NonNull TextView textFour, @NonNull TextView textNine, @NonNull TextView textTen, @NonNull TextView textWalletNameHeader, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.buttonChat = buttonChat;
        this.buttonHowItWorks = buttonHowItWorks;
        this.cardWallet = cardWallet;
        this.imageIcMore = imageIcMore;
        this.imageMonthlyLimitInfo = imageMonthlyLimitInfo;
        this.layoutActiveState = layoutActiveState;
        this.layoutBlockedState = layoutBlockedState;
        this.layoutThree = layoutThree;
        this.progressBar = progressBar;
        this.recyclerList = recyclerList;
        this.textDaysToRenewal = textDaysToRenewal;
        this.textFive = textFive;
        this.textFour = textFour;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textWalletNameHeader = textWalletNameHeader;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCirclesMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCirclesMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root for bind; the parent, if
        // any, only supplies layout parameters unless attachToParent adds the root afterwards.
        View root = inflater.inflate(R.layout.fragment_circles_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCirclesMemberBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each lookup records its id before searching, so a break out of this block leaves id
        // naming the view that failed.
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.button_chat;
            Button buttonChat = ViewBindings.findChildViewById(rootView, id);
            if (buttonChat == null) {
                break missingId;
            }

            id = R.id.button_how_it_works;
            Button buttonHowItWorks = ViewBindings.findChildViewById(rootView, id);
            if (buttonHowItWorks == null) {
                break missingId;
            }

            id = R.id.card_wallet;
            View cardWallet = ViewBindings.findChildViewById(rootView, id);
            if (cardWallet == null) {
                break missingId;
            }

            id = R.id.image_ic_more;
            ImageView imageIcMore = ViewBindings.findChildViewById(rootView, id);
            if (imageIcMore == null) {
                break missingId;
            }

            id = R.id.image_monthly_limit_info;
            ImageView imageMonthlyLimitInfo = ViewBindings.findChildViewById(rootView, id);
            if (imageMonthlyLimitInfo == null) {
                break missingId;
            }

            id = R.id.layout_active_state;
            LinearLayout layoutActiveState = ViewBindings.findChildViewById(rootView, id);
            if (layoutActiveState == null) {
                break missingId;
            }

            id = R.id.layout_blocked_state;
            LinearLayout layoutBlockedState = ViewBindings.findChildViewById(rootView, id);
            if (layoutBlockedState == null) {
                break missingId;
            }

            // Example: with app_bar through layout_blocked_state present and layout_three missing,
            // nine lookups run and eight succeed. id is R.id.layout_three at the break, and the
            // nine lookups after it are skipped.
            id = R.id.layout_three;
            LinearLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
            if (layoutThree == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recycler_list;
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }

            id = R.id.text_days_to_renewal;
            TextView textDaysToRenewal = ViewBindings.findChildViewById(rootView, id);
            if (textDaysToRenewal == null) {
                break missingId;
            }

            id = R.id.text_five;
            TextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }

            id = R.id.text_four;
            TextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = R.id.text_nine;
            TextView textNine = ViewBindings.findChildViewById(rootView, id);
            if (textNine == null) {
                break missingId;
            }

            id = R.id.text_ten;
            TextView textTen = ViewBindings.findChildViewById(rootView, id);
            if (textTen == null) {
                break missingId;
            }

            id = R.id.text_wallet_name_header;
            TextView textWalletNameHeader = ViewBindings.findChildViewById(rootView, id);
            if (textWalletNameHeader == null) {
                break missingId;
            }

            // toolbar is checked last, so it is reported missing only when all seventeen views
            // before it were found.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout; any other root type throws
            // ClassCastException here, after all eighteen lookups have succeeded.
            return new FragmentCirclesMemberBinding((ConstraintLayout) rootView, appBar, buttonChat, buttonHowItWorks, cardWallet, imageIcMore, imageMonthlyLimitInfo, layoutActiveState, layoutBlockedState, layoutThree, progressBar, recyclerList, textDaysToRenewal, textFive, textFour, textNine, textTen, textWalletNameHeader, toolbar);
        }
        // Reached only through a break, so id here is always the first id whose lookup returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
