package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.ui.view.SetelHeaderView;

/**
 * Binds a CoordinatorLayout root with a single header view.
 */
public final class HeaderBinding implements ViewBinding {

    @NonNull
    public final SetelHeaderView header;

    @NonNull
    private final CoordinatorLayout root;

    private HeaderBinding(@NonNull CoordinatorLayout root, @NonNull SetelHeaderView header) {
        this.root = root;
        this.header = header;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        // With one lookup there is no labelled block; the null check throws directly with the
        // resource name.
        int id = 2131366500;
        SetelHeaderView header = ViewBindings.findChildViewById(rootView, id);
        if (header == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // rootView must be a CoordinatorLayout, or this cast throws after the header was found.
        return new HeaderBinding((CoordinatorLayout) rootView, header);
    }
}
