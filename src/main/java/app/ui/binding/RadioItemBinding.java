/*
 * Binds a radio_item row: a ConstraintLayout root with a RadioButton, a divider view and a
 * TextView. inflate creates the layout and hands it to bind, and bind can also be called on a root
 * built elsewhere. Lookups run radio button, divider, then text, and the first one missing ends in
 * a NullPointerException carrying its resource name.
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

public final class RadioItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final RadioButton radioButton;

    public final View divider;

    /**
     * Same object as rootView, because bind passes the cast root for both.
     */
    public final ConstraintLayout container;

    public final TextView textView;

    private RadioItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RadioButton radioButton,
            @NonNull View divider,
            @NonNull ConstraintLayout container,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.radioButton = radioButton;
        this.divider = divider;
        this.container = container;
        this.textView = textView;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }


    public static RadioItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // radio_button is checked first, so if it is missing along with other views, its name
            // is the one reported.
            id = R.id.radio_button;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.radio_item_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root is cast twice, once for rootView and once for container; a root that is not
            // a ConstraintLayout throws ClassCastException here.
            return new RadioItemBinding((ConstraintLayout) rootView, radioButton, divider,
                    (ConstraintLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RadioItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so parent only provides layout parameters; it is attached afterwards,
        // if requested.
        View root = inflater.inflate(R.layout.radio_item, parent, false);
        // parent must be non-null when this is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
