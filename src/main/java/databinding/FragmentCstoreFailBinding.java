/*
 * Gives typed access to the five views of the cstore failure layout: a top-up button, a close
 * image and three text views. Both inflate overloads lead into bind. bind checks each id in turn
 * inside a labelled block, then either constructs the holder or falls through to an exception
 * naming the first missing id. The holder keeps no other state, and its fields are assigned once
 * in the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/fragment_cstore_fail.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentCstoreFailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonTopup;

    @NonNull
    public final ImageView imageClose;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView textHelp;

    @NonNull
    public final TextView valueText;

    /**
     * Arguments arrive in the same order bind looks the views up. Adding a view needs a field, a
     * parameter here and a lookup step in bind.
     */
    private FragmentCstoreFailBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonTopup, @NonNull ImageView imageClose, @NonNull TextView labelText, @NonNull TextView textHelp, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.buttonTopup = buttonTopup;
        this.imageClose = imageClose;
        this.labelText = labelText;
        this.textHelp = textHelp;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCstoreFailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCstoreFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching lets the root pick up LayoutParams suited
        // to that parent's type.
        View root = inflater.inflate(R.layout.fragment_cstore_fail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCstoreFailBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Any lookup that comes back null breaks out of this block and skips the return. Control
        // then reaches the throw with id still holding that lookup's id.
        missingId: {
            id = R.id.button_topup;
            Button buttonTopup = ViewBindings.findChildViewById(rootView, id);
            if (buttonTopup == null) {
                break missingId;
            }

            id = R.id.image_close;
            ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
            if (imageClose == null) {
                break missingId;
            }

            id = R.id.label_text;
            // A TextView variable also accepts subclasses such as Button, so this check only
            // requires that the view is some TextView, not an exact class.
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.text_help;
            TextView textHelp = ViewBindings.findChildViewById(rootView, id);
            if (textHelp == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            return new FragmentCstoreFailBinding((ConstraintLayout) rootView, buttonTopup, imageClose, labelText, textHelp, valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
