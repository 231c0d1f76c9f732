/*
 * Wraps a view whose root is a FrameLayout and exposes that same FrameLayout both as the root and
 * as contentFrame, without any child lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameLayoutBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;

    @NonNull public final FrameLayout contentFrame;

    private FrameLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameLayoutBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the casts below unchanged and yield a binding
        // holding nulls.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FrameLayout contentFrame = (FrameLayout) rootView;

        return new FrameLayoutBinding((FrameLayout) rootView, contentFrame);
    }
}
