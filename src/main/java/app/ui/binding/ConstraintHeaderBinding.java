/*
 * Binds a view tree rooted at a ConstraintLayout to a secondary ButtonComponent, an icon, title
 * and subtitle text views and a SetelHeaderView. bind looks up the five children in order and
 * builds the binding only if all are present. Otherwise it throws a NullPointerException carrying
 * the resource name of the first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.SetelHeaderView;

public final class ConstraintHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ButtonComponent secondaryButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final SetelHeaderView headerView;

  /**
   * Private, so instances come only from bind once every view has been checked non-null.
   */
  private ConstraintHeaderBinding(@NonNull ConstraintLayout root,
      @NonNull ButtonComponent secondaryButton, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull SetelHeaderView headerView) {
    this.root = root;
    this.secondaryButton = secondaryButton;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The lookup order (secondaryButton, iconImage, titleText, subtitleText, headerView) decides
   * which ID is reported. If both titleText and headerView are absent, titleText is checked first
   * and is the one named.
   */
  @NonNull
  public static ConstraintHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a failure can name the missing one.
    int id;
    missingId: {
      id = R.id.secondaryButton;
      // The result is cast to this variable's type, so a view of a different class under this ID
      // throws ClassCastException instead of the missing-view error.
      ButtonComponent secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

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

      id = R.id.headerView;
      SetelHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // Cast only after every child is found, so a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new ConstraintHeaderBinding((ConstraintLayout) rootView, secondaryButton, iconImage,
          titleText, subtitleText, headerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
