/*
 * Binds a CoordinatorLayout screen to a Button, an ImageView and a MaterialToolbar, looked up in
 * that order. bind throws a NullPointerException naming the first missing id and casts the root
 * only once all three are found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.R;

public final class ToolbarScreenBinding3 implements ViewBinding {
    private final CoordinatorLayout root;
    /**
     * Typed as the framework Button, so any Button subclass binds under R.id.actionButton. A view
     * that is not a Button fails the cast.
     */
    public final Button actionButton;
    public final ImageView imageView;
    public final MaterialToolbar toolbar;

    private ToolbarScreenBinding3(CoordinatorLayout root, Button actionButton, ImageView imageView, MaterialToolbar toolbar) {
        this.root = root;
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static ToolbarScreenBinding3 bind(View rootView) {
        Button actionButton = (Button) ViewBindings.findChildViewById(rootView, R.id.actionButton);
        if (actionButton != null) {
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
            if (imageView != null) {
                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                if (toolbar != null) {
                    // The cast is the last step, so a root that is not a CoordinatorLayout
                    // produces a ClassCastException here rather than a missing-view message.
                    return new ToolbarScreenBinding3((CoordinatorLayout) rootView, actionButton, imageView, toolbar);
                }
                // The message uses the full resource name, in the form <package>:id/toolbar.
                int id = R.id.toolbar;
                String missingId = String.valueOf(rootView.getResources().getResourceName(id));
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            int id = R.id.imageView;
            String missingId = String.valueOf(rootView.getResources().getResourceName(id));
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        int id = R.id.actionButton;
        String missingId = String.valueOf(rootView.getResources().getResourceName(id));
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
