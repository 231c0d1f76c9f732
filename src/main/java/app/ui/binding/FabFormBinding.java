/*
 * Gives typed access to a form screen rooted in a CoordinatorLayout. It holds a button component,
 * a floating action button, an image, two FrameLayouts, an input field, two texts, a notification
 * view, a header view and two included sub-layouts kept as their own bindings. bind checks the
 * twelve required IDs one by one and throws on the first that is absent, naming it. Each include
 * is bound as soon as it is found, so an error inside an include surfaces before the later
 * top-level IDs are checked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.NotificationComponentView;
import com.alsaria.zap.ui.view.SetelHeaderView;

public final class FabFormBinding implements ViewBinding {
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout root;

  @NonNull
  public final ButtonComponent button;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FrameLayout frame;

  /**
   * A binding, not a view: the included layout's root is reached through includeFirst.getRoot().
   */
  @NonNull
  public final ItemRowBinding includeFirst;

  @NonNull
  public final IconTextBinding2 includeSecond;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final NotificationComponentView notification;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final SetelHeaderView header;

  /**
   * The parameter order differs from the field declaration order, with image before frame. Any
   * call must follow this list, not the fields.
   */
  private FabFormBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView,
      @NonNull ButtonComponent button, @NonNull FloatingActionButton fab,
      @NonNull ImageView image, @NonNull FrameLayout frame, @NonNull ItemRowBinding includeFirst,
      @NonNull IconTextBinding2 includeSecond, @NonNull FrameLayout container,
      @NonNull NotificationComponentView notification, @NonNull EditText input,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull SetelHeaderView header) {
    this.root = rootView;
    this.button = button;
    this.fab = fab;
    this.image = image;
    this.frame = frame;
    this.includeFirst = includeFirst;
    this.includeSecond = includeSecond;
    this.container = container;
    this.notification = notification;
    this.input = input;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.header = header;
  }

  @Override
  @NonNull
  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static FabFormBinding bind(@NonNull View rootView) {
    // Tracks the ID under test, so the exception after the block can report the one that was
    // missing.
    int id;
    missingId: {
      id = R.id.button_edit_text_button;
      ButtonComponent button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab_form_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.frame_content;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // Found as a plain View and bound at once with ItemRowBinding.bind, which throws its own
      // exception if the include lacks a child it needs.
      id = R.id.include_first;
      View includeFirst = ViewBindings.findChildViewById(rootView, id);
      if (includeFirst == null) {
        break missingId;
      }
      ItemRowBinding binding_includeFirst = ItemRowBinding.bind(includeFirst);

      // The same pattern applies here: IconTextBinding2.bind runs before the container lookup, so
      // its failure takes precedence over any later missing ID.
      id = R.id.include_second;
      View includeSecond = ViewBindings.findChildViewById(rootView, id);
      if (includeSecond == null) {
        break missingId;
      }
      IconTextBinding2 binding_includeSecond = IconTextBinding2.bind(includeSecond);

      id = R.id.fab_form_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fab_form_notification;
      NotificationComponentView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The field names do not match their IDs: titleText is read from title_view and subtitleText
      // from value_text. Renaming a field does not change which view it gets.
      id = R.id.title_view;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.header;
      SetelHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException after all
      // twelve lookups have passed.
      return new FabFormBinding((CoordinatorLayout) rootView, button, fab, image, frame,
          binding_includeFirst, binding_includeSecond, container, notification, input, titleText,
          subtitleText, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
