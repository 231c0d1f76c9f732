/*
 * Binds a single-choice list row. inflate loads item_single_choice and passes its root to bind.
 * bind casts that root to ConstraintLayout, then requires a divider, a RadioButton under
 * radio_button and a TextView under label_text. The returned instance holds the same
 * ConstraintLayout twice, as root and as container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class RadioItemBinding2 implements ViewBinding {
    private final ConstraintLayout root;
    public final ConstraintLayout container;
    public final View divider;
    public final TextView labelText;
    public final RadioButton radioButton;

    private RadioItemBinding2(ConstraintLayout root, ConstraintLayout container, View divider, RadioButton radioButton, TextView labelText) {
        this.root = root;
        this.container = container;
        this.divider = divider;
        this.radioButton = radioButton;
        this.labelText = labelText;
    }

    @NonNull
    public static RadioItemBinding2 bind(@NonNull View rootView) {
        // The root view itself serves as the container.
        ConstraintLayout container = (ConstraintLayout) rootView;
        // The container cast comes before every lookup, so a root of another type fails with
        // ClassCastException before any child is checked, unlike the other bind methods here,
        // which cast last.
        int id = R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
        if (divider != null) {
            id = R.id.radio_button;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, R.id.radio_button);
            if (radioButton != null) {
                id = R.id.label_text;
                TextView labelText = ViewBindings.findChildViewById(rootView, R.id.label_text);
                if (labelText != null) {
                    // The root is cast again here; it is the same object already held in
                    // container.
                    return new RadioItemBinding2((ConstraintLayout) rootView, container, divider, radioButton, labelText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static RadioItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters during inflation. addView runs only when
        // attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.item_single_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
