/*
 * Binds view_lottie_state: a FrameLayout root holding a loading animation, an icon, a success
 * animation and a message text. inflate creates the layout, may add it to a parent, and passes it
 * to bind. bind finds the four children in order and throws with the name of the first id absent.
 * Otherwise it builds the binding around the cast root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;

public final class LottieStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * loadingAnimation and successAnimation share the type LottieAnimationView, but they are
   * resolved from different ids, loadingAnimation and successAnimation.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LottieAnimationView successAnimation;

  @NonNull
  public final TextView messageText;

  private LottieStateBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView loadingAnimation, @NonNull ImageView icon,
      @NonNull LottieAnimationView successAnimation, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.loadingAnimation = loadingAnimation;
    this.icon = icon;
    this.successAnimation = successAnimation;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached, then adds to parent only when attachToParent is true, which requires
   * parent to be non-null.
   */
  @NonNull
  public static LottieStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_lottie_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout. The cast runs only after the four lookups succeed.
   */
  @NonNull
  public static LottieStateBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported below.
    int id;
    // If icon is absent, id stays R.id.icon at the break; successAnimation and messageText are
    // never searched, and the message names icon.
    missingId: {
      id = R.id.loadingAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.successAnimation;
      LottieAnimationView successAnimation = ViewBindings.findChildViewById(rootView, id);
      if (successAnimation == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new LottieStateBinding((FrameLayout) rootView, loadingAnimation, icon, successAnimation,
          messageText);
    }
    // Translates the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
