/*
 * Binds the notifications screen, a CoordinatorLayout holding an app bar, a toolbar, an info card,
 * two notification components, a RecyclerView, several texts and three included layouts. The
 * static bind resolves each child under the given root in a fixed order. Included layouts are
 * wrapped in their own binding types, and every field is set before the private constructor runs.
 * There is no inflate method, so the caller supplies an already inflated root. Several IDs used
 * here are also looked up by the other screen bindings, but each lookup searches only under the
 * root it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.ui.view.InfoCardView;
import com.alsaria.zap.ui.view.NotificationComponentView;

public final class NotificationsScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final InfoCardView infoCard;

  /**
   * Holds the binding of the layout included under R.id.icon_text_row, so that layout's children
   * are reached through it rather than through a raw view.
   */
  @NonNull
  public final IconTextRowBinding2 iconTextRow;

  @NonNull
  public final CardItemBinding8 cardItem;

  @NonNull
  public final ItemProgressBindingPlaceholder itemProgress;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final NotificationComponentView firstNotification;

  @NonNull
  public final NotificationComponentView secondNotification;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The root itself, obtained by a cast, so it is the same object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * titleText, headerText, subtitleText and emptyText share the TextView type. The argument order
   * in the final call of bind must match this list exactly, or views would land in the wrong
   * fields without a compile error.
   */
  private NotificationsScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView titleText,
      @NonNull InfoCardView infoCard, @NonNull IconTextRowBinding2 iconTextRow,
      @NonNull CardItemBinding8 cardItem, @NonNull ItemProgressBindingPlaceholder itemProgress,
      @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout constraintLayout,
      @NonNull NestedScrollView scrollView, @NonNull NotificationComponentView firstNotification,
      @NonNull NotificationComponentView secondNotification, @NonNull RecyclerView recyclerView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView headerText,
      @NonNull TextView subtitleText, @NonNull TextView emptyText,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.titleText = titleText;
    this.infoCard = infoCard;
    this.iconTextRow = iconTextRow;
    this.cardItem = cardItem;
    this.itemProgress = itemProgress;
    this.frameLayout = frameLayout;
    this.constraintLayout = constraintLayout;
    this.scrollView = scrollView;
    this.firstNotification = firstNotification;
    this.secondNotification = secondNotification;
    this.recyclerView = recyclerView;
    this.coordinatorLayout = coordinatorLayout;
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.emptyText = emptyText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its
    // resource name.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the view that was not
    // found. The code after the block reports that view, and the constructor only ever receives
    // non-null arguments.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // titleText is bound from R.id.button_text3_title_text; the field name and the ID do not
      // match.
      id = R.id.button_text3_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.notifications_screen_info_card;
      InfoCardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      // Each included layout is found as a plain View, null-checked, then passed to its binding
      // type's bind. The returned wrapper is what gets stored.
      id = R.id.icon_text_row;
      View iconTextRow = ViewBindings.findChildViewById(rootView, id);
      if (iconTextRow == null) {
        break missingId;
      }
      IconTextRowBinding2 binding_iconTextRow = IconTextRowBinding2.bind(iconTextRow);

      id = R.id.card_item;
      View cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }
      CardItemBinding8 binding_cardItem = CardItemBinding8.bind(cardItem);

      id = R.id.item_progress;
      View itemProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemProgress == null) {
        break missingId;
      }
      ItemProgressBindingPlaceholder binding_itemProgress = ItemProgressBindingPlaceholder.bind(itemProgress);

      id = R.id.notifications_screen_frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.notifications_screen_constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // scrollView is bound from R.id.detail_screen_scroll_view, an ID the single-choice screen
      // binding also uses. The search is scoped to this root, so the two screens do not interfere.
      id = R.id.detail_screen_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The two NotificationComponentView fields come from distinct IDs, R.id.notification and
      // R.id.content_list_notification, so they cannot resolve to the same view.
      id = R.id.notification;
      NotificationComponentView firstNotification = ViewBindings.findChildViewById(rootView, id);
      if (firstNotification == null) {
        break missingId;
      }

      id = R.id.content_list_notification;
      NotificationComponentView secondNotification = ViewBindings.findChildViewById(rootView, id);
      if (secondNotification == null) {
        break missingId;
      }

      id = R.id.manage_cards_saved_cards_rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Not a lookup: findChildViewById never returns the root, so the root is cast. A root of
      // another type throws ClassCastException here, after the twelve lookups above have
      // succeeded.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.notifications_screen_header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.notifications_screen_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // R.id.toolbar is the same ID the other screen bindings use. The lookup stays under this
      // root, so only this screen's toolbar is found.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every one of the sixteen lookups succeeded. The root is cast again for
      // the rootView field.
      return new NotificationsScreenBinding((CoordinatorLayout) rootView, appBarLayout, titleText,
          infoCard, binding_iconTextRow, binding_cardItem, binding_itemProgress, frameLayout,
          constraintLayout, scrollView, firstNotification, secondNotification, recyclerView,
          coordinatorLayout, headerText, subtitleText, emptyText, toolbar);
    }
    // If, for example, R.id.empty_text were absent, id would still hold it here, and the message
    // would end with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
