/*
 * Gives typed access to a list screen layout rooted in a ConstraintLayout: a button, an image,
 * header and body containers, a scroll view, a recycler view and two text views. bind searches for
 * each of the eight ids in order and builds the binding only when every one exists. Otherwise it
 * throws with the resource name of the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class ScrollListBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final Button actionButton;

  public final ImageView imageView;

  public final ConstraintLayout headerLayout;

  /**
   * Filled from the body_layout id, so searching the layout for content_layout will not find this
   * view.
   */
  public final ConstraintLayout contentLayout;

  public final NestedScrollView scrollView;

  public final RecyclerView recyclerView;

  /**
   * The two texts come from the list_title_text and list_subtitle_text ids, which differ from the
   * title_text and subtitle_text ids that CheckableItemBinding3 reads.
   */
  public final TextView titleText;

  public final TextView subtitleText;

  private ScrollListBinding(ConstraintLayout rootLayout, Button actionButton, ImageView imageView,
      ConstraintLayout headerLayout, ConstraintLayout contentLayout, NestedScrollView scrollView,
      RecyclerView recyclerView, TextView titleText, TextView subtitleText) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.imageView = imageView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Lookups come before the root cast, so a tree lacking views reports the missing id by name even
   * when its root is not a ConstraintLayout.
   */
  public static ScrollListBinding bind(View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.body_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.list_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.list_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // With all eight views found, the root is cast last, and a root of another class throws
      // ClassCastException here.
      return new ScrollListBinding((ConstraintLayout) rootView, actionButton, imageView,
          headerLayout, contentLayout, scrollView, recyclerView, titleText, subtitleText);
    }
    // Example: if action_button and image_view exist but header_layout does not, id still holds
    // R.id.header_layout and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
