/*
 * Binds a refreshable list screen whose LinearLayout root holds a title, a RecyclerView, a
 * SwipeRefreshLayout, a toolbar and a divider. bind alone creates it, looking up five ids in order
 * and throwing with the resource name of the first one that is absent. The root also serves as the
 * contentLayout field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class RefreshToolbarBinding implements ViewBinding {

    /**
     * Same object as the root, so this field and getRoot return one view.
     */
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    private final LinearLayout root;

    private RefreshToolbarBinding(@NonNull LinearLayout root, @NonNull TextView titleText,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout contentLayout,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull MaterialToolbar toolbar,
            @NonNull View divider) {
        this.root = root;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RefreshToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.refresh_toolbar_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.manage_cards_saved_cards_rv;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast sits between lookups. With the title and list found, a root that is not a
            // LinearLayout throws ClassCastException here, before refresher, toolbar and divider
            // are checked. If the title or list is absent, the NullPointerException comes first.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.refresher;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.refresh_toolbar_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // rootView is cast a second time for the root argument, giving the same object as
            // contentLayout. recyclerView is the view under manage_cards_saved_cards_rv, as that
            // id stands.
            return new RefreshToolbarBinding((LinearLayout) rootView, titleText, recyclerView, contentLayout,
                    swipeRefresh, toolbar, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
