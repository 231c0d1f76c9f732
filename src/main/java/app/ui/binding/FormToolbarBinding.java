/*
 * Holds typed references to the views of a form screen whose root is a CoordinatorLayout: a
 * toolbar, a row layout, five field layouts, five text inputs, a check box and three text views.
 * Instances come only from the static bind method. bind looks up each child by resource ID in a
 * fixed order, stops at the first one it cannot find and throws, and otherwise hands every found
 * view to the private constructor. bind works only on a root that is already inflated, because
 * this class does not inflate a layout itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.alsaria.zap.ui.view.SetelTextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormToolbarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final SetelTextInputLayout fifthFieldLayout;

  @NonNull
  public final SetelTextInputLayout fourthFieldLayout;

  @NonNull
  public final SetelTextInputLayout thirdFieldLayout;

  @NonNull
  public final SetelTextInputLayout secondFieldLayout;

  @NonNull
  public final SetelTextInputLayout firstFieldLayout;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final TextInputEditText cityInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * Filled from R.id.button_edit_text_button in bind, so the field name and the layout ID differ;
   * search by that ID when editing the layout.
   */
  @NonNull
  public final TextView noteText;

  /**
   * Filled from R.id.button_text3_title_text in bind.
   */
  @NonNull
  public final TextView subtitleText;

  /**
   * Filled from R.id.value_text, an ID that the other bindings here also look up, so renaming it
   * in resources affects all of them.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Private so that only bind creates instances, with every argument already checked for null
   * there. Most neighbouring parameters share a type, so if the argument order in bind's return
   * drifted from this order it would still compile and silently put views in the wrong fields.
   */
  private FormToolbarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout rowLayout, @NonNull MaterialToolbar toolbar,
      @NonNull SetelTextInputLayout fifthFieldLayout, @NonNull SetelTextInputLayout fourthFieldLayout,
      @NonNull SetelTextInputLayout thirdFieldLayout, @NonNull SetelTextInputLayout secondFieldLayout,
      @NonNull SetelTextInputLayout firstFieldLayout, @NonNull TextInputEditText addressInput,
      @NonNull TextInputEditText cityInput, @NonNull TextInputEditText emailInput,
      @NonNull TextInputEditText nameInput, @NonNull TextInputEditText phoneInput,
      @NonNull AppCompatCheckBox checkBox, @NonNull TextView noteText,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.rowLayout = rowLayout;
    this.toolbar = toolbar;
    this.fifthFieldLayout = fifthFieldLayout;
    this.fourthFieldLayout = fourthFieldLayout;
    this.thirdFieldLayout = thirdFieldLayout;
    this.secondFieldLayout = secondFieldLayout;
    this.firstFieldLayout = firstFieldLayout;
    this.addressInput = addressInput;
    this.cityInput = cityInput;
    this.emailInput = emailInput;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.checkBox = checkBox;
    this.noteText = noteText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormToolbarBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Labelled block: each failed lookup breaks out of it, which skips the return and falls
    // through to the throw below; only a run where every view is present returns from inside.
    missingId: {
      id = R.id.button_edit_text_button;
      // findChildViewById searches beneath the root and returns null when no view has the ID; a
      // view with the ID but an unrelated class would instead fail with ClassCastException on this
      // assignment and never reach the missing-ID message.
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.button_text3_title_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Lookups run in this order, so if both the check box and city_input were absent, the
      // exception would name form_toolbar_check_box, the first of the two reached.
      id = R.id.form_toolbar_check_box;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.address_input;
      TextInputEditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.city_input;
      TextInputEditText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.name_input;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.phone_input;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.form_toolbar_row_layout;
      LinearLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.first_field_layout;
      SetelTextInputLayout firstFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstFieldLayout == null) {
        break missingId;
      }

      id = R.id.second_field_layout;
      SetelTextInputLayout secondFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondFieldLayout == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.third_field_layout;
      SetelTextInputLayout thirdFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdFieldLayout == null) {
        break missingId;
      }

      id = R.id.fourth_field_layout;
      SetelTextInputLayout fourthFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthFieldLayout == null) {
        break missingId;
      }

      id = R.id.fifth_field_layout;
      SetelTextInputLayout fifthFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthFieldLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the view passed in to be a CoordinatorLayout; any other root type fails
      // here with ClassCastException, after all sixteen lookups have succeeded.
      return new FormToolbarBinding((CoordinatorLayout) rootView, rowLayout, toolbar,
          fifthFieldLayout, fourthFieldLayout, thirdFieldLayout, secondFieldLayout,
          firstFieldLayout, addressInput, cityInput, emailInput, nameInput, phoneInput, checkBox,
          noteText, subtitleText, titleText);
    }
    // getResourceName turns the numeric ID into its full package:id/entry name, so the message
    // shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when the block was left early, so bind either returns a complete binding or
    // throws; it never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
