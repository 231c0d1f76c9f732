/*
 * Wraps a view that is itself a ViewPager2 and exposes it both as the root and as the pager field;
 * both hold the same object.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  @NonNull
  public final ViewPager2 pager;

  private PagerBinding(@NonNull ViewPager2 rootView, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerBinding bind(@NonNull View rootView) {
    // Despite the annotation, a null root is rejected here with a NullPointerException whose
    // message is rootView. A non-ViewPager2 root throws ClassCastException below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ViewPager2 view = (ViewPager2) rootView;
    return new PagerBinding(view, view);
  }
}
