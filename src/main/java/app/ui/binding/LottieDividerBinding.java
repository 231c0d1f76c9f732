/*
 * Binds the lottie_divider layout, a LinearLayout with a divider view and an animation view.
 * inflate builds the tree and hands it to bind. bind requires both children and throws with the
 * resource name of whichever is missing first, checking the divider before the animation.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;

public final class LottieDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Typed as a plain View, so any view type carrying the ID manage_cards_title_divider2 satisfies
   * the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LottieAnimationView animation;

  private LottieDividerBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LottieAnimationView animation) {
    this.root = rootView;
    this.divider = divider;
    this.animation = animation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LottieDividerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.manage_cards_title_divider2;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.lottie_divider_animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, after both lookups
      // have passed.
      return new LottieDividerBinding((LinearLayout) rootView, divider, animation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LottieDividerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent for layout params but not allowed to attach, so it returns
    // the layout's own root. That root is added to the parent here only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.lottie_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
