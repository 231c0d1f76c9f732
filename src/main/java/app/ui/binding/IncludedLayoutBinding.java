package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.CircularProgressIndicator;

/**
 * Holds the views of layout/included_layout.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class IncludedLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView balanceRmText;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView expiringText;

    @NonNull
    public final ImageView imageBarcode;

    @NonNull
    public final LinearLayout layoutBarcode;

    @NonNull
    public final CircularProgressIndicator notificationBanner;

    @NonNull
    public final View notificationMaintenance;

    private IncludedLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView balanceRmText, @NonNull TextView balanceText, @NonNull TextView expiringText, @NonNull ImageView imageBarcode, @NonNull LinearLayout layoutBarcode, @NonNull CircularProgressIndicator notificationBanner, @NonNull View notificationMaintenance) {
        this.rootView = rootView;
        this.balanceRmText = balanceRmText;
        this.balanceText = balanceText;
        this.expiringText = expiringText;
        this.imageBarcode = imageBarcode;
        this.layoutBarcode = layoutBarcode;
        this.notificationBanner = notificationBanner;
        this.notificationMaintenance = notificationMaintenance;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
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

            id = R.id.expiring_text;
            TextView expiringText = ViewBindings.findChildViewById(rootView, id);
            if (expiringText == null) {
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
            CircularProgressIndicator notificationBanner = ViewBindings.findChildViewById(rootView, id);
            if (notificationBanner == null) {
                break missingId;
            }

            id = R.id.notification_maintenance;
            View notificationMaintenance = ViewBindings.findChildViewById(rootView, id);
            if (notificationMaintenance == null) {
                break missingId;
            }

            return new IncludedLayoutBinding((ConstraintLayout) rootView, balanceRmText, balanceText, expiringText, imageBarcode, layoutBarcode, notificationBanner, notificationMaintenance);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
