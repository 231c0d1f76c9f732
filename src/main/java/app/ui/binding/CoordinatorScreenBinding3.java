/*
 * Binds an already-inflated screen whose root is a CoordinatorLayout, exposing its animation view,
 * button, image, scroll view, toolbar, title text and several containers. It also exposes three
 * nested bindings built from included sub-layouts. There is no inflate method, so the caller
 * supplies a root that already contains the layout. bind looks up each child id in order; for the
 * header, content and footer it finds the container view and hands it to that sub-binding's own
 * bind. The first missing id ends the search and raises a NullPointerException naming that
 * resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.ui.view.ButtonComponent;

/**
 * Binds a screen layout that includes three sub-layout bindings.
 */
public final class CoordinatorScreenBinding3 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ButtonComponent button;

  @NonNull
  public final ImageView image;

  /**
   * A CoordinatorLayout found by id below the root, separate from the root itself.
   */
  @NonNull
  public final CoordinatorLayout innerCoordinatorLayout;

  /**
   * Built by ImageTextBinding6.bind from the view with id coordinator_screen3_header_binding.
   */
  @NonNull
  public final ImageTextBinding6 headerBinding;

  /**
   * Built by ShadowButtonBinding2.bind from the view with id content_binding.
   */
  @NonNull
  public final ShadowButtonBinding2 contentBinding;

  @NonNull
  public final FrameLayout frame;

  /**
   * Built by FormBinding3.bind from the view with id coordinator_screen3_footer_binding.
   */
  @NonNull
  public final FormBinding3 footerBinding;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Filled from the view with id subtitle_text.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialToolbar toolbar;

  private CoordinatorScreenBinding3(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ButtonComponent button,
      @NonNull ImageView image, @NonNull CoordinatorLayout innerCoordinatorLayout,
      @NonNull ImageTextBinding6 headerBinding, @NonNull ShadowButtonBinding2 contentBinding,
      @NonNull FrameLayout frame, @NonNull FormBinding3 footerBinding,
      @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout constraintLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull NestedScrollView scrollView,
      @NonNull TextView titleText, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.button = button;
    this.image = image;
    this.innerCoordinatorLayout = innerCoordinatorLayout;
    this.headerBinding = headerBinding;
    this.contentBinding = contentBinding;
    this.frame = frame;
    this.footerBinding = footerBinding;
    this.linearLayout = linearLayout;
    this.constraintLayout = constraintLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorScreenBinding3 bind(@NonNull View rootView) {
    int id;
    // Every lookup below either succeeds or breaks out with id set to the id that failed. Only a
    // full pass reaches the constructor call at the end of the block.
    missingId: {
      id = R.id.coordinator_screen3_animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.coordinator_screen3_button;
      ButtonComponent button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.coordinator_screen3_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.inner_coordinator_layout;
      CoordinatorLayout innerCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.coordinator_screen3_header_binding;
      // Looked up as a plain View because only the container is needed here; the nested binding
      // resolves its typed children.
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so if it throws, that exception leaves
      // this method and the ids below are never checked.
      ImageTextBinding6 headerBinding_ = ImageTextBinding6.bind(headerBinding);

      id = R.id.content_binding;
      View contentBinding = ViewBindings.findChildViewById(rootView, id);
      if (contentBinding == null) {
        break missingId;
      }
      // Same pattern as the header: find the container here, then let the sub-binding resolve what
      // is inside it.
      ShadowButtonBinding2 contentBinding_ = ShadowButtonBinding2.bind(contentBinding);

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.coordinator_screen3_footer_binding;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      // The third nested binding. As with the other two, an exception from it propagates unchanged
      // out of this method.
      FormBinding3 footerBinding_ = FormBinding3.bind(footerBinding);

      id = R.id.coordinator_screen3_linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The root view itself is also exposed as coordinatorLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // The root cast has already run by this point, after the lookups above. A missing child
      // among those lookups is therefore reported before a root of the wrong type is detected.
      id = R.id.coordinator_screen3_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // coordinatorLayout fills both the private root and the public field of the same name, so
      // getRoot and that field return one object.
      return new CoordinatorScreenBinding3(coordinatorLayout, animationView, button, image,
          innerCoordinatorLayout, headerBinding_, contentBinding_, frame, footerBinding_,
          linearLayout, constraintLayout, coordinatorLayout, scrollView, titleText, toolbar);
    }
    // Example: if no view has id toolbar, id still holds R.id.toolbar when the block is left, and
    // getResourceName turns it into a name ending in id/toolbar for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
