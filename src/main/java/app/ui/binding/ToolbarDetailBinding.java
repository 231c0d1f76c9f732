/*
 * Binds a detail screen rooted at a WindowInsetsFrameLayout. The screen holds a toolbar, a nested
 * scroll view, five LinearLayout sections, a frame, an included section bound through
 * AnimatedToolbarBinding, custom balance, notification, seek-bar and button views, and eight text
 * views. bind looks up twenty-one ids in a fixed order, passes the included section to
 * AnimatedToolbarBinding.bind, and hands the results to the constructor by position. The local
 * names in bind follow the ids while the fields use other names, so the constructor's parameter
 * order alone decides which view lands in which field. The first id not found stops the sequence
 * and is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.NavigationBalanceView;
import com.alsaria.zap.ui.view.NotificationComponentView;
import com.alsaria.zap.ui.view.RedemptionSeekBar;
import com.alsaria.zap.ui.view.WindowInsetsFrameLayout;

/**
 * Detail layout binding with a toolbar and a scrollable content area.
 * 
 * <p>This ViewBinding holds:
 * <ul>
 *   <li>A {@link MaterialToolbar}</li>
 *   <li>Scrollable content with nested scroll view</li>
 *   <li>Multiple text fields and section containers</li>
 *   <li>An included {@link AnimatedToolbarBinding} section</li>
 *   <li>Custom components:
 *       <ul>
 *         <li>{@link ButtonComponent}</li>
 *         <li>{@link NavigationBalanceView}</li>
 *         <li>{@link NotificationComponentView}</li>
 *         <li>{@link RedemptionSeekBar}</li>
 *       </ul>
 *   </li>
 * </ul>
 * 
 * <p>The root view is a {@link WindowInsetsFrameLayout}.
 * 
 * @see ViewBinding
 */
public final class ToolbarDetailBinding implements ViewBinding {
  @NonNull
  private final WindowInsetsFrameLayout rootView;

  /**
   * Filled from the view with the id get_this_button.
   */
  @NonNull
  public final ButtonComponent actionButton;

  @NonNull
  public final NavigationBalanceView balanceView;

  /**
   * Holds the nested binding for service_policy_card_section rather than a view, and that
   * section's root is reached through this binding.
   */
  @NonNull
  public final AnimatedToolbarBinding cardSection;

  /**
   * Filled from the view with the id menuitems.
   */
  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Filled from apply_button, which bind looks up as a TextView.
   */
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final LinearLayout sectionFive;

  @NonNull
  public final LinearLayout sectionFour;

  /**
   * Filled from record_air_time_container.
   */
  @NonNull
  public final LinearLayout sectionOne;

  @NonNull
  public final LinearLayout sectionThree;

  @NonNull
  public final LinearLayout sectionTwo;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Filled from cancel_button.
   */
  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final RedemptionSeekBar seekBar;

  @NonNull
  public final TextView valueFive;

  @NonNull
  public final TextView valueFour;

  @NonNull
  public final TextView valueOne;

  /**
   * Filled from the id text_six.
   */
  @NonNull
  public final TextView valueSix;

  @NonNull
  public final TextView valueThree;

  /**
   * Filled from the id title_view.
   */
  @NonNull
  public final TextView valueTwo;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final NotificationComponentView notificationView;

  /**
   * Values are matched by position. For example, applyButton from bind becomes primaryText and
   * recordAirTimeContainer becomes sectionOne. Many neighbouring parameters share a type, so
   * reordering them still compiles and swaps views without any error.
   */
  private ToolbarDetailBinding(@NonNull WindowInsetsFrameLayout rootView,
      @NonNull TextView primaryText, @NonNull TextView secondaryText,
      @NonNull ButtonComponent actionButton, @NonNull FrameLayout contentFrame,
      @NonNull LinearLayout sectionOne, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout sectionTwo, @NonNull LinearLayout sectionThree,
      @NonNull AnimatedToolbarBinding cardSection, @NonNull LinearLayout sectionFour,
      @NonNull LinearLayout sectionFive, @NonNull NavigationBalanceView balanceView,
      @NonNull NotificationComponentView notificationView, @NonNull RedemptionSeekBar seekBar,
      @NonNull TextView valueOne, @NonNull TextView valueTwo, @NonNull TextView valueThree,
      @NonNull TextView valueFour, @NonNull TextView valueFive, @NonNull TextView valueSix,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.actionButton = actionButton;
    this.contentFrame = contentFrame;
    this.sectionOne = sectionOne;
    this.scrollView = scrollView;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.cardSection = cardSection;
    this.sectionFour = sectionFour;
    this.sectionFive = sectionFive;
    this.balanceView = balanceView;
    this.notificationView = notificationView;
    this.seekBar = seekBar;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.valueFive = valueFive;
    this.valueSix = valueSix;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public WindowInsetsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDetailBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup so that the exception after the block can name it.
    int id;
    missingId: {
      id = R.id.apply_button;
      // The local is declared as a TextView, so the view under apply_button must be a TextView, or
      // the generic lookup throws ClassCastException.
      TextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.get_this_button;
      ButtonComponent getThisButton = ViewBindings.findChildViewById(rootView, id);
      if (getThisButton == null) {
        break missingId;
      }

      id = R.id.menuitems;
      FrameLayout menuitems = ViewBindings.findChildViewById(rootView, id);
      if (menuitems == null) {
        break missingId;
      }

      id = R.id.record_air_time_container;
      LinearLayout recordAirTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (recordAirTimeContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.section_two;
      LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.section_three;
      LinearLayout sectionThree = ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      id = R.id.service_policy_card_section;
      // Fetched as a plain View because only its binding is kept. AnimatedToolbarBinding.bind
      // resolves the included layout's own children.
      View servicePolicyCardSection = ViewBindings.findChildViewById(rootView, id);
      if (servicePolicyCardSection == null) {
        break missingId;
      }
      // Runs before section_four is looked up, so an exception from the nested bind reaches the
      // caller before any later id is checked.
      AnimatedToolbarBinding binding_servicePolicyCardSection = AnimatedToolbarBinding.bind(servicePolicyCardSection);

      id = R.id.section_four;
      LinearLayout sectionFour = ViewBindings.findChildViewById(rootView, id);
      if (sectionFour == null) {
        break missingId;
      }

      id = R.id.section_five;
      LinearLayout sectionFive = ViewBindings.findChildViewById(rootView, id);
      if (sectionFive == null) {
        break missingId;
      }

      id = R.id.services_balance;
      NavigationBalanceView servicesBalance = ViewBindings.findChildViewById(rootView, id);
      if (servicesBalance == null) {
        break missingId;
      }

      id = R.id.services_notification;
      NotificationComponentView servicesNotification = ViewBindings.findChildViewById(rootView, id);
      if (servicesNotification == null) {
        break missingId;
      }

      id = R.id.services_seek_bar;
      RedemptionSeekBar servicesSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (servicesSeekBar == null) {
        break missingId;
      }

      id = R.id.toolbar_detail_value_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      // The lookup is limited to this root, so other layouts using title_view do not interfere;
      // the view found here becomes valueTwo.
      id = R.id.title_view;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      // The view found here becomes valueThree.
      id = R.id.checkable_item10_title;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.toolbar_detail_value_four;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.toolbar_detail_value_five;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.text_six;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      // toolbar is the last of the twenty-one lookups.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to WindowInsetsFrameLayout after all lookups succeed, and a root of
      // another type throws ClassCastException here.
      return new ToolbarDetailBinding((WindowInsetsFrameLayout) rootView, applyButton, cancelButton,
          getThisButton, menuitems, recordAirTimeContainer, scrollView, sectionTwo, sectionThree,
          binding_servicePolicyCardSection, sectionFour, sectionFive, servicesBalance,
          servicesNotification, servicesSeekBar, textOne, textTwo, textThree, textFour, textFive,
          textSix, toolbar);
    }
    // Reached only through a break. For example, if services_seek_bar is missing, id still holds
    // that value and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
