/*
 * Binds a list row whose root is a ConstraintLayout holding three required child views. inflate
 * expands the row layout and hands the result to bind, which resolves the children and builds the
 * instance. bind can also be called directly on a root inflated elsewhere. A child that is not
 * found ends in a NullPointerException naming its resource ID, never in a partly filled instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View firstView;

  /**
   * The same object that getRoot returns; it is taken from the root itself, not found as a child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View secondView;

  @NonNull
  public final View thirdView;

  private ListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View firstView,
      @NonNull ConstraintLayout contentLayout, @NonNull View secondView, @NonNull View thirdView) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.contentLayout = contentLayout;
    this.secondView = secondView;
    this.thirdView = thirdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout parameters without
    // adding the view, so attaching is done by hand just below. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its
    // resource name.
    int id;
    missingId: {
      id = R.id.image_text_row2_image_view;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants and never the root itself, so the
      // root is obtained by a cast instead. A root that is not a ConstraintLayout throws
      // ClassCastException here, after firstView was already found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.icon_text_row_subtitle;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.text_summary;
      View thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so contentLayout and getRoot refer
      // to one object.
      return new ListItemBinding((ConstraintLayout) rootView, firstView, contentLayout, secondView,
          thirdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
