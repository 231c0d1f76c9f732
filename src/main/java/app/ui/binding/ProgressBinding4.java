/*
 * Wraps a ConstraintLayout view tree that contains a circular progress indicator; instances are
 * built only through bind, on a tree the caller has already inflated.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.CircularProgressIndicator;

public final class ProgressBinding4 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CircularProgressIndicator progress;

  private ProgressBinding4(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout content, @NonNull final CircularProgressIndicator progress) {
    this.rootView = rootView;
    this.content = content;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBinding4 bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // content is the root itself, cast without any lookup, so content and getRoot() return the
      // same view; a root of another type throws ClassCastException here, before the progress
      // lookup runs.
      final ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.progress;
      // This is the only required child; if it is absent, the exception names the progress id.
      final CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new ProgressBinding4((ConstraintLayout) rootView, content, progress);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
