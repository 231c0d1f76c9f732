/*
 * Gives typed access to a layout rooted in a FrameLayout: one ConstraintLayout and four further
 * views found by id under it. bind searches for all five, returns a binding only when every one
 * exists, and otherwise throws with the name of the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class FrameBinding implements ViewBinding {
  private final FrameLayout rootLayout;

  public final ConstraintLayout contentLayout;

  /**
   * Typed as plain View, so any widget with the matching id is accepted; callers cast it to use
   * widget-specific methods.
   */
  public final View firstView;

  public final View secondView;

  public final View thirdView;

  public final View fourthView;

  private FrameBinding(FrameLayout rootLayout, ConstraintLayout contentLayout, View firstView,
      View secondView, View thirdView, View fourthView) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.fourthView = fourthView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootLayout;
  }

  public static FrameBinding bind(View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.first_view;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.second_view;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.third_view;
      View thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      id = R.id.fourth_view;
      View fourthView = ViewBindings.findChildViewById(rootView, id);
      if (fourthView == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed, so a root that is not a
      // FrameLayout throws ClassCastException here.
      return new FrameBinding((FrameLayout) rootView, contentLayout, firstView, secondView,
          thirdView, fourthView);
    }
    // Example: with content_layout present and first_view absent, id still holds first_view's id,
    // which then names it in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
