/*
 * Binds a CoordinatorLayout root and its single FrameLayout child. There is no inflate method, so
 * callers must pass an already inflated view to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.alsaria.zap.R;

public final class CoordinatorFrameBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final FrameLayout frameLayout;

    private CoordinatorFrameBinding(
            @NonNull CoordinatorLayout root,
            @NonNull FrameLayout frameLayout) {
        this.root = root;
        this.frameLayout = frameLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Checks the frame first and throws with the resource name of frame_layout when it is missing.
     * Only then is the root cast, so a missing child is reported before a wrong root type.
     */
    public static CoordinatorFrameBinding bind(@NonNull View rootView) {
        int id = R.id.frame_layout;
        FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.frame_layout);
        if (frameLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(id));
        }
        CoordinatorLayout root = (CoordinatorLayout) rootView;
        return new CoordinatorFrameBinding(root, frameLayout);
    }
}
