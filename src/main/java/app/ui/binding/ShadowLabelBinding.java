/*
 * Binds a label layout whose root is a ShadowLayout containing one text view found by
 * R.id.card_progress_text_first. inflate and inflateWithParent create the layout from
 * R.layout.shadow_label and pass the result to bind. bind returns the binding or throws, naming
 * that ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.dd.ShadowLayout;

public final class ShadowLabelBinding implements ViewBinding {
    private final ShadowLayout shadowRoot;
    public final TextView labelText;

    private ShadowLabelBinding(ShadowLayout shadowRoot, TextView labelText) {
        this.shadowRoot = shadowRoot;
        this.labelText = labelText;
    }

    public static ShadowLabelBinding bind(View view) {
        TextView labelText = (TextView) ViewBindings.findChildViewById(view, R.id.card_progress_text_first);
        if (labelText != null) {
            return new ShadowLabelBinding((ShadowLayout) view, labelText);
        }
        String missingId = view.getResources().getResourceName(R.id.card_progress_text_first);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Delegates with no parent and attachToParent false, so the view is inflated standalone and
     * never added anywhere.
     */
    public static ShadowLabelBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    public static ShadowLabelBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; adding to the parent is done separately below, before bind
        // runs.
        View view = inflater.inflate(R.layout.shadow_label, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ShadowLayout getRoot() {
        return shadowRoot;
    }
}
