/*
 * Binds the pay_tab_access_denied layout: inflate creates its LinearLayout root, and bind looks up
 * one Button and three TextViews by id. It returns them together or throws NullPointerException
 * with the first id not found. No state is kept beyond these final references.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/pay_tab_access_denied.xml that its callers read,
 * found by id under a LinearLayout root (the access-denied panel of the pay tab).
 */
public final class PayTabAccessDeniedBinding implements ViewBinding {
    /**
     * The root view given to bind, cast to LinearLayout and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonHelp;

    @NonNull
    public final TextView textAccessDenied;

    @NonNull
    public final TextView textPurchaseLimit;

    @NonNull
    public final TextView textRemarks;

    /**
     * Three TextView parameters sit side by side, so bind must pass them in exactly this order;
     * the compiler would accept a swap.
     */
    private PayTabAccessDeniedBinding(@NonNull LinearLayout rootView, @NonNull Button buttonHelp, @NonNull TextView textAccessDenied, @NonNull TextView textPurchaseLimit, @NonNull TextView textRemarks) {
        this.rootView = rootView;
        this.buttonHelp = buttonHelp;
        this.textAccessDenied = textAccessDenied;
        this.textPurchaseLimit = textPurchaseLimit;
        this.textRemarks = textRemarks;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayTabAccessDeniedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayTabAccessDeniedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the layout's own root comes back for bind. A separate
        // addView does the attaching, and it needs parent to be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.pay_tab_access_denied, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayTabAccessDeniedBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // The break leaves this block before the return, so the throw below runs only for a
        // missing view, and id then names it. With button_help present but text_access_denied
        // missing, only text_access_denied is reported.
        missingId: {
            id = R.id.button_help;
            Button buttonHelp = ViewBindings.findChildViewById(rootView, id);
            if (buttonHelp == null) {
                break missingId;
            }

            id = R.id.text_access_denied;
            TextView textAccessDenied = ViewBindings.findChildViewById(rootView, id);
            if (textAccessDenied == null) {
                break missingId;
            }

            id = R.id.text_purchase_limit;
            TextView textPurchaseLimit = ViewBindings.findChildViewById(rootView, id);
            if (textPurchaseLimit == null) {
                break missingId;
            }

            id = R.id.text_remarks;
            TextView textRemarks = ViewBindings.findChildViewById(rootView, id);
            if (textRemarks == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed to bind is not a LinearLayout.
            return new PayTabAccessDeniedBinding((LinearLayout) rootView, buttonHelp, textAccessDenied, textPurchaseLimit, textRemarks);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
