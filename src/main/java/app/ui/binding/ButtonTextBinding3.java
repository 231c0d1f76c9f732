package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.ui.view.ButtonComponent;

/**
 * Binds a small screen with a toolbar, texts, an icon and an action button. The fields are
 * non-null after bind succeeds.
 */
public final class ButtonTextBinding3 implements ViewBinding {
    public final ButtonComponent actionButton;
    public final TextView footerText;
    public final ImageView iconImage;
    private final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;
    public final MaterialToolbar toolbar;

    /**
     * titleText, subtitleText and footerText share a type, so their position in the call from bind
     * must match this order.
     */
    private ButtonTextBinding3(ConstraintLayout rootView, TextView titleText, ButtonComponent actionButton, ImageView iconImage, TextView subtitleText, TextView footerText, MaterialToolbar toolbar) {
        this.rootLayout = rootView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.toolbar = toolbar;
    }

    // Looks up every required child view; i holds the ID reported when one is missing.
    public static ButtonTextBinding3 bind(View root) {
        // i holds the ID currently sought, so the throw reports the first view that was absent.
        int i = 2131362387;
        TextView titleText = (TextView) ViewBindings.findChildViewById(root, 2131362387);
        if (titleText != null) {
            i = 2131362419;
            ButtonComponent actionButton = (ButtonComponent) ViewBindings.findChildViewById(root, 2131362419);
            if (actionButton != null) {
                i = 2131363496;
                ImageView iconImage = (ImageView) ViewBindings.findChildViewById(root, 2131363496);
                if (iconImage != null) {
                    i = 2131365453;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, 2131365453);
                    if (subtitleText != null) {
                        i = 2131366123;
                        TextView footerText = (TextView) ViewBindings.findChildViewById(root, 2131366123);
                        if (footerText != null) {
                            i = 2131366341;
                            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(root, 2131366341);
                            if (toolbar != null) {
                                // The root is cast only after every lookup passes. A root that is
                                // not a ConstraintLayout throws ClassCastException, without a
                                // resource name.
                                return new ButtonTextBinding3((ConstraintLayout) root, titleText, actionButton, iconImage, subtitleText, footerText, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // Only a null lookup reaches here. getResourceName throws Resources.NotFoundException if i
        // is not a known resource.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
