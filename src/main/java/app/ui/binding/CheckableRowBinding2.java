/*
 * Binds the checkable_row layout, whose root is a CheckableFrameLayout, to typed fields for a
 * LinearLayout container and three TextViews. inflate creates the hierarchy and defers to bind,
 * which checks each required child in order and throws at the first one that is absent. The
 * checkable field is the root itself, so getRoot() and checkable refer to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.CheckableFrameLayout;

public final class CheckableRowBinding2 implements ViewBinding {
  @NonNull
  private final CheckableFrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CheckableFrameLayout checkable;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  private CheckableRowBinding2(@NonNull CheckableFrameLayout rootView,
      @NonNull LinearLayout container, @NonNull CheckableFrameLayout checkable,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.container = container;
    this.checkable = checkable;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public CheckableFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckableRowBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With false, inflate does not attach and returns the row's own root, while the parent is
    // still used for layout parameters; addView attaches it only on request.
    View root = inflater.inflate(R.layout.checkable_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckableRowBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Cast after the container lookup, so a missing container is reported as a missing id before
      // a wrong root type can raise ClassCastException; the text lookups that follow run only once
      // this cast succeeds.
      CheckableFrameLayout checkable = (CheckableFrameLayout) rootView;

      id = R.id.row_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new CheckableRowBinding2((CheckableFrameLayout) rootView, container, checkable,
          titleText, subtitleText, valueText);
    }
    // Example: if container and row_title_text exist but subtitle_text does not, the break leaves
    // id at R.id.subtitle_text, and the thrown message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
