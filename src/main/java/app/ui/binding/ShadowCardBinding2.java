/*
 * Binds an inflated layout whose root is a ShadowLayout to nine required children: two
 * ConstraintLayout sections, a divider, two icons, a LinearLayout row and three text views.
 * Callers inflate the view and pass its root to bind. bind looks up each id in a fixed order and
 * throws a NullPointerException naming the first one absent. When all are present it casts the
 * root to ShadowLayout and builds the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.dd.ShadowLayout;

public final class ShadowCardBinding2 implements ViewBinding {
  private final ShadowLayout rootView;

  public final ConstraintLayout layoutBottom;

  public final ConstraintLayout layoutTop;

  public final View divider;

  public final ImageView leftIcon;

  public final LinearLayout infoLayout;

  public final ImageView rightIcon;

  public final TextView subtitleText;

  public final TextView titleText;

  public final TextView valueText;

  private ShadowCardBinding2(ShadowLayout rootView, ConstraintLayout layoutTop,
      ConstraintLayout layoutBottom, View divider, ImageView leftIcon, ImageView rightIcon,
      LinearLayout infoLayout, TextView titleText, TextView subtitleText, TextView valueText) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.layoutBottom = layoutBottom;
    this.divider = divider;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.infoLayout = infoLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @Override
  public ShadowLayout getRoot() {
    return rootView;
  }

  public static ShadowCardBinding2 bind(View rootView) {
    // On the first missing view, id holds its resource id.
    int id;
    // A break anywhere in this block skips the return and falls through to the throw. id always
    // holds the id being looked up at that moment, so the message names exactly the missing view.
    missingId: {
      id = R.id.first_layout;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.frame_content_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.frame_content_icon_image;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.button_row5_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.action_row;
      // The generic lookup casts at this assignment. A view with action_row that is not a
      // LinearLayout throws ClassCastException instead of reporting a missing view.
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // Field names do not mirror ids here: titleText reads frame_content_caption_text,
      // subtitleText reads frame_content_footer_text, and valueText reads
      // frame_content_title_text. Go by the id when changing the layout.
      id = R.id.frame_content_caption_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.frame_content_footer_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.frame_content_title_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // These are positional arguments of repeated types: two ConstraintLayouts, two ImageViews
      // and three TextViews. Swapping two of the same type compiles silently, so the order must
      // match the constructor's parameters.
      return new ShadowCardBinding2((ShadowLayout) rootView, layoutTop, layoutBottom, divider,
          leftIcon, rightIcon, infoLayout, titleText, subtitleText, valueText);
    }
    // For example, if layout_bottom is absent, first_layout passes, id holds layout_bottom, and
    // the message names it. No later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
