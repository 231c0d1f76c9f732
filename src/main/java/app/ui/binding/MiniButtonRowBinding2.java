/*
 * Binds an already inflated ConstraintLayout row with a mini button, an image, a divider, a radio
 * button and two text views. Only bind is offered, so the caller must inflate the layout
 * beforehand. bind checks six child IDs in order and throws on the first one missing. The root
 * itself is stored twice: as rootView and as contentLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.MiniButtonComponent;

public final class MiniButtonRowBinding2 implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final MiniButtonComponent miniButton;

   @NonNull
   public final ImageView iconImage;

   /**
    * Refers to the same object as rootView, because bind takes it from the root rather than
    * looking it up.
    */
   @NonNull
   public final ConstraintLayout contentLayout;

   /**
    * Typed as a plain View, so any view type found under its ID is accepted.
    */
   @NonNull
   public final View divider;

   @NonNull
   public final RadioButton radioButton;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final TextView valueText;

   /**
    * Callers pass the root in both the first and the fourth position. The parameter order must
    * stay aligned with the field order, or views end up in the wrong fields.
    */
   private MiniButtonRowBinding2(@NonNull final ConstraintLayout rootView,
       @NonNull final MiniButtonComponent miniButton, @NonNull final ImageView iconImage,
       @NonNull final ConstraintLayout contentLayout, @NonNull final View divider,
       @NonNull final RadioButton radioButton, @NonNull final TextView titleText,
       @NonNull final TextView valueText) {
    this.rootView = rootView;
    this.miniButton = miniButton;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.radioButton = radioButton;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniButtonRowBinding2 bind(@NonNull View rootView) {
    // A missing view breaks out of this block to the error below.
    int id;
    // id always holds the ID of the lookup that failed, which is what the error message resolves.
    // With four lookups before it, a missing title text is only reported if the mini button,
    // image, divider and radio button are all present.
    missingId: {
      id = R.id.mini_button;
      MiniButtonComponent miniButton = ViewBindings.findChildViewById(rootView, id);
      if (miniButton == null) {
        break missingId;
      }

      id = R.id.mini_button3_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Because this comes from a cast and not a lookup, it can never be missing. It throws
      // ClassCastException instead if the root is not a ConstraintLayout. That happens only after
      // the first two lookups succeed.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.included_binding;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.selection_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.card_item10_caption_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.text_fifteen;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // contentLayout is passed as both the root and the content layout, so getRoot() and
      // contentLayout return the same view.
      return new MiniButtonRowBinding2(contentLayout, miniButton, iconImage, contentLayout, divider,
          radioButton, titleText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
