/*
 * Binds a ConstraintLayout screen that holds a RecyclerView and a view under R.id.emptyView.
 * recyclerView is checked first, and bind throws a NullPointerException naming the first of the
 * two ids that is missing. No inflate method is present, so the caller inflates the layout and
 * passes its root in.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class RecyclerListBinding6 implements ViewBinding {
    private final ConstraintLayout root;
    public final RecyclerView recyclerView;
    /**
     * Typed as plain View, so any widget class may carry this id without a cast failure.
     */
    public final View emptyView;

    private RecyclerListBinding6(ConstraintLayout root, RecyclerView recyclerView, View emptyView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static RecyclerListBinding6 bind(View rootView) {
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView != null) {
            View emptyView = ViewBindings.findChildViewById(rootView, R.id.emptyView);
            if (emptyView != null) {
                // The root is cast only after both lookups pass, so a non-ConstraintLayout root
                // gives a ClassCastException here.
                return new RecyclerListBinding6((ConstraintLayout) rootView, recyclerView, emptyView);
            }
            int id = R.id.emptyView;
            String missingId = String.valueOf(rootView.getResources().getResourceName(id));
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        int id = R.id.recyclerView;
        String missingId = String.valueOf(rootView.getResources().getResourceName(id));
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
