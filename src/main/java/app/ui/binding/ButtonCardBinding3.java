/*
 * Holds typed references to the views of the button_card3 layout: a FrameLayout root with a
 * button, an image, two ConstraintLayouts and a title and a subtitle text. inflate builds the view
 * tree and hands its root to bind. bind looks up each required child by ID and either returns a
 * binding holding all six or throws, naming the first ID it could not find. The fields are final
 * and public, so after either factory returns, a binding keeps pointing at the same views for its
 * whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class ButtonCardBinding3 implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout root;

  @NonNull
  public final android.widget.Button button;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutSecondary;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView subtitleText;

  /**
   * Private, so bind is the only way in, and every instance has had each child checked for null
   * before it gets here.
   */
  private ButtonCardBinding3(@NonNull android.widget.FrameLayout rootView,
      @NonNull android.widget.Button button, @NonNull android.widget.ImageView image,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout layout,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout layoutSecondary,
      @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView subtitleText) {
    this.root = rootView;
    this.button = button;
    this.image = image;
    this.layout = layout;
    this.layoutSecondary = layoutSecondary;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ButtonCardBinding3 bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so after a break it still carries the one that
    // failed and the message below can name it.
    int id;
    // Each lookup that returns null breaks out of this labelled block and skips the constructor.
    // The checks run in field order, so if both the button and the image are absent, only the
    // button's ID is reported.
    missingId: {
      id = R.id.button_card3_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_card3_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.button_card3_layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_secondary;
      ConstraintLayout layoutSecondary = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecondary == null) {
        break missingId;
      }

      id = R.id.button_card3_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.button_card3_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout, and it is reached
      // only after all six lookups succeed.
      return new ButtonCardBinding3((FrameLayout) rootView, button, image, layout, layoutSecondary,
          titleText, subtitleText);
    }
    // getResourceName turns the numeric ID into its "package:type/name" form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ButtonCardBinding3 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater apply the parent's layout
    // params while returning the layout's own root rather than the parent. Attaching by hand
    // afterwards keeps that root as what bind receives.
    View root = inflater.inflate(R.layout.button_card3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
