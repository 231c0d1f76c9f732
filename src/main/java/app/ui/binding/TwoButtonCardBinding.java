/*
 * Binds a ConstraintLayout-rooted card holding two ButtonComponents, two ImageViews and two
 * TextViews. bind looks each one up by id in field order, leaves a labeled block at the first null
 * and reports that id in a NullPointerException. Otherwise it passes the six views with the root
 * to the private constructor, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

public final class TwoButtonCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonComponent firstButton;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ButtonComponent secondButton;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private TwoButtonCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonComponent firstButton, @NonNull ImageView firstImage,
      @NonNull ButtonComponent secondButton, @NonNull ImageView secondImage,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.firstImage = firstImage;
    this.secondButton = secondButton;
    this.secondImage = secondImage;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // Looks up every required child view; throws naming the first one that is missing.
  @NonNull
  public static TwoButtonCardBinding bind(@NonNull View rootView) {
    // Holds the id being resolved, so the message after the block names the lookup that broke out.
    int id;
    missingId: {
      id = R.id.first_button;
      ButtonComponent firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.icon_start;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.action_button;
      // Both buttons have the same type and differ only by id: first_button fills firstButton and
      // action_button fills secondButton, so swapping the ids in the layout swaps the fields.
      ButtonComponent secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.button_icon_row_icon;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The cast happens only after all six lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new TwoButtonCardBinding((ConstraintLayout) rootView, firstButton, firstImage,
          secondButton, secondImage, firstText, secondText);
    }
    // For example, if both icon_start and title_view are missing, the break at the second lookup
    // fires first, so only icon_start is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
