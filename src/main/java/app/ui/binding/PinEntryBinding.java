/*
 * Wraps a ConstraintLayout-rooted layout with typed references to a header view, a PIN input
 * field, a keypad, an inner content layout and three text views. Only a bind entry point exists
 * here, so the caller inflates the layout and passes its root. bind resolves each child by ID in a
 * fixed order and throws on the first absent one. The constructor runs only once all seven lookups
 * have succeeded.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.SetelHeaderView;
import com.alsaria.zap.ui.view.pin.PinEditText;
import com.alsaria.zap.ui.view.pin.PinKeypad;

public final class PinEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SetelHeaderView headerView;

  /**
   * Found by the ID pinContent, so it is a child below the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final PinEditText pinInput;

  @NonNull
  public final PinKeypad pinKeypad;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are passed by position, and four of them share the TextView or ConstraintLayout
   * type, so a reordering here must be matched in the call in bind or views would be swapped
   * silently.
   */
  private PinEntryBinding(@NonNull ConstraintLayout rootView, @NonNull SetelHeaderView headerView,
      @NonNull ConstraintLayout contentLayout, @NonNull PinEditText pinInput,
      @NonNull PinKeypad pinKeypad, @NonNull TextView footerText,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.contentLayout = contentLayout;
    this.pinInput = pinInput;
    this.pinKeypad = pinKeypad;
    this.footerText = footerText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinEntryBinding bind(@NonNull View rootView) {
    // Look up each required view in turn and report the first one that is missing.
    int id;
    // The lookup order differs from the field order: footerText is tried first and headerView
    // last, so when several IDs are missing the message names the earliest one in this sequence.
    missingId: {
      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.pinInput;
      PinEditText pinInput = ViewBindings.findChildViewById(rootView, id);
      if (pinInput == null) {
        break missingId;
      }

      id = R.id.pinKeypad;
      PinKeypad pinKeypad = ViewBindings.findChildViewById(rootView, id);
      if (pinKeypad == null) {
        break missingId;
      }

      id = R.id.pinContent;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.headerView;
      SetelHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException only once every child has been found.
      return new PinEntryBinding((ConstraintLayout) rootView, headerView, contentLayout, pinInput,
          pinKeypad, footerText, subtitleText, titleText);
    }
    // id still holds the ID that failed, and getResourceName turns it into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
