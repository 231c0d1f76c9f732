/*
 * Binds a layout whose root is a ConstraintLayout to six typed child views, found by resource ID,
 * in one call to bind. bind runs the lookups in a fixed order and stops at the first absent view.
 * Only when all six are found does it cast the root and hand everything to the private
 * constructor, so every instance holds non-null references. getRoot returns the same root view
 * that bind was given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.ui.view.ButtonComponent;

/**
 * Instances come only from bind, because the constructor is private, and every field is final and
 * set once.
 */
public final class ButtonTextBinding3 implements ViewBinding {
    public final ButtonComponent actionButton;
    public final TextView footerText;
    public final ImageView iconImage;
    private final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;
    public final MaterialToolbar toolbar;

    private ButtonTextBinding3(ConstraintLayout rootView, TextView titleText, ButtonComponent actionButton, ImageView iconImage, TextView subtitleText, TextView footerText, MaterialToolbar toolbar) {
        this.rootLayout = rootView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.toolbar = toolbar;
    }

    // Looks up every required child view; viewId holds the ID reported when one is missing.
    public static ButtonTextBinding3 bind(View root) {
        // viewId holds the ID currently sought, so the throw reports the first view that was absent.
        int viewId = R.id.button_text3_title_text;
        // If a view exists under this ID but has another type, the cast fails with
        // ClassCastException rather than the missing-view exception below.
        TextView titleText = (TextView) ViewBindings.findChildViewById(root, R.id.button_text3_title_text);
        if (titleText != null) {
            viewId = R.id.button_text3_action_button;
            ButtonComponent actionButton = (ButtonComponent) ViewBindings.findChildViewById(root, R.id.button_text3_action_button);
            if (actionButton != null) {
                viewId = R.id.button_text3_icon_image;
                ImageView iconImage = (ImageView) ViewBindings.findChildViewById(root, R.id.button_text3_icon_image);
                if (iconImage != null) {
                    viewId = R.id.title_view;
                    // subtitleText is bound to R.id.title_view, an ID that other bindings in this
                    // package also use, so the field name does not follow the ID.
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, R.id.title_view);
                    if (subtitleText != null) {
                        viewId = R.id.value_text;
                        TextView footerText = (TextView) ViewBindings.findChildViewById(root, R.id.value_text);
                        if (footerText != null) {
                            viewId = R.id.toolbar;
                            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(root, R.id.toolbar);
                            if (toolbar != null) {
                                // The root is cast only here, after all six lookups succeed. A
                                // root that is not a ConstraintLayout throws ClassCastException,
                                // and that message carries no resource name.
                                return new ButtonTextBinding3((ConstraintLayout) root, titleText, actionButton, iconImage, subtitleText, footerText, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // Only a null lookup reaches here. getResourceName throws Resources.NotFoundException if viewId
        // is not a known resource.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
