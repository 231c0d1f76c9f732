package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import com.alsaria.zap.R;

/**
 * Binding for a layout that is a single ComposeView; rootView and composeView always hold the same
 * object.
 */
public final class ComposeViewBinding implements ViewBinding {
    private final ComposeView rootView;

    public final ComposeView composeView;

    private ComposeViewBinding(ComposeView rootView, ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    public ComposeView getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout for this binding.
     * @param inflater LayoutInflater to use to inflate the view.
     * @param parent Parent view to attach the inflated view to (optional).
     * @param attachToParent Whether to attach the inflated view to the parent immediately.
     * @return The inflated ComposeViewBinding instance.
     */
    public static ComposeViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding by hand keeps the returned view the ComposeView itself
        // rather than the parent.
        View root = inflater.inflate(R.layout.compose_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the ComposeViewBinding to the given root view.
     * @param rootView View to bind to.
     * @return ComposeViewBinding instance bound to the root view.
     */
    public static ComposeViewBinding bind(View rootView) {
        // A null root fails here with a named message rather than passing silently through the
        // cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There are no child lookups: the layout root must itself be a ComposeView, otherwise
        // ClassCastException is thrown.
        ComposeView composeView = (ComposeView) rootView;
        return new ComposeViewBinding(composeView, composeView);
    }
}
