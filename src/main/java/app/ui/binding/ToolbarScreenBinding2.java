/*
 * Binds a screen with a ConstraintLayout root, a toolbar, two images, a FrameLayout, a divider and
 * three text views. Only bind is offered, so the layout must already be inflated. bind checks
 * eight child IDs in a fixed order, stops at the first missing one, and throws a
 * NullPointerException naming it. The root is cast only after every child is found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarScreenBinding2 implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * The two images are separate fields checked in order. firstImage is resolved before
    * secondImage.
    */
   @NonNull
   public final ImageView firstImage;

   @NonNull
   public final ImageView secondImage;

   @NonNull
   public final FrameLayout frameLayout;

   /**
    * Typed as a plain View, so the check needs only a view with that ID, of any type.
    */
   @NonNull
   public final View divider;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final TextView subtitleText;

   @NonNull
   public final TextView valueText;

   @NonNull
   public final MaterialToolbar toolbar;

   /**
    * Three TextView and two ImageView parameters sit next to each other. Swapping any pair of the
    * same type compiles but would bind the wrong view to each field.
    */
   private ToolbarScreenBinding2(@NonNull final ConstraintLayout rootView,
       @NonNull final ImageView firstImage, @NonNull final ImageView secondImage,
       @NonNull final FrameLayout frameLayout, @NonNull final View divider,
       @NonNull final TextView titleText, @NonNull final TextView subtitleText,
       @NonNull final TextView valueText, @NonNull final MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.frameLayout = frameLayout;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No inflate companion exists here, so the caller supplies a root already built from the
   * matching layout.
   */
  @NonNull
  public static ToolbarScreenBinding2 bind(@NonNull View rootView) {
    // A missing view breaks out of this block to the error below.
    int id;
    // id is set before each lookup, so after a break it still holds the missing ID. If both images
    // are missing, the first image's ID is reported.
    missingId: {
      id = R.id.left_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.toolbar_screen2_second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.card_item4_content_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // Checked fourth. A missing divider is reported only when both images and the frame were
      // found.
      id = R.id.spacer_view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The three text views are resolved as title, subtitle and value. The first one missing is
      // the one named.
      id = R.id.title_view;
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

      // The toolbar is the last check, so it is reported missing only if the other seven views
      // were all present.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException when the root is not a ConstraintLayout. This
      // is reached only after every lookup succeeds.
      return new ToolbarScreenBinding2((ConstraintLayout) rootView, firstImage, secondImage,
          frameLayout, divider, titleText, subtitleText, valueText, toolbar);
    }
    // The message holds the full resource name of the failed ID, so the failing view can be
    // identified from the exception alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
