/*
 * Inflates or wraps the item_settings_multilingual layout and holds its root with two text views,
 * titleText and valueText. Both inflate overloads end in bind, which looks them up in that order
 * and throws a NullPointerException naming the first one absent. A built instance therefore always
 * has both views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/item_settings_multilingual.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class ItemSettingsMultilingualBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    private ItemSettingsMultilingualBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingsMultilingualBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingsMultilingualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is done by hand just below, so parent serves only as the source of layout
        // params here; attachToParent true needs parent non-null.
        View root = inflater.inflate(R.layout.item_settings_multilingual, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingsMultilingualBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // If title_text is missing the break fires with id set to R.id.title_text and value_text
        // is not searched; if only value_text is missing, id holds R.id.value_text.
        missingId: {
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

            // Casting throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemSettingsMultilingualBinding((ConstraintLayout) rootView, titleText, valueText);
        }
        // The message carries the full resource name looked up from id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
