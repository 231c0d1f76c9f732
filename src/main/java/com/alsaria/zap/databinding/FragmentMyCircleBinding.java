/*
 * Collects the views of the my-circle screen into one object so a caller reads 33 typed fields
 * plus the root instead of calling findViewById. The screen's toolbars, action buttons, wallet and
 * payment rows, info cards, member list and alternative state containers are all required. bind
 * looks each id up in a fixed order and stops at the first one that is absent, throwing with that
 * id's resource name. Both inflate overloads create the tree from fragment_my_circle and pass its
 * root to bind. The constructor only stores what bind found, and every field is final.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.CriteriaItemView;
import com.alsaria.zap.ui.view.InfoCardView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_my_circle.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentMyCircleBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, the ViewBinding accessor that callers hand to
     * whatever displays the layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * appBar and toolbar are looked up separately, so the layout needs both ids even if one
     * contains the other.
     */
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Button buttonAddMember;

    @NonNull
    public final Button buttonChat;

    @NonNull
    public final Button buttonHowItWorks;

    /**
     * Like the other LinearLayout containers below, this is only located here. The binding never
     * changes its visibility or content.
     */
    @NonNull
    public final LinearLayout containerEmptyState;

    @NonNull
    public final LinearLayout containerMonthlyLimit;

    @NonNull
    public final LinearLayout containerPayWith;

    @NonNull
    public final LinearLayout containerWalletName;

    @NonNull
    public final ImageView imageIcMore;

    @NonNull
    public final ImageView imagePaymentMethod;

    @NonNull
    public final ImageView imagePaymentMethodRightChevron;

    @NonNull
    public final ImageView imageWalletWarning;

    @NonNull
    public final InfoCardView infoAutoTopUp;

    @NonNull
    public final InfoCardView infoPromote;

    /**
     * layoutActiveState and layoutBlockedState are separate required views. Both must be present
     * in the layout, even though a screen may show only one at a time.
     */
    @NonNull
    public final LinearLayout layoutActiveState;

    @NonNull
    public final LinearLayout layoutBlockedState;

    @NonNull
    public final LinearLayout layoutHeader;

    /**
     * Found but not configured here. The binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerMembers;

    @NonNull
    public final NestedScrollView scrollview;

    @NonNull
    public final TextView textMembersCount;

    @NonNull
    public final TextView textMonthlyLimitContent;

    @NonNull
    public final TextView textPaymentMethod;

    /**
     * Declared as a MaterialToolbar despite its name, so callers get the toolbar API on it, not
     * TextView's.
     */
    @NonNull
    public final MaterialToolbar textToolbarTitle;

    @NonNull
    public final TextView textWalletName;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * This field and the six Button fields after it are looked up after toolbar. Their bind order
     * follows this declaration order, not the alphabetical order of the earlier fields.
     */
    @NonNull
    public final Button buttonBadgeChat;

    @NonNull
    public final Button buttonBlockedChat;

    @NonNull
    public final Button buttonMenu;

    @NonNull
    public final Button buttonPrimaryAction;

    @NonNull
    public final Button buttonSecondaryAction;

    @NonNull
    public final Button buttonSetWallet;

    @NonNull
    public final Button buttonWalletAction;

    /**
     * A custom view type. If the view with this id has another type, bind fails with
     * ClassCastException when assigning it.
     */
    @NonNull
    public final CriteriaItemView viewPaymentMethod;

    /**
     * Stores each view unchanged. The parameter order matches the field order and the argument
     * list at the end of bind, so adding or removing a view means changing all three together.
     */
    private FragmentMyCircleBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar, @NonNull Button buttonAddMember, @NonNull Button buttonChat, @NonNull Button buttonHowItWorks, @NonNull LinearLayout containerEmptyState, @NonNull LinearLayout containerMonthlyLimit, @NonNull LinearLayout containerPayWith, @NonNull LinearLayout containerWalletName, @NonNull ImageView imageIcMore, @NonNull ImageView imagePaymentMethod, @NonNull ImageView imagePaymentMethodRightChevron, @NonNull ImageView imageWalletWarning, @NonNull InfoCardView infoAutoTopUp, @NonNull InfoCardView infoPromote, @NonNull LinearLayout layoutActiveState, @NonNull LinearLayout layoutBlockedState, @NonNull LinearLayout layoutHeader, @NonNull RecyclerView recyclerMembers, @NonNull NestedScrollView scrollview, @NonNull TextView textMembersCount, @NonNull TextView textMonthlyLimitContent, @NonNull TextView textPaymentMethod, @NonNull MaterialToolbar textToolbarTitle, @NonNull TextView textWalletName, @NonNull MaterialToolbar toolbar, @NonNull Button buttonBadgeChat, @NonNull Button buttonBlockedChat, @NonNull Button buttonMenu, @NonNull Button buttonPrimaryAction, @NonNull Button buttonSecondaryAction, @NonNull Button buttonSetWallet, @NonNull Button buttonWalletAction, @NonNull CriteriaItemView viewPaymentMethod) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.buttonAddMember = buttonAddMember;
        this.buttonChat = buttonChat;
        this.buttonHowItWorks = buttonHowItWorks;
        this.containerEmptyState = containerEmptyState;
        this.containerMonthlyLimit = containerMonthlyLimit;
        this.containerPayWith = containerPayWith;
        this.containerWalletName = containerWalletName;
        this.imageIcMore = imageIcMore;
        this.imagePaymentMethod = imagePaymentMethod;
        this.imagePaymentMethodRightChevron = imagePaymentMethodRightChevron;
        this.imageWalletWarning = imageWalletWarning;
        this.infoAutoTopUp = infoAutoTopUp;
        this.infoPromote = infoPromote;
        this.layoutActiveState = layoutActiveState;
        this.layoutBlockedState = layoutBlockedState;
        this.layoutHeader = layoutHeader;
        this.recyclerMembers = recyclerMembers;
        this.scrollview = scrollview;
        this.textMembersCount = textMembersCount;
        this.textMonthlyLimitContent = textMonthlyLimitContent;
        this.textPaymentMethod = textPaymentMethod;
        this.textToolbarTitle = textToolbarTitle;
        this.textWalletName = textWalletName;
        this.toolbar = toolbar;
        this.buttonBadgeChat = buttonBadgeChat;
        this.buttonBlockedChat = buttonBlockedChat;
        this.buttonMenu = buttonMenu;
        this.buttonPrimaryAction = buttonPrimaryAction;
        this.buttonSecondaryAction = buttonSecondaryAction;
        this.buttonSetWallet = buttonSetWallet;
        this.buttonWalletAction = buttonWalletAction;
        this.viewPaymentMethod = viewPaymentMethod;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyCircleBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a container, so it has no layout params from a parent and
        // is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false gives the root layout params sized for parent, but still
        // returns the root itself. With true, inflate would return parent and bind would search
        // the wrong tree.
        View root = inflater.inflate(R.layout.fragment_my_circle, parent, false);
        // A true attachToParent with a null parent throws at addView before any view lookup
        // happens.
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups in bind are the only check that the inflated layout really contains every
        // required id.
        return bind(root);
    }

    @NonNull
    public static FragmentMyCircleBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // The block ends either in a return or in a break. Code after it runs only when a lookup
        // came back null, so id always holds the id that failed.
        missingId: {
            // Each of the 33 lookups below searches under rootView by id, and the first null jumps
            // straight to the error. With both app_bar and toolbar missing, for example, app_bar
            // is the one named.
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.button_add_member;
            Button buttonAddMember = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddMember == null) {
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

            id = R.id.container_empty_state;
            LinearLayout containerEmptyState = ViewBindings.findChildViewById(rootView, id);
            if (containerEmptyState == null) {
                break missingId;
            }

            id = R.id.container_monthly_limit;
            LinearLayout containerMonthlyLimit = ViewBindings.findChildViewById(rootView, id);
            if (containerMonthlyLimit == null) {
                break missingId;
            }

            id = R.id.container_pay_with;
            LinearLayout containerPayWith = ViewBindings.findChildViewById(rootView, id);
            if (containerPayWith == null) {
                break missingId;
            }

            id = R.id.container_wallet_name;
            LinearLayout containerWalletName = ViewBindings.findChildViewById(rootView, id);
            if (containerWalletName == null) {
                break missingId;
            }

            id = R.id.image_ic_more;
            ImageView imageIcMore = ViewBindings.findChildViewById(rootView, id);
            if (imageIcMore == null) {
                break missingId;
            }

            id = R.id.image_payment_method;
            ImageView imagePaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (imagePaymentMethod == null) {
                break missingId;
            }

            id = R.id.image_payment_method_right_chevron;
            ImageView imagePaymentMethodRightChevron = ViewBindings.findChildViewById(rootView, id);
            if (imagePaymentMethodRightChevron == null) {
                break missingId;
            }

            id = R.id.image_wallet_warning;
            ImageView imageWalletWarning = ViewBindings.findChildViewById(rootView, id);
            if (imageWalletWarning == null) {
                break missingId;
            }

            id = R.id.info_auto_top_up;
            // info_auto_top_up and info_promote are both InfoCardView instances. A layout change
            // that turns either into a plain view makes this assignment throw ClassCastException,
            // not report a missing id.
            InfoCardView infoAutoTopUp = ViewBindings.findChildViewById(rootView, id);
            if (infoAutoTopUp == null) {
                break missingId;
            }

            id = R.id.info_promote;
            InfoCardView infoPromote = ViewBindings.findChildViewById(rootView, id);
            if (infoPromote == null) {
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

            id = R.id.layout_header;
            LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.recycler_members;
            // A missing recycler stops the binding just as a missing button does. No view here is
            // optional.
            RecyclerView recyclerMembers = ViewBindings.findChildViewById(rootView, id);
            if (recyclerMembers == null) {
                break missingId;
            }

            id = R.id.scrollview;
            NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
            if (scrollview == null) {
                break missingId;
            }

            id = R.id.text_members_count;
            TextView textMembersCount = ViewBindings.findChildViewById(rootView, id);
            if (textMembersCount == null) {
                break missingId;
            }

            id = R.id.text_monthly_limit_content;
            TextView textMonthlyLimitContent = ViewBindings.findChildViewById(rootView, id);
            if (textMonthlyLimitContent == null) {
                break missingId;
            }

            id = R.id.text_payment_method;
            TextView textPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (textPaymentMethod == null) {
                break missingId;
            }

            // This id is resolved to a MaterialToolbar. If the layout puts a TextView under
            // text_toolbar_title, binding fails with ClassCastException.
            id = R.id.text_toolbar_title;
            MaterialToolbar textToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (textToolbarTitle == null) {
                break missingId;
            }

            id = R.id.text_wallet_name;
            TextView textWalletName = ViewBindings.findChildViewById(rootView, id);
            if (textWalletName == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The ids leave alphabetical order from here. If button_menu and button_wallet_action
            // were both absent, button_menu would be reported because it is checked first.
            id = R.id.button_badge_chat;
            Button buttonBadgeChat = ViewBindings.findChildViewById(rootView, id);
            if (buttonBadgeChat == null) {
                break missingId;
            }

            id = R.id.button_blocked_chat;
            Button buttonBlockedChat = ViewBindings.findChildViewById(rootView, id);
            if (buttonBlockedChat == null) {
                break missingId;
            }

            id = R.id.button_menu;
            Button buttonMenu = ViewBindings.findChildViewById(rootView, id);
            if (buttonMenu == null) {
                break missingId;
            }

            id = R.id.button_primary_action;
            Button buttonPrimaryAction = ViewBindings.findChildViewById(rootView, id);
            if (buttonPrimaryAction == null) {
                break missingId;
            }

            id = R.id.button_secondary_action;
            Button buttonSecondaryAction = ViewBindings.findChildViewById(rootView, id);
            if (buttonSecondaryAction == null) {
                break missingId;
            }

            id = R.id.button_set_wallet;
            Button buttonSetWallet = ViewBindings.findChildViewById(rootView, id);
            if (buttonSetWallet == null) {
                break missingId;
            }

            id = R.id.button_wallet_action;
            Button buttonWalletAction = ViewBindings.findChildViewById(rootView, id);
            if (buttonWalletAction == null) {
                break missingId;
            }

            // The last check. Getting past it means all 33 views were found.
            id = R.id.view_payment_method;
            CriteriaItemView viewPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (viewPaymentMethod == null) {
                break missingId;
            }

            // The cast to ConstraintLayout comes only after every lookup has succeeded, so a wrong
            // root type shows up only in a layout that has all its views.
            return new FragmentMyCircleBinding((ConstraintLayout) rootView, appBar, buttonAddMember, buttonChat, buttonHowItWorks, containerEmptyState, containerMonthlyLimit, containerPayWith, containerWalletName, imageIcMore, imagePaymentMethod, imagePaymentMethodRightChevron, imageWalletWarning, infoAutoTopUp, infoPromote, layoutActiveState, layoutBlockedState, layoutHeader, recyclerMembers, scrollview, textMembersCount, textMonthlyLimitContent, textPaymentMethod, textToolbarTitle, textWalletName, toolbar, buttonBadgeChat, buttonBlockedChat, buttonMenu, buttonPrimaryAction, buttonSecondaryAction, buttonSetWallet, buttonWalletAction, viewPaymentMethod);
        }
        // The name has the form package:id/view_payment_method, which points straight at the
        // layout entry to add or fix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
