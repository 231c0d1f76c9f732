/*
 * Exposes the views of a notification details screen, rooted in a ConstraintLayout, as typed final
 * fields. There is no inflate method, so callers inflate the layout themselves and pass its root
 * to bind. bind looks up each child by ID in a fixed order, stops at the first absent one and
 * throws naming it; only when all are found does it build the instance. headerLayout is the
 * exception: it is taken from the root itself rather than looked up, so getRoot and headerLayout
 * return the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.NotificationComponentView;

public final class NotificationDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final ConstraintLayout actionsLayout;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Not a separate child: bind fills it with the root view, so padding, visibility or constraints
   * set through it act on the root.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final NotificationComponentView notificationView;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView referenceText;

  @NonNull
  public final View separatorOne;

  @NonNull
  public final View separatorTwo;

  @NonNull
  public final View spacer;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView totalText;

  /**
   * Parameters run icons, dividers, layouts, then texts, which differs from the field order, and
   * bind must pass arguments in exactly this order. With eleven TextView and seven plain View
   * parameters, an adjacent swap compiles but wires the wrong views.
   */
  private NotificationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull ImageView avatarIcon, @NonNull ImageView statusIcon,
      @NonNull View topDivider, @NonNull View middleDivider, @NonNull View bottomDivider,
      @NonNull View footerDivider, @NonNull ConstraintLayout headerLayout, @NonNull View spacer,
      @NonNull LinearLayout detailsLayout, @NonNull View separatorOne, @NonNull View separatorTwo,
      @NonNull ConstraintLayout actionsLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull ConstraintLayout contentLayout,
      @NonNull NotificationComponentView notificationView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView amountText, @NonNull TextView dateText,
      @NonNull TextView statusText, @NonNull TextView referenceText, @NonNull TextView feeText,
      @NonNull TextView totalText, @NonNull TextView labelText, @NonNull TextView noteText,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.avatarIcon = avatarIcon;
    this.statusIcon = statusIcon;
    this.topDivider = topDivider;
    this.middleDivider = middleDivider;
    this.bottomDivider = bottomDivider;
    this.footerDivider = footerDivider;
    this.headerLayout = headerLayout;
    this.spacer = spacer;
    this.detailsLayout = detailsLayout;
    this.separatorOne = separatorOne;
    this.separatorTwo = separatorTwo;
    this.actionsLayout = actionsLayout;
    this.footerLayout = footerLayout;
    this.contentLayout = contentLayout;
    this.notificationView = notificationView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.referenceText = referenceText;
    this.feeText = feeText;
    this.totalText = totalText;
    this.labelText = labelText;
    this.noteText = noteText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationDetailsBinding bind(@NonNull View rootView) {
    // Holds the ID being searched at each step, so after a break it names the view that was not
    // found.
    int id;
    // Checks stop at the first missing view. Example: if close_icon and avatar_icon are present
    // but status_icon is not, the third step breaks with id set to R.id.status_icon, and no later
    // ID is examined.
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.avatar_icon;
      ImageView avatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.top_divider;
      // Dividers, the spacer and the separators are typed as plain View, so any view class under
      // these IDs is accepted and only absence fails.
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.middle_divider;
      View middleDivider = ViewBindings.findChildViewById(rootView, id);
      if (middleDivider == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      // The root view doubles as the header layout.
      ConstraintLayout headerLayout = (ConstraintLayout) rootView;

      // By this point the header cast above has already run, so a root that is not a
      // ConstraintLayout fails with ClassCastException before spacer or any later ID is checked.
      // The header itself can never appear in the missing-ID message.
      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.details_layout;
      // details_layout must be a LinearLayout; a view of another class fails the implicit cast
      // with ClassCastException rather than breaking out.
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.separator_one;
      View separatorOne = ViewBindings.findChildViewById(rootView, id);
      if (separatorOne == null) {
        break missingId;
      }

      id = R.id.separator_two;
      View separatorTwo = ViewBindings.findChildViewById(rootView, id);
      if (separatorTwo == null) {
        break missingId;
      }

      id = R.id.actions_layout;
      ConstraintLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.notification_view;
      // Only presence and class are checked for this custom view; bind does not configure it.
      NotificationComponentView notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.reference_text;
      TextView referenceText = ViewBindings.findChildViewById(rootView, id);
      if (referenceText == null) {
        break missingId;
      }

      id = R.id.fee_text;
      TextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The root cast repeats the one already done for
      // headerLayout, so it cannot fail here.
      return new NotificationDetailsBinding((ConstraintLayout) rootView, closeIcon, avatarIcon,
          statusIcon, topDivider, middleDivider, bottomDivider, footerDivider, headerLayout, spacer,
          detailsLayout, separatorOne, separatorTwo, actionsLayout, footerLayout, contentLayout,
          notificationView, titleText, subtitleText, amountText, dateText, statusText,
          referenceText, feeText, totalText, labelText, noteText, hintText);
    }
    // Uses the id left by the failed step; the resource name in package:type/entry form goes into
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
