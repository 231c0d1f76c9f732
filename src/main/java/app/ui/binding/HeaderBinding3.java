/*
 * Inflates or wraps the layout header_binding3 and holds three of its child views, a Button, a
 * LinearLayout and a TextView, as final fields. inflate always hands the new root to bind, and
 * bind builds the instance only after all three lookups succeed, so no field is ever null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/header_binding3.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class HeaderBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnRetry;

    @NonNull
    public final LinearLayout legendLayout;

    @NonNull
    public final TextView quantityText;

    private HeaderBinding3(@NonNull ConstraintLayout rootView, @NonNull Button btnRetry, @NonNull LinearLayout legendLayout, @NonNull TextView quantityText) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.legendLayout = legendLayout;
        this.quantityText = quantityText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: the result is not added anywhere, and the root's layout_ attributes
        // get no parent to build layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches; the explicit addView below does that, and it requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.header_binding3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderBinding3 bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Lookups run btn_retry, legend_layout, quantity_text. If legend_layout is missing,
        // quantity_text is never searched, and id holds R.id.legend_layout when the break reaches
        // the throw.
        missingId: {
            id = R.id.btn_retry;
            Button btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            id = R.id.legend_layout;
            LinearLayout legendLayout = ViewBindings.findChildViewById(rootView, id);
            if (legendLayout == null) {
                break missingId;
            }

            id = R.id.quantity_text;
            TextView quantityText = ViewBindings.findChildViewById(rootView, id);
            if (quantityText == null) {
                break missingId;
            }

            // The cast fails with ClassCastException when the root is not a ConstraintLayout.
            return new HeaderBinding3((ConstraintLayout) rootView, btnRetry, legendLayout, quantityText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException carrying the view's resource name,
        // not as a null return.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
