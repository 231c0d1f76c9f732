/*
 * Binds a screen built on a CoordinatorLayout with a background image, header and footer frames, a
 * scroll view, an overlay and two included sub-layouts. bind finds each child in turn. For the two
 * included layouts, it hands the found view to that layout's own binding class, so callers get
 * nested typed access. The first missing id at this level ends binding with an exception. inflate
 * only adds creating the tree and optionally attaching it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class CoordinatorScrollBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final FrameLayout headerContainer;

  /**
   * Holds the binding of the included summary layout, built from the view found under its include
   * id.
   */
  @NonNull
  public final IconTextBinding4 summaryCard;

  @NonNull
  public final SingleViewBinding detailCard;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final View overlayView;

  private CoordinatorScrollBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull FrameLayout headerContainer,
      @NonNull IconTextBinding4 summaryCard, @NonNull SingleViewBinding detailCard,
      @NonNull NestedScrollView scrollView, @NonNull FrameLayout footerContainer,
      @NonNull View overlayView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.headerContainer = headerContainer;
    this.summaryCard = summaryCard;
    this.detailCard = detailCard;
    this.scrollView = scrollView;
    this.footerContainer = footerContainer;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coordinator_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorScrollBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // id is set before each search, so a break reports the failing one. For example, if the footer
    // container is missing after all earlier children and both nested binds succeed, the exception
    // names the footer id.
    missingId: {
      id = R.id.calendar_screen_icon_start;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.header_container;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.coordinator_scroll_summary_card;
      View summaryCard = ViewBindings.findChildViewById(rootView, id);
      if (summaryCard == null) {
        break missingId;
      }
      // The nested bind runs before any later lookup. If it throws, that exception propagates
      // first and the remaining ids here are never checked.
      IconTextBinding4 binding_summaryCard = IconTextBinding4.bind(summaryCard);

      id = R.id.detail_card;
      View detailCard = ViewBindings.findChildViewById(rootView, id);
      if (detailCard == null) {
        break missingId;
      }
      // The detail include is wrapped the same way. A failure there likewise stops binding before
      // the scroll view is searched.
      SingleViewBinding binding_detailCard = SingleViewBinding.bind(detailCard);

      id = R.id.coordinator_scroll_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.coordinator_scroll_footer_container;
      FrameLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      // The overlay is kept as a plain View, so only the presence of this id is required.
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // The root cast to CoordinatorLayout is the last step that can fail, throwing
      // ClassCastException for any other root type.
      return new CoordinatorScrollBinding((CoordinatorLayout) rootView, backgroundImageView,
          headerContainer, binding_summaryCard, binding_detailCard, scrollView, footerContainer,
          overlayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
