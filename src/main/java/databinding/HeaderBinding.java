/*
 * Binds the header layout's cart button and total-price text under a LinearLayout root. Either
 * inflate overload creates the header tree and hands it to bind. bind looks up both ids and throws
 * with the resource name of the first one that is absent.
 */
package databinding;

import android.widget.LinearLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/header.xml that its callers read,
 * found by id under a LinearLayout root.
 */
public final class HeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonViewCart;

    @NonNull
    public final TextView textTotalPrice;

    private HeaderBinding(@NonNull LinearLayout rootView, @NonNull Button buttonViewCart, @NonNull TextView textTotalPrice) {
        this.rootView = rootView;
        this.buttonViewCart = buttonViewCart;
        this.textTotalPrice = textTotalPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the header root receives no layout parameters
     * from a parent.
     */
    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only lends layout parameters to the inflater; the view is attached solely by the
     * addView below. With attachToParent true, parent must not be null.
     */
    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.button_view_cart;
            Button buttonViewCart = ViewBindings.findChildViewById(rootView, id);
            if (buttonViewCart == null) {
                break missingId;
            }

            id = R.id.text_total_price;
            TextView textTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (textTotalPrice == null) {
                break missingId;
            }

            // The root cast runs after both lookups. A root that is not a LinearLayout is
            // therefore reported only when button_view_cart and text_total_price are both present.
            return new HeaderBinding((LinearLayout) rootView, buttonViewCart, textTotalPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
