/*
 * Binds a large screen layout whose root is a CoordinatorLayout and exposes forty-five child
 * views, plus one nested binding, as final fields. bind walks the ids in a fixed order: buttons
 * and icons first, then layout containers, the included card section, the scroll view, animation
 * and progress bars, lists, then eighteen captions, the toolbar and a divider. The first lookup
 * that returns null ends the walk, and the method throws with that id's resource name. The
 * included section is bound through CardFormBinding.bind, and the coordinator field is the root
 * itself rather than a child. Instances are built only through bind, which requires an
 * already-inflated view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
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

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class DetailScreenBinding2 implements ViewBinding {
  /**
   * The view passed to bind, cast to CoordinatorLayout; coordinator refers to the same object.
   */
  private final CoordinatorLayout rootView;

  /**
   * A Button looked up by R.id.button_text3_title_text, despite the field name.
   */
  public final Button actionButton;

  public final TextView titleText;

  /**
   * A CardView child found by R.id.card; it is distinct from the root.
   */
  public final CardView card;

  /**
   * icon1 through icon4 are each found by the id with the same name, R.id.icon1 to R.id.icon4.
   */
  public final ImageView icon1;

  public final ImageView icon2;

  public final ImageView icon3;

  public final ImageView icon4;

  /**
   * Looked up by R.id.button_screen_content_layout; the other containers use ids that match their
   * field names or carry the detail_screen2_ prefix.
   */
  public final ConstraintLayout constraintTop;

  public final LinearLayout linearTop;

  public final LinearLayout linearSecond;

  public final LinearLayout linearThird;

  public final LinearLayout linearFourth;

  public final ConstraintLayout constraintMiddle;

  public final ConstraintLayout constraintLower;

  public final LinearLayout linearLower;

  /**
   * Holds the result of CardFormBinding.bind applied to the view with id R.id.profile_card, not
   * the raw view.
   */
  public final CardFormBinding includedSection;

  /**
   * Set from a cast of the root, so it is the same object that getRoot returns, not a nested
   * coordinator found by id.
   */
  public final CoordinatorLayout coordinator;

  /**
   * Looked up by R.id.coordinator_scroll_scroll_view.
   */
  public final NestedScrollView nestedScroll;

  public final ConstraintLayout constraintBottom;

  public final LottieAnimationView animation;

  public final LinearProgressIndicator progressOne;

  public final LinearProgressIndicator progressTwo;

  public final RecyclerView recyclerOne;

  public final RecyclerView recyclerTwo;

  public final TextView headline;

  /**
   * caption01 through caption18 are each found by the id with the same name, for example caption07
   * by R.id.caption07.
   */
  public final TextView caption01;

  public final TextView caption02;

  public final TextView caption03;

  public final TextView caption04;

  public final TextView caption05;

  public final TextView caption06;

  public final TextView caption07;

  public final TextView caption08;

  public final TextView caption09;

  public final TextView caption10;

  public final TextView caption11;

  public final TextView caption12;

  public final TextView caption13;

  public final TextView caption14;

  public final TextView caption15;

  public final TextView caption16;

  public final TextView caption17;

  public final TextView caption18;

  /**
   * Looked up by the unprefixed R.id.toolbar.
   */
  public final MaterialToolbar toolbar;

  public final View divider;

  /**
   * Parameters are positional and many share a type; passing two TextViews or ImageViews in
   * swapped order still compiles but wires each field to the other's view. The order here must
   * match the call at the end of bind.
   */
  private DetailScreenBinding2(CoordinatorLayout rootView,
      Button actionButton, TextView titleText, CardView card,
      ImageView icon1, ImageView icon2, ImageView icon3,
      ImageView icon4, ConstraintLayout constraintTop,
      LinearLayout linearTop, LinearLayout linearSecond,
      LinearLayout linearThird, LinearLayout linearFourth,
      ConstraintLayout constraintMiddle, ConstraintLayout constraintLower,
      LinearLayout linearLower, CardFormBinding includedSection,
      CoordinatorLayout coordinator, NestedScrollView nestedScroll,
      ConstraintLayout constraintBottom, LottieAnimationView animation,
      LinearProgressIndicator progressOne,
      LinearProgressIndicator progressTwo, RecyclerView recyclerOne,
      RecyclerView recyclerTwo, TextView headline,
      TextView caption01, TextView caption02, TextView caption03,
      TextView caption04, TextView caption05, TextView caption06,
      TextView caption07, TextView caption08, TextView caption09,
      TextView caption10, TextView caption11, TextView caption12,
      TextView caption13, TextView caption14, TextView caption15,
      TextView caption16, TextView caption17, TextView caption18,
      MaterialToolbar toolbar, View divider) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.card = card;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.constraintTop = constraintTop;
    this.linearTop = linearTop;
    this.linearSecond = linearSecond;
    this.linearThird = linearThird;
    this.linearFourth = linearFourth;
    this.constraintMiddle = constraintMiddle;
    this.constraintLower = constraintLower;
    this.linearLower = linearLower;
    this.includedSection = includedSection;
    this.coordinator = coordinator;
    this.nestedScroll = nestedScroll;
    this.constraintBottom = constraintBottom;
    this.animation = animation;
    this.progressOne = progressOne;
    this.progressTwo = progressTwo;
    this.recyclerOne = recyclerOne;
    this.recyclerTwo = recyclerTwo;
    this.headline = headline;
    this.caption01 = caption01;
    this.caption02 = caption02;
    this.caption03 = caption03;
    this.caption04 = caption04;
    this.caption05 = caption05;
    this.caption06 = caption06;
    this.caption07 = caption07;
    this.caption08 = caption08;
    this.caption09 = caption09;
    this.caption10 = caption10;
    this.caption11 = caption11;
    this.caption12 = caption12;
    this.caption13 = caption13;
    this.caption14 = caption14;
    this.caption15 = caption15;
    this.caption16 = caption16;
    this.caption17 = caption17;
    this.caption18 = caption18;
    this.toolbar = toolbar;
    this.divider = divider;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static DetailScreenBinding2 bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The ids are stored and checked one at a time in this order, so the first missing view
      // decides the message. For example, if icon3 and caption05 are both absent, only R.id.icon3
      // is reported.
      id = R.id.button_text3_title_text;
      // The generic lookup casts on assignment, so a view with this id that is not a Button throws
      // ClassCastException rather than breaking to the message path.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.detail_screen2_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      // This id has no detail_screen2_ prefix, so the lookup takes whichever view under the root
      // carries it.
      id = R.id.button_screen_content_layout;
      ConstraintLayout constraintTop = ViewBindings.findChildViewById(rootView, id);
      if (constraintTop == null) {
        break missingId;
      }

      id = R.id.detail_screen2_linear_top;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.linear_second;
      LinearLayout linearSecond = ViewBindings.findChildViewById(rootView, id);
      if (linearSecond == null) {
        break missingId;
      }

      id = R.id.linear_third;
      LinearLayout linearThird = ViewBindings.findChildViewById(rootView, id);
      if (linearThird == null) {
        break missingId;
      }

      id = R.id.linear_fourth;
      LinearLayout linearFourth = ViewBindings.findChildViewById(rootView, id);
      if (linearFourth == null) {
        break missingId;
      }

      id = R.id.constraint_middle;
      ConstraintLayout constraintMiddle = ViewBindings.findChildViewById(rootView, id);
      if (constraintMiddle == null) {
        break missingId;
      }

      id = R.id.constraint_lower;
      ConstraintLayout constraintLower = ViewBindings.findChildViewById(rootView, id);
      if (constraintLower == null) {
        break missingId;
      }

      id = R.id.linear_lower;
      LinearLayout linearLower = ViewBindings.findChildViewById(rootView, id);
      if (linearLower == null) {
        break missingId;
      }

      // Looked up as a plain View because it is the root of the included section, which is bound
      // separately on the next step.
      id = R.id.profile_card;
      View includedSection = ViewBindings.findChildViewById(rootView, id);
      if (includedSection == null) {
        break missingId;
      }
      // Runs only after the included view is known to be non-null. Any failure inside
      // CardFormBinding.bind escapes from here, before the remaining lookups.
      CardFormBinding binding_includedSection = CardFormBinding.bind(includedSection);

      // No lookup is done and there is no null check; a root that is not a CoordinatorLayout
      // throws ClassCastException here, before the scroll view is searched.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.coordinator_scroll_scroll_view;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.constraint_bottom;
      ConstraintLayout constraintBottom = ViewBindings.findChildViewById(rootView, id);
      if (constraintBottom == null) {
        break missingId;
      }

      // The animation, both progress bars and both lists must all be present, even if a given
      // screen state never shows them.
      id = R.id.detail_screen2_animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.progress_one;
      LinearProgressIndicator progressOne = ViewBindings.findChildViewById(rootView, id);
      if (progressOne == null) {
        break missingId;
      }

      id = R.id.progress_two;
      LinearProgressIndicator progressTwo = ViewBindings.findChildViewById(rootView, id);
      if (progressTwo == null) {
        break missingId;
      }

      id = R.id.recycler_one;
      RecyclerView recyclerOne = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOne == null) {
        break missingId;
      }

      id = R.id.recycler_two;
      RecyclerView recyclerTwo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTwo == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      // Eighteen caption lookups follow in numeric order. A layout that drops any caption fails at
      // that one, and the higher-numbered captions are not checked.
      id = R.id.caption01;
      TextView caption01 = ViewBindings.findChildViewById(rootView, id);
      if (caption01 == null) {
        break missingId;
      }

      id = R.id.caption02;
      TextView caption02 = ViewBindings.findChildViewById(rootView, id);
      if (caption02 == null) {
        break missingId;
      }

      id = R.id.caption03;
      TextView caption03 = ViewBindings.findChildViewById(rootView, id);
      if (caption03 == null) {
        break missingId;
      }

      id = R.id.caption04;
      TextView caption04 = ViewBindings.findChildViewById(rootView, id);
      if (caption04 == null) {
        break missingId;
      }

      id = R.id.caption05;
      TextView caption05 = ViewBindings.findChildViewById(rootView, id);
      if (caption05 == null) {
        break missingId;
      }

      id = R.id.caption06;
      TextView caption06 = ViewBindings.findChildViewById(rootView, id);
      if (caption06 == null) {
        break missingId;
      }

      id = R.id.caption07;
      TextView caption07 = ViewBindings.findChildViewById(rootView, id);
      if (caption07 == null) {
        break missingId;
      }

      id = R.id.caption08;
      TextView caption08 = ViewBindings.findChildViewById(rootView, id);
      if (caption08 == null) {
        break missingId;
      }

      id = R.id.caption09;
      TextView caption09 = ViewBindings.findChildViewById(rootView, id);
      if (caption09 == null) {
        break missingId;
      }

      id = R.id.caption10;
      TextView caption10 = ViewBindings.findChildViewById(rootView, id);
      if (caption10 == null) {
        break missingId;
      }

      id = R.id.caption11;
      TextView caption11 = ViewBindings.findChildViewById(rootView, id);
      if (caption11 == null) {
        break missingId;
      }

      id = R.id.caption12;
      TextView caption12 = ViewBindings.findChildViewById(rootView, id);
      if (caption12 == null) {
        break missingId;
      }

      id = R.id.caption13;
      TextView caption13 = ViewBindings.findChildViewById(rootView, id);
      if (caption13 == null) {
        break missingId;
      }

      id = R.id.caption14;
      TextView caption14 = ViewBindings.findChildViewById(rootView, id);
      if (caption14 == null) {
        break missingId;
      }

      id = R.id.caption15;
      TextView caption15 = ViewBindings.findChildViewById(rootView, id);
      if (caption15 == null) {
        break missingId;
      }

      id = R.id.caption16;
      TextView caption16 = ViewBindings.findChildViewById(rootView, id);
      if (caption16 == null) {
        break missingId;
      }

      id = R.id.caption17;
      TextView caption17 = ViewBindings.findChildViewById(rootView, id);
      if (caption17 == null) {
        break missingId;
      }

      id = R.id.caption18;
      TextView caption18 = ViewBindings.findChildViewById(rootView, id);
      if (caption18 == null) {
        break missingId;
      }

      // Uses the generic R.id.toolbar, so the first view under the root with that id is the one
      // bound.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.detail_screen2_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast again here, and the nested binding is passed in place of the raw included
      // view. The argument order mirrors the constructor.
      return new DetailScreenBinding2((CoordinatorLayout) rootView, actionButton, titleText,
          card, icon1, icon2, icon3, icon4, constraintTop, linearTop, linearSecond, linearThird,
          linearFourth, constraintMiddle, constraintLower, linearLower, binding_includedSection,
          coordinator, nestedScroll, constraintBottom, animation, progressOne, progressTwo,
          recyclerOne, recyclerTwo, headline, caption01, caption02, caption03, caption04,
          caption05, caption06, caption07, caption08, caption09, caption10, caption11, caption12,
          caption13, caption14, caption15, caption16, caption17, caption18, toolbar, divider);
    }
    // Reached only through a break. getResourceName turns the stored int into its
    // package-qualified "id/name" form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
