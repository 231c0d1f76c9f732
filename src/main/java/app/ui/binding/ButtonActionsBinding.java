/*
 * Holds typed references to the views of a layout whose root is a LinearLayout: two
 * ButtonComponent instances, an ImageView and five TextView fields. The static bind method looks
 * up each child by id and stops at the first one that is missing, throwing with that id's resource
 * name. Only when all eight are found does it build the instance through the private constructor.
 * Callers then read the public fields and getRoot(); nothing is looked up again, so the references
 * stay tied to the view tree given to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

public final class ButtonActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final ButtonComponent primaryButton;

  @NonNull
  public final ButtonComponent secondaryButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are positional and five of them are TextView, so swapping two at the call in bind
   * still compiles but wires a field to the wrong view; keep the call's order matching this list.
   */
  private ButtonActionsBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonComponent primaryButton, @NonNull ButtonComponent secondaryButton,
      @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView detailText, @NonNull TextView amountText, @NonNull TextView noteText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.amountText = amountText;
    this.noteText = noteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * findChildViewById returns null when no view with the id sits below rootView. The LinearLayout
   * cast runs only after every child is found, so a root of another type fails with
   * ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public static ButtonActionsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.primaryButton;
      ButtonComponent primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      ButtonComponent secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The field iconImage is read from the id actionsIconImage; the text fields below also use
      // ids with that prefix.
      id = R.id.actionsIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.actionsTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.actionsSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.actionsDetailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.actionsAmountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.actionsNoteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      return new ButtonActionsBinding((LinearLayout) rootView, primaryButton, secondaryButton,
          iconImage, titleText, subtitleText, detailText, amountText, noteText);
    }
    // id still holds the last id tried, which is the first missing one in lookup order: if both
    // secondaryButton and noteText are absent, only secondaryButton is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
