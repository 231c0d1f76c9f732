/*
 * Binds a view tree rooted at a CoordinatorLayout and pulls out one Button, an ImageView, title
 * and subtitle TextViews and a SetelHeaderView. bind checks the five children in declaration order
 * and stops at the first one that is absent, throwing with its resource name. Only when all five
 * are found does it cast the root and build the instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.SetelHeaderView;

public final class CoordinatorHeaderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final SetelHeaderView headerView;

  private CoordinatorHeaderBinding(@NonNull CoordinatorLayout rootView, @NonNull Button button,
      @NonNull ImageView imageView, @NonNull TextView titleView, @NonNull TextView subtitleView,
      @NonNull SetelHeaderView headerView) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorHeaderBinding bind(@NonNull View view) {
    // Updated before each lookup so the error path after the block reports the child that failed,
    // such as R.id.titleView when button and imageView were found but titleView was not.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(view, R.id.button);
      if (button == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(view, R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(view, R.id.titleView);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(view, R.id.subtitleView);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.headerView;
      SetelHeaderView headerView = ViewBindings.findChildViewById(view, R.id.headerView);
      if (headerView == null) {
        break missingId;
      }

      // Requires the passed view itself to be a CoordinatorLayout; any other root type fails here
      // with ClassCastException.
      return new CoordinatorHeaderBinding((CoordinatorLayout) view, button, imageView, titleView,
          subtitleView, headerView);
    }
    // Reached only by a break; converts the failing ID to its resource name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
