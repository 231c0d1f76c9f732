/*
 * Binds a screen whose root is a CoordinatorLayout to its title text view and its Material
 * toolbar. bind looks up the title first and then the toolbar. The first one absent stops the
 * search, and its resource name goes into a NullPointerException, so if both are missing the
 * message names only title.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.R;

public final class CoordinatorToolbarBinding implements ViewBinding {
    private final CoordinatorLayout root;

    public final TextView title;

    public final MaterialToolbar toolbar;

    private CoordinatorToolbarBinding(CoordinatorLayout root, TextView title,
            MaterialToolbar toolbar) {
        this.root = root;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static CoordinatorToolbarBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast runs only after both lookups succeed, so a root of another type throws
            // ClassCastException instead of the missing-view exception.
            return new CoordinatorToolbarBinding((CoordinatorLayout) rootView, title, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
