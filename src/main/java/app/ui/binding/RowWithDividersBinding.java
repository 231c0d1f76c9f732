/*
 * Gives typed access to the row_with_dividers layout. inflate creates it under an optional parent,
 * and bind resolves six child views by id, failing on the first absent one with a
 * NullPointerException that names it. The ConstraintLayout root is reachable only through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class RowWithDividersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  private RowWithDividersBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout row,
      @NonNull View topDivider, @NonNull View bottomDivider, @NonNull ImageView icon,
      @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.row = row;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowWithDividersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment so it happens once, below. A true attachToParent with a null
    // parent throws from addView.
    View root = inflater.inflate(R.layout.row_with_dividers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegating to bind means inflated views and views supplied from elsewhere pass the same id
    // checks.
    return bind(root);
  }

  @NonNull
  public static RowWithDividersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for reporting: row is checked first and subtitle last, so a layout missing
      // both reports row.
      id = R.id.row;
      LinearLayout row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      // Typed as View, so any view under these ids is accepted. The ImageView and TextView lookups
      // below throw ClassCastException if the view found has another type.
      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout, with all six ids
      // present, fails with ClassCastException.
      return new RowWithDividersBinding((ConstraintLayout) rootView, row, topDivider, bottomDivider,
          icon, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
