/*
 * Binds a ConstraintLayout-rooted view tree to seven typed fields: a button, four text views, an
 * image and a MaterialToolbar. Only bind is offered, so the caller inflates the layout and passes
 * its root. bind resolves the children in a fixed order, storing each ID first, and either builds
 * the holder or throws for the first one that returned null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarButtonBinding4 implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Filled from options_button and typed Button. SetelHeaderButtonBinding reads that same ID as
     * ButtonComponent, so the class check depends on which binding is used on the root.
     */
    public final Button actionButton;
    public final TextView headlineText;
    /**
     * Filled from image_text_row3_icon_image.
     */
    public final ImageView logoImage;
    /**
     * Filled from title_view. captionText comes from subtitle_text, and footnoteText from
     * options_subtitle.
     */
    public final TextView bodyText;
    public final TextView captionText;
    public final TextView footnoteText;
    public final MaterialToolbar toolbar;

    private ToolbarButtonBinding4(ConstraintLayout rootView, Button actionButton,
            TextView headlineText, ImageView logoImage, TextView bodyText,
            TextView captionText, TextView footnoteText, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.headlineText = headlineText;
        this.logoImage = logoImage;
        this.bodyText = bodyText;
        this.captionText = captionText;
        this.footnoteText = footnoteText;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ToolbarButtonBinding4 bind(View rootView) {
        int id;
        // Because id is set before every lookup, a break leaves it naming the missing view.
        // Example: if subtitle_text is absent, id is R.id.subtitle_text, and options_subtitle and
        // toolbar are never searched.
        missingId: {
            id = R.id.options_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.headline_text;
            TextView headlineText = ViewBindings.findChildViewById(rootView, id);
            if (headlineText == null) {
                break missingId;
            }

            id = R.id.image_text_row3_icon_image;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.options_subtitle;
            TextView footnoteText = ViewBindings.findChildViewById(rootView, id);
            if (footnoteText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The generic result is cast at this assignment. A view at this ID that is not a
            // MaterialToolbar throws ClassCastException here instead of reaching the missing-view
            // path.
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast comes after all seven lookups, so a non-ConstraintLayout root fails
            // here with ClassCastException.
            return new ToolbarButtonBinding4((ConstraintLayout) rootView, actionButton, headlineText,
                    logoImage, bodyText, captionText, footnoteText, toolbar);
        }
        // getResourceName yields the package:type/entry form, so the message names the exact ID
        // that was missing.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
