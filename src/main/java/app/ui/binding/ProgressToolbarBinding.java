/*
 * Binds a toolbar row that combines an icon, a circular progress indicator and a MaterialToolbar
 * under a ConstraintLayout root. inflate creates the progress_toolbar layout and hands its root to
 * bind. bind finds the three children in a fixed order and builds the holder only when all three
 * are present. The first absent id ends the lookups and is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.CircularProgressIndicator;

/**
 * Toolbar layout with progress indicator.
 * 
 * <p>This layout combines:
 * <ul>
 *   <li>An icon via {@link ImageView}</li>
 *   <li>A {@link MaterialToolbar}</li>
 *   <li>Loading state with {@link CircularProgressIndicator}</li>
 * </ul>
 * 
 * @see ViewBinding
 */
public final class ProgressToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final MaterialToolbar toolbar;

  private ProgressToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.progressIndicator = progressIndicator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing false makes the inflated root come back rather than the parent, so bind receives the
    // layout's own top view.
    View root_ = inflater.inflate(R.layout.progress_toolbar, root, false);
    if (attachToRoot) {
      root.addView(root_);
    }
    return bind(root_);
  }

  @NonNull
  public static ProgressToolbarBinding bind(@NonNull View rootView) {
    // Holds the latest id tried. If only the indicator is missing, the message names
    // progress_indicator even though the icon was already found.
    int id;
    missingId: {
      id = R.id.progress_toolbar_icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The id toolbar is generic, but the search covers only views under this root.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed.
      return new ProgressToolbarBinding((ConstraintLayout) rootView, iconView, progressIndicator,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
