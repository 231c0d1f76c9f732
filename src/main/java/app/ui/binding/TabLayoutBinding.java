/*
 * Binds a layout whose root is itself a TabLayout. There are no children to look up, so root and
 * tabs hold the same object, and bind's only checks are for null and for the root's type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alsaria.zap.R;
import com.google.android.material.tabs.TabLayout;

public final class TabLayoutBinding implements ViewBinding {
  @NonNull
  private final com.google.android.material.tabs.TabLayout root;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabs;

  private TabLayoutBinding(@NonNull com.google.android.material.tabs.TabLayout rootView,
      @NonNull TabLayout tabs) {
    this.root = rootView;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public com.google.android.material.tabs.TabLayout getRoot() {
    return root;
  }

  @NonNull
  public static TabLayoutBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check bind would return a binding whose fields
    // are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TabLayout, and the same object then fills
    // both constructor parameters.
    TabLayout tabs = (TabLayout) rootView;

    return new TabLayoutBinding((TabLayout) rootView, tabs);
  }

  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the TabLayout itself rather than the parent, and it is
    // added to the parent only when asked.
    View root = inflater.inflate(R.layout.tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
