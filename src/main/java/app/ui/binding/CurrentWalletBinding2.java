/*
 * Gives typed access to a wallet summary layout rooted in a ConstraintLayout. The class offers
 * only bind, so callers pass a view that was already inflated or included elsewhere. bind finds
 * twelve required children by id in a fixed order and stops at the first absent one, throwing with
 * that id's resource name. Otherwise it passes all twelve views to the private constructor, whose
 * final fields are set once and never reassigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.CurrentWalletBottomView;

public final class CurrentWalletBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonComponent button;

  @NonNull
  public final CurrentWalletBottomView walletView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final LinearLayout rowStart;

  @NonNull
  public final LinearLayout rowEnd;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  /**
   * Backed by R.id.walletSubtitle; the view with id R.id.subtitle is stored in note instead.
   */
  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView balance;

  /**
   * Comes from R.id.subtitle, so code that wants the view with the subtitle id should read this
   * field rather than subtitle.
   */
  @NonNull
  public final TextView note;

  @NonNull
  public final View walletFooter;

  private CurrentWalletBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ButtonComponent button, @NonNull CurrentWalletBottomView walletView,
      @NonNull ImageView logo, @NonNull ImageView badge, @NonNull LinearLayout rowStart,
      @NonNull LinearLayout rowEnd, @NonNull View divider, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull TextView balance, @NonNull TextView note,
      @NonNull View walletFooter) {
    this.rootView = rootView;
    this.button = button;
    this.walletView = walletView;
    this.logo = logo;
    this.badge = badge;
    this.rowStart = rowStart;
    this.rowEnd = rowEnd;
    this.divider = divider;
    this.title = title;
    this.subtitle = subtitle;
    this.balance = balance;
    this.note = note;
    this.walletFooter = walletFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentWalletBinding2 bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out with id still set to the id just searched. The
    // code after the block therefore knows which view was absent without a separate flag.
    missingId: {
      id = R.id.button;
      ButtonComponent button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.walletView;
      CurrentWalletBottomView walletView = ViewBindings.findChildViewById(rootView, id);
      if (walletView == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.row_start;
      LinearLayout rowStart = ViewBindings.findChildViewById(rootView, id);
      if (rowStart == null) {
        break missingId;
      }

      id = R.id.row_end;
      LinearLayout rowEnd = ViewBindings.findChildViewById(rootView, id);
      if (rowEnd == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Lookups search each child's subtree, so these ids may sit at any depth under the root but
      // not on the root itself. If two descendants share an id, the first one found in child order
      // is used.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.walletSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.wallet_footer;
      View walletFooter = ViewBindings.findChildViewById(rootView, id);
      if (walletFooter == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups pass, so a root of another type fails with
      // ClassCastException rather than with the missing-id message.
      return new CurrentWalletBinding2((ConstraintLayout) rootView, button, walletView, logo, badge,
          rowStart, rowEnd, divider, title, subtitle, balance, note, walletFooter);
    }
    // Reached only through a break. For example, if logo is absent, id still equals R.id.logo and
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
