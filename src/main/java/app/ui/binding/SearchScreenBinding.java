/*
 * Binds a search screen rooted at a coordinator layout. It holds a dim overlay, an action button,
 * an input field between leading and trailing icons, an included progress section, content and
 * footer layouts, a scroll view with a recycler list, an empty-state text, a separator view and a
 * header view. bind walks thirteen child IDs in a fixed order. The included section is turned into
 * its own ProgressBinding as soon as it is found, so its subtree is bound before the remaining
 * lookups. Any absent ID ends the walk with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.SetelHeaderView;

public final class SearchScreenBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final View dimOverlay;
    public final ButtonComponent actionButton;
    public final ImageView leadingIcon;
    public final AppCompatEditText searchInput;
    public final ImageView trailingIcon;
    /**
     * Binding for the included progress section, built by ProgressBinding.bind over the view found
     * at R.id.toolbar_include rather than stored as a raw view.
     */
    public final ProgressBinding toolbarInclude;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final NestedScrollView scrollContainer;
    public final RecyclerView recyclerList;
    public final TextView emptyText;
    public final View separator;
    public final SetelHeaderView headerView;

    private SearchScreenBinding(CoordinatorLayout rootView, View dimOverlay,
                                ButtonComponent actionButton, ImageView leadingIcon,
                                AppCompatEditText searchInput, ImageView trailingIcon,
                                ProgressBinding toolbarInclude,
                                ConstraintLayout contentLayout, ConstraintLayout footerLayout,
                                NestedScrollView scrollContainer, RecyclerView recyclerList,
                                TextView emptyText, View separator,
                                SetelHeaderView headerView) {
        this.rootView = rootView;
        this.dimOverlay = dimOverlay;
        this.actionButton = actionButton;
        this.leadingIcon = leadingIcon;
        this.searchInput = searchInput;
        this.trailingIcon = trailingIcon;
        this.toolbarInclude = toolbarInclude;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.scrollContainer = scrollContainer;
        this.recyclerList = recyclerList;
        this.emptyText = emptyText;
        this.separator = separator;
        this.headerView = headerView;
    }

    /**
     * Each lookup runs only after the previous one succeeded, and id is rewritten beforehand, so
     * the thrown message names the first ID whose lookup returned null. Example: with the overlay,
     * button and leading icon present but R.id.search_input absent, the trailing icon and
     * everything after it are never searched and the message names search_input.
     */
    public static SearchScreenBinding bind(View view) {
        int id = R.id.dim_overlay;
        View dimOverlay = ViewBindings.findChildViewById(view, id);
        if (dimOverlay != null) {
            id = R.id.search_screen_action_button;
            ButtonComponent actionButton = (ButtonComponent) ViewBindings.findChildViewById(view, id);
            if (actionButton != null) {
                id = R.id.leading_icon;
                ImageView leadingIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                if (leadingIcon != null) {
                    id = R.id.search_input;
                    AppCompatEditText searchInput = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
                    if (searchInput != null) {
                        id = R.id.trailing_icon;
                        ImageView trailingIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (trailingIcon != null) {
                            id = R.id.toolbar_include;
                            // Fetched as a plain View because only its subtree is used here; it is
                            // handed straight to ProgressBinding.bind.
                            View toolbarInclude = ViewBindings.findChildViewById(view, id);
                            if (toolbarInclude != null) {
                                // This nested bind runs before id moves on. Any exception thrown
                                // inside it is not caught here, so the lookups from the content
                                // layout onward never run.
                                ProgressBinding toolbarBinding = ProgressBinding.bind(toolbarInclude);
                                id = R.id.gift_card_form_first_layout;
                                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                if (contentLayout != null) {
                                    id = R.id.search_screen_footer_layout;
                                    ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                    if (footerLayout != null) {
                                        id = R.id.voucher_selection_scroll_view;
                                        NestedScrollView scrollContainer = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                                        if (scrollContainer != null) {
                                            id = R.id.header_list2_list_view;
                                            RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                            if (recyclerList != null) {
                                                id = R.id.search_screen_empty_text;
                                                TextView emptyText = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (emptyText != null) {
                                                    id = R.id.empty_view;
                                                    // The separator is whatever view sits under
                                                    // R.id.empty_view, kept uncast as a plain View, so
                                                    // any view type passes.
                                                    View separator = ViewBindings.findChildViewById(view, id);
                                                    if (separator != null) {
                                                        id = R.id.header;
                                                        SetelHeaderView headerView = (SetelHeaderView) ViewBindings.findChildViewById(view, id);
                                                        if (headerView != null) {
                                                            // The root is cast to CoordinatorLayout only here,
                                                            // after all thirteen lookups and the nested bind
                                                            // succeeded.
                                                            return new SearchScreenBinding((CoordinatorLayout) view, dimOverlay, actionButton, leadingIcon, searchInput, trailingIcon, toolbarBinding, contentLayout, footerLayout, scrollContainer, recyclerList, emptyText, separator, headerView);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the failing step's resource ID, and getResourceName converts it to its full
        // name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
