/*
 * Binds a screen whose ConstraintLayout root holds a button, a RecyclerView and a MaterialToolbar.
 * bind looks up the three ids in that order and throws with the name of the first absent one;
 * otherwise it keeps all three in public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class RecyclerToolbarBinding implements ViewBinding {

    private final ConstraintLayout root;

    public final Button button;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    private RecyclerToolbarBinding(ConstraintLayout root,
                                   Button button,
                                   RecyclerView recyclerView,
                                   MaterialToolbar toolbar) {
        this.root = root;
        this.button = button;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static RecyclerToolbarBinding bind(View view) {
        // viewId holds the id of each lookup in turn: if the button is found but the list is not,
        // it is R.id.manage_cards_saved_cards_rv at the throw.
        int viewId = R.id.recycler_toolbar_button;
        Button button = ViewBindings.findChildViewById(view, R.id.recycler_toolbar_button);
        if (button != null) {
            viewId = R.id.manage_cards_saved_cards_rv;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.manage_cards_saved_cards_rv);
            if (recyclerView != null) {
                viewId = R.id.toolbar;
                // R.id.toolbar is shared with CurrentWalletBinding and ToolbarLabelsBinding; this
                // lookup sees only descendants of view.
                MaterialToolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                if (toolbar != null) {
                    // The root is cast only after all three lookups succeed.
                    return new RecyclerToolbarBinding((ConstraintLayout) view, button, recyclerView, toolbar);
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the resource name of the
        // id held in viewId at that point.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
