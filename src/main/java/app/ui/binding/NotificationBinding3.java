/*
 * Inflates or binds a notification-style layout with a ConstraintLayout root and six required
 * children: three text views, a button, an icon image and a NotificationComponentView. inflate
 * creates the view from R.layout.notification3 and passes it to bind. bind resolves each child by
 * id in order and throws on the first one absent, naming its resource. Only when all six are found
 * does it cast the root and build the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.NotificationComponentView;

public final class NotificationBinding3 implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button actionButton;

  public final ImageView iconImage;

  public final NotificationComponentView notificationView;

  public final TextView messageText;

  public final TextView timeText;

  public final TextView titleText;

  private NotificationBinding3(ConstraintLayout rootView, TextView titleText, Button actionButton,
      ImageView iconImage, NotificationComponentView notificationView, TextView messageText,
      TextView timeText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.notificationView = notificationView;
    this.messageText = messageText;
    this.timeText = timeText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NotificationBinding3 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the layout root, not parent, is what gets bound.
    // It is then added by hand when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.notification3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NotificationBinding3 bind(View rootView) {
    // On the first missing view, id holds its resource id.
    int id;
    missingId: {
      id = R.id.notification3_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.notification3_action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.notification3_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.notification3_notification_view;
      // The generic lookup casts at this assignment. If the view with this id is not a
      // NotificationComponentView, the result is a ClassCastException, not the missing-view
      // message.
      NotificationComponentView notificationView =
          ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      // messageText and timeText come from name_text and card_item_view_bottom_text_tv1, which
      // lack the notification3 prefix used by the other lookups. Renaming those ids changes these
      // two fields.
      id = R.id.name_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.card_item_view_bottom_text_tv1;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all six children are found, so a wrong root
      // type surfaces here as ClassCastException.
      return new NotificationBinding3((ConstraintLayout) rootView, titleText, actionButton,
          iconImage, notificationView, messageText, timeText);
    }
    // For example, if the icon image is missing, the title and button lookups pass, id holds
    // notification3_icon_image, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
