/*
 * Inflates or binds an item rooted in a ConstraintLayout, exposing a ShapeableImageView, the root
 * again as contentLayout, a divider View, and title and subtitle TextViews. bind resolves the four
 * looked-up children in order and takes contentLayout from the root by cast. It throws
 * NullPointerException naming the first child ID not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.alsaria.zap.R;

public final class ShapeableImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A plain View, so any widget with R.id.dividerView matches.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  private ShapeableImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageView, @NonNull ConstraintLayout contentLayout,
      @NonNull View dividerView, @NonNull TextView titleView, @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeableImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so the returned view is the new item; it joins
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.shapeable_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeableImageBinding bind(@NonNull View rootView) {
    // Changes only at the four lookups; the contentLayout step cannot break, so after a failure id
    // names one of shapeableImageView, dividerView, shapeableTitleView or shapeableSubtitleView.
    int id;
    missingId: {
      id = R.id.shapeableImageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, R.id.shapeableImageView);
      if (imageView == null) {
        break missingId;
      }

      // The root view itself doubles as the content layout
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, R.id.dividerView);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.shapeableTitleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, R.id.shapeableTitleView);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.shapeableSubtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, R.id.shapeableSubtitleView);
      if (subtitleView == null) {
        break missingId;
      }

      // rootView and contentLayout are the same ConstraintLayout, so getRoot() and contentLayout
      // refer to one object.
      return new ShapeableImageBinding((ConstraintLayout) rootView, imageView, contentLayout,
          dividerView, titleView, subtitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
