/*
 * Binds the five child views of a screen whose root is a ConstraintLayout and holds them in public
 * final fields. The static bind method fetches each view by id, stops at the first absent one with
 * a NullPointerException naming it, and otherwise builds the binding through the private
 * constructor. getRoot returns the same root that was given to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.SetelHeaderView;

public final class FragmentDuitnowTransactionLimitErrorBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ButtonComponent backButton;

  public final ImageView iconView;

  public final SetelHeaderView toolbar;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * toolbar is declared before titleText among the fields but is taken last here. The call in bind
   * must follow this parameter order, whatever order the fields are declared in.
   */
  private FragmentDuitnowTransactionLimitErrorBinding(final ConstraintLayout rootView,
      final ButtonComponent backButton, final ImageView iconView,
      final TextView titleText, final TextView subtitleText,
      final SetelHeaderView toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
  }

  /**
   * The covariant return type gives callers the ConstraintLayout root without a cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Searches only descendants of rootView, in the order backButton, iconView, titleText,
   * subtitleText, toolbar. The root must be a ConstraintLayout, or the cast in the return
   * throws ClassCastException.
   */
  public static FragmentDuitnowTransactionLimitErrorBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      ButtonComponent backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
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

      id = R.id.toolbar;
      SetelHeaderView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentDuitnowTransactionLimitErrorBinding((ConstraintLayout) rootView,
          backButton, iconView, titleText, subtitleText, toolbar);
    }
    // Reached only by a break, so id names the first of the five views that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
