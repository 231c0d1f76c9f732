/*
 * Binds the dashboard screen layout, whose root is a LinearLayout, to typed fields that cover
 * plain views and five nested bindings. bind walks seventeen ids in order. For sections and cards
 * it first checks that the container view exists and then hands it to that section's own bind, so
 * the result holds child binding objects rather than raw views. Any absent id ends the walk with a
 * NullPointerException naming that id. HomeScreenBinding3 calls this bind on its contentSection
 * view, so this layout's requirements apply there as well.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alsaria.zap.R;
import com.alsaria.zap.dashboard.advertisingBanner.CustomTabIndicator;
import com.alsaria.zap.ui.view.NotificationComponentView;
import com.alsaria.zap.ui.view.ScrollableContentLayout;

public final class DashboardScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Holds the result of CardImageTextBinding.bind applied to the R.id.section_one view; sectionTwo
   * is built the same way from R.id.section_two.
   */
  @NonNull
  public final CardImageTextBinding sectionOne;

  @NonNull
  public final CardImageTextBinding sectionTwo;

  @NonNull
  public final RecyclerListBinding16 sectionThree;

  @NonNull
  public final ScrollableContentLayout scrollPrimary;

  @NonNull
  public final ScrollableContentLayout scrollSecondary;

  @NonNull
  public final FrameLayout frame;

  /**
   * Result of LottieAnimationBinding.bind on the R.id.card_one view; cardTwo uses R.id.card_two.
   */
  @NonNull
  public final LottieAnimationBinding cardOne;

  @NonNull
  public final LottieAnimationBinding cardTwo;

  @NonNull
  public final NotificationComponentView notification;

  @NonNull
  public final RecyclerView listOne;

  @NonNull
  public final RecyclerView listTwo;

  @NonNull
  public final RecyclerView listThree;

  @NonNull
  public final RecyclerView listFour;

  @NonNull
  public final CustomTabIndicator tabIndicator;

  /**
   * Taken from R.id.dashboardDivider, which is a different id from the R.id.divider used by
   * CurrentWalletBinding2.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager2 pager;

  private DashboardScreenBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CardImageTextBinding sectionOne,
      @NonNull CardImageTextBinding sectionTwo, @NonNull RecyclerListBinding16 sectionThree,
      @NonNull ScrollableContentLayout scrollPrimary,
      @NonNull ScrollableContentLayout scrollSecondary, @NonNull FrameLayout frame,
      @NonNull LottieAnimationBinding cardOne, @NonNull LottieAnimationBinding cardTwo,
      @NonNull NotificationComponentView notification, @NonNull RecyclerView listOne,
      @NonNull RecyclerView listTwo, @NonNull RecyclerView listThree,
      @NonNull RecyclerView listFour, @NonNull CustomTabIndicator tabIndicator,
      @NonNull View divider, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.container = container;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.scrollPrimary = scrollPrimary;
    this.scrollSecondary = scrollSecondary;
    this.frame = frame;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.notification = notification;
    this.listOne = listOne;
    this.listTwo = listTwo;
    this.listThree = listThree;
    this.listFour = listFour;
    this.tabIndicator = tabIndicator;
    this.divider = divider;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardScreenBinding bind(@NonNull View rootView) {
    int id;
    // All lookups run against the same rootView. Inner ids of nested sections are not searched
    // here; only the container ids are required by this method.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Existence is checked before the nested bind, so an absent section is reported by this
      // method's message with section_one's name.
      id = R.id.section_one;
      View sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }
      // Any exception from the nested bind passes straight out of this method, since nothing here
      // catches it, so it does not go through the missing-id message below.
      CardImageTextBinding binding_sectionOne = CardImageTextBinding.bind(sectionOne);

      id = R.id.section_two;
      View sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }
      CardImageTextBinding binding_sectionTwo = CardImageTextBinding.bind(sectionTwo);

      id = R.id.section_three;
      View sectionThree = ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }
      // Only sectionThree goes through RecyclerListBinding16; the first two sections share
      // CardImageTextBinding.
      RecyclerListBinding16 binding_sectionThree = RecyclerListBinding16.bind(sectionThree);

      id = R.id.scroll_primary;
      ScrollableContentLayout scrollPrimary = ViewBindings.findChildViewById(rootView, id);
      if (scrollPrimary == null) {
        break missingId;
      }

      id = R.id.scroll_secondary;
      ScrollableContentLayout scrollSecondary = ViewBindings.findChildViewById(rootView, id);
      if (scrollSecondary == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.card_one;
      View cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }
      // Card views follow the same two-step pattern as sections: confirm that the container exists
      // under this root, then delegate.
      LottieAnimationBinding binding_cardOne = LottieAnimationBinding.bind(cardOne);

      id = R.id.card_two;
      View cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }
      LottieAnimationBinding binding_cardTwo = LottieAnimationBinding.bind(cardTwo);

      id = R.id.notification;
      NotificationComponentView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      // The four RecyclerViews are found separately, and nothing here sets their adapters or
      // layout managers.
      id = R.id.listOne;
      RecyclerView listOne = ViewBindings.findChildViewById(rootView, id);
      if (listOne == null) {
        break missingId;
      }

      id = R.id.listTwo;
      RecyclerView listTwo = ViewBindings.findChildViewById(rootView, id);
      if (listTwo == null) {
        break missingId;
      }

      id = R.id.listThree;
      RecyclerView listThree = ViewBindings.findChildViewById(rootView, id);
      if (listThree == null) {
        break missingId;
      }

      id = R.id.listFour;
      RecyclerView listFour = ViewBindings.findChildViewById(rootView, id);
      if (listFour == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      CustomTabIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.dashboardDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all seventeen lookups succeed. A root of
      // another type throws ClassCastException at this point.
      return new DashboardScreenBinding((LinearLayout) rootView, container, binding_sectionOne,
          binding_sectionTwo, binding_sectionThree, scrollPrimary, scrollSecondary, frame,
          binding_cardOne, binding_cardTwo, notification, listOne, listTwo, listThree, listFour,
          tabIndicator, divider, pager);
    }
    // For example, if the layout lacks tab_indicator, id equals R.id.tab_indicator after the
    // break, and the exception text ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
