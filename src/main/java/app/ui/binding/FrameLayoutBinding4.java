/*
 * Wraps the fragment_manage_cards layout, whose root is a FrameLayout with no bound children, so
 * the binding carries only the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.alsaria.zap.R;

public final class FrameLayoutBinding4 implements ViewBinding {
    private final FrameLayout root;

    private FrameLayoutBinding4(FrameLayout root) {
        this.root = root;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Only a null root is rejected; a non-null view that is not a FrameLayout fails at the cast
     * with ClassCastException.
     */
    public static FrameLayoutBinding4 bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FrameLayoutBinding4((FrameLayout) rootView);
    }

    /**
     * Parent must be non-null when attachToParent is true, since addView is called on it.
     */
    public static FrameLayoutBinding4 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_manage_cards, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
