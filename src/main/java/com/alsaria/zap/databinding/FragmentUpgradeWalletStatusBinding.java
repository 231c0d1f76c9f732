/*
 * Binds the wallet upgrade status screen. inflate builds the view tree from the layout and passes
 * its root to bind, which finds three buttons, a description, an icon, a price text and a toolbar
 * by id. The lookups run in a fixed order and stop at the first id with no view, so a built
 * binding always has all seven fields set. Callers show the tree through getRoot and work on the
 * views through the fields.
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
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_upgrade_wallet_status.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentUpgradeWalletStatusBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonHelp;

    @NonNull
    public final Button buttonPrimary;

    @NonNull
    public final Button buttonSecondary;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView priceText;

    /**
     * Typed as MaterialToolbar, so the layout must hold that class under the toolbar id.
     */
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private so every instance comes from bind, which passes only views already checked for null.
     */
    private FragmentUpgradeWalletStatusBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonHelp, @NonNull Button buttonPrimary, @NonNull Button buttonSecondary, @NonNull TextView descriptionText, @NonNull ImageView iconImage, @NonNull TextView priceText, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonHelp = buttonHelp;
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.descriptionText = descriptionText;
        this.iconImage = iconImage;
        this.priceText = priceText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUpgradeWalletStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUpgradeWalletStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is always refused here so the layout's root, not parent, comes back for bind.
        View root = inflater.inflate(R.layout.fragment_upgrade_wallet_status, parent, false);
        if (attachToParent) {
            // Attaching is done by hand, and throws if attachToParent is true while parent is
            // null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUpgradeWalletStatusBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Example: if icon_image is absent, the first four lookups succeed, the fifth returns null
        // and control leaves the block with id equal to R.id.icon_image, so price_text and toolbar
        // are never searched.
        missingId: {
            id = R.id.button_help;
            Button buttonHelp = ViewBindings.findChildViewById(rootView, id);
            if (buttonHelp == null) {
                break missingId;
            }

            id = R.id.button_primary;
            Button buttonPrimary = ViewBindings.findChildViewById(rootView, id);
            if (buttonPrimary == null) {
                break missingId;
            }

            id = R.id.button_secondary;
            Button buttonSecondary = ViewBindings.findChildViewById(rootView, id);
            if (buttonSecondary == null) {
                break missingId;
            }

            id = R.id.description_text;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // price_text is also used by the payment approval layout; only views under this
            // rootView are searched, so the ids do not clash.
            id = R.id.price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed; the root is cast to ConstraintLayout,
            // which throws ClassCastException if the layout's root is another class.
            return new FragmentUpgradeWalletStatusBinding((ConstraintLayout) rootView, buttonHelp, buttonPrimary, buttonSecondary, descriptionText, iconImage, priceText, toolbar);
        }
        // getResourceName gives the id's package:type/entry name, which the NullPointerException
        // message carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
