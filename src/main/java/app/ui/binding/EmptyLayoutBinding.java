/*
 * Binds layout_empty, whose root is a LinearLayout; no child views are looked up, so the binding
 * carries only the root. inflate builds the tree, attaches it to root if asked, then calls bind,
 * which only checks for null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alsaria.zap.R;

public final class EmptyLayoutBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    private EmptyLayoutBinding(LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        View root1 = inflater.inflate(R.layout.layout_empty, root, false);
        if (attachToRoot) {
            root.addView(root1);
        }
        return bind(root1);
    }

    @NonNull
    @SuppressWarnings("ConstantConditions")
    public static EmptyLayoutBinding bind(@NonNull View rootView) {
        // The explicit null check runs despite the @NonNull annotation, which is why the
        // ConstantConditions warning is suppressed. A null rootView fails here with the message
        // rootView instead of at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new EmptyLayoutBinding((LinearLayout) rootView);
    }
}
