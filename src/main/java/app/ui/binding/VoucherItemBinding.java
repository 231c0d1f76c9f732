/*
 * Binds the voucher_item layout: a FrameLayout root and six required children, namely four
 * TextViews, an ImageView, and a view typed as plain View. The inflate() overloads inflate the
 * layout, attach it when asked, and delegate to bind(). bind() looks each child up in a fixed
 * order inside a labelled block. The first null result breaks out to a NullPointerException naming
 * that id; if all six are found, the root is cast to FrameLayout and the binding is built, so its
 * fields are never null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/voucher_item.xml that its callers read,
 * found by id under a FrameLayout root.
 */
public final class VoucherItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label4;

    @NonNull
    public final ImageView logo;

    /**
     * Typed only as View, so any view type with the spacer id satisfies the lookup.
     */
    @NonNull
    public final View spacer;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView tvExpirationInfo;

    /**
     * Private; only bind() calls it, once all six lookups have returned non-null.
     */
    private VoucherItemBinding(@NonNull FrameLayout rootView, @NonNull TextView label2, @NonNull TextView label4, @NonNull ImageView logo, @NonNull View spacer, @NonNull TextView subtitle, @NonNull TextView tvExpirationInfo) {
        this.rootView = rootView;
        this.label2 = label2;
        this.label4 = label4;
        this.logo = logo;
        this.spacer = spacer;
        this.subtitle = subtitle;
        this.tvExpirationInfo = tvExpirationInfo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VoucherItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoucherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false returns the item's root rather than the parent while a non-null parent
        // still provides layout params; the addView below needs parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.voucher_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoucherItemBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            // Order decides which miss is reported: label2, label4, logo, spacer, subtitle, then
            // tv_expiration_info. For example, if logo and subtitle are both missing, the break
            // happens at logo and the message names only logo.
            id = R.id.label2;
            TextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }

            id = R.id.label4;
            TextView label4 = ViewBindings.findChildViewById(rootView, id);
            if (label4 == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.spacer;
            View spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.tv_expiration_info;
            TextView tvExpirationInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvExpirationInfo == null) {
                break missingId;
            }

            // The cast runs after every child lookup, so a missing child is reported ahead of a
            // root that is not a FrameLayout, which throws ClassCastException here.
            return new VoucherItemBinding((FrameLayout) rootView, label2, label4, logo, spacer, subtitle, tvExpirationInfo);
        }
        // getResourceName converts the failed id into its resource name for the message, and
        // throws Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
