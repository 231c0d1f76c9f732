/*
 * Binds a layout rooted at a FrameLayout that holds a ConstraintLayout, a plain View, an ImageView
 * and six TextView fields. inflate builds the view tree from R.layout.frame_content2 and hands it
 * to bind. bind resolves nine child ids in order, throws with the first missing id's resource
 * name, and casts the root to FrameLayout only once all are found. The resulting object just holds
 * the references and never updates them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class FrameContentBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind; no narrower type is
   * checked.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * The parameter order differs from the field declaration order, and six parameters are TextView,
   * so arguments are matched by position only and a swap at the call would not be caught.
   */
  private FrameContentBinding2(@NonNull FrameLayout rootView, @NonNull TextView actionText,
      @NonNull ImageView iconImage, @NonNull ConstraintLayout contentLayout,
      @NonNull View dividerView, @NonNull TextView detailText, @NonNull TextView labelText,
      @NonNull TextView noteText, @NonNull TextView titleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.detailText = detailText;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.noteText = noteText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it directly.
   * With false, the returned root has no parent and the caller must add it.
   */
  @NonNull
  public static FrameContentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frame_content2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameContentBinding2 bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Several fields read from ids with a frame prefix (frameIconImage, frameContentLayout,
      // frameTitleText), while others use ids equal to their field names. Renaming an id in the
      // layout means changing it here too.
      id = R.id.frameIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.frameContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.frameTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new FrameContentBinding2((FrameLayout) rootView, actionText, iconImage, contentLayout,
          dividerView, detailText, labelText, noteText, titleText, valueText);
    }
    // id holds the id at which the block stopped: if actionText is present and frameIconImage is
    // missing, the message names frameIconImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
