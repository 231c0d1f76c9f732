/*
 * Binds a layout whose root is a NestedScrollView to a RecyclerView and two text views, and also
 * exposes the root as scrollView. bind casts the root first, then looks up the three children in
 * order and throws, naming the first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class NestedListBinding2 implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  /**
   * The same object as root, so getRoot() and scrollView return one view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  private NestedListBinding2(@NonNull NestedScrollView root, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView itemList, @NonNull TextView titleText,
      @NonNull TextView descriptionText) {
    this.root = root;
    this.scrollView = scrollView;
    this.itemList = itemList;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static NestedListBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up so a failure can name the missing one.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a NestedScrollView throws
      // ClassCastException even when children are also missing, and the cast in the constructor
      // call can then no longer fail.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // Lookups run itemList, titleText, descriptionText. If both titleText and descriptionText
      // are absent, the message names titleText.
      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      return new NestedListBinding2((NestedScrollView) rootView, scrollView, itemList,
          titleText, descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
