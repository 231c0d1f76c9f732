/*
 * Binds an existing NestedScrollView tree with a ButtonComponent, two images, a title and a
 * subtitle; no inflate method is provided. bind finds the children in a fixed order and uses the
 * root itself as scrollView. It returns the binding only when every lookup succeeds; otherwise it
 * throws naming the first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

public final class ScrollButtonBinding implements ViewBinding {
  private final NestedScrollView root;

  public final ButtonComponent button;

  public final ImageView imageOne;

  public final ImageView imageTwo;

  /**
   * The same object that getRoot returns.
   */
  public final NestedScrollView scrollView;

  public final TextView subtitleText;

  public final TextView titleText;

  private ScrollButtonBinding(@NonNull NestedScrollView rootView,
      @NonNull ButtonComponent button, @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
      @NonNull NestedScrollView scrollView, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.root = rootView;
    this.button = button;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ScrollButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scroll_button_button;
      // The view under scroll_button_button must be a ButtonComponent, or the cast throws
      // ClassCastException.
      ButtonComponent button = (ButtonComponent) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.scroll_button_image_one;
      ImageView imageOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.scroll_button_image_two;
      ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      // The root is cast directly because findChildViewById looks only below it; this runs after
      // the button and both images are found.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // The title and subtitle come from title_view and value_text, so these texts must sit
      // somewhere under the scroll root.
      id = R.id.title_view;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ScrollButtonBinding((NestedScrollView) rootView, button, imageOne, imageTwo,
          scrollView, titleText, subtitleText);
    }
    // For a tree lacking value_text, all earlier lookups pass, id holds value_text, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
