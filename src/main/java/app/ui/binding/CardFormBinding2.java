/*
 * Wraps an already inflated card-entry form whose root is a FrameLayout. It holds direct
 * references to a submit button, four input fields with their four input layouts, a notification
 * view, two text views and a toolbar. Instances come only from the static bind method, which
 * resolves each of the thirteen children by id in a fixed order. bind stops at the first child it
 * cannot find and throws with that id's resource name; only when every child is present does it
 * reach the private constructor. Callers then read the public final fields instead of repeating
 * view lookups, and use getRoot to attach the frame or set it as content.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.CardExpiryEditText;
import com.alsaria.zap.ui.view.CreditCardEditText;
import com.alsaria.zap.ui.view.NotificationComponentView;
import com.alsaria.zap.ui.view.SetelTextInputLayout;

public final class CardFormBinding2 implements ViewBinding {
  /**
   * Private, and exposed only through getRoot. It is typed as FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final CreditCardEditText cardNumberInput;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final CardExpiryEditText expiryInput;

  @NonNull
  public final TextInputEditText cvvInput;

  @NonNull
  public final NotificationComponentView notificationView;

  @NonNull
  public final TextView titleText;

  /**
   * Bound from the view with id messageText, so this field's name does not match its layout id.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final SetelTextInputLayout cardNumberLayout;

  @NonNull
  public final SetelTextInputLayout nameLayout;

  @NonNull
  public final SetelTextInputLayout expiryLayout;

  @NonNull
  public final SetelTextInputLayout cvvLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only stores references. bind has already rejected every null before calling this, so each
   * field is non-null for as long as the object lives.
   */
  private CardFormBinding2(@NonNull FrameLayout rootView, @NonNull Button submitButton,
      @NonNull CreditCardEditText cardNumberInput, @NonNull TextInputEditText nameInput,
      @NonNull CardExpiryEditText expiryInput, @NonNull TextInputEditText cvvInput,
      @NonNull NotificationComponentView notificationView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull SetelTextInputLayout cardNumberLayout,
      @NonNull SetelTextInputLayout nameLayout, @NonNull SetelTextInputLayout expiryLayout,
      @NonNull SetelTextInputLayout cvvLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.cardNumberInput = cardNumberInput;
    this.nameInput = nameInput;
    this.expiryInput = expiryInput;
    this.cvvInput = cvvInput;
    this.notificationView = notificationView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.cardNumberLayout = cardNumberLayout;
    this.nameLayout = nameLayout;
    this.expiryLayout = expiryLayout;
    this.cvvLayout = cvvLayout;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same object that was passed to bind, cast to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a FrameLayout. That cast runs only after all thirteen lookups succeed, so a
   * wrong root type shows up as ClassCastException, while a missing child ends in
   * NullPointerException. findChildViewById returns whatever type the local variable asks for. If
   * a view with a matching id has a different class, the assignment itself throws
   * ClassCastException.
   */
  @NonNull
  public static CardFormBinding2 bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported below.
    int id;
    // A failed check breaks out of this labelled block with id still holding the id just tried,
    // and every later lookup is skipped. For example, if card_number_input is absent, id is
    // R.id.card_number_input at the break, and the message names that id. A successful run returns
    // from inside the block and never reaches the code below it.
    missingId: {
      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.card_number_input;
      CreditCardEditText cardNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberInput == null) {
        break missingId;
      }

      id = R.id.name_input;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.expiry_input;
      CardExpiryEditText expiryInput = ViewBindings.findChildViewById(rootView, id);
      if (expiryInput == null) {
        break missingId;
      }

      id = R.id.cvv_input;
      TextInputEditText cvvInput = ViewBindings.findChildViewById(rootView, id);
      if (cvvInput == null) {
        break missingId;
      }

      id = R.id.notification_view;
      NotificationComponentView notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.card_number_layout;
      SetelTextInputLayout cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLayout == null) {
        break missingId;
      }

      id = R.id.name_layout;
      SetelTextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.expiry_layout;
      SetelTextInputLayout expiryLayout = ViewBindings.findChildViewById(rootView, id);
      if (expiryLayout == null) {
        break missingId;
      }

      id = R.id.cvv_layout;
      SetelTextInputLayout cvvLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvvLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is the first point where the root is cast, so a root of the wrong type only fails
      // here.
      return new CardFormBinding2((FrameLayout) rootView, submitButton, cardNumberInput, nameInput,
          expiryInput, cvvInput, notificationView, titleText, subtitleText, cardNumberLayout,
          nameLayout, expiryLayout, cvvLayout, toolbar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // points at the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
