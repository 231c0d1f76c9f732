/*
 * Binds a CoordinatorLayout holding a button, a logo image and a MaterialToolbar. bind looks up
 * the three ids in order and throws a NullPointerException naming the first absent id. Otherwise
 * it builds the binding, whose root getRoot returns as a CoordinatorLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarButtonBinding2 implements ViewBinding {
    /**
     * Filled from button_icon_row_button; logoImage comes from icon_one.
     */
    public final Button actionButton;

    public final MaterialToolbar appToolbar;

    public final ImageView logoImage;

    private final CoordinatorLayout rootView;

    private ToolbarButtonBinding2(CoordinatorLayout rootView,
            Button actionButton, ImageView logoImage,
            MaterialToolbar appToolbar) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.logoImage = logoImage;
        this.appToolbar = appToolbar;
    }

    /**
     * Example: with button_icon_row_button and icon_one present but toolbar absent, id holds
     * toolbar at the break and the message ends in id/toolbar.
     */
    public static ToolbarButtonBinding2 bind(View rootView) {
        // Breaking out of the block reports the id of the view that could not be found.
        int id;
        missingId: {
            id = R.id.button_icon_row_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.icon_one;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
            if (appToolbar == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout only after all three views are found; another
            // root type throws ClassCastException here.
            return new ToolbarButtonBinding2((CoordinatorLayout) rootView, actionButton, logoImage, appToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
