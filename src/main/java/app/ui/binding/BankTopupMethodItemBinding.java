/*
 * Wraps an inflated bank_topup_method_item layout: a CheckableFrameLayout root holding a check
 * box, a logo image, a name text and a maintenance view with its text. The inflate overloads end
 * in bind, which looks the ids up in the order check_box, layout_maintenance, logo_image,
 * maintenance_text, name_text. It stops at the first one that is missing and throws, naming that
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.CheckableFrameLayout;

/**
 * Holds the views of layout/bank_topup_method_item.xml that its callers read,
 * found by id under a CheckableFrameLayout root.
 */
public final class BankTopupMethodItemBinding implements ViewBinding {
    /**
     * Exposed through getRoot with the CheckableFrameLayout type, so callers can use that class's
     * API without casting.
     */
    @NonNull
    private final CheckableFrameLayout rootView;

    /**
     * Must be a CheckBox or a subclass of it. A view of another class under check_box throws
     * ClassCastException in bind.
     */
    @NonNull
    public final CheckBox checkBox;

    /**
     * Plain View, so any view class under layout_maintenance is accepted.
     */
    @NonNull
    public final View layoutMaintenance;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView maintenanceText;

    @NonNull
    public final TextView nameText;

    /**
     * Private, reached only from bind, which passes the five views in declaration order.
     */
    private BankTopupMethodItemBinding(@NonNull CheckableFrameLayout rootView, @NonNull CheckBox checkBox, @NonNull View layoutMaintenance, @NonNull ImageView logoImage, @NonNull TextView maintenanceText, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.layoutMaintenance = layoutMaintenance;
        this.logoImage = logoImage;
        this.maintenanceText = maintenanceText;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public CheckableFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BankTopupMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BankTopupMethodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the new root for bind. Attaching is
        // done separately below, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.bank_topup_method_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BankTopupMethodItemBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Worked case: if logo_image and name_text are both absent, the block breaks at
        // logo_image, the earlier lookup, and only that id is reported.
        missingId: {
            id = R.id.check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.layout_maintenance;
            View layoutMaintenance = ViewBindings.findChildViewById(rootView, id);
            if (layoutMaintenance == null) {
                break missingId;
            }

            id = R.id.logo_image;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.maintenance_text;
            TextView maintenanceText = ViewBindings.findChildViewById(rootView, id);
            if (maintenanceText == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // The cast to CheckableFrameLayout comes after all five lookups succeed. A root of
            // another class therefore throws ClassCastException only when no id is missing.
            return new BankTopupMethodItemBinding((CheckableFrameLayout) rootView, checkBox, layoutMaintenance, logoImage, maintenanceText, nameText);
        }
        // Looked up through rootView's resources to turn the failed numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
