/*
 * Binds the card row layout R.layout.card_item2, whose root is a CardView, and exposes seven of
 * its child views as typed final fields. inflate builds the view tree and passes its root to bind.
 * bind looks up each child by id in a fixed order. It either returns a new binding or throws on
 * the first view that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Binds a card row layout; icon, container, three texts, a divider and the overlay that takes taps
 * must all be present.
 */
public final class CardItemBinding2 implements ViewBinding {
  /**
   * The view passed to bind, cast to CardView; getRoot returns this same object.
   */
  private final CardView rootView;

  /**
   * Looked up by R.id.button_icon_row_icon, not by an id that matches the field name.
   */
  public final ImageView icon;

  /**
   * Looked up by R.id.button_screen_content_layout.
   */
  public final ConstraintLayout container;

  public final TextView titleText;

  /**
   * Looked up by R.id.button_label_row_title_text.
   */
  public final TextView subtitleText;

  public final View divider;

  public final TextView textAction;

  public final View viewOverlay;

  private CardItemBinding2(CardView rootView, ImageView icon,
      ConstraintLayout container, TextView titleText,
      TextView subtitleText, View divider, TextView textAction, View viewOverlay) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.textAction = textAction;
    this.viewOverlay = viewOverlay;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static CardItemBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root rather than the parent, which is
    // what bind needs; a non-null parent still supplies layout params. If attachToParent is true,
    // parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.card_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CardItemBinding2.bind(root);
  }

  public static CardItemBinding2 bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The lookups run in order and stop at the first null. For example, if both the title and
      // the divider are absent, only R.id.card_item2_title_text is reported and the later ids are
      // never checked.
      id = R.id.button_icon_row_icon;
      // findChildViewById is generic, so the assignment inserts a cast; a view with the right id
      // but a type other than ImageView throws ClassCastException here.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.button_screen_content_layout;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.card_item2_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.button_label_row_title_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.card_item2_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.text_action;
      TextView textAction = ViewBindings.findChildViewById(rootView, id);
      if (textAction == null) {
        break missingId;
      }

      id = R.id.view_overlay;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CardView.
      return new CardItemBinding2((CardView) rootView, icon, container, titleText, subtitleText,
          divider, textAction, viewOverlay);
    }
    // Reached only through a break. The message carries the full "package:id/name" form of the id
    // that was last assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
