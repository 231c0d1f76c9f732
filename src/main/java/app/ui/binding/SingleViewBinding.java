/*
 * Binds a ConstraintLayout root holding one required child under R.id.contentView, exposed as a
 * plain View. With a single lookup, bind checks it directly instead of using a labeled block, and
 * throws naming that ID if it is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class SingleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View contentView;

  private SingleViewBinding(@NonNull ConstraintLayout rootView, @NonNull View contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleViewBinding bind(@NonNull View view) {
    View contentView = ViewBindings.findChildViewById(view, R.id.contentView);
    if (contentView == null) {
      int id = R.id.contentView;
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the passed view to be a ConstraintLayout, or it throws ClassCastException.
    return new SingleViewBinding((ConstraintLayout) view, contentView);
  }
}
