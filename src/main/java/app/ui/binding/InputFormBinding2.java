/*
 * Wraps the input_form2 layout in typed fields: a LinearLayout root holding a button, an edit
 * field, three images, three text views and a divider. inflate creates the layout and delegates to
 * bind. bind finds each child by ID in a fixed order and builds the binding, or throws with the
 * resource name of the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class InputFormBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView leadingImage;

  @NonNull
  public final ImageView trailingImage;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final View dividerView;

  /**
   * The parameter order differs from the field order: iconImage comes second here, but its field
   * is declared after inputField. bind must pass arguments in this parameter order, because the
   * three ImageView parameters could be swapped without any compile error.
   */
  private InputFormBinding2(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull Button submitButton, @NonNull EditText inputField, @NonNull ImageView leadingImage,
      @NonNull ImageView trailingImage, @NonNull TextView helperText, @NonNull TextView hintText,
      @NonNull TextView labelText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.iconImage = iconImage;
    this.leadingImage = leadingImage;
    this.trailingImage = trailingImage;
    this.helperText = helperText;
    this.hintText = hintText;
    this.labelText = labelText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params during inflation and inflate
    // returns the new root itself; the view is added to parent separately when requested.
    View root = inflater.inflate(R.layout.input_form2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing ID makes bind throw here; if attachToParent was true, the view is already in
    // parent at that point.
    return bind(root);
  }

  @NonNull
  public static InputFormBinding2 bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks out of this block to the throw, with id holding the ID that failed.
    missingId: {
      id = R.id.icon_start;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // submitButton comes from R.id.button_edit_text_button, the same ID that FormToolbarBinding
      // reads as noteText, so renaming that ID in resources changes both lookups.
      id = R.id.button_edit_text_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.input_form2_input_field;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.input_form2_leading_image;
      ImageView leadingImage = ViewBindings.findChildViewById(rootView, id);
      if (leadingImage == null) {
        break missingId;
      }

      id = R.id.input_form2_trailing_image;
      ImageView trailingImage = ViewBindings.findChildViewById(rootView, id);
      if (trailingImage == null) {
        break missingId;
      }

      id = R.id.helper_text;
      TextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.input_form2_label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The divider is looked up by R.id.coordinator_screen4_divider_view. Since it is the last
      // lookup, its absence is reported only when the eight IDs before it exist.
      id = R.id.coordinator_screen4_divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root fails with
      // ClassCastException once all lookups have passed.
      return new InputFormBinding2((LinearLayout) rootView, iconImage, submitButton, inputField,
          leadingImage, trailingImage, helperText, hintText, labelText, dividerView);
    }
    // Converts the failing ID into its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
