/*
 * Binds a toolbar layout whose root is a CoordinatorLayout. bind checks a title view, an icon view
 * and a MaterialToolbar in that order and returns them with the root. The first absent id stops
 * binding with a NullPointerException naming it. Callers pass an already inflated root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.R;

public final class ToolbarLayoutBinding3 implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final ImageView iconView;

    public final TextView titleView;

    public final MaterialToolbar toolbar;

    /**
     * Parameters follow the lookup order in bind, with the title first. The field declarations
     * list the icon first.
     */
    private ToolbarLayoutBinding3(CoordinatorLayout rootView, TextView titleView, ImageView iconView,
            MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ToolbarLayoutBinding3 bind(View rootView) {
        int id;
        // Each failed check falls through to the break with id still set to the lookup that
        // failed, so only the first missing view is named.
        missingId: {
            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
                id = R.id.icon_view;
                ImageView iconView = ViewBindings.findChildViewById(rootView, id);
                if (iconView != null) {
                    id = R.id.toolbar;
                    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        // All three lookups succeeded; the root cast throws ClassCastException if
                        // the root is not a CoordinatorLayout.
                        return new ToolbarLayoutBinding3((CoordinatorLayout) rootView, titleView, iconView, toolbar);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
