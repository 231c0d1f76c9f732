/*
 * Binds a row layout whose root is a LinearLayout. It holds its child views in public final
 * fields, plus a nested TextPairBinding2 for an included sub-layout. bind fetches each view by id
 * and hands the include's root to TextPairBinding2.bind. It exposes the root twice, as getRoot and
 * as thirdContainer. If any required view is absent, bind throws a NullPointerException naming the
 * first missing id; otherwise it builds the binding through the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.NotificationComponentView;

public final class NotificationItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ShapeableImageView avatarImage;

  public final CardView cardView;

  public final ConstraintLayout contentContainer;

  public final LinearLayout firstContainer;

  public final ImageView iconView;

  public final LinearLayout thirdContainer;

  public final NotificationComponentView notificationView;

  public final TextView descriptionText;

  public final LinearLayout secondContainer;

  /**
   * Holds a nested binding object rather than a view. The views inside the included layout are
   * reached through its fields.
   */
  public final TextPairBinding2 includedLayout;

  private NotificationItemBinding(final LinearLayout rootView,
      final CardView cardView, final ImageView iconView,
      final ShapeableImageView avatarImage,
      final TextPairBinding2 includedLayout,
      final ConstraintLayout contentContainer,
      final LinearLayout firstContainer, final LinearLayout secondContainer,
      final NotificationComponentView notificationView,
      final LinearLayout thirdContainer, final TextView descriptionText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.iconView = iconView;
    this.avatarImage = avatarImage;
    this.includedLayout = includedLayout;
    this.contentContainer = contentContainer;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.notificationView = notificationView;
    this.thirdContainer = thirdContainer;
    this.descriptionText = descriptionText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static NotificationItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.includedLayout;
      // Fetched as a plain View and passed to TextPairBinding2.bind on the next line. Only the
      // presence of the include root is checked here; whatever that call requires of the include's
      // contents is left to it.
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      // Runs before the contentContainer lookup and the ones after it. Anything thrown by the
      // nested bind therefore surfaces before those ids are checked.
      TextPairBinding2 binding_includedLayout = TextPairBinding2.bind(includedLayout);

      id = R.id.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.firstContainer;
      LinearLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.secondContainer;
      LinearLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.notificationView;
      NotificationComponentView notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      // The root layout itself is also exposed as a container field.
      LinearLayout thirdContainer = (LinearLayout) rootView;

      // Checked after the unconditional root cast above. A root that is not a LinearLayout
      // therefore fails with ClassCastException before a missing descriptionText could be
      // reported.
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // rootView is cast a second time here. The root field and thirdContainer end up holding the
      // same object, so getRoot() and thirdContainer return identical references.
      return new NotificationItemBinding((LinearLayout) rootView, cardView, iconView, avatarImage,
          binding_includedLayout, contentContainer, firstContainer, secondContainer,
          notificationView, thirdContainer, descriptionText);
    }
    // Reached only through a break; id then holds the first id whose lookup returned null, with
    // descriptionText checked last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
