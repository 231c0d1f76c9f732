/*
 * Wraps the incl_view_and_title layout as a single view, with no children resolved by ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.alsaria.zap.R;

public final class SingleViewBinding2 implements ViewBinding {
    public final View contentView;

    private final View root;

    private SingleViewBinding2(View root, View contentView) {
        this.root = root;
        this.contentView = contentView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Root and contentView are the same object. Only null is rejected, and since there is no cast,
     * any view type is accepted.
     */
    public static SingleViewBinding2 bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new SingleViewBinding2(rootView, rootView);
    }

    /**
     * Adds the view to parent only when attachToParent is true, so parent must then be non-null.
     */
    public static SingleViewBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.incl_view_and_title, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
