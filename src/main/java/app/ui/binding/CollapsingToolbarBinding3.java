/*
 * Binds view_collapsing_toolbar, whose root is a CollapsingToolbarLayout holding a content frame
 * and a title text. The root doubles as the collapsingToolbar field, so bind searches for only two
 * children. It throws with the resource name of the first one absent. inflate always passes its
 * result through bind, so both routes enforce the same checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.alsaria.zap.R;

public final class CollapsingToolbarBinding3 implements ViewBinding {
  @NonNull
  private final CollapsingToolbarLayout rootView;

  /**
   * The same object as rootView. It is public so callers can reach the layout without going
   * through getRoot.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView titleText;

  private CollapsingToolbarBinding3(@NonNull CollapsingToolbarLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull FrameLayout contentFrame,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.contentFrame = contentFrame;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CollapsingToolbarLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false and adds the view manually when asked; attachToParent true
   * therefore requires a non-null parent.
   */
  @NonNull
  public static CollapsingToolbarBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_collapsing_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollapsingToolbarBinding3 bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails with
      // ClassCastException ahead of any missing-child error.
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) rootView;

      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The titleText field is bound from the id collapsingTitleText, not from an id named
      // titleText.
      id = R.id.collapsingTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CollapsingToolbarBinding3((CollapsingToolbarLayout) rootView, collapsingToolbar,
          contentFrame, titleText);
    }
    // Converts the last attempted id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
