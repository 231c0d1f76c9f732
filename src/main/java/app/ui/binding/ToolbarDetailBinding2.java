/*
 * Binds a detail screen to typed final fields; the screen is rooted in a CoordinatorLayout and
 * holds a toolbar, back and share icons and several texts. Callers inflate the layout and pass its
 * root to bind. bind finds each child by ID in order, throws naming the first missing one, and
 * otherwise builds the instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.R;

public final class ToolbarDetailBinding2 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * The argument list in bind must follow this parameter order. Five TextView parameters are split
   * around the icons and layout, so a swapped text compiles but fills the wrong field.
   */
  private ToolbarDetailBinding2(@NonNull CoordinatorLayout rootView, @NonNull TextView captionText,
      @NonNull ImageView backIcon, @NonNull ImageView shareIcon,
      @NonNull ConstraintLayout detailLayout, @NonNull TextView footerText,
      @NonNull TextView subtitleText, @NonNull TextView valueText, @NonNull TextView titleText,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.captionText = captionText;
    this.backIcon = backIcon;
    this.shareIcon = shareIcon;
    this.detailLayout = detailLayout;
    this.footerText = footerText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDetailBinding2 bind(@NonNull View rootView) {
    int id;
    // Only the first missing ID is reported: the block exits at the first null, and id still holds
    // that ID for the message below.
    missingId: {
      // Several IDs carry a detail_ prefix that the field names drop: captionText reads
      // detail_caption_text and backIcon reads detail_back_icon.
      id = R.id.detail_caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.detail_back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // detail_subtitle_text and detail_title_text are also the IDs PaymentCardBinding uses.
      // Lookups search only below this rootView, so the shared IDs resolve to this screen's views.
      id = R.id.detail_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.detail_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only after every lookup, so a root of another class fails
      // here with ClassCastException.
      return new ToolbarDetailBinding2((CoordinatorLayout) rootView, captionText, backIcon,
          shareIcon, detailLayout, footerText, subtitleText, valueText, titleText, toolbar);
    }
    // getResourceName turns the failed id into package:type/entry text for the message, and throws
    // Resources.NotFoundException if id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
