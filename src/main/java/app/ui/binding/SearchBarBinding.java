/*
 * Wraps a layout whose root is a SearchView with no looked-up children. bind casts the given view
 * and stores it as both root and searchView; inflate creates R.layout.search_bar, optionally
 * attaches it and binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.viewbinding.ViewBinding;
import com.alsaria.zap.R;

public final class SearchBarBinding implements ViewBinding {
    /**
     * Refers to the same object as root, since bind passes one view for both.
     */
    public final SearchView searchView;
    private final android.widget.SearchView root;

    private SearchBarBinding(android.widget.SearchView rootView, android.widget.SearchView searchView) {
        this.root = rootView;
        this.searchView = searchView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public android.widget.SearchView getRoot() {
        return this.root;
    }

    public static SearchBarBinding bind(View view) {
        // Nothing is searched here; only a null view is rejected.
        if (view != null) {
            SearchView searchView = (SearchView) view;
            // The cast throws ClassCastException if the view is not a SearchView.
            return new SearchBarBinding(searchView, searchView);
        }
        // The message is fixed text because there is no id to report.
        throw new NullPointerException("rootView");
    }

    public static SearchBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.search_bar, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
