/*
 * Binds the icon_text_item layout: a LinearLayout root with an icon and two text views. inflate
 * builds it detached, adds it to viewGroup only when asked and calls bind. bind resolves the three
 * children in order and throws with the first missing ID.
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

/**
 * The only way to get an instance is bind, so icon, titleText and subtitleText are never null once
 * a binding exists.
 */
public final class IconTextItemBinding implements ViewBinding {
    public final ImageView icon;
    private final LinearLayout rootView;
    public final TextView subtitleText;
    public final TextView titleText;

    private IconTextItemBinding(LinearLayout rootView, ImageView icon, TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflating without attaching lets bind see the new root. A true attachToParent with a null parent throws
     * when addView is called.
     */
    public static IconTextItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.icon_text_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static IconTextItemBinding bind(View view) {
        // viewId is set before each lookup so the exception names the first absent child.
        int viewId = R.id.icon_text_item_icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_text_item_icon);
        if (icon != null) {
            // titleText is read from name_text; if that child is absent while the icon is present,
            // the message names name_text.
            viewId = R.id.name_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.name_text);
            if (titleText != null) {
                viewId = R.id.icon_text_item_subtitle_text;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.icon_text_item_subtitle_text);
                if (subtitleText != null) {
                    // The root is cast to LinearLayout after the lookups, so a root of another
                    // class passes them and then fails with ClassCastException.
                    return new IconTextItemBinding((LinearLayout) view, icon, titleText, subtitleText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
