/*
 * Gives typed access to the four views of a button item row: a ButtonComponent, an image and two
 * text views under a ConstraintLayout root. The static bind looks each view up under an already
 * inflated root, in a fixed order. It then either builds the holder or throws, naming the first id
 * it could not find. There is no inflate here, so the caller must create the view first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonComponent optionsButton;

  @NonNull
  public final ImageView optionsImage;

  @NonNull
  public final TextView optionsSubtitle;

  @NonNull
  public final TextView optionsTitle;

  private ButtonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonComponent optionsButton, @NonNull ImageView optionsImage,
      @NonNull TextView optionsTitle, @NonNull TextView optionsSubtitle) {
    this.rootView = rootView;
    this.optionsButton = optionsButton;
    this.optionsImage = optionsImage;
    this.optionsTitle = optionsTitle;
    this.optionsSubtitle = optionsSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id is
    // assigned before each lookup, it still holds the id that failed. Lookups run in order, so
    // only the first missing view is reported.
    missingId: {
      id = R.id.options_button;
      ButtonComponent optionsButton = (ButtonComponent) ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.options_image;
      ImageView optionsImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (optionsImage == null) {
        break missingId;
      }

      // optionsTitle is resolved through the shared id title_view, not through an options_ id, so
      // renaming that id in the layout breaks this lookup.
      id = R.id.title_view;
      TextView optionsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionsTitle == null) {
        break missingId;
      }

      id = R.id.options_subtitle;
      TextView optionsSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionsSubtitle == null) {
        break missingId;
      }

      return new ButtonItemBinding((ConstraintLayout) rootView, optionsButton, optionsImage,
          optionsTitle, optionsSubtitle);
    }
    // Example: if options_image is absent, id is still R.id.options_image here, so the message
    // ends in its full resource name, of the form package:id/options_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
