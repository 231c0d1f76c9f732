/*
 * Collects twelve child views of a list screen layout into one holder, among them two
 * RecyclerViews, a SwipeRefreshLayout, an empty state block and a footer. The private constructor
 * is reached only through bind, which takes an already inflated view. bind resolves each required
 * child in declaration order and throws a NullPointerException naming the first absent ID.
 * containerLayout and the root are the same ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class ListBinding2 implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final Button actionButton;
    public final View dividerView;
    public final ImageView emptyImage;
    public final ConstraintLayout headerLayout;
    public final LinearLayout sectionLayout;
    /**
     * Not looked up by ID. bind fills it with the root view itself, so this field and getRoot
     * return the same instance.
     */
    public final ConstraintLayout containerLayout;
    /**
     * Found under coordinator_tabs_linear_layout. The generic lookup result is cast to
     * SwipeRefreshLayout on assignment, so the view under that ID must be of that type or a
     * ClassCastException is thrown.
     */
    public final SwipeRefreshLayout refreshLayout;
    public final ConstraintLayout emptyStateLayout;
    public final RecyclerView listView;
    public final RecyclerView secondaryListView;
    public final TextView listTitleText;
    public final View footerDivider;
    public final TextView footerText;

    private ListBinding2(ConstraintLayout rootLayout, Button actionButton, View dividerView, ImageView emptyImage,
            ConstraintLayout headerLayout, LinearLayout sectionLayout, ConstraintLayout containerLayout,
            SwipeRefreshLayout refreshLayout, ConstraintLayout emptyStateLayout, RecyclerView listView,
            RecyclerView secondaryListView, TextView listTitleText, View footerDivider, TextView footerText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.dividerView = dividerView;
        this.emptyImage = emptyImage;
        this.headerLayout = headerLayout;
        this.sectionLayout = sectionLayout;
        this.containerLayout = containerLayout;
        this.refreshLayout = refreshLayout;
        this.emptyStateLayout = emptyStateLayout;
        this.listView = listView;
        this.secondaryListView = secondaryListView;
        this.listTitleText = listTitleText;
        this.footerDivider = footerDivider;
        this.footerText = footerText;
    }

    /**
     * Callers must pass the root of a layout that already holds every required child, since
     * nothing here inflates. Lookups run from the action button down to the footer text, and the
     * first null stops binding, so later IDs are not checked on that call. For example, if both
     * the divider and the empty image are absent, the exception names list2_divider_view.
     */
    public static ListBinding2 bind(View view) {
        int id = R.id.list2_action_button;
        Button actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton == null) {
            throw missingId(view, id);
        }
        id = R.id.list2_divider_view;
        View dividerView = ViewBindings.findChildViewById(view, id);
        if (dividerView == null) {
            throw missingId(view, id);
        }
        id = R.id.image;
        ImageView emptyImage = ViewBindings.findChildViewById(view, id);
        if (emptyImage == null) {
            throw missingId(view, id);
        }
        id = R.id.header_layout;
        ConstraintLayout headerLayout = ViewBindings.findChildViewById(view, id);
        if (headerLayout == null) {
            throw missingId(view, id);
        }
        id = R.id.section_layout;
        LinearLayout sectionLayout = ViewBindings.findChildViewById(view, id);
        if (sectionLayout == null) {
            throw missingId(view, id);
        }
        id = R.id.coordinator_tabs_linear_layout;
        SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
        if (refreshLayout == null) {
            throw missingId(view, id);
        }
        id = R.id.empty_state_layout;
        ConstraintLayout emptyStateLayout = ViewBindings.findChildViewById(view, id);
        if (emptyStateLayout == null) {
            throw missingId(view, id);
        }
        id = R.id.list2_list_view;
        RecyclerView listView = ViewBindings.findChildViewById(view, id);
        if (listView == null) {
            throw missingId(view, id);
        }
        id = R.id.secondary_list_view;
        RecyclerView secondaryListView = ViewBindings.findChildViewById(view, id);
        if (secondaryListView == null) {
            throw missingId(view, id);
        }
        id = R.id.list_title_text;
        TextView listTitleText = ViewBindings.findChildViewById(view, id);
        if (listTitleText == null) {
            throw missingId(view, id);
        }
        id = R.id.footer_divider;
        View footerDivider = ViewBindings.findChildViewById(view, id);
        if (footerDivider == null) {
            throw missingId(view, id);
        }
        id = R.id.list2_footer_text;
        TextView footerText = ViewBindings.findChildViewById(view, id);
        if (footerText == null) {
            throw missingId(view, id);
        }
        // The given view is cast to ConstraintLayout twice, for rootLayout and containerLayout, so
        // both fields share one instance.
        return new ListBinding2((ConstraintLayout) view, actionButton, dividerView, emptyImage, headerLayout,
                sectionLayout, (ConstraintLayout) view, refreshLayout, emptyStateLayout, listView, secondaryListView,
                listTitleText, footerDivider, footerText);
    }

    // Builds the exception for a required child view that is absent from the layout.
    private static NullPointerException missingId(View view, int id) {
        // getResourceName yields the full package:type/entry form, so the message pinpoints the
        // missing ID. An id the resources do not know would throw Resources.NotFoundException here
        // instead.
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
