package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root of the summary section that MainScreenBinding2 includes. No caller reads a view
 * inside it, so the root is all that it binds.
 */
public final class SummarySectionBindingPlaceholder implements ViewBinding {
  @NonNull
  private final View rootView;

  private SummarySectionBindingPlaceholder(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SummarySectionBindingPlaceholder bind(@NonNull View rootView) {
    return new SummarySectionBindingPlaceholder(rootView);
  }
}
