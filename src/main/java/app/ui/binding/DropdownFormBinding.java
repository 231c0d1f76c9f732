/*
 * Holds typed references to the four required children of a FrameLayout-rooted dropdown form: two
 * buttons, an autocomplete text field and a text input layout. The static bind is the only way to
 * get an instance. It either returns one with every field set or throws, so no field is ever null
 * afterward. There is no inflate method here, so the caller inflates the layout and passes its
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.TextInputLayout;

public final class DropdownFormBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final AutoCompleteTextView autoCompleteText;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Private, so that bind is the only way to get an instance and every field comes from a lookup
   * that succeeded.
   */
  private DropdownFormBinding(@NonNull FrameLayout rootView, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull AutoCompleteTextView autoCompleteText,
      @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.autoCompleteText = autoCompleteText;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its
    // resource name.
    int id;
    // On each break, id still holds the ID that was being tried. For example, if both buttons are
    // found but auto_complete_text is not, the exception message carries that entry's full
    // resource name in package:id/entry form.
    missingId: {
      id = R.id.first_button;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.auto_complete_text;
      AutoCompleteTextView autoCompleteText = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteText == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, and this is only
      // reached after all four children were found.
      return new DropdownFormBinding((FrameLayout) rootView, firstButton, secondButton,
          autoCompleteText, inputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
