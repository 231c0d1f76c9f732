/*
 * Binds an existing screen with a ConstraintLayout root, two buttons, a RecyclerView and a
 * swipe-to-refresh container, all required. Only bind is provided, so the caller inflates the
 * layout and passes its root in. bind searches for each child in order and throws naming the first
 * missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class RecyclerRefreshBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button firstButton;

    public final Button secondButton;

    /**
     * Found under R.id.manage_cards_saved_cards_rv. The lookup searches the whole subtree below
     * the root, so the list can sit inside the refresh container and still be found.
     */
    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    private RecyclerRefreshBinding(
            ConstraintLayout rootView,
            Button firstButton,
            Button secondButton,
            RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefresh
    ) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * Order is first button (R.id.button_icon_row_button), second button, list, refresh container;
     * if only the refresh layout is missing, the message reports R.id.refresher.
     */
    public static RecyclerRefreshBinding bind(final View rootView) {
        int id = R.id.button_icon_row_button;
        final Button firstButton = ViewBindings.findChildViewById(rootView, R.id.button_icon_row_button);
        if (firstButton != null) {
            id = R.id.second_button;
            final Button secondButton = ViewBindings.findChildViewById(rootView, R.id.second_button);
            if (secondButton != null) {
                id = R.id.manage_cards_saved_cards_rv;
                final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.manage_cards_saved_cards_rv);
                if (recyclerView != null) {
                    id = R.id.refresher;
                    final SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, R.id.refresher);
                    if (swipeRefresh != null) {
                        // The cast throws ClassCastException if the root is not a
                        // ConstraintLayout.
                        return new RecyclerRefreshBinding((ConstraintLayout) rootView, firstButton, secondButton, recyclerView, swipeRefresh);
                    }
                }
            }
        }
        final String resourceName = rootView.getResources().getResourceName(id);
        final String missingId = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(missingId);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
