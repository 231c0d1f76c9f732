/*
 * Binds a layout whose root is a CoordinatorLayout and gives typed access to a badge, dividers, an
 * empty-state view, two notification components, six text views and a header. bind finds each
 * child by resource id in a fixed order and stops at the first one that is absent. That id is
 * turned into its resource name for the exception message. The private constructor stores the
 * found views only when none is missing, so an instance never holds a null field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.BadgeView;
import com.alsaria.zap.ui.view.NotificationComponentView;
import com.alsaria.zap.ui.view.SetelHeaderView;

public final class NotificationListBinding4 implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final BadgeView badge;

  /**
   * Typed as plain View, so callers get only View methods such as visibility. The same holds for
   * bottomDivider and emptyState.
   */
  public final View topDivider;

  public final View bottomDivider;

  public final View emptyState;

  public final NotificationComponentView notificationOne;

  public final NotificationComponentView notificationTwo;

  /**
   * Bound from R.id.notificationTitleText, not from an id named titleText.
   */
  public final TextView titleText;

  public final TextView messageText;

  public final TextView timeText;

  public final TextView dateText;

  public final TextView actionText;

  /**
   * Bound from R.id.notificationFooterText.
   */
  public final TextView footerText;

  /**
   * Bound from R.id.notificationHeader.
   */
  public final SetelHeaderView header;

  /**
   * Six adjacent parameters are TextView. Swapping two of them in the call compiles but sends each
   * view to the wrong field, so the argument order must match the parameter order exactly.
   */
  private NotificationListBinding4(CoordinatorLayout rootView, BadgeView badge, View topDivider,
      View bottomDivider, View emptyState, NotificationComponentView notificationOne,
      NotificationComponentView notificationTwo, TextView titleText, TextView messageText,
      TextView timeText, TextView dateText, TextView actionText, TextView footerText,
      SetelHeaderView header) {
    this.rootView = rootView;
    this.badge = badge;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.emptyState = emptyState;
    this.notificationOne = notificationOne;
    this.notificationTwo = notificationTwo;
    this.titleText = titleText;
    this.messageText = messageText;
    this.timeText = timeText;
    this.dateText = dateText;
    this.actionText = actionText;
    this.footerText = footerText;
    this.header = header;
  }

  /**
   * Returns the root object given to bind, typed as CoordinatorLayout so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Every lookup searches under rootView, so the layout must already be inflated. When a view is
   * absent, the break skips every later lookup, which means a layout missing several views reports
   * only the earliest one in this order.
   */
  @NonNull
  public static NotificationListBinding4 bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.badge;
      BadgeView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.emptyState;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.notificationOne;
      NotificationComponentView notificationOne = ViewBindings.findChildViewById(rootView, id);
      if (notificationOne == null) {
        break missingId;
      }

      id = R.id.notificationTwo;
      NotificationComponentView notificationTwo = ViewBindings.findChildViewById(rootView, id);
      if (notificationTwo == null) {
        break missingId;
      }

      // Field names and ids differ from here on for several views. The message names the id, so a
      // missing notificationTitleText appears under that name, not titleText.
      id = R.id.notificationTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.notificationFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.notificationHeader;
      SetelHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The cast comes last, after all lookups. A root that is not a CoordinatorLayout therefore
      // throws ClassCastException only when every child was found.
      return new NotificationListBinding4((CoordinatorLayout) rootView, badge, topDivider,
          bottomDivider, emptyState, notificationOne, notificationTwo, titleText, messageText,
          timeText, dateText, actionText, footerText, header);
    }
    // Example: a layout that has badge, both dividers and emptyState but lacks notificationOne
    // leaves id at R.id.notificationOne. The NullPointerException message is the fixed prefix
    // followed by getResourceName's name for that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
