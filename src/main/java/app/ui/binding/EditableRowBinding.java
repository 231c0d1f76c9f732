/*
 * Binds an editable row whose root is a LinearLayout: an amount field, its enclosing
 * ConstraintLayout, error and label texts, and two symbol texts. inflate builds the row from
 * R.layout.editable_row, attaches it if asked, and then passes the root to bind. bind looks up
 * each child in turn and throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class EditableRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutAmount;

  @NonNull
  public final EditText textAmount;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textSymbolLitre;

  @NonNull
  public final TextView textSymbolRinggit;

  private EditableRowBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout layoutAmount,
      @NonNull EditText textAmount, @NonNull TextView textError, @NonNull TextView textLabel,
      @NonNull TextView textSymbolLitre, @NonNull TextView textSymbolRinggit) {
    this.rootView = rootView;
    this.layoutAmount = layoutAmount;
    this.textAmount = textAmount;
    this.textError = textError;
    this.textLabel = textLabel;
    this.textSymbolLitre = textSymbolLitre;
    this.textSymbolRinggit = textSymbolRinggit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static EditableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to create the root's layout params. It
    // also makes inflate return the row's own root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.editable_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The final cast requires the given view to be a LinearLayout; the child lookups search beneath
   * it.
   */
  @NonNull
  public static EditableRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.constraint_toolbar_content_layout;
      ConstraintLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      id = R.id.coordinator_toolbar3_title_text;
      // R.id.coordinator_toolbar3_title_text must be an EditText in this layout, or this
      // assignment throws a ClassCastException. DetailScreenBinding4 reads the same id only as a
      // TextView.
      EditText textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.checkbox_screen_title_text;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.editable_row_subtitle_view;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.value_view;
      TextView textSymbolLitre = ViewBindings.findChildViewById(rootView, id);
      if (textSymbolLitre == null) {
        break missingId;
      }

      id = R.id.hint_view;
      TextView textSymbolRinggit = ViewBindings.findChildViewById(rootView, id);
      if (textSymbolRinggit == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so every field of the new binding is
      // non-null.
      return new EditableRowBinding((LinearLayout) rootView, layoutAmount, textAmount, textError,
          textLabel, textSymbolLitre, textSymbolRinggit);
    }
    // id still holds the id whose lookup returned null, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
