package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root of the progress item that NotificationsScreenBinding includes. No caller reads a view
 * inside it, so the root is all that it binds.
 */
public final class ItemProgressBindingPlaceholder implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemProgressBindingPlaceholder(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressBindingPlaceholder bind(@NonNull View rootView) {
    return new ItemProgressBindingPlaceholder(rootView);
  }
}
