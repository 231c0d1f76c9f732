/*
 * Holds typed references to the sixteen child views of a form whose root is a LinearLayout, so
 * callers read views through final fields instead of repeated lookups. The static bind method is
 * the only way to build an instance. It resolves the children one by one, stops at the first
 * missing one, and otherwise passes them all with the root to the private constructor. getRoot
 * hands the root back, and no field changes after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.CardExpiryEditText;
import com.alsaria.zap.ui.view.GiftCardEditText;
import com.alsaria.zap.ui.view.NotificationComponentView;
import com.alsaria.zap.ui.view.SetelHeaderView;
import com.alsaria.zap.ui.view.SetelTextInputLayout;

public final class GiftCardFormBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which narrows the ViewBinding return
   * type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonComponent submitButton;

  @NonNull
  public final GiftCardEditText giftCardInput;

  @NonNull
  public final CardExpiryEditText cardExpiryInput;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final NotificationComponentView notificationView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SetelHeaderView headerView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final SetelTextInputLayout firstInputLayout;

  @NonNull
  public final SetelTextInputLayout secondInputLayout;

  @NonNull
  public final SetelTextInputLayout thirdInputLayout;

  /**
   * Private, so every instance comes from bind, which has already rejected each null lookup; the
   * constructor itself checks nothing and only stores the references.
   */
  private GiftCardFormBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonComponent submitButton, @NonNull GiftCardEditText giftCardInput,
      @NonNull CardExpiryEditText cardExpiryInput, @NonNull EditText editText,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
      @NonNull NotificationComponentView notificationView, @NonNull ScrollView scrollView,
      @NonNull SetelHeaderView headerView, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull SetelTextInputLayout firstInputLayout,
      @NonNull SetelTextInputLayout secondInputLayout,
      @NonNull SetelTextInputLayout thirdInputLayout) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.giftCardInput = giftCardInput;
    this.cardExpiryInput = cardExpiryInput;
    this.editText = editText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.notificationView = notificationView;
    this.scrollView = scrollView;
    this.headerView = headerView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.thirdInputLayout = thirdInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  // Looks up every required child view; throws naming the first one that is missing.
  @NonNull
  public static GiftCardFormBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it still holds the id of the view that
    // was not found, which is what the code after the block reports.
    int id;
    // Labeled block used as a forward jump: any break skips the remaining lookups and the return
    // and lands at the exception code below, so only a complete pass reaches the return.
    missingId: {
      id = R.id.card_form3_submit_button;
      // findChildViewById is generic, so its result is cast to ButtonComponent on assignment; a
      // view with this id but another class throws ClassCastException here instead of the
      // missing-view error.
      ButtonComponent submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The lookup order only decides which id is named when several views are absent; reordering
      // changes the message, not whether bind succeeds.
      id = R.id.card_number;
      GiftCardEditText giftCardInput = ViewBindings.findChildViewById(rootView, id);
      if (giftCardInput == null) {
        break missingId;
      }

      id = R.id.expiry;
      CardExpiryEditText cardExpiryInput = ViewBindings.findChildViewById(rootView, id);
      if (cardExpiryInput == null) {
        break missingId;
      }

      id = R.id.gift_card_form_edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.gift_card_form_first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.gift_card_form_second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.gift_card_form_first_layout;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      // Unprefixed ids such as second_layout, value_text and number_layout resolve only among
      // rootView's descendants, so the same id used in another layout does not interfere.
      id = R.id.second_layout;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.gift_card_form_notification_view;
      NotificationComponentView notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.gift_card_form_scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.gift_card_form_header_view;
      SetelHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.gift_card_form_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.number_layout;
      SetelTextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = R.id.expiry_layout;
      SetelTextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = R.id.third_input_layout;
      SetelTextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      // rootView is cast only after all sixteen lookups succeed, so a root that is not a
      // LinearLayout fails with ClassCastException rather than a missing-view message.
      return new GiftCardFormBinding((LinearLayout) rootView, submitButton, giftCardInput,
          cardExpiryInput, editText, firstImage, secondImage, firstLayout, secondLayout,
          notificationView, scrollView, headerView, firstText, secondText, firstInputLayout,
          secondInputLayout, thirdInputLayout);
    }
    // Reached only through a break, so id is the first failing lookup; for example, if only the
    // expiry field is absent, id is R.id.expiry and getResourceName returns it in
    // package:id/expiry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an absent
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
