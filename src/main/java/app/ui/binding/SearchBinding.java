/*
 * Binds a search screen rooted at a CoordinatorLayout: a header view, a title, an autocomplete
 * input, an input layout, a result list and a text view held as emptyText. bind is the only
 * factory. It searches the six ids in order, casts each result, and throws a NullPointerException
 * naming the first id it cannot find. The layout must already be inflated, since no inflate method
 * is present.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.ui.view.SetelHeaderView;
import com.alsaria.zap.ui.view.TextInputLayout;
import com.alsaria.zap.R;

public final class SearchBinding implements ViewBinding {
    private final CoordinatorLayout root;
    public final TextView titleText;
    public final AutoCompleteTextView searchInput;
    public final RecyclerView itemList;
    public final TextView emptyText;
    /**
     * Typed as the TextInputLayout class from the app's own ui.view package, which is what the
     * imports bring in here under that simple name.
     */
    public final TextInputLayout inputLayout;
    public final SetelHeaderView headerView;

    private SearchBinding(CoordinatorLayout root,
            TextView titleText,
            AutoCompleteTextView searchInput,
            RecyclerView itemList,
            TextView emptyText,
            TextInputLayout inputLayout,
            SetelHeaderView headerView) {
        this.root = root;
        this.titleText = titleText;
        this.searchInput = searchInput;
        this.itemList = itemList;
        this.emptyText = emptyText;
        this.inputLayout = inputLayout;
        this.headerView = headerView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Lookups run titleText, searchInput, itemList, emptyText, inputLayout and then headerView. If
     * the input layout is missing, for example, id is R.id.inputLayout at the throw and headerView
     * is never searched.
     */
    public static SearchBinding bind(View rootView) {
        // The title comes from id searchTitleText, not titleText; the remaining ids match their
        // field names.
        int id = R.id.searchTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.searchInput;
            AutoCompleteTextView searchInput =
                    (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
            if (searchInput != null) {
                id = R.id.itemList;
                RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (itemList != null) {
                    id = R.id.emptyText;
                    TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (emptyText != null) {
                        id = R.id.inputLayout;
                        TextInputLayout inputLayout =
                                (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                        if (inputLayout != null) {
                            id = R.id.headerView;
                            SetelHeaderView headerView =
                                    (SetelHeaderView) ViewBindings.findChildViewById(rootView, id);
                            if (headerView != null) {
                                // The CoordinatorLayout cast applies to rootView itself and runs
                                // only after all six children were found.
                                return new SearchBinding((CoordinatorLayout) rootView,
                                        titleText,
                                        searchInput,
                                        itemList,
                                        emptyText,
                                        inputLayout,
                                        headerView);
                            }
                        }
                    }
                }
            }
        }
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

}
