/*
 * Inflates or wraps the layout frequent_proxy_item and exposes six of its child views as final
 * fields. Both inflate overloads lead into bind, and bind is the only caller of the private
 * constructor, so an instance exists only when all six views were found. bind searches in a fixed
 * order and throws at the first absent view instead of returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/frequent_proxy_item.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FrequentProxyItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageAvatar;

    @NonNull
    public final ImageView imageLogo;

    @NonNull
    public final TextView textContactAvatar;

    @NonNull
    public final TextView textProxyName;

    @NonNull
    public final TextView textProxyValue;

    @NonNull
    public final TextView textUnderMaintenance;

    private FrequentProxyItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageAvatar, @NonNull ImageView imageLogo, @NonNull TextView textContactAvatar, @NonNull TextView textProxyName, @NonNull TextView textProxyValue, @NonNull TextView textUnderMaintenance) {
        this.rootView = rootView;
        this.imageAvatar = imageAvatar;
        this.imageLogo = imageLogo;
        this.textContactAvatar = textContactAvatar;
        this.textProxyName = textProxyName;
        this.textProxyValue = textProxyValue;
        this.textUnderMaintenance = textUnderMaintenance;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater does not build layout params from the root's layout_
     * attributes.
     */
    @NonNull
    public static FrequentProxyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrequentProxyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent is passed only so the inflater can build fitting layout params, and the adding is
        // left to the next step. When attachToParent is true, a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.frequent_proxy_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrequentProxyItemBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // If image_avatar and image_logo are found but text_contact_avatar is not, the break skips
        // the return and the three later ids are never searched. id is left at
        // R.id.text_contact_avatar for the throw.
        missingId: {
            id = R.id.image_avatar;
            // findChildViewById is generic, so a view found under this id that is not an ImageView
            // fails here with ClassCastException instead of yielding null.
            ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imageAvatar == null) {
                break missingId;
            }

            id = R.id.image_logo;
            ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageLogo == null) {
                break missingId;
            }

            id = R.id.text_contact_avatar;
            TextView textContactAvatar = ViewBindings.findChildViewById(rootView, id);
            if (textContactAvatar == null) {
                break missingId;
            }

            id = R.id.text_proxy_name;
            TextView textProxyName = ViewBindings.findChildViewById(rootView, id);
            if (textProxyName == null) {
                break missingId;
            }

            id = R.id.text_proxy_value;
            TextView textProxyValue = ViewBindings.findChildViewById(rootView, id);
            if (textProxyValue == null) {
                break missingId;
            }

            id = R.id.text_under_maintenance;
            TextView textUnderMaintenance = ViewBindings.findChildViewById(rootView, id);
            if (textUnderMaintenance == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, even when all six
            // children were found.
            return new FrequentProxyItemBinding((ConstraintLayout) rootView, imageAvatar, imageLogo, textContactAvatar, textProxyName, textProxyValue, textUnderMaintenance);
        }
        // getResourceName gives the package:type/entry form, so the message names the view, such
        // as package:id/text_contact_avatar, rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
