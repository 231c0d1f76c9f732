/*
 * Wraps a layout whose root is a FrameLayout with no child views to look up, so binding is only a
 * null check and a cast; the root is exposed both through getRoot and as container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.alsaria.zap.R;

public final class FrameLayoutBinding3 implements ViewBinding {
    private final FrameLayout rootView;

    public final FrameLayout container;

    private FrameLayoutBinding3(FrameLayout rootView, FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a parent and is not
     * attached to anything.
     */
    public static FrameLayoutBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FrameLayoutBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.frame_layout3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FrameLayoutBinding3 bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // container and root are the same FrameLayout; a root of another type throws
        // ClassCastException.
        FrameLayout container = (FrameLayout) rootView;
        return new FrameLayoutBinding3((FrameLayout) rootView, container);
    }
}
