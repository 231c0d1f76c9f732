/*
 * Binds a root that is just a LinearLayout with no required children; there is no inflate method,
 * so the caller supplies the view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

public final class LinearLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    private LinearLayoutBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public static LinearLayoutBinding bind(final View rootView) {
        // Null is rejected here because the cast below would let it through.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LinearLayoutBinding((LinearLayout) rootView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
