/*
 * Binds an already inflated FrameLayout tree holding a divider, icon, header row, list and title;
 * there is no inflate method here. bind looks the children up in a fixed order and takes the root
 * itself as frameContainer. It returns a binding only if every lookup succeeds; otherwise it
 * throws naming the first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class FrameRecyclerBinding implements ViewBinding {
  private final FrameLayout root;

  public final View divider;

  public final ImageView icon;

  /**
   * The same object that getRoot returns, kept as a separate public field.
   */
  public final FrameLayout frameContainer;

  public final LinearLayout headerRow;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  private FrameRecyclerBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull ImageView icon, @NonNull LinearLayout headerRow, @NonNull FrameLayout frameContainer,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText) {
    this.root = rootView;
    this.divider = divider;
    this.icon = icon;
    this.headerRow = headerRow;
    this.frameContainer = frameContainer;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FrameRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frame_recycler_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.frame_recycler_icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.button_screen_content_layout;
      // Looked up under button_screen_content_layout, and that view must be a LinearLayout or the
      // cast throws ClassCastException.
      LinearLayout headerRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerRow == null) {
        break missingId;
      }

      // The root is cast, not searched for, since findChildViewById checks only the root's
      // descendants; a root that is not a FrameLayout throws here after the first three lookups
      // succeed.
      FrameLayout frameContainer = (FrameLayout) rootView;

      id = R.id.items_list;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.frame_recycler_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FrameRecyclerBinding((FrameLayout) rootView, divider, icon, headerRow,
          frameContainer, recyclerView, titleText);
    }
    // id still holds the failing ID, e.g. items_list when the list is absent, and getResourceName
    // turns it into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
