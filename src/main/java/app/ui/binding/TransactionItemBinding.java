/*
 * Binds a row layout rooted at a LinearLayout to an icon, four required texts and two more views,
 * textMaintenance and imageStation, which are fetched together and checked in one condition.
 * inflate creates transaction_item and passes its root to bind. bind casts the root before any
 * lookup, then fails with a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class TransactionItemBinding implements ViewBinding {
    private final LinearLayout root;
    /**
     * container and root hold the same LinearLayout; container has no id of its own.
     */
    public final LinearLayout container;
    public final ImageView icon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView amountText;
    public final TextView statusText;
    public final TextView textMaintenance;
    public final ImageView imageStation;

    private TransactionItemBinding(LinearLayout root, LinearLayout container, ImageView icon, TextView titleText, TextView subtitleText, TextView amountText, TextView statusText, TextView textMaintenance, ImageView imageStation) {
        this.root = root;
        this.container = container;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.statusText = statusText;
        this.textMaintenance = textMaintenance;
        this.imageStation = imageStation;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static TransactionItemBinding bind(View rootView) {
        // This cast comes before any lookup, so a wrong root type throws a ClassCastException
        // whether or not the children are present.
        LinearLayout root = (LinearLayout) rootView;
        LinearLayout container = root;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iconView);
        if (icon != null) {
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleText);
            if (titleText != null) {
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitleText);
                if (subtitleText != null) {
                    TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, R.id.amountText);
                    if (amountText != null) {
                        TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, R.id.statusText);
                        if (statusText != null) {
                            // Both views are looked up before either is checked, so the
                            // imageStation lookup runs even when textMaintenance is absent.
                            TextView textMaintenance = (TextView) ViewBindings.findChildViewById(rootView, R.id.textMaintenance);
                            ImageView imageStation = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageStation);
                            if (textMaintenance != null && imageStation != null) {
                                return new TransactionItemBinding(root, container, icon, titleText, subtitleText, amountText, statusText, textMaintenance, imageStation);
                            }
                            // When both are missing, textMaintenance is reported, and imageStation
                            // is named only if textMaintenance was found. For example, with
                            // textMaintenance present and imageStation absent, the message ends in
                            // :id/imageStation.
                            int id = textMaintenance == null ? R.id.textMaintenance : R.id.imageStation;
                            String missingId = String.valueOf(rootView.getResources().getResourceName(id));
                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                        }
                        // The earlier views fail one at a time in lookup order: iconView,
                        // titleText, subtitleText, amountText, statusText.
                        int id = R.id.statusText;
                        String missingId = String.valueOf(rootView.getResources().getResourceName(id));
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }
                    int id = R.id.amountText;
                    String missingId = String.valueOf(rootView.getResources().getResourceName(id));
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                int id = R.id.subtitleText;
                String missingId = String.valueOf(rootView.getResources().getResourceName(id));
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            int id = R.id.titleText;
            String missingId = String.valueOf(rootView.getResources().getResourceName(id));
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        int id = R.id.iconView;
        String missingId = String.valueOf(rootView.getResources().getResourceName(id));
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TransactionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // The view is inflated unattached and added only when attach is true, so attach true with
        // a null parent throws at addView.
        View rootView = inflater.inflate(R.layout.transaction_item, parent, false);
        if (attach) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
