/*
 * Binds a ConstraintLayout-rooted card holding a button component, an image, an inner
 * ConstraintLayout, a ShadowLayout and four text views. Only bind is provided, so the caller
 * supplies an inflated root. bind resolves eight children by id in a fixed order. Each generic
 * lookup is cast to its field's type on assignment, so a wrong class fails with
 * ClassCastException. A missing id throws a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.dd.ShadowLayout;
import com.alsaria.zap.ui.view.ButtonComponent;

/**
 * A card with a shadow, a button, an image and four texts.
 */
public final class ShadowCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonComponent button;

  /**
   * Filled from the view with id button_icon_row_icon.
   */
  @NonNull
  public final ImageView image;

  /**
   * A second ConstraintLayout found by id below the root, separate from the root itself.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView text1;

  /**
   * Looked up by id shadow_card_shadow_layout and assigned as a ShadowLayout, so that view must be
   * of that class.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  /**
   * text2, text3 and text4 come from ids title_view, text_second and value_text.
   */
  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  private ShadowCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonComponent button, @NonNull ImageView image,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView text1,
      @NonNull ShadowLayout shadowLayout, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView text4) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
    this.contentLayout = contentLayout;
    this.text1 = text1;
    this.shadowLayout = shadowLayout;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShadowCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom; the first null breaks out with id still holding the failing id.
    // The constructor runs only after all eight are found.
    missingId: {
      id = R.id.shadow_card_button;
      ButtonComponent button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_icon_row_icon;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.shadow_card_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.shadow_card_text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.shadow_card_shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_second;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child lookup has succeeded.
      return new ShadowCardBinding((ConstraintLayout) rootView, button, image, contentLayout,
          text1, shadowLayout, text2, text3, text4);
    }
    // Example: a missing text_second leaves id at R.id.text_second, so the message names a
    // resource ending in id/text_second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
