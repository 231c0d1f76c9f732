/*
 * Wraps the card_images layout. inflate builds the view tree and passes its root to bind. bind
 * looks up the four child views by id and stores them, with the card root, in final fields that
 * callers read directly. A lookup that finds nothing ends binding with an exception naming the
 * absent id, so a returned binding holds every view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.alsaria.zap.R;

public final class CardImagesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView imagePlayIcon;

  private CardImagesBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imageFirst,
      @NonNull ImageView imageSecond, @NonNull FrameLayout frame, @NonNull ImageView imagePlayIcon) {
    this.rootView = rootView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.frame = frame;
    this.imagePlayIcon = imagePlayIcon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent without
    // attaching to it. Attaching is done separately below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.card_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardImagesBinding bind(@NonNull View rootView) {
    // Every lookup that comes back null jumps to the throw below with that view's id.
    int id;
    // Lookups run in the order below and stop at the first miss. If image_first exists but
    // image_second does not, id still holds R.id.image_second at the break, and the last two ids
    // are never searched.
    missingId: {
      id = R.id.image_first;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.image_second;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.image_play_icon;
      ImageView imagePlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (imagePlayIcon == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root that is not a
      // MaterialCardView fails here with a ClassCastException rather than the missing-view
      // exception.
      return new CardImagesBinding((MaterialCardView) rootView, imageFirst, imageSecond, frame, imagePlayIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
