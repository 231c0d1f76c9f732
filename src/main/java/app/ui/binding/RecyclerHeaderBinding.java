/*
 * Binds a ConstraintLayout-rooted header holding two images, a button component, a RecyclerView,
 * two text views and a FrameLayout. There is no inflate method; bind takes a root that already
 * holds these views. Each lookup is generic, so the assignment to the field's type casts the found
 * view: a view with the right id but the wrong class fails with ClassCastException. A missing id
 * instead ends the search with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

public final class RecyclerHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id icon_start.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final ButtonComponent button;

  @NonNull
  public final TextView text1;

  /**
   * Filled from the view with id secondary_image.
   */
  @NonNull
  public final ImageView secondaryImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView text2;

  @NonNull
  public final FrameLayout frame;

  private RecyclerHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ButtonComponent button, @NonNull TextView text1,
      @NonNull ImageView secondaryImage, @NonNull RecyclerView recyclerView,
      @NonNull TextView text2, @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.image = image;
    this.button = button;
    this.text1 = text1;
    this.secondaryImage = secondaryImage;
    this.recyclerView = recyclerView;
    this.text2 = text2;
    this.frame = frame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null breaks out with id pointing at the id that
    // failed.
    missingId: {
      id = R.id.icon_start;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.recycler_header_button;
      // The generic lookup is assigned to ButtonComponent, so the view with this id must be that
      // class or a subclass.
      ButtonComponent button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.recycler_header_text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.secondary_image;
      ImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      id = R.id.recycler_header_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_header_text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.recycler_header_frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all seven children were found.
      return new RecyclerHeaderBinding((ConstraintLayout) rootView, image, button, text1,
          secondaryImage, recyclerView, text2, frame);
    }
    // Example: a missing recycler_header_frame leaves id at R.id.recycler_header_frame, so the
    // message names a resource ending in id/recycler_header_frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
