/*
 * View binding for a layout whose root view also serves as layoutRoot. inflate() always inflates
 * without attaching, then adds the view to the parent itself if asked. bind() looks up the divider
 * by id and throws if it is absent, so a binding never holds a missing view. getRoot() and
 * layoutRoot return the same LinearLayout object.
 */
package ph;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Binding of content_feed: a vertical LinearLayout, which is also layoutRoot, that ends with a
 * divider; ContentFeedLayout adds its card before the divider.
 */
public final class ContentFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final View viewDivider;

  private ContentFeedBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutRoot,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with attachToRoot false so that the returned view is the layout root,
   * not the parent. If attachToParent is true and parent is null, addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ContentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is cast to LinearLayout only after the divider check passes. A root of any other type
   * throws ClassCastException.
   */
  @NonNull
  public static ContentFeedBinding bind(@NonNull View rootView) {
    int id = R.id.view_divider;
    View viewDivider = ViewBindings.findChildViewById(rootView, id);
    // Throws with the full resource name of the missing id instead of returning a binding with a
    // null divider.
    if (viewDivider == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    // layoutRoot and the binding root are the same view.
    return new ContentFeedBinding((LinearLayout) rootView, (LinearLayout) rootView, viewDivider);
  }
}
