/*
 * Wraps an already-inflated layout whose root is a CoordinatorLayout and exposes nine child views
 * as final fields, among them a toolbar, a switch and two custom component types. The class has no
 * inflate method, so the caller inflates the layout and passes the root to bind. bind looks up the
 * children in the order the fields are declared and stops at the first one that is absent. When
 * that happens it throws with the view's resource name. Otherwise it casts the root and hands all
 * nine views to the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.NotificationComponentView;

public final class CoordinatorToolbarBinding3 implements ViewBinding {
  /**
   * The view given to bind, cast to CoordinatorLayout and returned by getRoot.
   */
  private final CoordinatorLayout rootView;

  public final ButtonComponent actionButton;

  public final ImageView icon;

  public final LinearLayout container;

  public final NotificationComponentView notification;

  /**
   * Looked up by the unprefixed id R.id.switch_control, unlike most of its siblings, which use
   * coordinator_toolbar3_ ids.
   */
  public final SwitchCompat switchControl;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Looked up by the unprefixed id R.id.summary_text.
   */
  public final TextView summaryText;

  public final MaterialToolbar toolbar;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so no field is null.
   */
  private CoordinatorToolbarBinding3(CoordinatorLayout rootView,
      ButtonComponent actionButton, ImageView icon,
      LinearLayout container, NotificationComponentView notification,
      SwitchCompat switchControl, TextView titleText,
      TextView subtitleText, TextView summaryText,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.icon = icon;
    this.container = container;
    this.notification = notification;
    this.switchControl = switchControl;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.summaryText = summaryText;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static CoordinatorToolbarBinding3 bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id naming the view that was not
      // found; views after it are never searched.
      id = R.id.coordinator_toolbar3_action_button;
      // The generic lookup casts on assignment, so a view with this id that is not a
      // ButtonComponent throws ClassCastException rather than taking the missing-view path.
      ButtonComponent actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.coordinator_toolbar3_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.coordinator_toolbar3_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.coordinator_toolbar3_notification;
      NotificationComponentView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      // A layout that lacks this switch stops the search here, and the summary text and toolbar
      // are never looked for.
      id = R.id.switch_control;
      SwitchCompat switchControl = ViewBindings.findChildViewById(rootView, id);
      if (switchControl == null) {
        break missingId;
      }

      id = R.id.coordinator_toolbar3_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.coordinator_toolbar3_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.coordinator_toolbar3_toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens only after all nine lookups succeed; a root of another type throws
      // ClassCastException here.
      return new CoordinatorToolbarBinding3((CoordinatorLayout) rootView, actionButton, icon,
          container, notification, switchControl, titleText, subtitleText, summaryText, toolbar);
    }
    // For example, a missing toolbar yields "Missing required view with ID: " followed by the
    // package-qualified name ending in id/coordinator_toolbar3_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
