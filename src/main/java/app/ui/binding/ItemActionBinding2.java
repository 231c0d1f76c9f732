/*
 * Binds an action row whose root is a ConstraintLayout, given an already inflated root. bind looks
 * up five children in a fixed order: a leading icon, an action button, a badge image and two text
 * views. It builds the holder only when all five are present and otherwise throws, naming the
 * first id that was not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

/**
 * Public fields are final and set only in the private constructor, so each instance keeps pointing
 * at the views it was bound with.
 */
public final class ItemActionBinding2 implements ViewBinding {
    public final ButtonComponent actionButton;
    public final ImageView badge;
    public final ImageView icon;
    private final ConstraintLayout root;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Parameter order is icon, actionButton, badge, title, subtitle, matching the lookups in bind
     * rather than the field order above.
     */
    private ItemActionBinding2(ConstraintLayout rootConstraintLayout, ImageView icon, ButtonComponent actionButton, ImageView badgeImageView, TextView titleTextTextView, TextView subtitleTextTextView) {
        this.root = rootConstraintLayout;
        this.icon = icon;
        this.actionButton = actionButton;
        this.badge = badgeImageView;
        this.titleText = titleTextTextView;
        this.subtitleText = subtitleTextTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static ItemActionBinding2 bind(View view) {
        // viewId holds the id being looked up so the exception names the missing view.
        int viewId = R.id.icon_start;
        // Kept in a local named imageView and later passed as the icon argument; the null check,
        // not the cast, is what stops the chain.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_start);
        if (imageView != null) {
            viewId = R.id.coordinator_screen2_description_text;
            ButtonComponent actionButton = (ButtonComponent) ViewBindings.findChildViewById(view, R.id.coordinator_screen2_description_text);
            if (actionButton != null) {
                viewId = R.id.button_icon_row_icon;
                ImageView badgeImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.button_icon_row_icon);
                if (badgeImageView != null) {
                    viewId = R.id.title_view;
                    TextView titleTextTextView = (TextView) ViewBindings.findChildViewById(view, R.id.title_view);
                    if (titleTextTextView != null) {
                        viewId = R.id.value_text;
                        TextView subtitleTextTextView = (TextView) ViewBindings.findChildViewById(view, R.id.value_text);
                        if (subtitleTextTextView != null) {
                            // Arguments follow lookup order: the view from R.id.icon_start becomes
                            // icon and the view from R.id.value_text becomes subtitleText. The
                            // root cast throws ClassCastException if the bound view is not a
                            // ConstraintLayout.
                            return new ItemActionBinding2((ConstraintLayout) view, imageView, actionButton, badgeImageView, titleTextTextView, subtitleTextTextView);
                        }
                    }
                }
            }
        }
        // Reached on the first null; viewId then names that lookup's id, and later ids in the
        // chain are never tried.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
