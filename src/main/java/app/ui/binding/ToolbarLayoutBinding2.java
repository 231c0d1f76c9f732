/*
 * Binds an inflated ConstraintLayout-rooted layout to seven required views: a MaterialToolbar, a
 * ButtonComponent, an icon image and four text views. Callers pass the inflated root to bind. bind
 * looks up each id in a fixed order and throws a NullPointerException naming the first one absent.
 * When all are present it casts the root and builds the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.ui.view.ButtonComponent;

public final class ToolbarLayoutBinding2 implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ButtonComponent actionButton;

  public final ImageView iconImage;

  public final MaterialToolbar toolbar;

  public final TextView descriptionText;

  public final TextView priceText;

  public final TextView subtitleText;

  public final TextView titleText;

  private ToolbarLayoutBinding2(ConstraintLayout rootView, TextView titleText,
      ButtonComponent actionButton, TextView subtitleText, ImageView iconImage,
      TextView priceText, TextView descriptionText, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.priceText = priceText;
    this.descriptionText = descriptionText;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ToolbarLayoutBinding2 bind(View rootView) {
    // On the first missing view, id holds its resource id.
    int id;
    missingId: {
      id = R.id.button_text3_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.header_actions_primary_button;
      // The generic lookup casts at this assignment. A view with this id that is not a
      // ButtonComponent throws ClassCastException rather than reporting a missing view.
      ButtonComponent actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.header_actions_secondary_button;
      // subtitleText is read from header_actions_secondary_button and typed as TextView. The view
      // with that id must therefore be a TextView or a subclass of it, or this assignment throws
      // ClassCastException.
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.image_text_row3_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.title_view;
      // priceText and descriptionText come from the shared ids title_view and options_subtitle,
      // which other bindings in this package also look up. Renaming either id affects them all.
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.options_subtitle;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is checked last. If it and the icon are both absent, the message names
      // image_text_row3_icon_image, since that lookup runs first.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments are positional and include four TextViews, so their order must match the
      // constructor's parameters or the fields will point at the wrong views.
      return new ToolbarLayoutBinding2((ConstraintLayout) rootView, titleText, actionButton,
          subtitleText, iconImage, priceText, descriptionText, toolbar);
    }
    // Reached only via a break, with id still holding the first missing id. That id is turned into
    // its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
