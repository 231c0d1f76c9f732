/*
 * Binds a header layout whose root is a ConstraintLayout. bind looks up six required children by
 * id in a fixed order and stops at the first one absent, throwing with its name. Otherwise it
 * stores them in public final fields through the private constructor, and callers reach the root
 * through getRoot().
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
import com.alsaria.zap.ui.view.SetelHeaderView;

public final class HeaderActionsBinding implements ViewBinding {

    private final ConstraintLayout root;

    /**
     * primaryButton and secondaryButton share the ButtonComponent type, so swapping their
     * constructor arguments would compile and exchange the fields.
     */
    public final ButtonComponent primaryButton;
    public final ButtonComponent secondaryButton;
    public final ImageView imageView;
    /**
     * titleText is read from R.id.title_text and subtitleText from R.id.value_text.
     */
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * Read from R.id.header, the same id PhoneFormBinding looks up; each bind searches only under
     * its own root.
     */
    public final SetelHeaderView headerView;

    private HeaderActionsBinding(ConstraintLayout root,
                                 ButtonComponent primaryButton,
                                 ButtonComponent secondaryButton,
                                 ImageView imageView,
                                 TextView titleText,
                                 TextView subtitleText,
                                 SetelHeaderView headerView) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerView = headerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static HeaderActionsBinding bind(View view) {
        // viewId is updated before each lookup, so the shared throw names the view that was missing.
        int viewId = R.id.header_actions_primary_button;
        // A trace: if the two buttons and the image are found but title_text is not, viewId is
        // R.id.title_text when the throw runs, and the later lookups are skipped.
        ButtonComponent primaryButton = ViewBindings.findChildViewById(view, R.id.header_actions_primary_button);
        if (primaryButton != null) {
            viewId = R.id.header_actions_secondary_button;
            ButtonComponent secondaryButton = ViewBindings.findChildViewById(view, R.id.header_actions_secondary_button);
            if (secondaryButton != null) {
                viewId = R.id.header_actions_image_view;
                ImageView imageView = ViewBindings.findChildViewById(view, R.id.header_actions_image_view);
                if (imageView != null) {
                    viewId = R.id.title_text;
                    TextView titleText = ViewBindings.findChildViewById(view, R.id.title_text);
                    if (titleText != null) {
                        viewId = R.id.value_text;
                        TextView subtitleText = ViewBindings.findChildViewById(view, R.id.value_text);
                        if (subtitleText != null) {
                            viewId = R.id.header;
                            SetelHeaderView headerView = ViewBindings.findChildViewById(view, R.id.header);
                            if (headerView != null) {
                                // The root is cast only after all six lookups succeed, so a root
                                // of another type fails with ClassCastException only when every
                                // child is present.
                                return new HeaderActionsBinding((ConstraintLayout) view, primaryButton, secondaryButton, imageView, titleText, subtitleText, headerView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
