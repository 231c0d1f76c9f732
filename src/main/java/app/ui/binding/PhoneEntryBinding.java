/*
 * Binds a constraint-layout root to fifteen public views: fourteen looked up by ID and one,
 * formContainer, that is the root itself. bind walks the lookups in a fixed order, and each one is
 * followed by a null check that breaks out to a single throw site. The binding is therefore built
 * only when every view exists. The public fields then give callers typed access to the toolbar,
 * buttons, phone input field, icon, rows and texts without further lookups. There is no inflate
 * method, so the view passed in must already be inflated from the matching layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.ui.view.PhoneEditText;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the given layout.
 */
public final class PhoneEntryBinding implements ViewBinding {
  /**
   * The root view of the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final PhoneEditText phoneInput;

  @NonNull
  public final ImageView flagIcon;

  @NonNull
  public final ConstraintLayout countryRow;

  @NonNull
  public final ConstraintLayout inputRow;

  /**
   * Not looked up by ID: bind fills it with the root cast to ConstraintLayout, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout formContainer;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final MaterialToolbar toolbar;

  private PhoneEntryBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull Button firstButton, @NonNull TextView titleText, @NonNull Button secondButton,
      @NonNull PhoneEditText phoneInput, @NonNull ImageView flagIcon,
      @NonNull ConstraintLayout countryRow, @NonNull ConstraintLayout inputRow,
      @NonNull ConstraintLayout formContainer, @NonNull LinearLayout bottomBar,
      @NonNull TextView hintText, @NonNull TextView subtitleText, @NonNull TextView errorText,
      @NonNull TextView footerText, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.divider = divider;
    this.firstButton = firstButton;
    this.titleText = titleText;
    this.secondButton = secondButton;
    this.phoneInput = phoneInput;
    this.flagIcon = flagIcon;
    this.countryRow = countryRow;
    this.inputRow = inputRow;
    this.formContainer = formContainer;
    this.bottomBar = bottomBar;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
    this.errorText = errorText;
    this.footerText = footerText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneEntryBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup, and after a break it still holds the failing ID, which
    // the throw turns into a resource name. With fourteen sequential checks, the message names
    // only the first missing view. For example, if both the hint and footer texts were absent,
    // only title_text would be reported.
    int id;
    missingId: {
      id = R.id.phone_entry_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.button_edit_text_button;
      Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.button_text3_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.phone_entry_second_button;
      Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.password_field;
      // The cast to PhoneEditText throws ClassCastException if the view with ID password_field is
      // of another type.
      PhoneEditText phoneInput = (PhoneEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView flagIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (flagIcon == null) {
        break missingId;
      }

      id = R.id.body_layout;
      ConstraintLayout countryRow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (countryRow == null) {
        break missingId;
      }

      id = R.id.input_row;
      ConstraintLayout inputRow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputRow == null) {
        break missingId;
      }

      // This cast sits between lookups and does not change id. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException only after the first eight
      // views were found, and a missing view earlier in the order is reported first.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.divider_view;
      LinearLayout bottomBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.phone_entry_subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.button_two_labels_title_text;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the last check, so reaching the return below means all fourteen lookups succeeded.
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again here, so containerLayout and rootView end up as the same object.
      return new PhoneEntryBinding((ConstraintLayout) rootView, divider, firstButton, titleText,
          secondButton, phoneInput, flagIcon, countryRow, inputRow, containerLayout, bottomBar,
          hintText, subtitleText, errorText, footerText, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

}
