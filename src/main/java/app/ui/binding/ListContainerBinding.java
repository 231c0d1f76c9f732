/*
 * Binds a list screen rooted at a FrameLayout to a divider, a content LinearLayout, a RecyclerView
 * and a title TextView, and also exposes the root as container. bind looks up the four children in
 * order and throws, naming the first missing ID; otherwise it builds the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class ListContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Refers to the same FrameLayout object as root, so getRoot() and container return one view.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView listTitleText;

  private ListContainerBinding(@NonNull FrameLayout root, @NonNull View divider,
      @NonNull LinearLayout contentLayout, @NonNull FrameLayout container,
      @NonNull RecyclerView recyclerView, @NonNull TextView listTitleText) {
    this.root = root;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.container = container;
    this.recyclerView = recyclerView;
    this.listTitleText = listTitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListContainerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a failure can name the missing one.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Taken from the root by a cast, not by an ID lookup. The cast runs after divider and
      // contentLayout are found, so a root that is not a FrameLayout throws ClassCastException
      // here only when those two exist.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.listTitleText;
      TextView listTitleText = ViewBindings.findChildViewById(rootView, id);
      if (listTitleText == null) {
        break missingId;
      }

      // The root argument and container are the same object, cast twice.
      return new ListContainerBinding((FrameLayout) rootView, divider, contentLayout, container,
          recyclerView, listTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
