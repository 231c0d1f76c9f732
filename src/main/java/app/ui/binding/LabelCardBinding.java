/*
 * Binds the label_card layout, a MaterialCardView whose single required child is a text view.
 * inflate creates the card detached, optionally adds it to a parent and passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.card.MaterialCardView;

public final class LabelCardBinding implements ViewBinding {
    public final TextView label;
    private final MaterialCardView rootView;

    private LabelCardBinding(MaterialCardView rootView, TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override // androidx.viewbinding.ViewBinding
    public MaterialCardView getRoot() {
        return this.rootView;
    }

    /**
     * With attachToParent true, viewGroup must be non-null because addView is called on it.
     */
    public static LabelCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // A null viewGroup is accepted when attachToParent is false; the card then gets no layout
        // parameters from a parent at inflation.
        View root = layoutInflater.inflate(R.layout.label_card, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static LabelCardBinding bind(View view) {
        TextView label = (TextView) ViewBindings.findChildViewById(view, R.id.label_card_label);
        if (label != null) {
            return new LabelCardBinding((MaterialCardView) view, label);
        }
        // With only one lookup there is no running ID to track, so the message always names
        // label_card_label, and a root that is not a MaterialCardView fails the cast above it
        // instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.label_card_label)));
    }
}
