/*
 * Binds the outage screen, whose root is a CoordinatorLayout, to typed references for its named
 * parts. These include a toolbar and tabs, a scrolling area with two recycler lists and their
 * texts, a card, an animation view, a Compose host, constraint helpers such as a barrier and two
 * groups, and an outage view. There is no inflate here, so the caller supplies the root. bind
 * resolves every child by ID and throws NullPointerException with the resource name of the first
 * absent one. coordinatorLayout is the root itself rather than a looked-up child.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.alsaria.zap.ui.view.HeaderBackgroundView;
import com.alsaria.zap.ui.view.InternetOutageView;

public final class OutageLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A ConstraintLayout helper that positions other views from their edges. It draws nothing, yet
   * bind still requires it to be present.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button button;

  @NonNull
  public final CardView cardView;

  /**
   * Same object as rootView; bind assigns it from the root with a cast, not through a lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * A Group changes the visibility of the views it references together. bind requires it like any
   * drawn view.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final HeaderBackgroundView headerBackground;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final InternetOutageView outageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final RecyclerView primaryRecycler;

  /**
   * Host for Compose content inside this view hierarchy. bind only locates it and sets no content.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final RecyclerView secondaryRecycler;

  @NonNull
  public final Group secondaryGroup;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as a plain View, so a view of any class under this ID satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout constraintLayout;

  private OutageLayoutBinding(@NonNull CoordinatorLayout rootView, @NonNull Barrier barrier,
      @NonNull Button button, @NonNull CardView cardView, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull Group group, @NonNull HeaderBackgroundView headerBackground,
      @NonNull LottieAnimationView lottieView, @NonNull NestedScrollView nestedScrollView,
      @NonNull FrameLayout frameLayout, @NonNull InternetOutageView outageView,
      @NonNull LinearLayout linearLayout, @NonNull TextView primaryText,
      @NonNull RecyclerView primaryRecycler, @NonNull ComposeView composeView,
      @NonNull TextView secondaryText, @NonNull RecyclerView secondaryRecycler,
      @NonNull Group secondaryGroup, @NonNull MaterialToolbar toolbar, @NonNull TabLayout tabLayout,
      @NonNull View divider, @NonNull ConstraintLayout constraintLayout) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.button = button;
    this.cardView = cardView;
    this.coordinatorLayout = coordinatorLayout;
    this.group = group;
    this.headerBackground = headerBackground;
    this.lottieView = lottieView;
    this.nestedScrollView = nestedScrollView;
    this.frameLayout = frameLayout;
    this.outageView = outageView;
    this.linearLayout = linearLayout;
    this.primaryText = primaryText;
    this.primaryRecycler = primaryRecycler;
    this.composeView = composeView;
    this.secondaryText = secondaryText;
    this.secondaryRecycler = secondaryRecycler;
    this.secondaryGroup = secondaryGroup;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.divider = divider;
    this.constraintLayout = constraintLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutageLayoutBinding bind(@NonNull View rootView) {
    // id tracks the ID under test. The labeled block lets every failed lookup share the single
    // error path after it, where id names the failure.
    int id;
    missingId: {
      id = R.id.lottie_view;
      // The generic lookup casts to the declared type. A view of another class under this ID
      // therefore throws ClassCastException instead of being reported as missing.
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.start_barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.outage_layout_card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.header_background;
      HeaderBackgroundView headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.button_screen_content_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.outage_layout_linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.outage_layout_constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.main_screen2_compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.primary_recycler;
      RecyclerView primaryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (primaryRecycler == null) {
        break missingId;
      }

      id = R.id.secondary_recycler;
      RecyclerView secondaryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (secondaryRecycler == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // Taken from the root without a lookup. A root that is not a CoordinatorLayout throws
      // ClassCastException here, before the later IDs are checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.header_list_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.primary_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.outage_layout_tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.secondary_group;
      Group secondaryGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondaryGroup == null) {
        break missingId;
      }

      id = R.id.outage_layout_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.outage_view;
      InternetOutageView outageView = ViewBindings.findChildViewById(rootView, id);
      if (outageView == null) {
        break missingId;
      }

      // The constructor's argument order differs from the lookup order. rootView and
      // coordinatorLayout both receive the same root.
      return new OutageLayoutBinding((CoordinatorLayout) rootView, barrier, button, cardView,
          coordinatorLayout, group, headerBackground, lottieView, nestedScrollView, frameLayout,
          outageView, linearLayout, primaryText, primaryRecycler, composeView, secondaryText,
          secondaryRecycler, secondaryGroup, toolbar, tabLayout, divider, constraintLayout);
    }
    // For instance, if only the outage view is missing, every earlier lookup succeeds and the
    // message names outage_view, the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
