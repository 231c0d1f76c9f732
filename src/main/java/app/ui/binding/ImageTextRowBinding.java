/*
 * Binds the image_text_row layout: two icons, three text views and a divider under a
 * ConstraintLayout root. bind looks up six children in this order: leading icon, row title,
 * trailing icon, title_text, value_text and divider. It stops at the first null and reports that
 * view's resource name in a NullPointerException. inflate creates the row with the parent's layout
 * params, attaches it when asked and returns bind's result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class ImageTextRowBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final ImageView leadingIcon;

    public final TextView titleText;

    public final ImageView trailingIcon;

    /**
     * The field names differ from the ids they are read from: titleText comes from row_title_text,
     * subtitleText from title_text and detailText from value_text.
     */
    public final TextView subtitleText;

    public final TextView detailText;

    public final View dividerView;

    private ImageTextRowBinding(ConstraintLayout root, ImageView leadingIcon, TextView titleText,
            ImageView trailingIcon, TextView subtitleText, TextView detailText, View dividerView) {
        this.root = root;
        this.leadingIcon = leadingIcon;
        this.titleText = titleText;
        this.trailingIcon = trailingIcon;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.dividerView = dividerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ImageTextRowBinding bind(View rootView) {
        // Updated before every lookup, so after a break it holds the id that came back null. For
        // example, if trailing_icon is absent the search ends there and divider_view is never
        // looked up.
        int id;
        missingId: {
            id = R.id.leading_icon;
            ImageView leadingIcon = ViewBindings.findChildViewById(rootView, R.id.leading_icon);
            if (leadingIcon == null) {
                break missingId;
            }

            id = R.id.row_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.row_title_text);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.trailing_icon;
            ImageView trailingIcon = ViewBindings.findChildViewById(rootView, R.id.trailing_icon);
            if (trailingIcon == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView detailText = ViewBindings.findChildViewById(rootView, R.id.value_text);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, R.id.divider_view);
            if (dividerView == null) {
                break missingId;
            }

            return new ImageTextRowBinding((ConstraintLayout) rootView, leadingIcon, titleText,
                    trailingIcon, subtitleText, detailText, dividerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ImageTextRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_text_row, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        // With false, a null parent only means no layout params come from it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
