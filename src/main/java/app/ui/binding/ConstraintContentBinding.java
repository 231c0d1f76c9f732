package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the required views of a ConstraintLayout screen with two cards, three lists and text
 * views.
 */
public final class ConstraintContentBinding implements ViewBinding {

    public static ConstraintContentBinding bind(View root) {
        // id is set before each lookup so the exception names the first view that is missing, not
        // a later one.
        int id = 2131362599;
        MaterialCardView topCardView = ViewBindings.findChildViewById(root, 2131362599);
        if (topCardView != null) {
            id = 2131362600;
            MaterialCardView bottomCardView = ViewBindings.findChildViewById(root, 2131362600);
            if (bottomCardView != null) {
                id = 2131362891;
                View dividerView = ViewBindings.findChildViewById(root, 2131362891);
                if (dividerView != null) {
                    // Cast comes after the first three lookups, so a wrong root type shows up only
                    // once those views are found.
                    ConstraintLayout contentLayout = (ConstraintLayout) root;
                    id = 2131364796;
                    RecyclerView topRecyclerView = ViewBindings.findChildViewById(root, 2131364796);
                    if (topRecyclerView != null) {
                        id = 2131364907;
                        RecyclerView middleRecyclerView = ViewBindings.findChildViewById(root, 2131364907);
                        if (middleRecyclerView != null) {
                            id = 2131364908;
                            RecyclerView bottomRecyclerView = ViewBindings.findChildViewById(root, 2131364908);
                            if (bottomRecyclerView != null) {
                                id = 2131365821;
                                TextView titleTextView = ViewBindings.findChildViewById(root, 2131365821);
                                if (titleTextView != null) {
                                    id = 2131366014;
                                    TextView subtitleTextView = ViewBindings.findChildViewById(root, 2131366014);
                                    if (subtitleTextView != null) {
                                        id = 2131366491;
                                        View footerView = ViewBindings.findChildViewById(root, 2131366491);
                                        if (footerView != null) {
                                            // contentLayout is the root itself, passed as both
                                            // root and contentLayout, so getRoot() and
                                            // contentLayout are the same object.
                                            return new ConstraintContentBinding(contentLayout, topCardView, bottomCardView, dividerView, contentLayout, topRecyclerView, middleRecyclerView, bottomRecyclerView, titleTextView, subtitleTextView, footerView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the message holds the resource name of that
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * The root is kept private and exposed only through getRoot().
     */
    private final ConstraintLayout root;

    public final MaterialCardView topCardView;

    public final MaterialCardView bottomCardView;

    public final View dividerView;

    public final ConstraintLayout contentLayout;

    public final RecyclerView topListView;

    public final RecyclerView middleListView;

    public final RecyclerView bottomListView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final View footerView;

    private ConstraintContentBinding(ConstraintLayout root, MaterialCardView topCardView,
            MaterialCardView bottomCardView, View dividerView, ConstraintLayout contentLayout,
            RecyclerView topListView, RecyclerView middleListView, RecyclerView bottomListView,
            TextView titleView, TextView subtitleView, View footerView
    ) {
        this.root = root;
        this.topCardView = topCardView;
        this.bottomCardView = bottomCardView;
        this.dividerView = dividerView;
        this.contentLayout = contentLayout;
        this.topListView = topListView;
        this.middleListView = middleListView;
        this.bottomListView = bottomListView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
