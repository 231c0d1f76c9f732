/*
 * Binds a horizontal-style row rooted in a LinearLayout with an icon, a right-hand container and
 * two text views. The root itself is also exposed as leftContainer. bind looks up the children in
 * order, reuses the root for the left container and throws a NullPointerException naming the first
 * missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class ItemRowBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iconView;

    /**
     * Refers to the same object as rootView; bind casts the root and passes it for both
     * parameters.
     */
    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final LinearLayout rightContainer;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    private ItemRowBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView iconView,
            @NonNull LinearLayout leftContainer,
            @NonNull LinearLayout rightContainer,
            @NonNull TextView primaryText,
            @NonNull TextView secondaryText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.item_icon_view;
            ImageView iconView = ViewBindings.findChildViewById(rootView, R.id.item_icon_view);
            if (iconView != null) {
                // The cast runs only after item_icon_view is found. A root that is not a
                // LinearLayout therefore throws ClassCastException, not the missing-ID message,
                // and id still holds item_icon_view at that point.
                LinearLayout leftContainer = (LinearLayout) rootView;
                id = R.id.right_container;
                LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, R.id.right_container);
                if (rightContainer != null) {
                    id = R.id.primary_text;
                    TextView primaryText = ViewBindings.findChildViewById(rootView, R.id.primary_text);
                    if (primaryText != null) {
                        id = R.id.secondary_text;
                        TextView secondaryText = ViewBindings.findChildViewById(rootView, R.id.secondary_text);
                        if (secondaryText != null) {
                            // The root is cast again for the rootView parameter, which yields the
                            // same object already held in leftContainer.
                            return new ItemRowBinding((LinearLayout) rootView, iconView, leftContainer, rightContainer, primaryText, secondaryText);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
