/*
 * Binds a CoordinatorLayout screen holding a button component, an image, a content
 * ConstraintLayout, a ScrollView, two texts and a toolbar. bind looks up the required children in
 * order and throws with the resource name of the first one missing. The coordinator field is not
 * looked up but is the root itself cast to CoordinatorLayout, so it and getRoot() return the same
 * object. The constructor is private, so each instance comes from a successful bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.ui.view.ButtonComponent;

public final class ToolbarScrollBinding implements ViewBinding {
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout root;

  @NonNull
  public final ButtonComponent button;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout contentLayout;
  /**
   * Always the same object as root, because bind fills both from one cast of rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MaterialToolbar toolbar;

  private ToolbarScrollBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView,
      @NonNull ButtonComponent button, @NonNull ImageView image,
      @NonNull ConstraintLayout contentLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull ScrollView scrollView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull MaterialToolbar toolbar) {
    this.root = rootView;
    this.button = button;
    this.image = image;
    this.contentLayout = contentLayout;
    this.coordinator = coordinator;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolbarScrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.second_button;
      ButtonComponent button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.toolbar_scroll_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Read from R.id.constraint_layout, so a rename of the field does not change which view it
      // takes.
      id = R.id.constraint_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast sits between lookups. If the root is not a CoordinatorLayout, ClassCastException
      // is thrown here even when the scroll view, texts or toolbar are also missing, but a missing
      // button, image or content layout is still reported first.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.coordinator_screen3_scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The field names are shifted from their IDs: titleText reads subtitle_text and subtitleText
      // reads value_text.
      id = R.id.subtitle_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again here and the same object also arrives as coordinator, so both
      // fields hold one view.
      return new ToolbarScrollBinding((CoordinatorLayout) rootView, button, image, contentLayout,
          coordinator, scrollView, titleText, subtitleText, toolbar);
    }
    // id still holds the ID of the lookup that returned null, and getResourceName turns it into
    // readable form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
