/*
 * Binds a constraint-layout view holding a recycler list and an overlay view, looking up the list
 * first and the overlay second. The overlay is kept as a plain View. bind either returns a binding
 * with both or throws, naming whichever ID was found missing first.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class RecyclerBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final RecyclerView recyclerList;
    public final View overlayView;

    private RecyclerBinding(ConstraintLayout rootLayout, RecyclerView recyclerList, View overlayView) {
        this.rootLayout = rootLayout;
        this.recyclerList = recyclerList;
        this.overlayView = overlayView;
    }

    /**
     * When both children are absent, the message names only R.id.recycler_recycler_list, because
     * the overlay lookup never runs.
     */
    public static RecyclerBinding bind(View view) {
        int id = R.id.recycler_recycler_list;
        RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerList != null) {
            id = R.id.recycler_overlay_view;
            View overlayView = ViewBindings.findChildViewById(view, id);
            if (overlayView != null) {
                return new RecyclerBinding((ConstraintLayout) view, recyclerList, overlayView);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
