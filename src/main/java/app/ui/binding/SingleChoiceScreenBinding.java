/*
 * Binds a single-choice screen: a CoordinatorLayout holding three SingleChoiceView options, three
 * dividers, two linear layouts, a scroll view, a notification component, a RecyclerView, five
 * texts, an info card and a toolbar. The static bind looks all eighteen children up in a fixed
 * order and builds the instance only when none is missing. Otherwise it throws with the missing
 * ID's resource name. There is no inflate method. Unlike the notifications screen binding, no
 * field here refers to the root itself. Several IDs are shared with the notifications screen
 * binding, and each lookup is confined to the root passed in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.ui.view.InfoCardView;
import com.alsaria.zap.ui.view.NotificationComponentView;
import com.alsaria.zap.ui.view.SingleChoiceView;

public final class SingleChoiceScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final InfoCardView infoCard;

  @NonNull
  public final SingleChoiceView firstChoice;

  @NonNull
  public final SingleChoiceView secondChoice;

  @NonNull
  public final SingleChoiceView thirdChoice;

  /**
   * The dividers are typed as plain View because bind asks findChildViewById for nothing more
   * specific.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  /**
   * leftLayout and rightLayout are bound from R.id.top_linear_layout and
   * R.id.button_screen_content_layout; the field names do not describe those IDs.
   */
  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final NotificationComponentView notificationView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView footerText;

  /**
   * The constructor takes five TextViews and three SingleChoiceViews among its parameters. The
   * final call in bind must keep this exact order, because a swap between same-typed arguments
   * compiles and silently misbinds.
   */
  private SingleChoiceScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull InfoCardView infoCard, @NonNull SingleChoiceView firstChoice,
      @NonNull SingleChoiceView secondChoice, @NonNull SingleChoiceView thirdChoice,
      @NonNull View firstDivider, @NonNull View secondDivider, @NonNull View thirdDivider,
      @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout,
      @NonNull NestedScrollView scrollView, @NonNull NotificationComponentView notificationView,
      @NonNull RecyclerView recyclerView, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull MaterialToolbar toolbar,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.infoCard = infoCard;
    this.firstChoice = firstChoice;
    this.secondChoice = secondChoice;
    this.thirdChoice = thirdChoice;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.scrollView = scrollView;
    this.notificationView = notificationView;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.toolbar = toolbar;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleChoiceScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its
    // resource name.
    int id;
    // id is reassigned before every lookup, so on a break it holds the ID of the view that was not
    // found. That value is used by the code after this block to build the message.
    missingId: {
      // R.id.notifications_screen_info_card is the same ID the notifications screen binding uses.
      // Lookups search only under this root, so the two screens' cards never mix.
      id = R.id.notifications_screen_info_card;
      InfoCardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      // The three choices are resolved in order first, second, third. If the first two exist but
      // R.id.third_choice does not, the error names third_choice.
      id = R.id.first_choice;
      SingleChoiceView firstChoice = ViewBindings.findChildViewById(rootView, id);
      if (firstChoice == null) {
        break missingId;
      }

      id = R.id.second_choice;
      SingleChoiceView secondChoice = ViewBindings.findChildViewById(rootView, id);
      if (secondChoice == null) {
        break missingId;
      }

      id = R.id.third_choice;
      SingleChoiceView thirdChoice = ViewBindings.findChildViewById(rootView, id);
      if (thirdChoice == null) {
        break missingId;
      }

      id = R.id.single_choice_screen_first_divider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.single_choice_screen_second_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      // thirdDivider is bound from R.id.content_list_divider, unlike the first two dividers, whose
      // IDs carry this screen's prefix.
      id = R.id.content_list_divider;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = R.id.top_linear_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.button_screen_content_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // R.id.detail_screen_scroll_view and the two IDs after it are also looked up by the
      // notifications screen binding.
      id = R.id.detail_screen_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.content_list_notification;
      NotificationComponentView notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.manage_cards_saved_cards_rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // firstText is bound from R.id.constraint_toolbar_label_text; the other three texts and the
      // footer use this screen's own prefixed IDs.
      id = R.id.constraint_toolbar_label_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.single_choice_screen_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.single_choice_screen_third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.single_choice_screen_fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // R.id.toolbar is shared with the other screen bindings. The search stays under this root,
      // so only this screen's toolbar is found.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.single_choice_screen_footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast only here, after all eighteen lookups, so a root that is not a
      // CoordinatorLayout throws ClassCastException only once every child has been found.
      return new SingleChoiceScreenBinding((CoordinatorLayout) rootView, infoCard, firstChoice,
          secondChoice, thirdChoice, firstDivider, secondDivider, thirdDivider, leftLayout,
          rightLayout, scrollView, notificationView, recyclerView, firstText, secondText, thirdText,
          fourthText, toolbar, footerText);
    }
    // getResourceName gives the full package:id/entry form. For example, if
    // R.id.single_choice_screen_footer_text were absent, the message would end with
    // id/single_choice_screen_footer_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
