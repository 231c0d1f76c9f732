/*
 * Binds a layout holding an icon and a title. bind finds the ImageView under ivIcon, then the
 * TextView under tvTitle, and stores both with the root as passed. A missing one raises a
 * NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class IconTextBinding3 implements ViewBinding {
    /**
     * Typed as plain View, so bind performs no cast and accepts any root view type.
     */
    private final View root;
    public final ImageView iconView;
    public final TextView titleText;

    private IconTextBinding3(View root, ImageView iconView, TextView titleText) {
        this.root = root;
        this.iconView = iconView;
        this.titleText = titleText;
    }

    @NonNull
    public static IconTextBinding3 bind(@NonNull View rootView) {
        // id follows the lookup in progress, so the throw reports ivIcon if the icon is absent and
        // otherwise tvTitle.
        int id = R.id.ivIcon;
        ImageView iconView = ViewBindings.findChildViewById(rootView, R.id.ivIcon);
        if (iconView != null) {
            id = R.id.tvTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
            if (titleText != null) {
                return new IconTextBinding3(rootView, iconView, titleText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
