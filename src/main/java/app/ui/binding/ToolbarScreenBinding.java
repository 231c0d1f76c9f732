/*
 * Binds an already inflated ConstraintLayout root to a Button, an ImageView, three TextViews and a
 * MaterialToolbar. bind checks six ids in sequence and builds the binding only when all are found.
 * Several fields take views whose ids carry other names, so the id-to-field pairing below is the
 * reference when changing the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView titleText;

  private ToolbarScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull TextView caption, @NonNull ImageView icon, @NonNull TextView subtitle,
      @NonNull MaterialToolbar toolbar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.caption = caption;
    this.icon = icon;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarScreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // button_icon_row_button fills caption and is typed TextView, so any TextView subclass under
      // that id is accepted.
      id = R.id.button_icon_row_button;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // coordinator_screen2_description_text fills actionButton and must be a Button; a plain
      // TextView there throws ClassCastException on assignment.
      id = R.id.coordinator_screen2_description_text;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // lottie_card_icon3 fills icon, and card_item_view_bottom_text_tv1 below fills subtitle.
      id = R.id.lottie_card_icon3;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.card_item_view_bottom_text_tv1;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.toolbar_screen_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // caption was found before actionButton, but the constructor takes actionButton first; keep
      // the arguments matched to the parameters, not to the lookup order.
      return new ToolbarScreenBinding((ConstraintLayout) rootView, actionButton, caption, icon,
          subtitle, toolbar, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
