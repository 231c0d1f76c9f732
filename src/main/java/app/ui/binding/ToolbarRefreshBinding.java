/*
 * Binds a list screen rooted in a LinearLayout that holds a MaterialToolbar, a SwipeRefreshLayout
 * and a RecyclerView, along with a title, a divider and a content layout. bind resolves each child
 * by ID in order and throws on the first missing one. bodyLayout is not looked up: it is the root
 * itself, so getRoot and bodyLayout return the same LinearLayout.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.R;

public final class ToolbarRefreshBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView listView;

    /**
     * Always the same object as the root; it is taken from the view passed to bind rather than
     * found by ID.
     */
    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    private ToolbarRefreshBinding(
            @NonNull LinearLayout rootView,
            @NonNull View dividerView,
            @NonNull TextView titleText,
            @NonNull LinearLayout contentLayout,
            @NonNull RecyclerView listView,
            @NonNull LinearLayout bodyLayout,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.bodyLayout = bodyLayout;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarRefreshBinding bind(@NonNull View rootView) {
        // Holds the ID being searched so the exception after the block can name it.
        int id;
        missingId:
        {
            // Uses the same R.id.dividerView as other bindings in this package; the lookup
            // searches only within this root, so each binding finds its own divider.
            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.refreshTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.refreshListView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // This cast happens partway through the sequence, so a root that is not a LinearLayout
            // throws ClassCastException here, before refreshLayout and toolbar are searched.
            LinearLayout bodyLayout = (LinearLayout) rootView;

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ToolbarRefreshBinding(
                    (LinearLayout) rootView,
                    dividerView,
                    titleText,
                    contentLayout,
                    listView,
                    bodyLayout,
                    refreshLayout,
                    toolbar);
        }
        // For example, if the toolbar is the only missing view, every earlier lookup succeeds, id
        // holds R.id.toolbar and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
