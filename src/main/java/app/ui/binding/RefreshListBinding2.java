/*
 * Gathers the views of a screen rooted at a CoordinatorLayout: two SwipeRefreshLayouts, a motion
 * layout, a card layout, a RecyclerView, three images, two text views and two plain views. bind
 * searches twelve child IDs in a fixed order and builds the binding only if all are found;
 * otherwise it throws, naming the first missing ID. The coordinatorContent field is not looked up
 * at all, because it is the root itself.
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

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.SavingMotionLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefreshListBinding2 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the same object as rootView, so layout changes made through either field act on one
   * view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorContent;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final SavingMotionLayout motionLayout;

  /**
   * Filled from R.id.coordinator_tabs_linear_layout. The view with that ID must be a
   * SwipeRefreshLayout, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final SwipeRefreshLayout secondaryRefreshLayout;

  @NonNull
  public final ImageView badgeImage;

  /**
   * Filled from R.id.photo_image.
   */
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView iconImage;

  /**
   * Filled from R.id.manage_cards_saved_cards_rv. Only the reference is kept, and this class sets
   * no adapter on it.
   */
  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View emptyView;

  @NonNull
  public final View separatorView;

  /**
   * Nine parameters share the types ImageView, TextView, View or SwipeRefreshLayout with a
   * neighbour, so the argument order in bind's return must match this list exactly or views land
   * in the wrong fields without a compile error.
   */
  private RefreshListBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorContent, @NonNull ConstraintLayout cardLayout,
      @NonNull SavingMotionLayout motionLayout, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull SwipeRefreshLayout secondaryRefreshLayout, @NonNull ImageView badgeImage,
      @NonNull ImageView closeImage, @NonNull ImageView iconImage,
      @NonNull RecyclerView recyclerList, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull View emptyView, @NonNull View separatorView) {
    this.rootView = rootView;
    this.coordinatorContent = coordinatorContent;
    this.cardLayout = cardLayout;
    this.motionLayout = motionLayout;
    this.refreshLayout = refreshLayout;
    this.secondaryRefreshLayout = secondaryRefreshLayout;
    this.badgeImage = badgeImage;
    this.closeImage = closeImage;
    this.iconImage = iconImage;
    this.recyclerList = recyclerList;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.emptyView = emptyView;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding2 bind(@NonNull View rootView) {
    int id;
    // Each null lookup leaves this block through break, skipping the return and reaching the throw
    // with id still holding the missing ID.
    missingId: {
      // If both this ID and R.id.empty_image were absent, the message would name this one, because
      // lookups are checked strictly in the order written.
      id = R.id.coordinator_tabs_image_view;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.refresh_list_overlay_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.photo_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.section_layout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.motion_layout;
      SavingMotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      // Cast directly rather than looked up. A root that is not a CoordinatorLayout therefore
      // fails here with ClassCastException after the first five lookups and before the other
      // seven.
      CoordinatorLayout coordinatorContent = (CoordinatorLayout) rootView;

      id = R.id.coordinator_tabs_linear_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.bottom_refresh_layout;
      SwipeRefreshLayout secondaryRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryRefreshLayout == null) {
        break missingId;
      }

      id = R.id.manage_cards_saved_cards_rv;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.empty_title_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The first cast repeats the one stored in coordinatorContent, so both fields point at the
      // same view.
      return new RefreshListBinding2((CoordinatorLayout) rootView, coordinatorContent, cardLayout,
          motionLayout, refreshLayout, secondaryRefreshLayout, badgeImage, closeImage, iconImage,
          recyclerList, subtitleText, titleText, emptyView, separatorView);
    }
    // Builds the readable package:id/entry name of the missing view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
