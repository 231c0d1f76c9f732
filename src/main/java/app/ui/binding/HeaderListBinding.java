/*
 * Binds an inflated CoordinatorLayout to its RecyclerView, a title TextView and a header view,
 * checked in that order. Throws a NullPointerException naming the first ID not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.SetelHeaderView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView list;

    /**
     * Filled from the child with ID listTitle, not an ID matching the field name.
     */
    @NonNull
    public final TextView title;

    @NonNull
    public final SetelHeaderView header;

    @NonNull
    private final CoordinatorLayout root;

    private HeaderListBinding(@NonNull CoordinatorLayout root, @NonNull RecyclerView list,
    @NonNull TextView title, @NonNull SetelHeaderView header) {
        this.root = root;
        this.list = list;
        this.title = title;
        this.header = header;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static HeaderListBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // id always holds the ID of the last attempted lookup, which is the one reported if a
        // break leaves this block.
        missingId: {
            id = R.id.list;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.listTitle;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.header;
            SetelHeaderView header = (SetelHeaderView) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            // The root is cast only after all three children are found, so a missing child is
            // reported before a wrong root type would be.
            return new HeaderListBinding((CoordinatorLayout) rootView, list, title, header);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
