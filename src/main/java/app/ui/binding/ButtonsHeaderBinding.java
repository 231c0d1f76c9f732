/*
 * Wraps an already inflated view tree whose root is a ConstraintLayout, and exposes its header,
 * image, three text views and three ButtonComponent children as final fields. bind is the only
 * entry point. It looks up every child by resource ID in a fixed order and calls the private
 * constructor only after all lookups succeed, so a built instance never holds a null field. There
 * is no inflate method, so callers inflate the layout themselves and pass the root in.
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

public final class ButtonsHeaderBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonComponent firstButton;

  @NonNull
  public final ButtonComponent secondButton;

  @NonNull
  public final ButtonComponent thirdButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final SetelHeaderView headerView;

  private ButtonsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonComponent firstButton, @NonNull ButtonComponent secondButton,
      @NonNull ButtonComponent thirdButton, @NonNull ImageView imageView,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView detailView,
      @NonNull SetelHeaderView headerView) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonsHeaderBinding bind(@NonNull View view) {
    // Holds the ID being looked up at each step, so after a break it names the first child that
    // was not found; if firstButton is present but secondButton is absent, id is left at
    // R.id.secondButton.
    int id;
    // A break from this labeled block skips the constructor and lands on the error path below;
    // only eight successful lookups in a row reach the return.
    missingId: {
      id = R.id.firstButton;
      ButtonComponent firstButton = ViewBindings.findChildViewById(view, R.id.firstButton);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      ButtonComponent secondButton = ViewBindings.findChildViewById(view, R.id.secondButton);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.thirdButton;
      ButtonComponent thirdButton = ViewBindings.findChildViewById(view, R.id.thirdButton);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.buttonsHeaderImageView;
      ImageView imageView = ViewBindings.findChildViewById(view, R.id.buttonsHeaderImageView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.buttonsHeaderTitleView;
      TextView titleView = ViewBindings.findChildViewById(view, R.id.buttonsHeaderTitleView);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.buttonsHeaderSubtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(view, R.id.buttonsHeaderSubtitleView);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.buttonsHeaderDetailView;
      TextView detailView = ViewBindings.findChildViewById(view, R.id.buttonsHeaderDetailView);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.headerView;
      SetelHeaderView headerView = ViewBindings.findChildViewById(view, R.id.headerView);
      if (headerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view is not a ConstraintLayout; because it comes
      // after the lookups, a missing child is reported before a wrong root type.
      return new ButtonsHeaderBinding((ConstraintLayout) view, firstButton, secondButton,
          thirdButton, imageView, titleView, subtitleView, detailView, headerView);
    }
    // Turns the numeric ID into its full resource name, so the message shows the view's declared
    // name rather than a number.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
