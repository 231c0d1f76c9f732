/*
 * Holds typed references to a ConstraintLayout tree with two ButtonComponent buttons, an icon and
 * two text views. bind is the only factory and looks up the five children in order. It stops at
 * the first id with no matching descendant. Otherwise it builds the object through the private
 * constructor, so no field is ever null.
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

public final class TwoButtonBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonComponent firstButton;

  @NonNull
  public final ButtonComponent secondButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView caption;

  private TwoButtonBinding2(@NonNull final ConstraintLayout rootView,
      @NonNull final ButtonComponent firstButton, @NonNull final ButtonComponent secondButton,
      @NonNull final ImageView icon, @NonNull final TextView label,
      @NonNull final TextView caption) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.icon = icon;
    this.label = label;
    this.caption = caption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoButtonBinding2 bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.firstButton;
      // Both button fields must be ButtonComponent instances; a view of another class under these
      // ids throws ClassCastException at the assignment rather than the missing-view exception.
      final ButtonComponent firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      final ButtonComponent secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // icon comes from the twoButtonIcon id.
      id = R.id.twoButtonIcon;
      final ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      final TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // caption is read from the subtitle id, so the error message for a missing caption names
      // subtitle, not caption.
      id = R.id.subtitle;
      final TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      return new TwoButtonBinding2((ConstraintLayout) rootView, firstButton, secondButton, icon,
          label, caption);
    }
    // id here is the last id assigned in the block, which is the one whose lookup returned null.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
