/*
 * Binds twelve views of the card layout, covering its balance, expiry, barcode, frozen-state and
 * notification areas, to public final fields that callers use to set text and visibility. Each
 * inflate overload inflates the layout, optionally attaches it and delegates to bind, which
 * resolves the ids one at a time in a fixed order. The instance is created only after all twelve
 * lookups succeed; otherwise bind throws and names the first id it could not find. The binding
 * keeps only these references and does no work of its own after construction.
 */
package app.ui.binding;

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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.NotificationComponentView;

/**
 * Holds the views of layout/included_layout.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class IncludedLayoutBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView balanceRmText;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final LinearLayout cardContentId;

    @NonNull
    public final ImageView cardImageId;

    @NonNull
    public final TextView expiringText;

    /**
     * A ConstraintLayout Group draws nothing itself; it applies its visibility to the views it
     * references, so changing this one field shows or hides several views at once.
     */
    @NonNull
    public final Group groupCardFrozen;

    @NonNull
    public final ImageView imageBarcode;

    @NonNull
    public final LinearLayout layoutBarcode;

    /**
     * Has the same type as notificationView but a different id, so the two fields are not
     * interchangeable even though either compiles wherever the other is used.
     */
    @NonNull
    public final NotificationComponentView notificationBanner;

    /**
     * Declared as a plain View, so only View methods are reachable without a cast, and the layout
     * may use any view class for this id.
     */
    @NonNull
    public final View notificationMaintenance;

    @NonNull
    public final NotificationComponentView notificationView;

    @NonNull
    public final Button unfreezeButton;

    /**
     * Private; the parameter order must match the argument order in bind, and since several
     * parameters share a type (three TextViews, two LinearLayouts, two ImageViews, two
     * notification components) a swapped argument would still compile.
     */
    private IncludedLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView balanceRmText, @NonNull TextView balanceText, @NonNull LinearLayout cardContentId, @NonNull ImageView cardImageId, @NonNull TextView expiringText, @NonNull Group groupCardFrozen, @NonNull ImageView imageBarcode, @NonNull LinearLayout layoutBarcode, @NonNull NotificationComponentView notificationBanner, @NonNull View notificationMaintenance, @NonNull NotificationComponentView notificationView, @NonNull Button unfreezeButton) {
        this.rootView = rootView;
        this.balanceRmText = balanceRmText;
        this.balanceText = balanceText;
        this.cardContentId = cardContentId;
        this.cardImageId = cardImageId;
        this.expiringText = expiringText;
        this.groupCardFrozen = groupCardFrozen;
        this.imageBarcode = imageBarcode;
        this.layoutBarcode = layoutBarcode;
        this.notificationBanner = notificationBanner;
        this.notificationMaintenance = notificationMaintenance;
        this.notificationView = notificationView;
        this.unfreezeButton = unfreezeButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's own layout attributes are not turned into layout params,
        // since the inflater has no parent to build them from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is never passed to the inflater; a true value with a null parent fails at
        // the addView call below.
        View root = inflater.inflate(R.layout.included_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludedLayoutBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Twelve lookups run in declaration order and stop at the first null; for example, if
        // image_barcode is absent, the six lookups before it succeed, id is left at
        // R.id.image_barcode, and the last five ids are never searched.
        missingId: {
            id = R.id.balance_rm_text;
            TextView balanceRmText = ViewBindings.findChildViewById(rootView, id);
            if (balanceRmText == null) {
                break missingId;
            }

            id = R.id.balance_text;
            TextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            id = R.id.card_content_id;
            LinearLayout cardContentId = ViewBindings.findChildViewById(rootView, id);
            if (cardContentId == null) {
                break missingId;
            }

            id = R.id.card_image_id;
            ImageView cardImageId = ViewBindings.findChildViewById(rootView, id);
            if (cardImageId == null) {
                break missingId;
            }

            id = R.id.expiring_text;
            TextView expiringText = ViewBindings.findChildViewById(rootView, id);
            if (expiringText == null) {
                break missingId;
            }

            id = R.id.group_card_frozen;
            // Group is a View subclass, so it is found and null-checked like any other child.
            Group groupCardFrozen = ViewBindings.findChildViewById(rootView, id);
            if (groupCardFrozen == null) {
                break missingId;
            }

            id = R.id.image_barcode;
            ImageView imageBarcode = ViewBindings.findChildViewById(rootView, id);
            if (imageBarcode == null) {
                break missingId;
            }

            id = R.id.layout_barcode;
            LinearLayout layoutBarcode = ViewBindings.findChildViewById(rootView, id);
            if (layoutBarcode == null) {
                break missingId;
            }

            id = R.id.notification_banner;
            NotificationComponentView notificationBanner = ViewBindings.findChildViewById(rootView, id);
            if (notificationBanner == null) {
                break missingId;
            }

            id = R.id.notification_maintenance;
            View notificationMaintenance = ViewBindings.findChildViewById(rootView, id);
            if (notificationMaintenance == null) {
                break missingId;
            }

            id = R.id.notification_view;
            NotificationComponentView notificationView = ViewBindings.findChildViewById(rootView, id);
            if (notificationView == null) {
                break missingId;
            }

            id = R.id.unfreeze_button;
            Button unfreezeButton = ViewBindings.findChildViewById(rootView, id);
            if (unfreezeButton == null) {
                break missingId;
            }

            // Every local here has passed its null check, which is what lets the constructor's
            // parameters all be marked non-null.
            return new IncludedLayoutBinding((ConstraintLayout) rootView, balanceRmText, balanceText, cardContentId, cardImageId, expiringText, groupCardFrozen, imageBarcode, layoutBarcode, notificationBanner, notificationMaintenance, notificationView, unfreezeButton);
        }
        // Only reached by a break, so id always holds the id of the view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
