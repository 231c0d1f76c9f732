/*
 * Binds the toolbar_layout screen, a CoordinatorLayout root holding a MaterialToolbar and a
 * TextView, through inflate or through bind on an existing root. bind looks up the text view
 * before the toolbar, so if both are missing, the message names the text view's ID. When both are
 * found, the root is cast and passed with them to the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarLayoutBinding implements ViewBinding {

    private final CoordinatorLayout rootView;

    /**
     * Filled from the ID coordinator_screen2_description_text.
     */
    public final TextView titleView;

    public final MaterialToolbar toolbar;

    private ToolbarLayoutBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull TextView titleView,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }

    @Override
    public @NonNull
    CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ToolbarLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.coordinator_screen2_description_text;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // A root that is not a CoordinatorLayout throws ClassCastException here, after both
            // lookups have passed.
            return new ToolbarLayoutBinding((CoordinatorLayout) rootView,
                    titleView,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ToolbarLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added to parent only on request, so parent may be null only when
        // attachToParent is false.
        View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
