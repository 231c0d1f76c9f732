/*
 * Binds a CoordinatorLayout screen holding an animation view, a barrier, a fragment container, an
 * image, an app bar, a content ConstraintLayout and two texts. bind looks up eight child IDs in
 * order and throws on the first one missing. The coordinator field is not looked up; it is the
 * root cast to CoordinatorLayout, so getRoot() and coordinator return the same object. The
 * constructor is private, so each instance has passed all these checks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;
import com.google.android.material.appbar.AppBarLayout;

public final class LottieAppBarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Always the same object as the private root, because bind passes the cast root into both
   * parameters.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private LottieAppBarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull Barrier barrier,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ImageView image,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout content,
      @NonNull CoordinatorLayout coordinator, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.root = rootView;
    this.animation = animation;
    this.barrier = barrier;
    this.fragmentContainer = fragmentContainer;
    this.image = image;
    this.appBar = appBar;
    this.content = content;
    this.coordinator = coordinator;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static LottieAppBarBinding bind(@NonNull View rootView) {
    // Holds the ID being tested, so the exception after the block names the lookup that failed.
    int id;
    missingId: {
      id = R.id.lottie_app_bar_animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.lottie_app_bar_barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Several fields are read from IDs that do not share their names: fragmentContainer from
      // frame_layout, appBar from collapsing_detail2_app_bar, content from body_layout and
      // titleText from title_view.
      id = R.id.frame_layout;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.lottie_app_bar_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.collapsing_detail2_app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.body_layout;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // This cast does no lookup, so it cannot hit the missing-ID path. If the root is not a
      // CoordinatorLayout, it throws ClassCastException, but only after the first six lookups have
      // succeeded; a missing ID earlier on is reported first.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.title_view;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.lottie_app_bar_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // coordinator is passed twice, filling both root and the public coordinator field.
      return new LottieAppBarBinding(coordinator, animation, barrier, fragmentContainer, image,
          appBar, content, coordinator, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
