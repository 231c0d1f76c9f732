/*
 * Binds the cash transfer success content layout, exposing a button, six labels and one container
 * as final fields. inflate produces the root view and passes it to bind, which looks up the eight
 * ids in order and fails fast on the first missing one. A binding, once built, holds fixed
 * references and no other state.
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
 * Holds the views of layout/layout_proxy_cash_transfer_success_content.xml that its callers read,
 * found by id under a LinearLayout root.
 */
public final class LayoutProxyCashTransferSuccessContentBinding implements ViewBinding {
    /**
     * Private; exposed only through getRoot, typed as LinearLayout by the cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label5;

    @NonNull
    public final TextView label6;

    @NonNull
    public final TextView label7;

    @NonNull
    public final TextView label8;

    @NonNull
    public final TextView label9;

    @NonNull
    public final LinearLayout layoutDuitNowId;

    /**
     * Only bind constructs instances, so every field here has passed a null check.
     */
    private LayoutProxyCashTransferSuccessContentBinding(@NonNull LinearLayout rootView, @NonNull Button button, @NonNull TextView label1, @NonNull TextView label5, @NonNull TextView label6, @NonNull TextView label7, @NonNull TextView label8, @NonNull TextView label9, @NonNull LinearLayout layoutDuitNowId) {
        this.rootView = rootView;
        this.button = button;
        this.label1 = label1;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.layoutDuitNowId = layoutDuitNowId;
    }

    /**
     * Returns the view bind received, which callers attach themselves after a detached inflate.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for a detached inflate with no parent layout params.
     */
    @NonNull
    public static LayoutProxyCashTransferSuccessContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent true with a null parent ends in NullPointerException at
     * parent.addView.
     */
    @NonNull
    public static LayoutProxyCashTransferSuccessContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the returned view as this layout's root so bind searches the correct tree;
        // the attach happens just below.
        View root = inflater.inflate(R.layout.layout_proxy_cash_transfer_success_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run button, label1, label5 through label9, then layout_duit_now_id; the first null
     * stops the chain and is the one named in the exception.
     */
    @NonNull
    public static LayoutProxyCashTransferSuccessContentBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.button;
            // Searches rootView's descendants only; if several share this id, the first match
            // found is bound.
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.label1;
            TextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = R.id.label5;
            TextView label5 = ViewBindings.findChildViewById(rootView, id);
            if (label5 == null) {
                break missingId;
            }

            id = R.id.label6;
            TextView label6 = ViewBindings.findChildViewById(rootView, id);
            if (label6 == null) {
                break missingId;
            }

            id = R.id.label7;
            TextView label7 = ViewBindings.findChildViewById(rootView, id);
            if (label7 == null) {
                break missingId;
            }

            id = R.id.label8;
            TextView label8 = ViewBindings.findChildViewById(rootView, id);
            if (label8 == null) {
                break missingId;
            }

            id = R.id.label9;
            TextView label9 = ViewBindings.findChildViewById(rootView, id);
            if (label9 == null) {
                break missingId;
            }

            id = R.id.layout_duit_now_id;
            LinearLayout layoutDuitNowId = ViewBindings.findChildViewById(rootView, id);
            if (layoutDuitNowId == null) {
                break missingId;
            }

            // The root element must be a LinearLayout, otherwise this cast throws
            // ClassCastException.
            return new LayoutProxyCashTransferSuccessContentBinding((LinearLayout) rootView, button, label1, label5, label6, label7, label8, label9, layoutDuitNowId);
        }
        // Turns the id of the failed lookup into its package:type/entry name, e.g. ending in
        // id/label7 when that lookup came up empty.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
