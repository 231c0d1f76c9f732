/*
 * Gives typed access to the main screen layout, rooted in a CoordinatorLayout, with an app bar,
 * toolbar, scroll view, two recycler views, three custom component views and many text, image and
 * layout views. bind searches rootView for 32 ids in a fixed order and returns a binding only when
 * each one is found. The first absent id stops the search and is named in the thrown exception.
 * Nothing is looked up again after bind returns, so the fields are plain references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dd.ShadowLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.CurrentWalletBottomView;
import com.alsaria.zap.ui.view.NotificationComponentView;

public final class MainScreenBinding4 implements ViewBinding {
  /**
   * Returned by getRoot. It is set from the same rootView that bind searched, so every other
   * field's view is either this view itself or found beneath it.
   */
  private final CoordinatorLayout rootLayout;

  public final AppBarLayout appBarLayout;

  public final ButtonComponent buttonComponent;

  public final TextView labelText;

  public final MaterialToolbar toolbar;

  /**
   * Found under the header_layout id, which in this layout must be a ShadowLayout;
   * ScrollListBinding reads the same id name as a ConstraintLayout from its own layout.
   */
  public final ShadowLayout shadowLayout;

  /**
   * Not a child: bind fills it by casting rootView, so it is the same object that getRoot returns.
   */
  public final CoordinatorLayout coordinatorLayoutInner;

  public final NestedScrollView scrollView;

  public final RecyclerView recyclerViewFirst;

  public final RecyclerView recyclerViewSecond;

  public final NotificationComponentView notificationView;

  public final TextView textFirst;

  public final TextView textSecond;

  public final TextView textThird;

  public final TextView textFourth;

  public final TextView textFifth;

  public final TextView textSixth;

  public final TextView textSeventh;

  public final TextView textEighth;

  public final TextView textNinth;

  public final TextView textTenth;

  public final TextView textEleventh;

  public final TextView textTwelfth;

  public final ImageView iconFirst;

  public final ImageView iconSecond;

  public final LinearLayout linearLayoutFirst;

  public final ConstraintLayout constraintLayoutFirst;

  public final ConstraintLayout constraintLayoutSecond;

  public final LinearLayout linearLayoutSecond;

  public final LinearLayout linearLayoutThird;

  public final ConstraintLayout constraintLayoutThird;

  public final CurrentWalletBottomView walletBottomView;

  /**
   * Both dividers are typed as plain View, so any widget carrying their ids is accepted.
   */
  public final View dividerTop;

  public final View dividerBottom;

  /**
   * Parameters follow bind's lookup order rather than the field order above. Many share a type
   * (thirteen TextViews, three LinearLayouts, three ConstraintLayouts, two CoordinatorLayouts, two
   * RecyclerViews, two ImageViews and two plain Views), so a swapped pair compiles and silently
   * binds the wrong view.
   */
  private MainScreenBinding4(CoordinatorLayout rootLayout, ButtonComponent buttonComponent,
      TextView labelText, CurrentWalletBottomView walletBottomView, View dividerTop,
      View dividerBottom, ImageView iconFirst, ImageView iconSecond, TextView textFirst,
      TextView textSecond, TextView textThird, AppBarLayout appBarLayout, ShadowLayout shadowLayout,
      LinearLayout linearLayoutFirst, ConstraintLayout constraintLayoutFirst,
      ConstraintLayout constraintLayoutSecond, LinearLayout linearLayoutSecond,
      LinearLayout linearLayoutThird, ConstraintLayout constraintLayoutThird,
      CoordinatorLayout coordinatorLayoutInner, NestedScrollView scrollView,
      NotificationComponentView notificationView, RecyclerView recyclerViewFirst,
      RecyclerView recyclerViewSecond, TextView textFourth, TextView textFifth, TextView textSixth,
      TextView textSeventh, TextView textEighth, TextView textNinth, TextView textTenth,
      TextView textEleventh, TextView textTwelfth, MaterialToolbar toolbar) {
    this.rootLayout = rootLayout;
    this.buttonComponent = buttonComponent;
    this.labelText = labelText;
    this.walletBottomView = walletBottomView;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.appBarLayout = appBarLayout;
    this.shadowLayout = shadowLayout;
    this.linearLayoutFirst = linearLayoutFirst;
    this.constraintLayoutFirst = constraintLayoutFirst;
    this.constraintLayoutSecond = constraintLayoutSecond;
    this.linearLayoutSecond = linearLayoutSecond;
    this.linearLayoutThird = linearLayoutThird;
    this.constraintLayoutThird = constraintLayoutThird;
    this.coordinatorLayoutInner = coordinatorLayoutInner;
    this.scrollView = scrollView;
    this.recyclerViewFirst = recyclerViewFirst;
    this.recyclerViewSecond = recyclerViewSecond;
    this.notificationView = notificationView;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
    this.textSeventh = textSeventh;
    this.textEighth = textEighth;
    this.textNinth = textNinth;
    this.textTenth = textTenth;
    this.textEleventh = textEleventh;
    this.textTwelfth = textTwelfth;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  /**
   * Each step stores the id, searches the children of rootView for it and breaks out on null, so
   * the search stops at the first absent view. For example, a tree missing both divider_top and
   * toolbar reports only divider_top.
   */
  public static MainScreenBinding4 bind(View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_component;
      // The generic result is cast on assignment, so a view carrying this id but of another class
      // throws ClassCastException here instead of being reported as missing.
      ButtonComponent buttonComponent = ViewBindings.findChildViewById(rootView, id);
      if (buttonComponent == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.wallet_bottom_view;
      CurrentWalletBottomView walletBottomView = ViewBindings.findChildViewById(rootView, id);
      if (walletBottomView == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.icon_first;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.icon_second;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.text_first;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.text_second;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.text_third;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      // The app bar is looked up by its own id like any other child; the toolbar is found
      // separately, as the very last lookup.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      // These six container lookups alternate between LinearLayout and ConstraintLayout. Changing
      // one of them in the layout to another class makes its assignment throw ClassCastException.
      id = R.id.linear_layout_first;
      LinearLayout linearLayoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFirst == null) {
        break missingId;
      }

      id = R.id.constraint_layout_first;
      ConstraintLayout constraintLayoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutFirst == null) {
        break missingId;
      }

      id = R.id.constraint_layout_second;
      ConstraintLayout constraintLayoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSecond == null) {
        break missingId;
      }

      id = R.id.linear_layout_second;
      LinearLayout linearLayoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSecond == null) {
        break missingId;
      }

      id = R.id.linear_layout_third;
      LinearLayout linearLayoutThird = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutThird == null) {
        break missingId;
      }

      id = R.id.constraint_layout_third;
      ConstraintLayout constraintLayoutThird = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutThird == null) {
        break missingId;
      }

      // The only step that does no lookup: the root itself is cast here, between the other
      // lookups, and id is left unchanged. A root that is not a CoordinatorLayout fails with
      // ClassCastException at this point. Earlier missing views are still reported by name, but a
      // missing view from content_scroll_view onward is never reported.
      CoordinatorLayout coordinatorLayoutInner = (CoordinatorLayout) rootView;

      id = R.id.content_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.notification_view;
      NotificationComponentView notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.recycler_view_first;
      // Either list missing aborts the whole bind. No view in this binding is optional, so every
      // field is non-null once bind returns.
      RecyclerView recyclerViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFirst == null) {
        break missingId;
      }

      id = R.id.recycler_view_second;
      RecyclerView recyclerViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSecond == null) {
        break missingId;
      }

      id = R.id.text_fourth;
      // text_fourth through text_tenth are read one after another following the lists, even though
      // ten other lookups separate them from text_third.
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.text_fifth;
      TextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = R.id.text_sixth;
      TextView textSixth = ViewBindings.findChildViewById(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      id = R.id.text_seventh;
      TextView textSeventh = ViewBindings.findChildViewById(rootView, id);
      if (textSeventh == null) {
        break missingId;
      }

      id = R.id.text_eighth;
      TextView textEighth = ViewBindings.findChildViewById(rootView, id);
      if (textEighth == null) {
        break missingId;
      }

      id = R.id.text_ninth;
      TextView textNinth = ViewBindings.findChildViewById(rootView, id);
      if (textNinth == null) {
        break missingId;
      }

      id = R.id.text_tenth;
      TextView textTenth = ViewBindings.findChildViewById(rootView, id);
      if (textTenth == null) {
        break missingId;
      }

      id = R.id.label_sixth;
      TextView textEleventh = ViewBindings.findChildViewById(rootView, id);
      if (textEleventh == null) {
        break missingId;
      }

      id = R.id.text_twelfth;
      TextView textTwelfth = ViewBindings.findChildViewById(rootView, id);
      if (textTwelfth == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Toolbar is the last lookup, so its absence is reported only after all 31 earlier views
      // were found.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The same root cast runs again here. It cannot fail, because the cast at the inner-layout
      // step already succeeded on this very object.
      return new MainScreenBinding4((CoordinatorLayout) rootView, buttonComponent, labelText,
          walletBottomView, dividerTop, dividerBottom, iconFirst, iconSecond, textFirst, textSecond,
          textThird, appBarLayout, shadowLayout, linearLayoutFirst, constraintLayoutFirst,
          constraintLayoutSecond, linearLayoutSecond, linearLayoutThird, constraintLayoutThird,
          coordinatorLayoutInner, scrollView, notificationView, recyclerViewFirst,
          recyclerViewSecond, textFourth, textFifth, textSixth, textSeventh, textEighth, textNinth,
          textTenth, textEleventh, textTwelfth, toolbar);
    }
    // Example: if every view before text_twelfth exists but text_twelfth does not, id holds
    // R.id.text_twelfth and the message ends with its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
