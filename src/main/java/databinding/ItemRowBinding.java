/*
 * Inflates or wraps the item_row layout, whose root is a LinearLayout, and holds eight child
 * views: one image, six text views and a nested LinearLayout. Both inflate overloads pass the root
 * to bind, which looks each child up by id and throws a NullPointerException naming the first id
 * it cannot find. An instance exists only after all eight lookups succeed, so every public field
 * is non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/item_row.xml that its callers read,
 * found by id under a LinearLayout root.
 */
public final class ItemRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final ImageView iconImage;

    /**
     * Typed as TextView, so the view under input_edit_text may be a TextView or any subclass of
     * it.
     */
    @NonNull
    public final TextView inputEditText;

    @NonNull
    public final LinearLayout inputLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * Reached only from bind once every child has been found.
     */
    private ItemRowBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText, @NonNull ImageView iconImage, @NonNull TextView inputEditText, @NonNull LinearLayout inputLayout, @NonNull TextView subtitleText, @NonNull TextView thirdText, @NonNull TextView titleText, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.iconImage = iconImage;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
        this.subtitleText = subtitleText;
        this.thirdText = thirdText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater uses parent only for layout params; the root is added by hand below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRowBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each lookup that returns null breaks out with id still naming that view; if title_text
        // alone is missing, the six views before it are found, id becomes R.id.title_text, and
        // value_text is never looked up.
        missingId: {
            // The ids are tried in alphabetical order, so with several views absent the message
            // names the first in that order.
            id = R.id.first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.input_edit_text;
            TextView inputEditText = ViewBindings.findChildViewById(rootView, id);
            if (inputEditText == null) {
                break missingId;
            }

            id = R.id.input_layout;
            // The declared type sets the cast inside findChildViewById, so a view of another class
            // under this id throws ClassCastException.
            LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.third_text;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // Unlike the ConstraintLayout bindings, this cast needs a LinearLayout root.
            return new ItemRowBinding((LinearLayout) rootView, firstText, iconImage, inputEditText, inputLayout, subtitleText, thirdText, titleText, valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
