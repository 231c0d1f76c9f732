/*
 * Binds the item_row2 layout, a LinearLayout row with an icon and title, subtitle and value texts.
 * inflate builds the row and passes it to bind. bind finds the four children under the root in
 * order, then either returns the binding or throws naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class ItemRowBinding2 implements ViewBinding {
    private final LinearLayout root;

    public final ImageView iconImage;

    public final TextView subtitleText;

    public final TextView titleText;

    public final TextView valueText;

    private ItemRowBinding2(LinearLayout root, TextView titleText, ImageView iconImage,
            TextView subtitleText, TextView valueText) {
        this.root = root;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ItemRowBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is applied by addView after inflating detached, so parent must not be
        // null when it is true.
        View root = inflater.inflate(R.layout.item_row2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRowBinding2 bind(View rootView) {
        int id;
        // Lookups run in the order title, icon, subtitle, value. If both the title and value views
        // are missing, id still holds item_row2_title_text when the block is left, so only that ID
        // is reported.
        missingId: {
            id = R.id.item_row2_title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.item_row2_icon_image;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // subtitleText is read from R.id.title_view, not from an item_row2-prefixed ID.
            id = R.id.title_view;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            return new ItemRowBinding2((LinearLayout) rootView, titleText, iconImage, subtitleText,
                    valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
