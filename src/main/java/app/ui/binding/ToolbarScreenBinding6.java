package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binds a CoordinatorLayout-rooted screen with a toolbar, a logo, two texts and a button.
 */
public final class ToolbarScreenBinding6 implements ViewBinding {
    private final CoordinatorLayout rootLayout;
    public final Button actionButton;
    public final ImageView logo;
    public final TextView titleText;
    public final TextView subtitleText;
    public final MaterialToolbar toolbar;

    private ToolbarScreenBinding6(CoordinatorLayout rootLayout, Button actionButton, ImageView logo, TextView titleText, TextView subtitleText, MaterialToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.logo = logo;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    public static ToolbarScreenBinding6 bind(View view) {
        int missingId = 2131362335;
        Button button = (Button) ViewBindings.findChildViewById(view, 2131362335);
        if (button != null) {
            missingId = 2131363429;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131363429);
            if (imageView != null) {
                missingId = 2131365453;
                // titleText and subtitleText are both TextViews, so their order here decides which
                // field each fills.
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131365453);
                if (textView != null) {
                    missingId = 2131366123;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131366123);
                    if (textView2 != null) {
                        missingId = 2131366341;
                        MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, 2131366341);
                        if (materialToolbar != null) {
                            // The root is cast only after all five children are found; a different
                            // root type throws ClassCastException.
                            return new ToolbarScreenBinding6((CoordinatorLayout) view, button, imageView, textView, textView2, materialToolbar);
                        }
                    }
                }
            }
        }
        // Reports the resource name of the first child that was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
