/*
 * Binds a payment card screen, whose ScrollView root holds a toolbar, a custom PaymentCardView, a
 * button and several texts, to typed final fields. Callers inflate the layout themselves and pass
 * its root to bind. bind resolves each child by ID, throws naming the first missing one, and
 * otherwise builds the instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.PaymentCardView;

public final class PaymentCardBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button cardButton;

  @NonNull
  public final LinearLayout cardsLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final PaymentCardView cardLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * Four TextView parameters sit in a row (footerText, subtitleText, valueText, titleText), and
   * bind must pass them in this exact order. A swap compiles yet binds the wrong text.
   */
  private PaymentCardBinding(@NonNull ScrollView rootView, @NonNull Button cardButton,
      @NonNull TextView descriptionText, @NonNull LinearLayout cardsLayout,
      @NonNull PaymentCardView cardLayout, @NonNull TextView footerText,
      @NonNull TextView subtitleText, @NonNull TextView valueText, @NonNull TextView titleText,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.cardButton = cardButton;
    this.descriptionText = descriptionText;
    this.cardsLayout = cardsLayout;
    this.cardLayout = cardLayout;
    this.footerText = footerText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentCardBinding bind(@NonNull View rootView) {
    int id;
    // Only the first missing ID is reported: the block exits at the first null, and id still holds
    // that ID for the message below.
    missingId: {
      id = R.id.card_button;
      Button cardButton = ViewBindings.findChildViewById(rootView, id);
      if (cardButton == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.cards_layout;
      LinearLayout cardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardsLayout == null) {
        break missingId;
      }

      // card_layout must resolve to a PaymentCardView; another view class under this ID fails with
      // ClassCastException rather than the missing-ID message.
      id = R.id.card_layout;
      PaymentCardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      // Field names drop the ID prefixes: footerText comes from payment_footer_text, subtitleText
      // from detail_subtitle_text, valueText from payment_value_text and titleText from
      // detail_title_text.
      id = R.id.payment_footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.detail_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.payment_value_text;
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

      // The ScrollView cast runs only after every lookup, so a wrong root class surfaces as
      // ClassCastException even when all IDs exist.
      return new PaymentCardBinding((ScrollView) rootView, cardButton, descriptionText,
          cardsLayout, cardLayout, footerText, subtitleText, valueText, titleText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
