/*
 * Binds a ConstraintLayout whose only tracked child is a RecyclerView found under recycler_view.
 * bind throws NullPointerException naming that ID when it is absent; otherwise it casts the root
 * and returns the binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class RecyclerOnlyBinding implements ViewBinding {
    public final RecyclerView recyclerView;

    private final ConstraintLayout root;

    private RecyclerOnlyBinding(ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The caller must pass an inflated view whose root is a ConstraintLayout, since there is no
     * inflate helper here.
     */
    public static RecyclerOnlyBinding bind(View rootView) {
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        if (recyclerView == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.recycler_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new RecyclerOnlyBinding((ConstraintLayout) rootView, recyclerView);
    }
}
