/*
 * Wraps a row whose root is a FrameLayout holding a ButtonComponent, an image and a LinearLayout.
 * Each is exposed as a final, non-null field. inflate builds the layout, optionally adds it to a
 * parent, and then delegates to bind. bind can also wrap an existing view. bind resolves the three
 * children in a fixed order and fails with a NullPointerException that names the first ID it could
 * not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

public final class ButtonRowBinding3 implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final ButtonComponent actionButton;

   @NonNull
   public final ImageView iconImage;

   @NonNull
   public final LinearLayout contentLayout;

   private ButtonRowBinding3(@NonNull final FrameLayout rootView,
       @NonNull final ButtonComponent actionButton, @NonNull final ImageView iconImage,
       @NonNull final LinearLayout contentLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonRowBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached, with layout parameters taken from parent. It is added below
    // only when attachToParent is true, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.button_row3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonRowBinding3 bind(@NonNull View rootView) {
    // A missing view breaks out of this block to the error below.
    int id;
    // The lookup order decides which ID is reported. For example, with both the icon and the
    // content layout missing, the icon's ID is the one named, because its check runs first and
    // breaks out.
    missingId: {
      id = R.id.button_row3_action_button;
      ButtonComponent actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.button_row3_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of any other type fails here with
      // ClassCastException once all three children are found.
      return new ButtonRowBinding3((FrameLayout) rootView, actionButton, iconImage, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
