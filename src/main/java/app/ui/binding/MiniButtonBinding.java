/*
 * Binds the mini button layout into public final fields: a LinearLayout holding a
 * MiniButtonComponent, an icon, three text views and a divider. inflate inflates the layout and
 * calls bind. bind finds each required child by ID in order and throws a NullPointerException
 * naming the first absent one. It then casts the root to LinearLayout.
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
import com.alsaria.zap.ui.view.MiniButtonComponent;

public final class MiniButtonBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public final MiniButtonComponent miniButton;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final View dividerView;

    private MiniButtonBinding(LinearLayout rootLayout, MiniButtonComponent miniButton, ImageView iconImage,
            TextView titleText, TextView subtitleText, TextView valueText, View dividerView) {
        this.rootLayout = rootLayout;
        this.miniButton = miniButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.dividerView = dividerView;
    }

    /**
     * No partial holder is ever returned: either all six children resolve and the constructor
     * runs, or the first missing one aborts the call. For instance, with only the title text
     * absent, the component and icon lookups succeed and the exception names
     * mini_button_title_text.
     */
    public static MiniButtonBinding bind(View view) {
        int id = R.id.submit_button;
        MiniButtonComponent miniButton = ViewBindings.findChildViewById(view, id);
        if (miniButton == null) {
            throw missingId(view, id);
        }
        id = R.id.image_icon3;
        ImageView iconImage = ViewBindings.findChildViewById(view, id);
        if (iconImage == null) {
            throw missingId(view, id);
        }
        id = R.id.mini_button_title_text;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw missingId(view, id);
        }
        id = R.id.checkable_item10_title;
        TextView subtitleText = ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) {
            throw missingId(view, id);
        }
        id = R.id.mini_button_value_text;
        TextView valueText = ViewBindings.findChildViewById(view, id);
        if (valueText == null) {
            throw missingId(view, id);
        }
        id = R.id.manage_cards_title_divider2;
        View dividerView = ViewBindings.findChildViewById(view, id);
        if (dividerView == null) {
            throw missingId(view, id);
        }
        return new MiniButtonBinding((LinearLayout) view, miniButton, iconImage, titleText, subtitleText, valueText,
                dividerView);
    }

    public static MiniButtonBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Attaching is done with an explicit addView so inflate returns the layout root, not the
        // parent. A null root is allowed only when attachToRoot is false.
        View view = inflater.inflate(R.layout.mini_button, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    // Builds the exception for a required child view that is absent from the layout.
    private static NullPointerException missingId(View view, int id) {
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the LinearLayout passed to bind, which is the view inflate may have added to root.
     */
    @Override public LinearLayout getRoot() {
        return rootLayout;
    }
}
