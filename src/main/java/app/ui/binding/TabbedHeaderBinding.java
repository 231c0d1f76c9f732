/*
 * Binds a CoordinatorLayout-rooted screen to typed fields for its header, cards, tabs, lists and
 * texts, and also binds one included layout. Only bind is offered, so the caller inflates the
 * tree. bind runs nineteen lookups in a fixed order. It reuses the root as the coordinator field
 * and hands the included view to IncludedToolbarBinding.bind. The first lookup that returns null
 * stops the process, and an exception names that ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.alsaria.zap.ui.view.HeaderBackgroundView;

public final class TabbedHeaderBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final ImageView backImage;
    public final TextView title;
    public final ImageView avatar;
    public final CardView firstCard;
    public final CardView secondCard;
    public final HeaderBackgroundView headerBackground;
    public final LinearLayout contentLayout;
    /**
     * The root itself, not a child: bind casts rootView into this field, so coordinator and
     * getRoot return the same object.
     */
    public final CoordinatorLayout coordinator;
    public final LinearLayout footerLayout;
    public final ConstraintLayout constraintLayout;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final TabLayout tabLayout;
    public final TextView subtitle;
    public final TextView amountText;
    public final TextView statusText;
    public final TextView dateText;
    public final MaterialToolbar toolbar;
    /**
     * A nested binding built from the included view, not a view itself. Its children are reached
     * through it, for example includedBinding.getRoot() for the view found at
     * tabbed_header_included_binding.
     */
    public final IncludedToolbarBinding includedBinding;
    public final ViewPager viewPager;

    private TabbedHeaderBinding(CoordinatorLayout rootView, ImageView backImage, TextView title,
            ImageView avatar, CardView firstCard, CardView secondCard,
            HeaderBackgroundView headerBackground, LinearLayout contentLayout,
            CoordinatorLayout coordinator, LinearLayout footerLayout,
            ConstraintLayout constraintLayout, RecyclerView recyclerView,
            NestedScrollView scrollView, TabLayout tabLayout, TextView subtitle,
            TextView amountText, TextView statusText, TextView dateText, MaterialToolbar toolbar,
            IncludedToolbarBinding includedBinding, ViewPager viewPager) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.title = title;
        this.avatar = avatar;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.headerBackground = headerBackground;
        this.contentLayout = contentLayout;
        this.coordinator = coordinator;
        this.footerLayout = footerLayout;
        this.constraintLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.tabLayout = tabLayout;
        this.subtitle = subtitle;
        this.amountText = amountText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.toolbar = toolbar;
        this.includedBinding = includedBinding;
        this.viewPager = viewPager;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static TabbedHeaderBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.image_start;
            // Filled from image_start. Several fields here use IDs that differ from their names,
            // so match by ID in this method when editing the layout.
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.tabbed_header_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tabbed_header_avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.first_card;
            CardView firstCard = ViewBindings.findChildViewById(rootView, id);
            if (firstCard == null) {
                break missingId;
            }

            id = R.id.second_card;
            CardView secondCard = ViewBindings.findChildViewById(rootView, id);
            if (secondCard == null) {
                break missingId;
            }

            id = R.id.header_background;
            HeaderBackgroundView headerBackground = ViewBindings.findChildViewById(rootView, id);
            if (headerBackground == null) {
                break missingId;
            }

            id = R.id.frame;
            // Filled from the view with ID frame and typed LinearLayout, so that view must be a
            // LinearLayout or a subclass.
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // Casting here, between lookups, means a root that is not a CoordinatorLayout throws
            // ClassCastException once the first seven children are found, before footer_layout is
            // searched.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = R.id.tabbed_header_footer_layout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.tabbed_header_constraint_layout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.tabbed_header_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.header_list_scroll_view;
            // Filled from header_list_scroll_view.
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tabbed_header_tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.linear_item_text_view1;
            // Filled from linear_item_text_view1.
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.tabbed_header_amount_text;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.tabbed_header_status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.tabbed_header_date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The toolbar ID is also read by ToolbarButtonBinding4, which likewise expects a
            // MaterialToolbar.
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tabbed_header_included_binding;
            // Typed plain View because only its presence is checked here; its own children are
            // resolved by the next call.
            View includedView = ViewBindings.findChildViewById(rootView, id);
            if (includedView == null) {
                break missingId;
            }
            // Delegates to the included layout's bind. Anything that call throws is not caught
            // here and leaves this method unchanged, without the missing-view message built below.
            IncludedToolbarBinding includedBinding = IncludedToolbarBinding.bind(includedView);

            id = R.id.view_pager;
            // Looked up last, after the included binding, so a missing included view ends the
            // block before view_pager is searched.
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView parameter. It is the same object
            // already stored as coordinator.
            return new TabbedHeaderBinding((CoordinatorLayout) rootView, backImage, title, avatar,
                    firstCard, secondCard, headerBackground, contentLayout, coordinator,
                    footerLayout, constraintLayout, recyclerView, scrollView, tabLayout, subtitle,
                    amountText, statusText, dateText, toolbar, includedBinding, viewPager
            );
        }
        // Example: if tabbed_header_tab_layout is missing, id still holds
        // R.id.tabbed_header_tab_layout, and the message ends with that ID's full resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
