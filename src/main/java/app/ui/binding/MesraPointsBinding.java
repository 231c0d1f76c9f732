/*
 * Binds a layout whose root is a CoordinatorLayout and gives typed access to its buttons,
 * containers, header, animation and points view. Two children are included sub-layouts. bind finds
 * their roots by id and hands each one to that sub-layout's own bind, so those fields hold nested
 * binding objects rather than views. A failed lookup stops bind, and it reports only the id that
 * was missing. The constructor runs only after every lookup has succeeded, and the fields stay
 * fixed after that.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.MesraPointsView;
import com.alsaria.zap.ui.view.SetelHeaderView;

public final class MesraPointsBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final ButtonComponent primaryButton;

  public final ButtonComponent secondaryButton;

  public final ConstraintLayout contentLayout;

  /**
   * A nested binding built from the view with id pointsSummary, so its children are reached
   * through this object's own fields.
   */
  public final ItemHeaderBinding pointsSummary;

  public final SummaryHeaderBinding headerSummary;

  /**
   * The root itself, under a second name. It is the same object as rootView and is not found by a
   * lookup.
   */
  public final CoordinatorLayout coordinatorRoot;

  /**
   * Found under R.id.pointsScrollView, so a missing-view message names that id, not scrollView.
   */
  public final NestedScrollView scrollView;

  /**
   * Found under R.id.pointsAnimation.
   */
  public final LottieAnimationView animation;

  public final SetelHeaderView header;

  public final MesraPointsView pointsView;

  public final View footerSpacer;

  private MesraPointsBinding(CoordinatorLayout rootView, ButtonComponent primaryButton,
      ButtonComponent secondaryButton, ConstraintLayout contentLayout, ItemHeaderBinding pointsSummary,
      SummaryHeaderBinding headerSummary, CoordinatorLayout coordinatorRoot,
      NestedScrollView scrollView, LottieAnimationView animation, SetelHeaderView header,
      MesraPointsView pointsView, View footerSpacer) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.contentLayout = contentLayout;
    this.pointsSummary = pointsSummary;
    this.headerSummary = headerSummary;
    this.coordinatorRoot = coordinatorRoot;
    this.scrollView = scrollView;
    this.animation = animation;
    this.header = header;
    this.pointsView = pointsView;
    this.footerSpacer = footerSpacer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Finds each child in the listed order. The first null leaves the labeled block, so only that id
   * reaches the exception message. The root must already be inflated, because every lookup
   * searches under rootView.
   */
  @NonNull
  public static MesraPointsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.primaryButton;
      ButtonComponent primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      ButtonComponent secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Only the included layout's root view is checked here. Its inner views are looked up by
      // ItemHeaderBinding.bind on the next step. If that call throws, the exception leaves this
      // method directly, without going through the missing-id report.
      id = R.id.pointsSummary;
      View pointsSummary = ViewBindings.findChildViewById(rootView, id);
      if (pointsSummary == null) {
        break missingId;
      }
      ItemHeaderBinding binding_pointsSummary = ItemHeaderBinding.bind(pointsSummary);

      id = R.id.headerSummary;
      View headerSummary = ViewBindings.findChildViewById(rootView, id);
      if (headerSummary == null) {
        break missingId;
      }
      SummaryHeaderBinding binding_headerSummary = SummaryHeaderBinding.bind(headerSummary);

      // No lookup or null check is needed, because this is rootView cast. A root of another type
      // fails here with ClassCastException. That happens after the earlier lookups have already
      // succeeded.
      CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;

      id = R.id.pointsScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.pointsAnimation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.header;
      SetelHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.pointsView;
      MesraPointsView pointsView = ViewBindings.findChildViewById(rootView, id);
      if (pointsView == null) {
        break missingId;
      }

      id = R.id.footerSpacer;
      View footerSpacer = ViewBindings.findChildViewById(rootView, id);
      if (footerSpacer == null) {
        break missingId;
      }

      return new MesraPointsBinding((CoordinatorLayout) rootView, primaryButton, secondaryButton,
          contentLayout, binding_pointsSummary, binding_headerSummary, coordinatorRoot, scrollView,
          animation, header, pointsView, footerSpacer);
    }
    // Example: if every view up to and including header is found but pointsView is absent, id
    // still equals R.id.pointsView. The message then ends with the resource name that
    // getResourceName returns for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
