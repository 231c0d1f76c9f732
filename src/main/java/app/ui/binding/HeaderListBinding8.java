package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.SetelHeaderView;

/**
 * Binding whose root is a CoordinatorLayout holding a header, a list and an action button; all six
 * children are required.
 */
@SuppressWarnings({
    "unused",
    "RedundantSuppression"
})
public final class HeaderListBinding8 implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final ButtonComponent actionButton;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final SetelHeaderView headerView;

    private HeaderListBinding8(@NonNull CoordinatorLayout root, @NonNull ButtonComponent actionButton,
                                    @NonNull LinearLayout contentContainer,
                                    @NonNull ImageView logoImage, @NonNull RecyclerView itemsList,
                                    @NonNull NestedScrollView scrollView,
                                    @NonNull SetelHeaderView headerView) {
        this.root = root;
        this.actionButton = actionButton;
        this.contentContainer = contentContainer;
        this.logoImage = logoImage;
        this.itemsList = itemsList;
        this.scrollView = scrollView;
        this.headerView = headerView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    // Finds the six required children in order; the first one missing ends the search and causes
    // the exception below. rootView must be a CoordinatorLayout or the cast fails.
    @NonNull
    public static HeaderListBinding8 bind(@NonNull View rootView) {
        int id;
        // A break from this block means the view with the current id was not found.
        missingId: {
            id = R.id.button_edit_text_button;
            ButtonComponent actionButton = ViewBindings.findChildViewById(rootView, R.id.button_edit_text_button);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.content_container;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, R.id.content_container);
            if (contentContainer == null) {
                break missingId;
            }
            id = R.id.logo_image;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, R.id.logo_image);
            if (logoImage == null) {
                break missingId;
            }
            id = R.id.header_list_items_list;
            RecyclerView itemsList = ViewBindings.findChildViewById(rootView, R.id.header_list_items_list);
            if (itemsList == null) {
                break missingId;
            }
            id = R.id.header_list_scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.header_list_scroll_view);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.header;
            SetelHeaderView headerView = ViewBindings.findChildViewById(rootView, R.id.header);
            if (headerView == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded.
            return new HeaderListBinding8((CoordinatorLayout) rootView, actionButton, contentContainer, logoImage, itemsList, scrollView, headerView);
        }
        // The id still holds the value of the failed lookup, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
