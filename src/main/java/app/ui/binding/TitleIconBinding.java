/*
 * Binds a small layout whose root is a ConstraintLayout, with an icon and two texts held in public
 * final fields. bind fetches each view by id among the root's descendants and throws a
 * NullPointerException naming the first one missing. Otherwise it casts the root and builds the
 * binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class TitleIconBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView iconView;

  public final TextView titleText;

  public final TextView valueText;

  private TitleIconBinding(final ConstraintLayout rootView,
      final ImageView iconView, final TextView titleText,
      final TextView valueText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up titleText before iconView, though the constructor takes iconView first. Lookup order
   * only decides which missing id is reported, and the root cast runs after all three lookups
   * succeed.
   */
  public static TitleIconBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new TitleIconBinding((ConstraintLayout) rootView, iconView, titleText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
