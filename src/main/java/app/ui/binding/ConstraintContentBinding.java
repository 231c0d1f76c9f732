/*
 * Binds a ConstraintLayout-rooted layout holding two cards, a divider, three RecyclerViews, title
 * and subtitle text and a footer. bind walks the nine required children in a fixed order,
 * recording each id before it looks it up. It either builds the binding or throws, naming the
 * first child it could not find. There is no inflate method, so callers must already hold the
 * inflated root view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.card.MaterialCardView;

public final class ConstraintContentBinding implements ViewBinding {

    /**
     * id always holds the id of the most recent lookup. If top_card_view and bottom_card_view are
     * found but the divider is not, the message names checkout_form_divider and no later id is
     * looked up.
     */
    public static ConstraintContentBinding bind(View root) {
        int id = R.id.top_card_view;
        MaterialCardView topCardView = ViewBindings.findChildViewById(root, R.id.top_card_view);
        if (topCardView != null) {
            id = R.id.bottom_card_view;
            MaterialCardView bottomCardView = ViewBindings.findChildViewById(root, R.id.bottom_card_view);
            if (bottomCardView != null) {
                // DetailScreenBinding3 also requires checkout_form_divider, so that id must stay
                // in both layouts.
                id = R.id.checkout_form_divider;
                View dividerView = ViewBindings.findChildViewById(root, R.id.checkout_form_divider);
                if (dividerView != null) {
                    // The root cast sits after the first three lookups. A missing card or divider
                    // is reported first, while a root of another type throws ClassCastException
                    // here, before the lists are checked.
                    ConstraintLayout contentLayout = (ConstraintLayout) root;
                    id = R.id.top_list_view;
                    RecyclerView topRecyclerView = ViewBindings.findChildViewById(root, R.id.top_list_view);
                    if (topRecyclerView != null) {
                        id = R.id.middle_list_view;
                        RecyclerView middleRecyclerView = ViewBindings.findChildViewById(root, R.id.middle_list_view);
                        if (middleRecyclerView != null) {
                            id = R.id.bottom_list_view;
                            RecyclerView bottomRecyclerView = ViewBindings.findChildViewById(root, R.id.bottom_list_view);
                            if (bottomRecyclerView != null) {
                                id = R.id.constraint_content_title_view;
                                TextView titleTextView = ViewBindings.findChildViewById(root, R.id.constraint_content_title_view);
                                if (titleTextView != null) {
                                    id = R.id.constraint_content_subtitle_view;
                                    TextView subtitleTextView = ViewBindings.findChildViewById(root, R.id.constraint_content_subtitle_view);
                                    if (subtitleTextView != null) {
                                        id = R.id.constraint_content_footer_view;
                                        View footerView = ViewBindings.findChildViewById(root, R.id.constraint_content_footer_view);
                                        if (footerView != null) {
                                            // contentLayout is the cast root and is passed twice,
                                            // so getRoot() and the contentLayout field refer to
                                            // one view.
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
        // NullPointerException is unchecked, so bind declares no exception and callers need no try
        // block; the message carries the package-qualified resource name of id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    private final ConstraintLayout root;

    public final MaterialCardView topCardView;

    public final MaterialCardView bottomCardView;

    public final View dividerView;

    public final ConstraintLayout contentLayout;

    /**
     * The three list fields come from top_list_view, middle_list_view and bottom_list_view in that
     * order; nothing here sets their adapters or layout managers.
     */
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
