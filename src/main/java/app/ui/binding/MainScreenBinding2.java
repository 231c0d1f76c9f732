/*
 * Binds the main screen, a CoordinatorLayout whose thirty-three required descendants are looked up
 * by ID and stored as typed public fields. inflate expands the layout and delegates to bind; bind
 * can also wrap a root inflated elsewhere. Six of the lookups find included layouts, and each is
 * wrapped in its own binding type instead of being stored as a plain view. A further field refers
 * to the root itself. Several field names do not match the IDs they are bound from, so the lookups
 * in bind, not the names, tell which view each field holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.ui.view.InfoCardView;
import com.alsaria.zap.ui.view.MesraPointsWithMembershipView;

public final class MainScreenBinding2 implements ViewBinding {
  /**
   * Private, and reached through getRoot; the public coordinatorLayout field refers to the same
   * object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final InfoCardView infoCard;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final ConstraintLayout firstConstraintLayout;

  @NonNull
  public final ConstraintLayout secondConstraintLayout;

  /**
   * Holds the binding of the layout found under R.id.profile_card, not a raw view, so that
   * layout's children are reached through this object's own fields.
   */
  @NonNull
  public final CardFormBinding cardForm;

  @NonNull
  public final ConstraintLayout constraintContainer;

  /**
   * Bound from R.id.footer_card despite its name, and wrapped in DetailScreenBinding5.
   */
  @NonNull
  public final DetailScreenBinding5 detailScreen;

  @NonNull
  public final GridCardsBinding gridCards;

  @NonNull
  public final LottieCardBinding lottieCard;

  @NonNull
  public final CardListItemBinding cardListItem;

  /**
   * Wraps the view found under R.id.main_screen2_summary_section in its own binding type.
   */
  @NonNull
  public final SummarySectionBindingPlaceholder summarySection;

  @NonNull
  public final ConstraintLayout thirdConstraintLayout;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final InfoCardView infoCard2;

  /**
   * Not looked up: it is the root cast to CoordinatorLayout, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MesraPointsWithMembershipView pointsView;

  /**
   * pager and pager2 are two separate ViewPager2 children, found under R.id.main_screen2_pager and
   * R.id.pager2 respectively.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ViewPager2 pager2;

  /**
   * Many parameters share a type, including seven TextViews and four ConstraintLayouts. Swapping
   * two of them would still compile but bind the wrong views, so the call at the end of bind must
   * list arguments in exactly this order.
   */
  private MainScreenBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull Button firstButton,
      @NonNull TextView firstTextView, @NonNull Button secondButton,
      @NonNull TextView secondTextView, @NonNull InfoCardView infoCard,
      @NonNull ImageView firstImageView, @NonNull ImageView secondImageView,
      @NonNull LinearLayout leftLayout, @NonNull LinearLayout middleLayout,
      @NonNull LinearLayout rightLayout, @NonNull ConstraintLayout firstConstraintLayout,
      @NonNull ConstraintLayout secondConstraintLayout, @NonNull CardFormBinding cardForm,
      @NonNull ConstraintLayout constraintContainer, @NonNull DetailScreenBinding5 detailScreen,
      @NonNull GridCardsBinding gridCards, @NonNull LottieCardBinding lottieCard,
      @NonNull CardListItemBinding cardListItem,
      @NonNull SummarySectionBindingPlaceholder summarySection,
      @NonNull ConstraintLayout thirdConstraintLayout, @NonNull ComposeView composeView,
      @NonNull InfoCardView infoCard2, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView headerText,
      @NonNull TextView labelText, @NonNull TextView valueText, @NonNull TextView detailText,
      @NonNull TextView footerText, @NonNull MaterialToolbar toolbar,
      @NonNull MesraPointsWithMembershipView pointsView, @NonNull ViewPager2 pager,
      @NonNull ViewPager2 pager2) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.firstButton = firstButton;
    this.firstTextView = firstTextView;
    this.secondButton = secondButton;
    this.secondTextView = secondTextView;
    this.infoCard = infoCard;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.leftLayout = leftLayout;
    this.middleLayout = middleLayout;
    this.rightLayout = rightLayout;
    this.firstConstraintLayout = firstConstraintLayout;
    this.secondConstraintLayout = secondConstraintLayout;
    this.cardForm = cardForm;
    this.constraintContainer = constraintContainer;
    this.detailScreen = detailScreen;
    this.gridCards = gridCards;
    this.lottieCard = lottieCard;
    this.cardListItem = cardListItem;
    this.summarySection = summarySection;
    this.thirdConstraintLayout = thirdConstraintLayout;
    this.composeView = composeView;
    this.infoCard2 = infoCard2;
    this.coordinatorLayout = coordinatorLayout;
    this.scrollView = scrollView;
    this.headerText = headerText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.detailText = detailText;
    this.footerText = footerText;
    this.toolbar = toolbar;
    this.pointsView = pointsView;
    this.pager = pager;
    this.pager2 = pager2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout parameters without
    // adding the view; attaching is done by hand below. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.main_screen2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its
    // resource name.
    int id;
    // id is overwritten before every lookup, so when any check breaks out of this block, id still
    // names the view that was not found. The code after the block turns it into the exception
    // message, so no null ever reaches the constructor.
    missingId: {
      id = R.id.coordinator_screen3_animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.main_screen2_first_button;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.main_screen2_first_text_view;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.main_screen2_second_button;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.main_screen2_second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.main_screen2_info_card;
      InfoCardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.first_image_view;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.main_screen2_second_image_view;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.main_screen2_left_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.middle_layout;
      LinearLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.main_screen2_right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.first_constraint_layout;
      ConstraintLayout firstConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstConstraintLayout == null) {
        break missingId;
      }

      // The field named secondConstraintLayout is bound from R.id.frame.
      id = R.id.frame;
      ConstraintLayout secondConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondConstraintLayout == null) {
        break missingId;
      }

      // An included layout is first found as a plain View and null-checked like any other child.
      // Only then is it passed to CardFormBinding.bind, and the wrapper that call returns is kept
      // instead of the raw view.
      id = R.id.profile_card;
      View cardForm = ViewBindings.findChildViewById(rootView, id);
      if (cardForm == null) {
        break missingId;
      }
      // The local name binding_cardForm keeps the wrapper apart from the raw view variable
      // cardForm, since the constructor takes the wrapper.
      CardFormBinding binding_cardForm = CardFormBinding.bind(cardForm);

      id = R.id.coordinator_screen3_linear_layout;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      // The view under R.id.footer_card becomes the detailScreen field through
      // DetailScreenBinding5.bind.
      id = R.id.footer_card;
      View detailScreen = ViewBindings.findChildViewById(rootView, id);
      if (detailScreen == null) {
        break missingId;
      }
      DetailScreenBinding5 binding_detailScreen = DetailScreenBinding5.bind(detailScreen);

      // The next four lookups repeat the include pattern: find the included root, null-check it,
      // then wrap it with its own binding type.
      id = R.id.grid_cards;
      View gridCards = ViewBindings.findChildViewById(rootView, id);
      if (gridCards == null) {
        break missingId;
      }
      GridCardsBinding binding_gridCards = GridCardsBinding.bind(gridCards);

      id = R.id.lottie_card;
      View lottieCard = ViewBindings.findChildViewById(rootView, id);
      if (lottieCard == null) {
        break missingId;
      }
      LottieCardBinding binding_lottieCard = LottieCardBinding.bind(lottieCard);

      id = R.id.card_list_item;
      View cardListItem = ViewBindings.findChildViewById(rootView, id);
      if (cardListItem == null) {
        break missingId;
      }
      CardListItemBinding binding_cardListItem = CardListItemBinding.bind(cardListItem);

      id = R.id.main_screen2_summary_section;
      View summarySection = ViewBindings.findChildViewById(rootView, id);
      if (summarySection == null) {
        break missingId;
      }
      SummarySectionBindingPlaceholder binding_summarySection = SummarySectionBindingPlaceholder.bind(summarySection);

      // The field named thirdConstraintLayout is bound from R.id.constraint_layout.
      id = R.id.constraint_layout;
      ConstraintLayout thirdConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdConstraintLayout == null) {
        break missingId;
      }

      id = R.id.main_screen2_compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.info_card2;
      InfoCardView infoCard2 = ViewBindings.findChildViewById(rootView, id);
      if (infoCard2 == null) {
        break missingId;
      }

      // findChildViewById never returns the root itself, so the root is cast here instead. If the
      // root is not a CoordinatorLayout, ClassCastException is thrown at this point, after every
      // earlier lookup has already succeeded.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.coordinator_screen3_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // headerText, valueText and detailText are bound from IDs whose names differ from the
      // fields: linear_item_text_view1, subtitle_text and coordinator_screen6_subtitle_text.
      id = R.id.linear_item_text_view1;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.main_screen2_label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.coordinator_screen6_subtitle_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.main_screen2_footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // R.id.toolbar is also used by the other screen bindings in this package. Each lookup
      // searches only under the given root, so a toolbar in another screen is never picked up
      // here.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.points_view;
      MesraPointsWithMembershipView pointsView = ViewBindings.findChildViewById(rootView, id);
      if (pointsView == null) {
        break missingId;
      }

      id = R.id.main_screen2_pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // This is the last check. Passing it means all thirty-three lookups succeeded and every
      // local variable is non-null.
      id = R.id.pager2;
      ViewPager2 pager2 = ViewBindings.findChildViewById(rootView, id);
      if (pager2 == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and coordinatorLayout end up as
      // the same object.
      return new MainScreenBinding2((CoordinatorLayout) rootView, animationView, firstButton,
          firstTextView, secondButton, secondTextView, infoCard, firstImageView, secondImageView,
          leftLayout, middleLayout, rightLayout, firstConstraintLayout, secondConstraintLayout,
          binding_cardForm, constraintContainer, binding_detailScreen, binding_gridCards,
          binding_lottieCard, binding_cardListItem, binding_summarySection, thirdConstraintLayout,
          composeView, infoCard2, coordinatorLayout, scrollView, headerText, labelText, valueText,
          detailText, footerText, toolbar, pointsView, pager, pager2);
    }
    // getResourceName returns the full name, so a missing R.id.pager2 would read "Missing required
    // view with ID: <package>:id/pager2". The exception type is NullPointerException, not a
    // resource or state exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
