/*
 * Wraps an already inflated input form, whose root is a ConstraintLayout, exposing its submit
 * button, its text field, the layout around that field and an error text. Only bind is offered, so
 * the caller must inflate or locate the root view first. bind resolves all four children by ID and
 * throws NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.textfield.TextInputEditText;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.SetelTextInputLayout;

public final class InputFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final SetelTextInputLayout inputLayout;

  @NonNull
  public final ButtonComponent submitButton;

  private InputFormBinding(@NonNull ConstraintLayout rootView, @NonNull TextView errorText,
      @NonNull TextInputEditText inputField, @NonNull SetelTextInputLayout inputLayout,
      @NonNull ButtonComponent submitButton) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFormBinding bind(@NonNull View rootView) {
    // The lookup order here, not the field order, decides which missing ID is reported. With both
    // the button and the field absent, image_start is the one named, because the first break skips
    // the field lookup.
    int id;
    missingId: {
      id = R.id.image_start;
      ButtonComponent submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.offers_input_field;
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.offers_input_layout;
      SetelTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which differs from the lookup order above. The
      // root cast throws ClassCastException if the view is not a ConstraintLayout.
      return new InputFormBinding((ConstraintLayout) rootView, errorText, inputField, inputLayout,
          submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
