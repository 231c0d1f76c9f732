/*
 * Wraps the card_progress_binding2 layout, whose root is a CardView, with typed references to a
 * frame, a motion layout, a circular progress indicator and a text view. inflate builds the view
 * and passes it to bind. bind casts the root first, then looks up the four children in order, and
 * throws naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.alsaria.zap.R;

public final class CardProgressBinding2 implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView, since bind fills both from the one cast root.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView subtitle;

  private CardProgressBinding2(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull FrameLayout frameLayout, @NonNull MotionLayout motionLayout,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.frameLayout = frameLayout;
    this.motionLayout = motionLayout;
    this.progressIndicator = progressIndicator;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardProgressBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the returned view is the card root, not the parent, and
    // it is added afterwards only on request. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.card_progress_binding2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardProgressBinding2 bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    final CardView cardView = (CardView) rootView;

    int id;
    // The root cast above runs before any lookup, so a root that is not a CardView throws
    // ClassCastException before any child is searched.
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.motion_layout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // subtitle is read from the id button_label_row_title_text. A layout without that id fails
      // here even if the three views above exist.
      id = R.id.button_label_row_title_text;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new CardProgressBinding2((CardView) rootView, cardView, frameLayout, motionLayout,
          progressIndicator, subtitle);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
