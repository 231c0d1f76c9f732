/*
 * Binds an already inflated LinearLayout row to its button and icon children. There is no inflate
 * here, so callers pass the view to bind, which throws a NullPointerException naming the first
 * absent id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class ButtonIconRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView icon;

  private ButtonIconRowBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.button = button;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonIconRowBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The button is looked up before the icon, so if both are missing the message names
    // button_icon_row_button.
    missingId: {
      id = R.id.button_icon_row_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_icon_row_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed, and a root of another type throws
      // ClassCastException.
      return new ButtonIconRowBinding((LinearLayout) rootView, button, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
