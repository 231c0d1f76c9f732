/*
 * Inflates or binds the checkable_item layout, whose root is a CheckableFrameLayout. inflate
 * creates the view tree, adds it to parent only on request, then hands the root to bind. bind
 * looks up six children by id in order and throws on the first one missing, naming its id. The
 * root itself fills two fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.CheckableFrameLayout;
import com.alsaria.zap.ui.view.MiniButtonComponent;

public final class CheckableItemBinding9 implements ViewBinding {
  private final CheckableFrameLayout rootLayout;

  public final MiniButtonComponent miniButton;

  public final AppCompatCheckBox checkBox;

  public final ImageView icon;

  public final ConstraintLayout contentLayout;

  public final CheckableFrameLayout selectedFrame;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * bind passes the same root object as both rootLayout and selectedFrame, so getRoot() and
   * selectedFrame refer to one view.
   */
  private CheckableItemBinding9(@NonNull CheckableFrameLayout rootLayout,
      @NonNull MiniButtonComponent miniButton, @NonNull AppCompatCheckBox checkBox,
      @NonNull ImageView icon, @NonNull ConstraintLayout contentLayout,
      @NonNull CheckableFrameLayout selectedFrame, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootLayout = rootLayout;
    this.miniButton = miniButton;
    this.checkBox = checkBox;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.selectedFrame = selectedFrame;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public CheckableFrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CheckableItemBinding9 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the inflated view rather than
    // parent, which is what bind needs. Parent still supplies the layout params. Adding the view
    // happens below.
    View root = inflater.inflate(R.layout.checkable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckableItemBinding9 bind(@NonNull View rootView) {
    int id;
    // Each null lookup leaves id naming the absent view and jumps past the block to the throw.
    missingId: {
      id = R.id.miniButton;
      MiniButtonComponent miniButton = ViewBindings.findChildViewById(rootView, id);
      if (miniButton == null) {
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // This field is not looked up, so this step cannot report a missing view. A root of another
      // type throws ClassCastException here, before titleText and subtitleText are checked.
      CheckableFrameLayout selectedFrame = (CheckableFrameLayout) rootView;

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new CheckableItemBinding9((CheckableFrameLayout) rootView, miniButton, checkBox, icon,
          contentLayout, selectedFrame, titleText, subtitleText);
    }
    // Only the first missing id is reported, even if later lookups would also have failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
