/*
 * Binds a screen rooted at a CoordinatorLayout to 42 typed child references. These are a Barrier
 * and three Groups, a button, labels, icons, cards, several layouts, two NotificationComponentView
 * instances, a NestedScrollView, fifteen numbered value text views, a divider and a
 * SetelHeaderView. bind checks the children in the same order as the fields are declared and the
 * constructor takes them. It stops at the first absent ID and throws with that ID's resource name.
 * Only when every child is found is the root cast and the binding built, so a returned binding
 * never holds a null reference.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dd.ShadowLayout;
import com.google.android.material.card.MaterialCardView;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.CurrentWalletBottomView;
import com.alsaria.zap.ui.view.NotificationComponentView;
import com.alsaria.zap.ui.view.SetelHeaderView;

public final class CoordinatorScreenBinding10 implements ViewBinding {
  /**
   * The CoordinatorLayout passed to bind and returned by getRoot. It is not one of the 42 children
   * looked up by ID.
   */
  @NonNull
  private final CoordinatorLayout root;

  /**
   * Barrier is a ConstraintLayout helper rather than a visible widget, but bind still requires it
   * to be present under the root like every other field.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ButtonComponent actionButton;

  @NonNull
  public final TextView primaryLabel;

  @NonNull
  public final CurrentWalletBottomView walletBottomView;

  /**
   * Group is a ConstraintLayout helper whose visibility is applied to the views it references.
   * Changing one of these three can therefore show or hide several of the other fields at once.
   */
  @NonNull
  public final Group primaryGroup;

  @NonNull
  public final Group secondaryGroup;

  @NonNull
  public final Group tertiaryGroup;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final TextView secondaryLabel;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView statusLabel;

  /**
   * ShadowLayout comes from an external library. bind requires it exactly as it requires the
   * platform views.
   */
  @NonNull
  public final ShadowLayout shadowCard;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * balanceLayout and promoLayout are nested ConstraintLayouts found by ID. Neither is the
   * CoordinatorLayout root.
   */
  @NonNull
  public final ConstraintLayout balanceLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final MaterialCardView summaryCard;

  @NonNull
  public final ConstraintLayout promoLayout;

  @NonNull
  public final MaterialCardView detailsCard;

  @NonNull
  public final NotificationComponentView firstNotification;

  @NonNull
  public final NotificationComponentView secondNotification;

  /**
   * scrollView is a looked-up child rather than the root, unlike layouts where the scroll view is
   * the root itself.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * valueText1 through valueText15 are fifteen separate required TextViews. Each has its own ID
   * and lookup, and a missing one is reported under its own resource name.
   */
  @NonNull
  public final TextView valueText1;

  @NonNull
  public final TextView valueText2;

  @NonNull
  public final TextView valueText3;

  @NonNull
  public final TextView valueText4;

  @NonNull
  public final TextView valueText5;

  @NonNull
  public final TextView valueText6;

  @NonNull
  public final TextView valueText7;

  @NonNull
  public final TextView valueText8;

  @NonNull
  public final TextView valueText9;

  @NonNull
  public final TextView valueText10;

  @NonNull
  public final TextView valueText11;

  @NonNull
  public final TextView valueText12;

  @NonNull
  public final TextView valueText13;

  @NonNull
  public final TextView valueText14;

  @NonNull
  public final TextView valueText15;

  /**
   * Declared as plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final SetelHeaderView headerView;

  /**
   * Private. It takes the root followed by all 42 children in declaration order, and only bind
   * calls it, after each argument has been checked non-null. Adding a view means keeping this
   * parameter list, the field list, the lookups in bind and the constructor call in bind in the
   * same order.
   */
  private CoordinatorScreenBinding10(@NonNull CoordinatorLayout root,
      @NonNull Barrier barrier,
      @NonNull ButtonComponent actionButton,
      @NonNull TextView primaryLabel,
      @NonNull CurrentWalletBottomView walletBottomView,
      @NonNull Group primaryGroup,
      @NonNull Group secondaryGroup,
      @NonNull Group tertiaryGroup,
      @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon,
      @NonNull ImageView thirdIcon,
      @NonNull TextView secondaryLabel,
      @NonNull TextView amountLabel,
      @NonNull TextView dateLabel,
      @NonNull TextView statusLabel,
      @NonNull ShadowLayout shadowCard,
      @NonNull LinearLayout actionsLayout,
      @NonNull LinearLayout headerLayout,
      @NonNull ConstraintLayout balanceLayout,
      @NonNull LinearLayout footerLayout,
      @NonNull MaterialCardView summaryCard,
      @NonNull ConstraintLayout promoLayout,
      @NonNull MaterialCardView detailsCard,
      @NonNull NotificationComponentView firstNotification,
      @NonNull NotificationComponentView secondNotification,
      @NonNull NestedScrollView scrollView,
      @NonNull TextView valueText1,
      @NonNull TextView valueText2,
      @NonNull TextView valueText3,
      @NonNull TextView valueText4,
      @NonNull TextView valueText5,
      @NonNull TextView valueText6,
      @NonNull TextView valueText7,
      @NonNull TextView valueText8,
      @NonNull TextView valueText9,
      @NonNull TextView valueText10,
      @NonNull TextView valueText11,
      @NonNull TextView valueText12,
      @NonNull TextView valueText13,
      @NonNull TextView valueText14,
      @NonNull TextView valueText15,
      @NonNull View bottomDivider,
      @NonNull SetelHeaderView headerView) {
    this.root = root;
    this.barrier = barrier;
    this.actionButton = actionButton;
    this.primaryLabel = primaryLabel;
    this.walletBottomView = walletBottomView;
    this.primaryGroup = primaryGroup;
    this.secondaryGroup = secondaryGroup;
    this.tertiaryGroup = tertiaryGroup;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.secondaryLabel = secondaryLabel;
    this.amountLabel = amountLabel;
    this.dateLabel = dateLabel;
    this.statusLabel = statusLabel;
    this.shadowCard = shadowCard;
    this.actionsLayout = actionsLayout;
    this.headerLayout = headerLayout;
    this.balanceLayout = balanceLayout;
    this.footerLayout = footerLayout;
    this.summaryCard = summaryCard;
    this.promoLayout = promoLayout;
    this.detailsCard = detailsCard;
    this.firstNotification = firstNotification;
    this.secondNotification = secondNotification;
    this.scrollView = scrollView;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
    this.valueText3 = valueText3;
    this.valueText4 = valueText4;
    this.valueText5 = valueText5;
    this.valueText6 = valueText6;
    this.valueText7 = valueText7;
    this.valueText8 = valueText8;
    this.valueText9 = valueText9;
    this.valueText10 = valueText10;
    this.valueText11 = valueText11;
    this.valueText12 = valueText12;
    this.valueText13 = valueText13;
    this.valueText14 = valueText14;
    this.valueText15 = valueText15;
    this.bottomDivider = bottomDivider;
    this.headerView = headerView;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower CoordinatorLayout return type, so callers get
   * the layout class without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Resolves each child inside a labeled block. A null lookup breaks out with id still set to the
   * ID just tried, which skips every later lookup and the constructor. If amountLabel and
   * headerView are both absent, amountLabel is checked first, so the exception names amountLabel
   * and headerView is never searched for.
   */
  @NonNull
  public static CoordinatorScreenBinding10 bind(@NonNull View rootView) {
    // id holds the view being looked up so a failure can name the missing one.
    int id;
    missingId: {
      id = R.id.barrier;
      // The type argument is inferred from the variable, so a view under this ID of another class
      // throws ClassCastException here instead of reaching the missing-view message. The same
      // holds for every lookup below.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.actionButton;
      ButtonComponent actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.primaryLabel;
      TextView primaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (primaryLabel == null) {
        break missingId;
      }

      id = R.id.walletBottomView;
      CurrentWalletBottomView walletBottomView = ViewBindings.findChildViewById(rootView, id);
      if (walletBottomView == null) {
        break missingId;
      }

      id = R.id.primaryGroup;
      // The three Group lookups run back to back. A layout missing any of them stops here, before
      // any icon or label is searched for.
      Group primaryGroup = ViewBindings.findChildViewById(rootView, id);
      if (primaryGroup == null) {
        break missingId;
      }

      id = R.id.secondaryGroup;
      Group secondaryGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondaryGroup == null) {
        break missingId;
      }

      id = R.id.tertiaryGroup;
      Group tertiaryGroup = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryGroup == null) {
        break missingId;
      }

      id = R.id.firstIcon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.secondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.thirdIcon;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.secondaryLabel;
      TextView secondaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLabel == null) {
        break missingId;
      }

      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.shadowCard;
      ShadowLayout shadowCard = ViewBindings.findChildViewById(rootView, id);
      if (shadowCard == null) {
        break missingId;
      }

      id = R.id.actionsLayout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.balanceLayout;
      ConstraintLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.summaryCard;
      MaterialCardView summaryCard = ViewBindings.findChildViewById(rootView, id);
      if (summaryCard == null) {
        break missingId;
      }

      id = R.id.promoLayout;
      ConstraintLayout promoLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoLayout == null) {
        break missingId;
      }

      id = R.id.detailsCard;
      MaterialCardView detailsCard = ViewBindings.findChildViewById(rootView, id);
      if (detailsCard == null) {
        break missingId;
      }

      id = R.id.firstNotification;
      NotificationComponentView firstNotification = ViewBindings.findChildViewById(rootView, id);
      if (firstNotification == null) {
        break missingId;
      }

      id = R.id.secondNotification;
      NotificationComponentView secondNotification = ViewBindings.findChildViewById(rootView, id);
      if (secondNotification == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The fifteen value text lookups are checked one after another. If valueText7 is the first
      // absent one, valueText8 through valueText15, bottomDivider and headerView are never looked
      // up.
      id = R.id.valueText1;
      TextView valueText1 = ViewBindings.findChildViewById(rootView, id);
      if (valueText1 == null) {
        break missingId;
      }

      id = R.id.valueText2;
      TextView valueText2 = ViewBindings.findChildViewById(rootView, id);
      if (valueText2 == null) {
        break missingId;
      }

      id = R.id.valueText3;
      TextView valueText3 = ViewBindings.findChildViewById(rootView, id);
      if (valueText3 == null) {
        break missingId;
      }

      id = R.id.valueText4;
      TextView valueText4 = ViewBindings.findChildViewById(rootView, id);
      if (valueText4 == null) {
        break missingId;
      }

      id = R.id.valueText5;
      TextView valueText5 = ViewBindings.findChildViewById(rootView, id);
      if (valueText5 == null) {
        break missingId;
      }

      id = R.id.valueText6;
      TextView valueText6 = ViewBindings.findChildViewById(rootView, id);
      if (valueText6 == null) {
        break missingId;
      }

      id = R.id.valueText7;
      TextView valueText7 = ViewBindings.findChildViewById(rootView, id);
      if (valueText7 == null) {
        break missingId;
      }

      id = R.id.valueText8;
      TextView valueText8 = ViewBindings.findChildViewById(rootView, id);
      if (valueText8 == null) {
        break missingId;
      }

      id = R.id.valueText9;
      TextView valueText9 = ViewBindings.findChildViewById(rootView, id);
      if (valueText9 == null) {
        break missingId;
      }

      id = R.id.valueText10;
      TextView valueText10 = ViewBindings.findChildViewById(rootView, id);
      if (valueText10 == null) {
        break missingId;
      }

      id = R.id.valueText11;
      TextView valueText11 = ViewBindings.findChildViewById(rootView, id);
      if (valueText11 == null) {
        break missingId;
      }

      id = R.id.valueText12;
      TextView valueText12 = ViewBindings.findChildViewById(rootView, id);
      if (valueText12 == null) {
        break missingId;
      }

      id = R.id.valueText13;
      TextView valueText13 = ViewBindings.findChildViewById(rootView, id);
      if (valueText13 == null) {
        break missingId;
      }

      id = R.id.valueText14;
      TextView valueText14 = ViewBindings.findChildViewById(rootView, id);
      if (valueText14 == null) {
        break missingId;
      }

      id = R.id.valueText15;
      TextView valueText15 = ViewBindings.findChildViewById(rootView, id);
      if (valueText15 == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // headerView is checked last, so it is reported only when every other child is present.
      id = R.id.headerView;
      SetelHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // The root is cast only after all 42 children are found. A root that is not a
      // CoordinatorLayout fails here with ClassCastException rather than with the missing-view
      // error.
      return new CoordinatorScreenBinding10((CoordinatorLayout) rootView, barrier, actionButton,
          primaryLabel, walletBottomView, primaryGroup, secondaryGroup, tertiaryGroup, firstIcon,
          secondIcon, thirdIcon, secondaryLabel, amountLabel, dateLabel, statusLabel, shadowCard,
          actionsLayout, headerLayout, balanceLayout, footerLayout, summaryCard, promoLayout,
          detailsCard, firstNotification, secondNotification, scrollView, valueText1, valueText2,
          valueText3, valueText4, valueText5, valueText6, valueText7, valueText8, valueText9,
          valueText10, valueText11, valueText12, valueText13, valueText14, valueText15,
          bottomDivider, headerView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so code that catches binding failures must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
