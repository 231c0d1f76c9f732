/*
 * Binds the insufficient minimum wallet balance sheet layout, holding its action button, icon,
 * message and title. Both inflate variants end in bind, which looks the four views up in a fixed
 * order. It returns an instance only when all four exist; otherwise it throws a
 * NullPointerException naming the first one missing. No text or image is set here, so each view
 * shows what the layout defines until a caller changes it.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_insufficient_minimum_wallet_balance.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetInsufficientMinimumWalletBalanceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A plain Button at action_button; bind attaches no listener to it.
     */
    @NonNull
    public final Button actionButton;

    /**
     * Requires an ImageView at icon_image; a different class causes a ClassCastException when bind
     * assigns the lookup result.
     */
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView titleText;

    private BottomSheetInsufficientMinimumWalletBalanceBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton, @NonNull ImageView iconImage, @NonNull TextView messageText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetInsufficientMinimumWalletBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the root is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetInsufficientMinimumWalletBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is always false here so the inflater returns the layout root itself; with a
        // non-null parent, that parent still sets the root's layout params.
        View root = inflater.inflate(R.layout.bottom_sheet_insufficient_minimum_wallet_balance, parent, false);
        if (attachToParent) {
            // A null parent together with attachToParent true throws a NullPointerException at
            // this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetInsufficientMinimumWalletBalanceBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Lookups run action_button, icon_image, message_text, title_text. If icon_image is
        // missing, action_button has already been found but is dropped, and id names icon_image.
        missingId: {
            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Only reached after all four lookups succeed; the root must be a ConstraintLayout or
            // the cast throws a ClassCastException.
            return new BottomSheetInsufficientMinimumWalletBalanceBinding((ConstraintLayout) rootView, actionButton, iconImage, messageText, titleText);
        }
        // The full resource name, such as one ending in ":id/title_text", lets the message point
        // to the exact missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
