/*
 * Binds an already inflated detail screen rooted at a ScrollView to thirteen child views: two
 * ButtonComponent buttons, an icon, a ConstraintLayout and nine text views. Callers inflate the
 * layout themselves and pass the root to bind. bind resolves the children by id one after another
 * and stops at the first gap. A returned binding holds only views found in the tree, so callers
 * can use its fields without null checks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

public final class ScrollDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The lookup in bind requires the view with id firstButton to be a ButtonComponent; otherwise
   * the assignment throws ClassCastException.
   */
  @NonNull
  public final ButtonComponent firstButton;

  @NonNull
  public final ButtonComponent secondButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Unlike the root, which is a ScrollView, this is a ConstraintLayout child found by the
   * contentLayout id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView noteText;

  private ScrollDetailsBinding(@NonNull ScrollView rootView,
      @NonNull ButtonComponent firstButton,
      @NonNull ButtonComponent secondButton, @NonNull ImageView icon,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView descriptionText, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView labelText, @NonNull TextView valueText, @NonNull TextView statusText,
      @NonNull TextView footerText, @NonNull TextView priceText, @NonNull TextView noteText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
    this.valueText = valueText;
    this.statusText = statusText;
    this.footerText = footerText;
    this.priceText = priceText;
    this.noteText = noteText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step stores the id it is about to look up before the lookup, so when a lookup returns
    // null the break leaves id naming that view. For example, if icon and noteText are both
    // missing, the third step breaks first and the message names icon; noteText is never checked.
    missingId: {
      id = R.id.firstButton;
      ButtonComponent firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      ButtonComponent secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The content layout sits mid-sequence, so a missing contentLayout leaves the six text views
      // after it unchecked.
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // All thirteen lookups have passed. The ScrollView cast is the last check and throws
      // ClassCastException for any other root type.
      return new ScrollDetailsBinding((ScrollView) rootView, firstButton, secondButton, icon,
          titleText, subtitleText, descriptionText, contentLayout, labelText, valueText, statusText,
          footerText, priceText, noteText);
    }
    // getResourceName gives the full name of the missing id in package:type/entry form, and that
    // name is appended to the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
