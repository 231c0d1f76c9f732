/*
 * Binds a view tree rooted at a ConstraintLayout to typed references: two ButtonComponent buttons,
 * an icon, a SetelHeaderView header and two text views. The static bind method is the only way to
 * get an instance. It looks up each child by resource ID in a fixed order, then either hands all
 * six to the private constructor or throws, naming the first ID it could not find.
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
import com.alsaria.zap.ui.view.SetelHeaderView;

public final class ButtonPairHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ButtonComponent primaryButton;

  @NonNull
  public final ButtonComponent secondaryButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final SetelHeaderView topHeaderView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Private, so an instance only comes from bind, after every argument has been found non-null.
   */
  private ButtonPairHeaderBinding(@NonNull ConstraintLayout root,
      @NonNull ButtonComponent primaryButton, @NonNull ButtonComponent secondaryButton,
      @NonNull ImageView iconImage, @NonNull SetelHeaderView topHeaderView,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.root = root;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.iconImage = iconImage;
    this.topHeaderView = topHeaderView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Checks primaryButton, secondaryButton, iconImage, topHeaderView, titleText and subtitleText in
   * that order. If secondaryButton is the first one absent, id is still R.id.secondaryButton when
   * the block is left, so the message names that view and the later lookups never run.
   */
  @NonNull
  public static ButtonPairHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a failure can name the missing one.
    int id;
    missingId: {
      id = R.id.primaryButton;
      // The lookup's type argument is inferred from this variable, so a view with this ID but of
      // another class fails here with ClassCastException instead of the missing-view error.
      ButtonComponent primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      ButtonComponent secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.topHeaderView;
      SetelHeaderView topHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (topHeaderView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new ButtonPairHeaderBinding((ConstraintLayout) rootView, primaryButton,
          secondaryButton, iconImage, topHeaderView, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
