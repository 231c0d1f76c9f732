/*
 * Inflates or binds the list_screen2 layout, rooted at a ConstraintLayout, to an ImageView, a
 * RecyclerView, an empty-state TextView and a divider. inflate inflates without attaching,
 * optionally adds the root to parent, then calls bind. bind throws at the first of the four ids it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class ListScreenBinding2 implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final ImageView avatar;

  public final RecyclerView itemList;

  public final TextView emptyText;

  public final View divider;

  private ListScreenBinding2(@NonNull ConstraintLayout rootLayout, @NonNull ImageView avatar,
      @NonNull RecyclerView itemList, @NonNull TextView emptyText, @NonNull View divider) {
    this.rootLayout = rootLayout;
    this.avatar = avatar;
    this.itemList = itemList;
    this.emptyText = emptyText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ListScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes this return the new root rather than parent. parent may be null
    // only while attachToParent is false, since addView runs on it.
    View root = inflater.inflate(R.layout.list_screen2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // avatar is taken from the background_image id, which ImageViewerBinding also uses for its
      // background image.
      id = R.id.background_image;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The divider is found under list_divider and held as a plain View.
      id = R.id.list_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ListScreenBinding2((ConstraintLayout) rootView, avatar, itemList, emptyText,
          divider);
    }
    // Only the first missing id appears in the message, as its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
