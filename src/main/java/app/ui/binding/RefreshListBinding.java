/*
 * Binds a screen layout rooted at a CoordinatorLayout. The layout holds background and photo
 * images, an overlay, a motion layout, two SwipeRefreshLayouts, a RecyclerView and a set of
 * empty-state views. The static bind receives an already inflated root, looks up twelve children
 * by id in a fixed order, and passes them with the root to the private constructor. The resulting
 * object only stores these references and returns the root from getRoot. The first id with no
 * matching view stops the lookups and is reported by name in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.SavingMotionLayout;

public final class RefreshListBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Filled from the child with id coordinator_tabs_image_view.
     */
    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final View overlayView;

    @NonNull
    public final ImageView photoImage;

    /**
     * Filled from the child with id section_layout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Filled from motion_layout, which must be a SavingMotionLayout for the typed lookup to
     * succeed.
     */
    @NonNull
    public final SavingMotionLayout motionLayout;

    /**
     * Always the same object as rootView, because bind casts the root itself for this field, so
     * changes made through either reference affect one view.
     */
    @NonNull
    public final CoordinatorLayout innerCoordinator;

    /**
     * Filled from coordinator_tabs_linear_layout, which must resolve to a SwipeRefreshLayout.
     */
    @NonNull
    public final SwipeRefreshLayout topRefreshLayout;

    @NonNull
    public final SwipeRefreshLayout bottomRefreshLayout;

    /**
     * Filled from the child with id manage_cards_saved_cards_rv.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;

    /**
     * Filled from the child with id divider_view and held as a plain View.
     */
    @NonNull
    public final View emptyView;

    @NonNull
    public final TextView emptyTitleText;

    /**
     * Filled from value_text, the same id ListItemBinding2 uses for its titleView.
     */
    @NonNull
    public final TextView emptySubtitleText;

    @NonNull
    public final ImageView emptyImage;

    /**
     * Takes fourteen references, and innerCoordinator arrives as the same instance as rootView.
     */
    private RefreshListBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ImageView backgroundImage, @NonNull View overlayView,
            @NonNull ImageView photoImage, @NonNull ConstraintLayout contentLayout,
            @NonNull SavingMotionLayout motionLayout, @NonNull CoordinatorLayout innerCoordinator,
            @NonNull SwipeRefreshLayout topRefreshLayout,
            @NonNull SwipeRefreshLayout bottomRefreshLayout,
            @NonNull androidx.recyclerview.widget.RecyclerView itemList, @NonNull View emptyView,
            @NonNull TextView emptyTitleText, @NonNull TextView emptySubtitleText,
            @NonNull ImageView emptyImage) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.overlayView = overlayView;
        this.photoImage = photoImage;
        this.contentLayout = contentLayout;
        this.motionLayout = motionLayout;
        this.innerCoordinator = innerCoordinator;
        this.topRefreshLayout = topRefreshLayout;
        this.bottomRefreshLayout = bottomRefreshLayout;
        this.itemList = itemList;
        this.emptyView = emptyView;
        this.emptyTitleText = emptyTitleText;
        this.emptySubtitleText = emptySubtitleText;
        this.emptyImage = emptyImage;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Needs all twelve ids to be present under the root, and the lookup order decides which id is
     * named when several are missing. For example, if both photo_image and empty_image are gone,
     * the message names photo_image, because it is checked third and the block is left there.
     */
    @NonNull
    public static RefreshListBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.coordinator_tabs_image_view;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.refresh_list_overlay_view;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            id = R.id.photo_image;
            ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
            if (photoImage == null) {
                break missingId;
            }

            id = R.id.section_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.motion_layout;
            SavingMotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
            if (motionLayout == null) {
                break missingId;
            }

            // The root is taken directly rather than searched for, because findChildViewById looks
            // only among the root's children and so cannot return the root itself. The cast throws
            // ClassCastException for any other root type.
            CoordinatorLayout innerCoordinator = (CoordinatorLayout) rootView;

            id = R.id.coordinator_tabs_linear_layout;
            SwipeRefreshLayout topRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (topRefreshLayout == null) {
                break missingId;
            }

            id = R.id.bottom_refresh_layout;
            SwipeRefreshLayout bottomRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomRefreshLayout == null) {
                break missingId;
            }

            // The typed assignment means the view found under this id must be a RecyclerView, or
            // the lookup fails with a ClassCastException rather than the missing-view message.
            id = R.id.manage_cards_saved_cards_rv;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.divider_view;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.empty_title_text;
            TextView emptyTitleText = ViewBindings.findChildViewById(rootView, id);
            if (emptyTitleText == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView emptySubtitleText = ViewBindings.findChildViewById(rootView, id);
            if (emptySubtitleText == null) {
                break missingId;
            }

            id = R.id.empty_image;
            ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }

            // The constructor casts the root again, and innerCoordinator is that same instance, so
            // getRoot and innerCoordinator return one object.
            return new RefreshListBinding((CoordinatorLayout) rootView, backgroundImage, overlayView,
                    photoImage, contentLayout, motionLayout, innerCoordinator, topRefreshLayout,
                    bottomRefreshLayout, itemList, emptyView, emptyTitleText, emptySubtitleText,
                    emptyImage);
        }
        // Reached only through a break, with id still holding the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
