/*
 * Binds a LinearLayout holding a RecyclerView and a TextView, created either from an existing view
 * or by inflating binding_list. bind looks up listRecyclerView, then subtitleText, and throws a
 * NullPointerException naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class ListBinding implements ViewBinding {
    private final LinearLayout root;
    public final RecyclerView itemList;
    /**
     * Filled from the child whose id is subtitleText, not an id named emptyText.
     */
    public final TextView emptyText;

    private ListBinding(LinearLayout root, RecyclerView itemList, TextView emptyText) {
        this.root = root;
        this.itemList = itemList;
        this.emptyText = emptyText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ListBinding bind(View rootView) {
        int id = R.id.listRecyclerView;
        RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (itemList != null) {
            // Reached only if the list was found; if this lookup fails, id names subtitleText in
            // the error.
            id = R.id.subtitleText;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyText != null) {
                return new ListBinding((LinearLayout) rootView, itemList, emptyText);
            }
        }
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    /**
     * Delegates to bind after inflation, so a binding_list layout lacking either child fails here
     * as well.
     */
    public static ListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.binding_list, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

}
