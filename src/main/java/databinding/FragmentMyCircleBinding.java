/*
 * Inflates or wraps the fragment_my_circle view tree and gives typed access to nine of its views.
 * Both inflate methods end in bind, and callers holding an existing root can call bind directly.
 * bind looks up each view by id in a fixed order and calls the private constructor only once all
 * nine are found, so every public field is non-null on any instance. The first missing view stops
 * the lookups and raises an exception naming its id.
 */
package databinding;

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
import com.alsaria.zap.ui.view.CriteriaItemView;

/**
 * Holds the views of layout/fragment_my_circle.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentMyCircleBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the View return type declared by
     * ViewBinding to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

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

    @NonNull
    public final TextView textMonthlyLimitContent;

    @NonNull
    public final CriteriaItemView viewPaymentMethod;

    /**
     * Private, so bind is the only way to build an instance; it stores the views it is given
     * without checking them again.
     */
    private FragmentMyCircleBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonBadgeChat, @NonNull Button buttonBlockedChat, @NonNull Button buttonMenu, @NonNull Button buttonPrimaryAction, @NonNull Button buttonSecondaryAction, @NonNull Button buttonSetWallet, @NonNull Button buttonWalletAction, @NonNull TextView textMonthlyLimitContent, @NonNull CriteriaItemView viewPaymentMethod) {
        this.rootView = rootView;
        this.buttonBadgeChat = buttonBadgeChat;
        this.buttonBlockedChat = buttonBlockedChat;
        this.buttonMenu = buttonMenu;
        this.buttonPrimaryAction = buttonPrimaryAction;
        this.buttonSecondaryAction = buttonSecondaryAction;
        this.buttonSetWallet = buttonSetWallet;
        this.buttonWalletAction = buttonWalletAction;
        this.textMonthlyLimitContent = textMonthlyLimitContent;
        this.viewPaymentMethod = viewPaymentMethod;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyCircleBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and attachToParent false, so the returned root is detached and the
        // caller must add it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater's own attach flag is always false here. Passing parent still lets the
        // inflater build the root's layout params from it, while attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.fragment_my_circle, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyCircleBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each step stores the id before its lookup, so a null result breaks out with id still
        // naming that view. For example, if button_set_wallet is absent, the first five lookups
        // succeed, the sixth breaks, the last three are never tried, and the message names
        // button_set_wallet.
        missingId: {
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

            id = R.id.text_monthly_limit_content;
            TextView textMonthlyLimitContent = ViewBindings.findChildViewById(rootView, id);
            if (textMonthlyLimitContent == null) {
                break missingId;
            }

            id = R.id.view_payment_method;
            // The lookup's generic result is cast to CriteriaItemView on assignment, so a view
            // with this id but of another type throws ClassCastException instead of being reported
            // as missing.
            CriteriaItemView viewPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (viewPaymentMethod == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null. The root cast still throws
            // ClassCastException if the root passed in is not a ConstraintLayout.
            return new FragmentMyCircleBinding((ConstraintLayout) rootView, buttonBadgeChat, buttonBlockedChat, buttonMenu, buttonPrimaryAction, buttonSecondaryAction, buttonSetWallet, buttonWalletAction, textMonthlyLimitContent, viewPaymentMethod);
        }
        // getResourceName gives the full package:type/entry name and throws
        // Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
