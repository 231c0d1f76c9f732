/*
 * Maps the checkout form's view tree, rooted at a ConstraintLayout, to twelve typed public fields.
 * bind is the only way to get an instance, so the caller supplies an already inflated tree. bind
 * looks up each child by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that carries that id's resource name. Only when all twelve are found does
 * it call the private constructor. The binding keeps nothing but these view references, and they
 * never change after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

/**
 * View binding for the checkout form layout.
 */
public final class CheckoutFormBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot hands back this same object.
   */
  private final ConstraintLayout root;

  public final ButtonComponent submitButton;

  public final AppCompatCheckBox termsCheckBox;

  public final View divider;

  public final ScrollView scrollContent;

  public final ConstraintLayout constraintContent;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final TextView textFour;

  public final TextView textFive;

  public final TextView textSix;

  public final TextView textSeven;

  /**
   * Arguments are positional and seven of them are TextViews, so the call in bind must keep this
   * exact order; swapping two texts would still compile but bind the wrong view to each field.
   */
  private CheckoutFormBinding(ConstraintLayout root,
      ButtonComponent submitButton, AppCompatCheckBox termsCheckBox,
      View divider, ScrollView scrollContent,
      ConstraintLayout constraintContent, TextView textOne,
      TextView textTwo, TextView textThree, TextView textFour,
      TextView textFive, TextView textSix, TextView textSeven) {
    this.root = root;
    this.submitButton = submitButton;
    this.termsCheckBox = termsCheckBox;
    this.divider = divider;
    this.scrollContent = scrollContent;
    this.constraintContent = constraintContent;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static CheckoutFormBinding bind(View rootView) {
    // Declared outside the labeled block so the code after the block can still read the id whose
    // lookup failed.
    int id;
    // The block ends in a return, so control reaches the code after it only through one of the
    // breaks below.
    missingId: {
      id = R.id.checkout_form_submit_button;
      ButtonComponent submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.checkbox_screen_check_box;
      AppCompatCheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = R.id.checkout_form_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.constraint_content;
      ConstraintLayout constraintContent = ViewBindings.findChildViewById(rootView, id);
      if (constraintContent == null) {
        break missingId;
      }

      id = R.id.checkbox_screen_title_text;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.text_three;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.checkout_form_text_four;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.amount_text;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.text_six;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.text_seven;
      TextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view. A rootView that is not a
      // ConstraintLayout fails with ClassCastException here, after every lookup has already
      // passed.
      return new CheckoutFormBinding((ConstraintLayout) rootView, submitButton, termsCheckBox,
          divider, scrollContent, constraintContent, textOne, textTwo, textThree, textFour,
          textFive, textSix, textSeven);
    }
    // Example: if scroll_content were absent, the first four lookups pass, id holds
    // R.id.scroll_content at the break, and the message ends with that resource's full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
