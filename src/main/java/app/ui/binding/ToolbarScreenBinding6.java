/*
 * Binds a screen rooted at a CoordinatorLayout with a toolbar, a button, an image and two text
 * views. bind searches for the children in order and returns the binding once all five exist.
 * Otherwise it throws with the ID of the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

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
        int missingId = R.id.toolbar_screen6_action_button;
        // Button cast: a view with this ID but of another class throws ClassCastException instead
        // of being reported as missing.
        Button actionButton = (Button) ViewBindings.findChildViewById(view, R.id.toolbar_screen6_action_button);
        if (actionButton != null) {
            missingId = R.id.photo;
            // logo is the view with ID photo.
            ImageView logo = (ImageView) ViewBindings.findChildViewById(view, R.id.photo);
            if (logo != null) {
                missingId = R.id.title_view;
                // titleText gets title_view and subtitleText gets value_text. In the constructor
                // call, the locals textView and textView2 go to those fields in that order.
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.title_view);
                if (textView != null) {
                    missingId = R.id.value_text;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.value_text);
                    if (textView2 != null) {
                        missingId = R.id.toolbar;
                        // The toolbar is the last child searched, so a missing toolbar is reported
                        // only when the other four are present.
                        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (toolbar != null) {
                            // The root cast comes last, after all five children are found.
                            return new ToolbarScreenBinding6((CoordinatorLayout) view, actionButton, logo, textView, textView2, toolbar);
                        }
                    }
                }
            }
        }
        // The message carries the package:type/entry name of missingId, the first ID that could
        // not be found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
