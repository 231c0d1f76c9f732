/*
 * Binds an already inflated view, rooted at a LinearLayout, to its RecyclerView and title text.
 * There is no inflate method. bind looks up itemList and then listTitleText, and throws naming the
 * first id it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class RecyclerListBinding8 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView titleText;

  private RecyclerListBinding8(@NonNull LinearLayout rootView, @NonNull RecyclerView itemList,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding8 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.listTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This line is reached only when both children exist. The cast then throws
      // ClassCastException if the root is not a LinearLayout, and each lookup throws the same if
      // its view has another type.
      return new RecyclerListBinding8((LinearLayout) rootView, itemList, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
