/*
 * Binds a popup-menu row made of an icon and a label. inflate loads the view_popup_menu layout,
 * optionally attaches it, and passes the root to bind. bind finds the ImageView under menuIcon and
 * the TextView under labelText before casting the root to ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class ImageTextBinding2 implements ViewBinding {
    private final ConstraintLayout root;
    public final ImageView iconView;
    public final TextView labelText;

    private ImageTextBinding2(ConstraintLayout root, ImageView iconView, TextView labelText) {
        this.root = root;
        this.iconView = iconView;
        this.labelText = labelText;
    }

    @NonNull
    public static ImageTextBinding2 bind(@NonNull View rootView) {
        int id = R.id.menuIcon;
        ImageView iconView = ViewBindings.findChildViewById(rootView, R.id.menuIcon);
        if (iconView != null) {
            id = R.id.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, R.id.labelText);
            if (labelText != null) {
                return new ImageTextBinding2((ConstraintLayout) rootView, iconView, labelText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ImageTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards means bind always
        // receives the layout's own root rather than the parent. When attachToParent is true,
        // parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.view_popup_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
