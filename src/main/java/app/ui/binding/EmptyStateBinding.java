/*
 * Wraps a LinearLayout root with no named children. The container field and getRoot both refer to
 * that same root object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EmptyStateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    private final LinearLayout rootView;

    private EmptyStateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @NonNull
    public static EmptyStateBinding bind(@NonNull View rootView) {
        // With no child lookups to fail first, a null root would pass the cast unchanged and be
        // stored, so it is rejected here instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // container is the root itself, not a child. A root that is not a LinearLayout throws
        // ClassCastException at this cast.
        LinearLayout container = (LinearLayout) rootView;
        return new EmptyStateBinding((LinearLayout) rootView, container);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
