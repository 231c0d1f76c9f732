/*
 * Binds the home screen, rooted in a CoordinatorLayout, to typed fields. These cover four action
 * items, header, scrolling and refresh containers, four shimmer views and three nested bindings.
 * bind looks up seventeen ids in order, casts the root for the coordinator field partway through,
 * and builds the holder once every lookup has passed. contentSection goes through
 * DashboardScreenBinding.bind, so an absent dashboard child throws from that method with its own
 * id name. sectionTwo delegates to NestedLayoutBinding and sectionThree to ButtonListBinding4.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ActionBarItemView;

public final class HomeScreenBinding3 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ActionBarItemView actionFirst;

  @NonNull
  public final ActionBarItemView actionSecond;

  @NonNull
  public final ActionBarItemView actionThird;

  @NonNull
  public final ActionBarItemView actionFourth;

  @NonNull
  public final MaterialCardView card;

  /**
   * Result of DashboardScreenBinding.bind on the R.id.contentSection view. That view must be a
   * LinearLayout holding every id the dashboard bind requires, or binding the whole home screen
   * fails.
   */
  @NonNull
  public final DashboardScreenBinding contentSection;

  @NonNull
  public final NestedLayoutBinding sectionTwo;

  @NonNull
  public final ButtonListBinding4 sectionThree;

  /**
   * Same object as rootView, taken by cast because findChildViewById never matches the root
   * itself.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final HorizontalScrollView tabScroll;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final View shimmerOne;

  @NonNull
  public final View shimmerTwo;

  @NonNull
  public final View shimmerThree;

  @NonNull
  public final View shimmerFour;

  /**
   * Private, so instances come only from bind, which reaches this call only after every argument
   * has been found non-null.
   */
  private HomeScreenBinding3(@NonNull CoordinatorLayout rootView,
      @NonNull ActionBarItemView actionFirst, @NonNull ActionBarItemView actionSecond,
      @NonNull ActionBarItemView actionThird, @NonNull ActionBarItemView actionFourth,
      @NonNull MaterialCardView card, @NonNull DashboardScreenBinding contentSection,
      @NonNull NestedLayoutBinding sectionTwo, @NonNull ButtonListBinding4 sectionThree,
      @NonNull CoordinatorLayout coordinator, @NonNull ConstraintLayout headerContainer,
      @NonNull LottieAnimationView animation, @NonNull HorizontalScrollView tabScroll,
      @NonNull NestedScrollView scroll, @NonNull SwipeRefreshLayout refresh, @NonNull View shimmerOne,
      @NonNull View shimmerTwo, @NonNull View shimmerThree, @NonNull View shimmerFour) {
    this.rootView = rootView;
    this.actionFirst = actionFirst;
    this.actionSecond = actionSecond;
    this.actionThird = actionThird;
    this.actionFourth = actionFourth;
    this.card = card;
    this.contentSection = contentSection;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.coordinator = coordinator;
    this.headerContainer = headerContainer;
    this.animation = animation;
    this.tabScroll = tabScroll;
    this.scroll = scroll;
    this.refresh = refresh;
    this.shimmerOne = shimmerOne;
    this.shimmerTwo = shimmerTwo;
    this.shimmerThree = shimmerThree;
    this.shimmerFour = shimmerFour;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the home layout's root itself, not a parent of it, because only descendants
   * of the root are searched and the root is cast directly.
   */
  @NonNull
  public static HomeScreenBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The four action items are checked first, so when several views are absent, the earliest in
      // this sequence decides the reported id.
      id = R.id.action_first;
      ActionBarItemView actionFirst = ViewBindings.findChildViewById(rootView, id);
      if (actionFirst == null) {
        break missingId;
      }

      id = R.id.action_second;
      ActionBarItemView actionSecond = ViewBindings.findChildViewById(rootView, id);
      if (actionSecond == null) {
        break missingId;
      }

      id = R.id.action_third;
      ActionBarItemView actionThird = ViewBindings.findChildViewById(rootView, id);
      if (actionThird == null) {
        break missingId;
      }

      id = R.id.action_fourth;
      ActionBarItemView actionFourth = ViewBindings.findChildViewById(rootView, id);
      if (actionFourth == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // Only the container's presence is checked here. Its inner ids are checked by
      // DashboardScreenBinding.bind, which throws its own NullPointerException naming the
      // dashboard id that was absent.
      id = R.id.contentSection;
      View contentSection = ViewBindings.findChildViewById(rootView, id);
      if (contentSection == null) {
        break missingId;
      }
      // If this call throws, no HomeScreenBinding3 is built, and later lookups such as
      // header_container are never tried.
      DashboardScreenBinding binding_contentSection = DashboardScreenBinding.bind(contentSection);

      id = R.id.sectionTwo;
      View sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }
      NestedLayoutBinding binding_sectionTwo = NestedLayoutBinding.bind(sectionTwo);

      id = R.id.sectionThree;
      View sectionThree = ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }
      ButtonListBinding4 binding_sectionThree = ButtonListBinding4.bind(sectionThree);

      // A root that is not a CoordinatorLayout throws ClassCastException here, after eight lookups
      // and three nested binds have already run.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.tabScroll;
      HorizontalScrollView tabScroll = ViewBindings.findChildViewById(rootView, id);
      if (tabScroll == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The four shimmer views are typed only as View, so callers get no subtype-specific methods
      // without casting.
      id = R.id.shimmerOne;
      View shimmerOne = ViewBindings.findChildViewById(rootView, id);
      if (shimmerOne == null) {
        break missingId;
      }

      id = R.id.shimmerTwo;
      View shimmerTwo = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTwo == null) {
        break missingId;
      }

      id = R.id.shimmerThree;
      View shimmerThree = ViewBindings.findChildViewById(rootView, id);
      if (shimmerThree == null) {
        break missingId;
      }

      id = R.id.shimmerFour;
      View shimmerFour = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFour == null) {
        break missingId;
      }

      // The root is cast twice, here for rootView and earlier for coordinator, so both fields
      // reference the same CoordinatorLayout.
      return new HomeScreenBinding3((CoordinatorLayout) rootView, actionFirst, actionSecond,
          actionThird, actionFourth, card, binding_contentSection, binding_sectionTwo,
          binding_sectionThree, coordinator, headerContainer, animation, tabScroll, scroll, refresh,
          shimmerOne, shimmerTwo, shimmerThree, shimmerFour);
    }
    // Reached only after a break in this method. For example, a layout without refresh leaves id
    // at R.id.refresh, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
