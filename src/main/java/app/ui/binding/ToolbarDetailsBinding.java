/*
 * Binds an already inflated CoordinatorLayout tree that holds a MaterialToolbar, a Button, an
 * ImageView, a LinearLayout and three TextViews. bind finds the seven children in field order,
 * stops at the first one that is missing and throws NullPointerException with its resource name.
 * Only a full set of successful lookups reaches the constructor. There is no inflate method, so
 * the caller provides the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.R;

public final class ToolbarDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView detailView;

  private ToolbarDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull Button button,
      @NonNull ImageView imageView, @NonNull LinearLayout contentLayout,
      @NonNull MaterialToolbar toolbar, @NonNull TextView titleView, @NonNull TextView subtitleView,
      @NonNull TextView detailView) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDetailsBinding bind(@NonNull View view) {
    // Carries the ID of the current lookup into the error path; if button and imageView are found
    // but R.id.contentLayout is not, the message names contentLayout.
    int id;
    missingId: {
      id = R.id.detailsButton;
      Button button = ViewBindings.findChildViewById(view, R.id.detailsButton);
      if (button == null) {
        break missingId;
      }

      id = R.id.detailsImageView;
      ImageView imageView = ViewBindings.findChildViewById(view, R.id.detailsImageView);
      if (imageView == null) {
        break missingId;
      }

      // Uses the unprefixed R.id.contentLayout while the neighbouring views use a details prefix,
      // so each lookup must keep the exact layout ID.
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(view, R.id.contentLayout);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.detailsTitleView;
      TextView titleView = ViewBindings.findChildViewById(view, R.id.detailsTitleView);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.detailsSubtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(view, R.id.detailsSubtitleView);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.detailView;
      TextView detailView = ViewBindings.findChildViewById(view, R.id.detailView);
      if (detailView == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ToolbarDetailsBinding((CoordinatorLayout) view, button, imageView, contentLayout,
          toolbar, titleView, subtitleView, detailView);
    }
    // Reached only through a break, with id set to the child that was not found.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
