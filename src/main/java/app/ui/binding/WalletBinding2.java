/*
 * Binds a large layout whose root is a CoordinatorLayout and gives typed access to its app bar,
 * toolbar, scroll view, recycler view, switch, notification component, containers, dividers and
 * many text views. bind finds each child under the root by resource id in one fixed order and
 * leaves a labeled block at the first absent view. It then turns the stored id into its resource
 * name and throws. Only when every lookup succeeds does it call the private constructor, which
 * copies the views into public final fields. Several fields are found under ids with different
 * names, so error messages use the id, not the field name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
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

public final class WalletBinding2 implements ViewBinding {
  /**
   * The same object as coordinator below. Both hold the root bind was given, and getRoot returns
   * this one.
   */
  private final CoordinatorLayout rootView;

  /**
   * Found under R.id.walletButton.
   */
  public final ButtonComponent button;

  public final TextView title;

  public final CurrentWalletBottomView walletBottom;

  /**
   * Found under R.id.walletIcon.
   */
  public final ImageView icon;

  public final TextView amountText;

  public final TextView balanceText;

  public final TextView feeText;

  public final AppBarLayout appBar;

  public final ShadowLayout shadowContainer;

  /**
   * Found under R.id.contentLayout, so a missing top container is reported as contentLayout.
   */
  public final ConstraintLayout topContainer;

  public final LinearLayout listContainer;

  public final ConstraintLayout middleContainer;

  public final ConstraintLayout bottomContainer;

  public final View dividerTop;

  public final View dividerBottom;

  /**
   * Not found by a lookup. This is rootView cast, so it refers to the same object as the private
   * rootView field.
   */
  public final CoordinatorLayout coordinator;

  /**
   * Found under R.id.walletScrollView.
   */
  public final NestedScrollView scrollView;

  public final ConstraintLayout contentContainer;

  public final LinearLayout actionContainer;

  public final NotificationComponentView notification;

  public final RecyclerView recyclerView;

  public final SwitchCompat switchView;

  public final TextView subtitle;

  public final TextView caption;

  public final TextView footer;

  /**
   * labelOne through labelTwelve are each found under an id with the same name. Their order in the
   * constructor call must match the parameter order.
   */
  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  public final TextView labelFive;

  public final TextView labelSix;

  public final TextView labelSeven;

  public final TextView labelEight;

  public final TextView labelNine;

  public final TextView labelTen;

  public final TextView labelEleven;

  public final TextView labelTwelve;

  public final MaterialToolbar toolbar;

  /**
   * Found under R.id.walletFooterSpacer, while footerDivider uses an id of its own name.
   */
  public final View footerSpacer;

  public final View footerDivider;

  /**
   * Many parameters share a type: TextView appears fifteen times in a row near the end, and
   * ConstraintLayout and LinearLayout more than once. Passing two of the same type in swapped
   * order still compiles but binds the wrong view, so the call in bind must follow this parameter
   * order exactly.
   */
  private WalletBinding2(CoordinatorLayout rootView, ButtonComponent button, TextView title,
      CurrentWalletBottomView walletBottom, ImageView icon, TextView amountText,
      TextView balanceText, TextView feeText, AppBarLayout appBar, ShadowLayout shadowContainer,
      ConstraintLayout topContainer, LinearLayout listContainer, ConstraintLayout middleContainer,
      ConstraintLayout bottomContainer, View dividerTop, View dividerBottom,
      CoordinatorLayout coordinator, NestedScrollView scrollView, ConstraintLayout contentContainer,
      LinearLayout actionContainer, NotificationComponentView notification,
      RecyclerView recyclerView, SwitchCompat switchView, TextView subtitle, TextView caption,
      TextView footer, TextView labelOne, TextView labelTwo, TextView labelThree,
      TextView labelFour, TextView labelFive, TextView labelSix, TextView labelSeven,
      TextView labelEight, TextView labelNine, TextView labelTen, TextView labelEleven,
      TextView labelTwelve, MaterialToolbar toolbar, View footerSpacer, View footerDivider) {
    this.rootView = rootView;
    this.button = button;
    this.title = title;
    this.walletBottom = walletBottom;
    this.icon = icon;
    this.amountText = amountText;
    this.balanceText = balanceText;
    this.feeText = feeText;
    this.appBar = appBar;
    this.shadowContainer = shadowContainer;
    this.topContainer = topContainer;
    this.listContainer = listContainer;
    this.middleContainer = middleContainer;
    this.bottomContainer = bottomContainer;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.coordinator = coordinator;
    this.scrollView = scrollView;
    this.contentContainer = contentContainer;
    this.actionContainer = actionContainer;
    this.notification = notification;
    this.recyclerView = recyclerView;
    this.switchView = switchView;
    this.subtitle = subtitle;
    this.caption = caption;
    this.footer = footer;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.labelTen = labelTen;
    this.labelEleven = labelEleven;
    this.labelTwelve = labelTwelve;
    this.toolbar = toolbar;
    this.footerSpacer = footerSpacer;
    this.footerDivider = footerDivider;
  }

  /**
   * Returns the view given to bind, typed as CoordinatorLayout so callers avoid a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Runs the lookups in declaration order and stops at the first null. After a missing view,
   * nothing later is looked up and no partly filled binding is ever returned. Every lookup
   * searches under rootView, so the layout must already be inflated, and one call can report at
   * most one missing id.
   */
  @NonNull
  public static WalletBinding2 bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      // The field is named button, but the id looked up is walletButton. Any missing-view message
      // uses the id's name.
      id = R.id.walletButton;
      ButtonComponent button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.walletBottom;
      CurrentWalletBottomView walletBottom = ViewBindings.findChildViewById(rootView, id);
      if (walletBottom == null) {
        break missingId;
      }

      id = R.id.walletIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.balanceText;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.feeText;
      TextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.shadowContainer;
      ShadowLayout shadowContainer = ViewBindings.findChildViewById(rootView, id);
      if (shadowContainer == null) {
        break missingId;
      }

      // The id contentLayout fills the field topContainer, so a search for topContainer in the
      // layout finds nothing.
      id = R.id.contentLayout;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.listContainer;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.middleContainer;
      ConstraintLayout middleContainer = ViewBindings.findChildViewById(rootView, id);
      if (middleContainer == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      // The cast happens before the remaining lookups and does not update id. A root that is not a
      // CoordinatorLayout fails here with ClassCastException, even when later children are also
      // missing.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      // Lookups resume after the cast. Here id is reassigned, so a later failure reports the
      // correct name.
      id = R.id.walletScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.actionContainer;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.notification;
      NotificationComponentView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switchView;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The twelve label lookups repeat the same pattern. Example: if labelOne to labelSix exist
      // but labelSeven is absent, id is left at R.id.labelSeven and labelEight onward are never
      // looked up.
      id = R.id.labelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.labelThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.labelFour;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.labelFive;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.labelSix;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.labelSeven;
      TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = R.id.labelEight;
      TextView labelEight = ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      id = R.id.labelNine;
      TextView labelNine = ViewBindings.findChildViewById(rootView, id);
      if (labelNine == null) {
        break missingId;
      }

      id = R.id.labelTen;
      TextView labelTen = ViewBindings.findChildViewById(rootView, id);
      if (labelTen == null) {
        break missingId;
      }

      id = R.id.labelEleven;
      TextView labelEleven = ViewBindings.findChildViewById(rootView, id);
      if (labelEleven == null) {
        break missingId;
      }

      id = R.id.labelTwelve;
      TextView labelTwelve = ViewBindings.findChildViewById(rootView, id);
      if (labelTwelve == null) {
        break missingId;
      }

      // MaterialToolbar is the only toolbar type looked up. A view with this id but a different
      // class would fail at the typed assignment, not in the null check.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The id carries a wallet prefix, unlike the field name footerSpacer.
      id = R.id.walletFooterSpacer;
      View footerSpacer = ViewBindings.findChildViewById(rootView, id);
      if (footerSpacer == null) {
        break missingId;
      }

      id = R.id.footerDivider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The second cast of rootView matches the earlier
      // one, so the root field and coordinator refer to one object.
      return new WalletBinding2((CoordinatorLayout) rootView, button, title, walletBottom, icon,
          amountText, balanceText, feeText, appBar, shadowContainer, topContainer, listContainer,
          middleContainer, bottomContainer, dividerTop, dividerBottom, coordinator, scrollView,
          contentContainer, actionContainer, notification, recyclerView, switchView, subtitle,
          caption, footer, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix,
          labelSeven, labelEight, labelNine, labelTen, labelEleven, labelTwelve, toolbar,
          footerSpacer, footerDivider);
    }
    // Example: when toolbar is the first absent view, id equals R.id.toolbar. getResourceName
    // gives its package:type/entry name ending in id/toolbar, and the exception message is the
    // fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
