/*
 * Binds the transaction-limit layout to ten fields under a ConstraintLayout root; two of them are
 * nested bindings of the same item layout rather than plain views. Lookups run in written order,
 * the first missing id ends bind with a NullPointerException naming it, and only a full set
 * reaches the private constructor. The nested item bindings are built during the same pass. Each
 * is built from the view found for its own id, so its inner lookups search only below that view.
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
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.NotificationComponentView;

/**
 * Holds the views of layout/fragment_duitnow_transaction_limit.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentDuitnowTransactionLimitBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ButtonComponent buttonConfirm;

    @NonNull
    public final Button buttonHelp;

    /**
     * Holds a binding object for the item_one subtree rather than the view itself, so the item's
     * inner views are read through it.
     */
    @NonNull
    public final ItemDuitnowTransactionLimitBinding itemOne;

    /**
     * Same type as itemOne but built from the item_two view, so its fields point into a different
     * subtree.
     */
    @NonNull
    public final ItemDuitnowTransactionLimitBinding itemTwo;

    @NonNull
    public final NotificationComponentView notificationAnnouncement;

    @NonNull
    public final NotificationComponentView notificationCoolingPeriodWarning;

    /**
     * A TextView, unlike the two NotificationComponentView fields above it.
     */
    @NonNull
    public final TextView notificationWarning;

    /**
     * Both skeleton fields are typed as plain View, so only base View methods apply to them.
     */
    @NonNull
    public final View skeletonDescription1;

    @NonNull
    public final View skeletonDescription2;

    @NonNull
    public final TextView textDescription;

    /**
     * Receives the two item bindings already built by bind, not the raw item views.
     */
    private FragmentDuitnowTransactionLimitBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonComponent buttonConfirm, @NonNull Button buttonHelp, @NonNull ItemDuitnowTransactionLimitBinding itemOne, @NonNull ItemDuitnowTransactionLimitBinding itemTwo, @NonNull NotificationComponentView notificationAnnouncement, @NonNull NotificationComponentView notificationCoolingPeriodWarning, @NonNull TextView notificationWarning, @NonNull View skeletonDescription1, @NonNull View skeletonDescription2, @NonNull TextView textDescription) {
        this.rootView = rootView;
        this.buttonConfirm = buttonConfirm;
        this.buttonHelp = buttonHelp;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.notificationAnnouncement = notificationAnnouncement;
        this.notificationCoolingPeriodWarning = notificationCoolingPeriodWarning;
        this.notificationWarning = notificationWarning;
        this.skeletonDescription1 = skeletonDescription1;
        this.skeletonDescription2 = skeletonDescription2;
        this.textDescription = textDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDuitnowTransactionLimitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches. addView afterward needs a non-null parent whenever attachToParent
     * is true.
     */
    @NonNull
    public static FragmentDuitnowTransactionLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_duitnow_transaction_limit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ten ids are checked in order. For each item, the view is found and checked for null before
     * it goes to the nested bind, so a missing item_one is reported by this method's own message.
     */
    @NonNull
    public static FragmentDuitnowTransactionLimitBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.button_confirm;
            ButtonComponent buttonConfirm = ViewBindings.findChildViewById(rootView, id);
            if (buttonConfirm == null) {
                break missingId;
            }

            id = R.id.button_help;
            Button buttonHelp = ViewBindings.findChildViewById(rootView, id);
            if (buttonHelp == null) {
                break missingId;
            }

            id = R.id.item_one;
            // Looked up as a plain View, because only the nested binding needs its contents.
            View itemOne = ViewBindings.findChildViewById(rootView, id);
            if (itemOne == null) {
                break missingId;
            }
            // Runs right after the null check and before item_two is searched, so whatever the
            // nested bind does with this subtree happens before any later id is examined.
            ItemDuitnowTransactionLimitBinding binding_itemOne = ItemDuitnowTransactionLimitBinding.bind(itemOne);

            id = R.id.item_two;
            View itemTwo = ViewBindings.findChildViewById(rootView, id);
            if (itemTwo == null) {
                break missingId;
            }
            // Built on the item_two view alone, so its inner lookups search only below that view.
            ItemDuitnowTransactionLimitBinding binding_itemTwo = ItemDuitnowTransactionLimitBinding.bind(itemTwo);

            id = R.id.notification_announcement;
            NotificationComponentView notificationAnnouncement = ViewBindings.findChildViewById(rootView, id);
            if (notificationAnnouncement == null) {
                break missingId;
            }

            id = R.id.notification_cooling_period_warning;
            NotificationComponentView notificationCoolingPeriodWarning = ViewBindings.findChildViewById(rootView, id);
            if (notificationCoolingPeriodWarning == null) {
                break missingId;
            }

            id = R.id.notification_warning;
            TextView notificationWarning = ViewBindings.findChildViewById(rootView, id);
            if (notificationWarning == null) {
                break missingId;
            }

            id = R.id.skeleton_description1;
            View skeletonDescription1 = ViewBindings.findChildViewById(rootView, id);
            if (skeletonDescription1 == null) {
                break missingId;
            }

            id = R.id.skeleton_description2;
            View skeletonDescription2 = ViewBindings.findChildViewById(rootView, id);
            if (skeletonDescription2 == null) {
                break missingId;
            }

            id = R.id.text_description;
            TextView textDescription = ViewBindings.findChildViewById(rootView, id);
            if (textDescription == null) {
                break missingId;
            }

            // The two item bindings are passed in, not the itemOne and itemTwo views. The root
            // cast comes last and throws ClassCastException for a root of another class.
            return new FragmentDuitnowTransactionLimitBinding((ConstraintLayout) rootView, buttonConfirm, buttonHelp, binding_itemOne, binding_itemTwo, notificationAnnouncement, notificationCoolingPeriodWarning, notificationWarning, skeletonDescription1, skeletonDescription2, textDescription);
        }
        // Resolves the failed id to its resource name. For a missing notification_warning, the
        // message ends with that id's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
