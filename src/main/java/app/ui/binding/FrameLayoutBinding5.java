/*
 * Wraps view_loading, whose root FrameLayout is the only view referenced. There are no children to
 * find, so bind just checks for null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsaria.zap.R;

public final class FrameLayoutBinding5 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FrameLayoutBinding5(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null, because the view is inflated unattached and
   * then added with parent.addView.
   */
  @NonNull
  public static FrameLayoutBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameLayoutBinding5 bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast and getRoot would later return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FrameLayoutBinding5((FrameLayout) rootView);
  }

}
