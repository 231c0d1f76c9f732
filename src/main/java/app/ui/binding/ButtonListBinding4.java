/*
 * Wraps an already inflated FrameLayout hierarchy with typed references to an action button, an
 * icon, a RecyclerView and a TextView. Only bind is offered, so the caller inflates the layout and
 * passes in its root. bind finds the four children in order, throws at the first absent one, and
 * otherwise builds the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

public final class ButtonListBinding4 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonComponent actionButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView itemList;

  /**
   * Filled from R.id.title_text, not from an id matching the field name, so this field holds
   * whatever view carries title_text in the bound hierarchy.
   */
  @NonNull
  public final TextView emptyText;

  private ButtonListBinding4(@NonNull FrameLayout rootView, @NonNull ButtonComponent actionButton,
      @NonNull ImageView iconImage, @NonNull RecyclerView itemList, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.itemList = itemList;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonListBinding4 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.list_action_button;
      ButtonComponent actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.button_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root cast happens only after every child was found, so a missing child is reported
      // before a wrong root type can throw ClassCastException.
      return new ButtonListBinding4((FrameLayout) rootView, actionButton, iconImage, itemList,
          emptyText);
    }
    // Example: with list_action_button and icon_image present but button_list absent, id holds
    // R.id.button_list when the block exits, and that name goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
