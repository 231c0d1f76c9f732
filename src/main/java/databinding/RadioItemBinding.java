/*
 * Exposes five child views of a radio_item layout, whose root is a ConstraintLayout, as final
 * fields, among them both a CheckBox and a RadioButton. inflate builds the tree and hands it to
 * bind, which finds each id in order and either returns a binding or throws, naming the first id
 * absent.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/radio_item.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class RadioItemBinding implements ViewBinding {
    /**
     * Returned by getRoot, and the same object passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Despite its name, this field is typed CheckBox, so the view under the button id must be a
     * CheckBox or a subclass of it, or bind throws a ClassCastException.
     */
    @NonNull
    public final CheckBox button;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * Private, so instances come only from bind with every view already found.
     */
    private RadioItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox button, @NonNull TextView labelText, @NonNull RadioButton radioButton, @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.button = button;
        this.labelText = labelText;
        this.radioButton = radioButton;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the root unattached and without parent layout params.
     */
    @NonNull
    public static RadioItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RadioItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes the layout params; a true attachToParent with a null parent
        // throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.radio_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout, or the final cast throws a ClassCastException.
     */
    @NonNull
    public static RadioItemBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // A missing view breaks out at its lookup, so the id reported is always the first missing
        // one in this order.
        missingId: {
            id = R.id.button;
            CheckBox button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.radio_button;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when the check box, the radio button and all three text views were
            // found.
            return new RadioItemBinding((ConstraintLayout) rootView, button, labelText, radioButton, subtitle, title);
        }
        // Turns the failing id into its full resource name for the message, e.g. ending in
        // id/label_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
