/*
 * Binds the R.layout.scroll_recycler layout, whose root is a NestedScrollView, and exposes six of
 * its child views as final fields. inflate builds the view tree, attaches it to the parent only
 * when asked, and passes the new root to bind. bind looks up the children by id in field order,
 * stops at the first one missing, and throws with that id's resource name. If all six are found,
 * it casts the root and builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.NotificationComponentView;

public final class ScrollRecyclerBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to NestedScrollView and returned by getRoot.
   */
  private final NestedScrollView rootView;

  /**
   * Looked up by R.id.icon_start.
   */
  public final ImageView image;

  /**
   * An AppCompatButton looked up by R.id.checkbox_screen_action_button.
   */
  public final AppCompatButton actionButton;

  public final NotificationComponentView notification;

  public final RecyclerView recyclerView;

  /**
   * Looked up by R.id.divider_view.
   */
  public final View divider;

  public final TextView text;

  private ScrollRecyclerBinding(NestedScrollView rootView, ImageView image,
      AppCompatButton actionButton, NotificationComponentView notification,
      RecyclerView recyclerView, View divider, TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.actionButton = actionButton;
    this.notification = notification;
    this.recyclerView = recyclerView;
    this.divider = divider;
    this.text = text;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static ScrollRecyclerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the new root, not the parent; a non-null
    // parent still supplies layout params. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.scroll_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ScrollRecyclerBinding.bind(root);
  }

  public static ScrollRecyclerBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so after a break it names the first absent view;
      // for example, a layout missing only the list reports R.id.scroll_recycler_recycler_view.
      id = R.id.icon_start;
      // The generic lookup casts on assignment, so a view with this id that is not an ImageView
      // throws ClassCastException instead.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.checkbox_screen_action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.scroll_recycler_notification;
      NotificationComponentView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.scroll_recycler_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.scroll_recycler_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView; this is checked only
      // after all six lookups succeed.
      return new ScrollRecyclerBinding((NestedScrollView) rootView, image, actionButton,
          notification, recyclerView, divider, text);
    }
    // Reached only through a break, with id holding the failed lookup. The name is in
    // "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
