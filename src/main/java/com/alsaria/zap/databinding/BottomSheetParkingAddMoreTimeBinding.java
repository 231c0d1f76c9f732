/*
 * Binds layout bottom_sheet_parking_add_more_time to eight views: a title and subtitle, a balance
 * text, a ButtonComponent, a CurrentWalletBottomView, and plain views for badge, logo and wallet
 * footer. inflate creates the tree and passes it to bind. bind resolves the ids in field order
 * from badge to wallet_view and stops at the first one missing with a NullPointerException that
 * names it. Only a full set of eight views produces a binding.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.CurrentWalletBottomView;

/**
 * Holds the views of layout/bottom_sheet_parking_add_more_time.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetParkingAddMoreTimeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * badge, logo and walletFooter are typed View, so bind checks only that these ids exist, not
     * their class.
     */
    @NonNull
    public final View badge;

    @NonNull
    public final TextView balance;

    /**
     * The view found by R.id.button is assigned to this type, so a view of another class throws
     * ClassCastException in bind rather than taking the missing-id path.
     */
    @NonNull
    public final ButtonComponent button;

    @NonNull
    public final View logo;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final View walletFooter;

    @NonNull
    public final CurrentWalletBottomView walletView;

    private BottomSheetParkingAddMoreTimeBinding(@NonNull ConstraintLayout rootView, @NonNull View badge, @NonNull TextView balance, @NonNull ButtonComponent button, @NonNull View logo, @NonNull TextView subtitle, @NonNull TextView title, @NonNull View walletFooter, @NonNull CurrentWalletBottomView walletView) {
        this.rootView = rootView;
        this.badge = badge;
        this.balance = balance;
        this.button = button;
        this.logo = logo;
        this.subtitle = subtitle;
        this.title = title;
        this.walletFooter = walletFooter;
        this.walletView = walletView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetParkingAddMoreTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetParkingAddMoreTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Not attaching here makes the inflater return the root itself. When attachToParent is
        // true, addView attaches it, and a null parent throws.
        View root = inflater.inflate(R.layout.bottom_sheet_parking_add_more_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetParkingAddMoreTimeBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.badge;
            View badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.balance;
            TextView balance = ViewBindings.findChildViewById(rootView, id);
            if (balance == null) {
                break missingId;
            }

            id = R.id.button;
            ButtonComponent button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.logo;
            View logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.wallet_footer;
            View walletFooter = ViewBindings.findChildViewById(rootView, id);
            if (walletFooter == null) {
                break missingId;
            }

            id = R.id.wallet_view;
            // This is the last lookup, so reaching the constructor means every one of the eight
            // ids resolved. For example, a layout missing only wallet_footer throws with that name
            // before this line.
            CurrentWalletBottomView walletView = ViewBindings.findChildViewById(rootView, id);
            if (walletView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or the cast throws ClassCastException.
            return new BottomSheetParkingAddMoreTimeBinding((ConstraintLayout) rootView, badge, balance, button, logo, subtitle, title, walletFooter, walletView);
        }
        // Converts the int id left by the last lookup into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
