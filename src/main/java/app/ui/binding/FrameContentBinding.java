/*
 * Binds the views of the frame_content layout into typed fields: a FrameLayout root holding two
 * constraint layouts, a divider, an action row, two images and five text views. inflate builds the
 * layout from R.layout.frame_content and passes the new root to bind. bind looks up each child in
 * a fixed order and either builds the binding or throws, naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class FrameContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from R.id.first_layout. Several fields in this class take IDs whose names differ from
   * the field names, so the ID used in bind is the real link to the layout.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutMesraCard;

  /**
   * Filled from R.id.detail_screen4_container.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutMesraPoints;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout actionRow;

  /**
   * Filled from R.id.frame_content_avatar_image.
   */
  @NonNull
  public final ImageView imageArrowRight;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Filled from R.id.frame_content_title_text.
   */
  @NonNull
  public final TextView textTotalMesraPoints;

  @NonNull
  public final TextView valueText;

  private FrameContentBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout constraintLayoutMesraCard,
      @NonNull ConstraintLayout constraintLayoutMesraPoints, @NonNull View divider,
      @NonNull LinearLayout actionRow, @NonNull ImageView imageArrowRight, @NonNull ImageView iconImage,
      @NonNull TextView captionText, @NonNull TextView footerText, @NonNull TextView subtitleText,
      @NonNull TextView textTotalMesraPoints, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.constraintLayoutMesraCard = constraintLayoutMesraCard;
    this.constraintLayoutMesraPoints = constraintLayoutMesraPoints;
    this.divider = divider;
    this.actionRow = actionRow;
    this.imageArrowRight = imageArrowRight;
    this.iconImage = iconImage;
    this.captionText = captionText;
    this.footerText = footerText;
    this.subtitleText = subtitleText;
    this.textTotalMesraPoints = textTotalMesraPoints;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameContentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so the parent still supplies layout params, then adds the
    // view by hand. Passing true would make inflate return the parent instead of the new root, and
    // bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.frame_content, parent, false);
    // When attachToParent is false, the caller must add getRoot to a hierarchy itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks a required ID, the exception from bind escapes here; when attachToParent
    // was true, the view has already been added to parent by then.
    return bind(root);
  }

  @NonNull
  public static FrameContentBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block to the throw below, with id still holding the ID
    // that failed; a full run returns from inside.
    missingId: {
      id = R.id.first_layout;
      ConstraintLayout constraintLayoutMesraCard = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutMesraCard == null) {
        break missingId;
      }

      id = R.id.detail_screen4_container;
      ConstraintLayout constraintLayoutMesraPoints = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutMesraPoints == null) {
        break missingId;
      }

      id = R.id.frame_content_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.frame_content_avatar_image;
      ImageView imageArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowRight == null) {
        break missingId;
      }

      id = R.id.frame_content_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.action_row;
      LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = R.id.frame_content_caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.frame_content_footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.frame_content_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.frame_content_title_text;
      TextView textTotalMesraPoints = ViewBindings.findChildViewById(rootView, id);
      if (textTotalMesraPoints == null) {
        break missingId;
      }

      id = R.id.frame_content_value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, which a root from inflate above is when
      // the layout's top element is one; a root passed to bind directly must meet the same
      // requirement.
      return new FrameContentBinding((FrameLayout) rootView, constraintLayoutMesraCard, constraintLayoutMesraPoints, divider,
          actionRow, imageArrowRight, iconImage, captionText, footerText, subtitleText, textTotalMesraPoints,
          valueText);
    }
    // Produces the full package:id/entry name of the first missing view for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
