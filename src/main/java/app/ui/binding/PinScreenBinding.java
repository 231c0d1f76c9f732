/*
 * Binds a PIN screen layout to twenty-two typed child views. Each instance comes from bind, which
 * runs one lookup per id in a fixed order and returns an instance only when all are found.
 * Otherwise it throws a NullPointerException naming the first id absent. Only the root stays
 * private and is exposed through getRoot. The children are public final fields for callers to read
 * and change.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.NotificationComponentView;
import com.alsaria.zap.ui.view.pin.PinEditText;

/**
 * Holds the views of a PIN screen rooted at a ConstraintLayout: texts, a PinEditText, a keypad
 * container, a chip FlexboxLayout, a notification view, a scroll container and a toolbar, and the
 * help, resend and code views of the OTP screens on this layout. All twenty-two children are required.
 */
public final class PinScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot. keypadLayout is a separate ConstraintLayout found by id, not this root.
   */
  private final ConstraintLayout rootLayout;

  public final TextView subtitleText;

  public final TextView descriptionText;

  public final TextView amountText;

  public final TextView feeText;

  public final View dividerView;

  /**
   * PinEditText is a custom view type; the binding only stores it.
   */
  public final PinEditText pinInput;

  public final ImageView logoImage;

  public final ConstraintLayout keypadLayout;

  public final FlexboxLayout chipLayout;

  public final NotificationComponentView notificationView;

  public final NestedScrollView scrollContainer;

  public final TextView balanceText;

  public final TextView timeText;

  public final TextView statusText;

  /**
   * referenceText, like most texts here, is found under an id matching its field name.
   */
  public final TextView referenceText;

  /**
   * Looked up under the empty_text id, the same id ListScreenBinding2 uses for its emptyText.
   */
  public final TextView noteText;

  /**
   * Found under the toolbar id, which ToolbarListBinding5 also requires.
   */
  public final MaterialToolbar toolbar;

  public final Button buttonHelp;

  /**
   * Found under button_resend_sms.
   */
  public final Button buttonResend;

  public final TextView editPin;

  public final LinearLayout layoutResendNewCodeTimer;

  public final TextView textPinTrouble;

  /**
   * Private; bind calls it only after all twenty-two lookups succeed, so no field is ever null.
   */
  private PinScreenBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView subtitleText,
      @NonNull TextView descriptionText, @NonNull TextView amountText, @NonNull TextView feeText,
      @NonNull View dividerView, @NonNull PinEditText pinInput, @NonNull ImageView logoImage,
      @NonNull ConstraintLayout keypadLayout, @NonNull FlexboxLayout chipLayout,
      @NonNull NotificationComponentView notificationView,
      @NonNull NestedScrollView scrollContainer, @NonNull TextView balanceText,
      @NonNull TextView timeText, @NonNull TextView statusText, @NonNull TextView referenceText,
      @NonNull TextView noteText, @NonNull MaterialToolbar toolbar, @NonNull Button buttonHelp,
      @NonNull Button buttonResend, @NonNull TextView editPin,
      @NonNull LinearLayout layoutResendNewCodeTimer, @NonNull TextView textPinTrouble) {
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.amountText = amountText;
    this.feeText = feeText;
    this.dividerView = dividerView;
    this.pinInput = pinInput;
    this.logoImage = logoImage;
    this.keypadLayout = keypadLayout;
    this.chipLayout = chipLayout;
    this.notificationView = notificationView;
    this.scrollContainer = scrollContainer;
    this.balanceText = balanceText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.referenceText = referenceText;
    this.noteText = noteText;
    this.toolbar = toolbar;
    this.buttonHelp = buttonHelp;
    this.buttonResend = buttonResend;
    this.editPin = editPin;
    this.layoutResendNewCodeTimer = layoutResendNewCodeTimer;
    this.textPinTrouble = textPinTrouble;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Twenty-two separate searches run under the root on each call.
   */
  @NonNull
  public static PinScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. A layout missing both feeText and toolbar reports feeText,
    // because the first null ends the block and the later ids are never searched.
    missingId: {
      // subtitleText is found under pinSubtitleText rather than an id matching its name.
      id = R.id.pinSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.feeText;
      TextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.pinInput;
      PinEditText pinInput = ViewBindings.findChildViewById(rootView, id);
      if (pinInput == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.keypadLayout;
      ConstraintLayout keypadLayout = ViewBindings.findChildViewById(rootView, id);
      if (keypadLayout == null) {
        break missingId;
      }

      id = R.id.chipLayout;
      FlexboxLayout chipLayout = ViewBindings.findChildViewById(rootView, id);
      if (chipLayout == null) {
        break missingId;
      }

      id = R.id.notificationView;
      NotificationComponentView notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.balanceText;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.referenceText;
      TextView referenceText = ViewBindings.findChildViewById(rootView, id);
      if (referenceText == null) {
        break missingId;
      }

      // This is where the empty_text id is checked. A layout without it fails here even if every
      // other child is present.
      id = R.id.empty_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // For example, if the sixteen lookups above succeed but no toolbar is found, id is
      // R.id.toolbar at the break and the message names toolbar.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.button_help;
      Button buttonHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelp == null) {
        break missingId;
      }

      id = R.id.button_resend_sms;
      Button buttonResend = ViewBindings.findChildViewById(rootView, id);
      if (buttonResend == null) {
        break missingId;
      }

      id = R.id.edit_pin;
      TextView editPin = ViewBindings.findChildViewById(rootView, id);
      if (editPin == null) {
        break missingId;
      }

      id = R.id.layout_resend_new_code_timer;
      LinearLayout layoutResendNewCodeTimer = ViewBindings.findChildViewById(rootView, id);
      if (layoutResendNewCodeTimer == null) {
        break missingId;
      }

      id = R.id.text_pin_trouble;
      TextView textPinTrouble = ViewBindings.findChildViewById(rootView, id);
      if (textPinTrouble == null) {
        break missingId;
      }

      // The root cast runs last. A root that is not a ConstraintLayout passes every lookup and
      // then fails with ClassCastException.
      return new PinScreenBinding((ConstraintLayout) rootView, subtitleText, descriptionText,
          amountText, feeText, dividerView, pinInput, logoImage, keypadLayout, chipLayout,
          notificationView, scrollContainer, balanceText, timeText, statusText, referenceText,
          noteText, toolbar, buttonHelp, buttonResend, editPin, layoutResendNewCodeTimer,
          textPinTrouble);
    }
    // Converts the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
