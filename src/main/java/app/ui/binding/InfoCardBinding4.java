/*
 * Gives typed access to eleven child views of a layout whose root is a ConstraintLayout. Callers
 * pass an already inflated root to bind. bind finds each child by resource id and builds an
 * instance only after every lookup has found its view. The private constructor copies those
 * results into public final fields, which never change afterwards. getRoot returns the same root
 * object that bind received.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.InfoCardView;
import com.alsaria.zap.ui.view.SetelHeaderView;

public final class InfoCardBinding4 implements ViewBinding {
  /**
   * The same object bind was given, only cast. It is kept private and reached through getRoot.
   */
  private final ConstraintLayout rootView;

  public final ButtonComponent button;

  public final ImageView icon;

  public final InfoCardView infoCard;

  public final MaterialCardView materialCard;

  public final LottieAnimationView animation;

  public final ScrollView scrollView;

  public final SetelHeaderView header;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView bodyText;

  public final TextView footerText;

  /**
   * Reached only from bind, so every argument has already passed its null check. Four adjacent
   * parameters are all TextView, so swapping two of them in the call still compiles but binds each
   * field to the wrong text view.
   */
  private InfoCardBinding4(ConstraintLayout rootView, ButtonComponent button, ImageView icon,
      InfoCardView infoCard, MaterialCardView materialCard, LottieAnimationView animation,
      ScrollView scrollView, SetelHeaderView header, TextView titleText, TextView subtitleText,
      TextView bodyText, TextView footerText) {
    this.rootView = rootView;
    this.button = button;
    this.icon = icon;
    this.infoCard = infoCard;
    this.materialCard = materialCard;
    this.animation = animation;
    this.scrollView = scrollView;
    this.header = header;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
    this.footerText = footerText;
  }

  /**
   * Returns the view passed to bind, typed as ConstraintLayout rather than View, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks the children up in a fixed order and leaves the labeled block at the first one not
   * found. Later lookups are then skipped, and only that first id is reported. The lookups search
   * under rootView, so the layout must already be inflated before this is called.
   */
  @NonNull
  public static InfoCardBinding4 bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the first missing one can be reported.
    int id;
    // The label and the String declared after the block share the name missingId without conflict,
    // because Java keeps labels and variables in separate namespaces.
    missingId: {
      id = R.id.button;
      ButtonComponent button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.infoCard;
      InfoCardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.materialCard;
      MaterialCardView materialCard = ViewBindings.findChildViewById(rootView, id);
      if (materialCard == null) {
        break missingId;
      }

      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.header;
      SetelHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root that is not a ConstraintLayout
      // fails here with ClassCastException instead of the missing-view message.
      return new InfoCardBinding4((ConstraintLayout) rootView, button, icon, infoCard, materialCard,
          animation, scrollView, header, titleText, subtitleText, bodyText, footerText);
    }
    // Suppose the view for R.id.infoCard is absent. id still equals R.id.infoCard, getResourceName
    // turns it into its package:type/entry name ending in id/infoCard, and the message is the
    // fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
