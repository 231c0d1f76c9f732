/*
 * Binds the pay_tab_maintenance_notice layout, whose LinearLayout root holds one required
 * TextView, maintenance_notice. inflate creates the tree and passes the root to bind, which
 * returns a binding when that view is found and otherwise throws NullPointerException naming its
 * id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/pay_tab_maintenance_notice.xml that its callers read,
 * found by id under a LinearLayout root (the maintenance notice of the pay tab).
 */
public final class PayTabMaintenanceNoticeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView maintenanceNotice;

    /**
     * Called only from bind once the notice view is known to be non-null.
     */
    private PayTabMaintenanceNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView maintenanceNotice) {
        this.rootView = rootView;
        this.maintenanceNotice = maintenanceNotice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayTabMaintenanceNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayTabMaintenanceNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false so the returned view is the layout root bind expects; an
        // attachToParent of true then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.pay_tab_maintenance_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayTabMaintenanceNoticeBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // With one lookup the label still gives a single exit: a null notice breaks past the
        // return to the throw.
        missingId: {
            id = R.id.maintenance_notice;
            TextView maintenanceNotice = ViewBindings.findChildViewById(rootView, id);
            if (maintenanceNotice == null) {
                break missingId;
            }

            // The cast needs a LinearLayout root; any other root type throws ClassCastException.
            return new PayTabMaintenanceNoticeBinding((LinearLayout) rootView, maintenanceNotice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
