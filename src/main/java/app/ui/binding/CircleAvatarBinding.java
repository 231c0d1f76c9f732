/*
 * Binds an avatar row under a ConstraintLayout root: a circular image with a badge, a divider,
 * three text lines and a constraint barrier. inflate creates the tree and passes it to bind, which
 * resolves seven children in the order the fields are declared and stops at the first missing one.
 * The resulting binding only holds references and sets no content on the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alexvasilkov.gestures.commons.circle.CircleImageView;
import com.alsaria.zap.R;

public final class CircleAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a layout helper rather than a drawn view, yet it is looked up and required like
   * the others.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView statusView;

  private CircleAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull CircleImageView avatarView, @NonNull ImageView badgeView,
      @NonNull View dividerView, @NonNull TextView nameView, @NonNull TextView detailView,
      @NonNull TextView statusView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.avatarView = avatarView;
    this.badgeView = badgeView;
    this.dividerView = dividerView;
    this.nameView = nameView;
    this.detailView = detailView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding the view manually returns the layout root rather
    // than the parent. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.circle_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleAvatarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // All seven lookups share one failure path, and each assigns id first, so a break reports the
    // id just searched. For example, with the barrier, avatar and badge present but no divider,
    // the message names the divider id.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.image_view;
      // The badge is found under the image_view id. If that id is renamed in the layout and not
      // here, bind throws.
      ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.divider_view;
      // The divider is typed as a plain View, so any widget with this id satisfies the lookup.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // All seven children are resolved at this point, so the ConstraintLayout cast is the last
      // thing that can fail.
      return new CircleAvatarBinding((ConstraintLayout) rootView, barrier, avatarView, badgeView,
          dividerView, nameView, detailView, statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
