/*
 * Binds an input form rooted at a ConstraintLayout to a submit button, an EditText, a button row
 * and two texts, all required. bind searches for each id in order and throws at the first missing
 * one with its resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class InputFormBinding3 implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final Button submitButton;

  public final EditText inputField;

  public final LinearLayout buttonRow;

  public final TextView titleText;

  public final TextView hintText;

  /**
   * Private, so bind is the only source of instances.
   */
  private InputFormBinding3(@NonNull ConstraintLayout rootLayout, @NonNull Button submitButton,
      @NonNull EditText inputField, @NonNull LinearLayout buttonRow, @NonNull TextView titleText,
      @NonNull TextView hintText) {
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.buttonRow = buttonRow;
    this.titleText = titleText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static InputFormBinding3 bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here with id still pointing at the missing view.
    missingId: {
      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.inputField;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.buttonRow;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      // titleText is looked up under the secondary_text id, the same id CardItemBinding8 uses for
      // its secondaryText. A layout must carry a TextView with that id for this bind to pass.
      id = R.id.secondary_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Cast after all five lookups, so a non-ConstraintLayout root gives ClassCastException.
      return new InputFormBinding3((ConstraintLayout) rootView, submitButton, inputField, buttonRow,
          titleText, hintText);
    }
    // Names only the first id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
