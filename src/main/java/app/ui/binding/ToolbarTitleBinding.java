/*
 * Binds a CoordinatorLayout holding a title TextView and a toolbar, looking up the title first and
 * the toolbar second. Throws a NullPointerException naming whichever ID is not found first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarTitleBinding implements ViewBinding {
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Filled from the child with ID toolbarTitle, not an ID matching the field name.
     */
    @NonNull
    public final TextView title;

    @NonNull
    private final CoordinatorLayout root;

    private ToolbarTitleBinding(@NonNull CoordinatorLayout root, @NonNull TextView title,
    @NonNull MaterialToolbar toolbar) {
        this.root = root;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static ToolbarTitleBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // id is set before each lookup, so a break leaves it naming the child that was missing.
        missingId: {
            id = R.id.toolbarTitle;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast happens only after both children are found, so a missing child is
            // reported before a wrong root type would be.
            return new ToolbarTitleBinding((CoordinatorLayout) rootView, title, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
