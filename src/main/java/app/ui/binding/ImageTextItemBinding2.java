/*
 * Binds layout_image_text_item_2, a ConstraintLayout holding an icon ImageView and a label
 * TextView. inflate creates the tree and passes it to bind. bind needs both children: it checks
 * icon before label and throws a NullPointerException naming whichever of them it fails to find
 * first.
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

public final class ImageTextItemBinding2 implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final ImageView iconView;

    public final TextView labelView;

    private ImageTextItemBinding2(ConstraintLayout rootLayout, ImageView iconView, TextView labelView) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.labelView = labelView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ImageTextItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The view is inflated unattached and added by hand only when attachToRoot is true, which
        // in that case requires a non-null root.
        View root1 = inflater.inflate(R.layout.layout_image_text_item_2, root, false);
        if (attachToRoot) {
            root.addView(root1);
        }
        return bind(root1);
    }

    @NonNull
    public static ImageTextItemBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.label;
            TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            // Both children have been found by now; the cast still requires the layout root itself
            // to be a ConstraintLayout, or a ClassCastException is thrown.
            return new ImageTextItemBinding2((ConstraintLayout) rootView, iconView, labelView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
