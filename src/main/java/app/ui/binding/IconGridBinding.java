/*
 * Binds an already inflated ConstraintLayout root holding four ImageViews. There is no inflate
 * here, so callers pass a finished root to bind. bind resolves the four ids in order and throws
 * naming the first one absent. cashcardGrid is not a child but the root itself, so it and getRoot
 * return one object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class IconGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView act;

  /**
   * Same object as rootView; bind never looks it up by id.
   */
  @NonNull
  public final ConstraintLayout cashcardGrid;

  @NonNull
  public final ImageView cashcardLogo;

  @NonNull
  public final ImageView kiosk;

  @NonNull
  public final ImageView sst;

  private IconGridBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView act,
      @NonNull ConstraintLayout cashcardGrid, @NonNull ImageView cashcardLogo,
      @NonNull ImageView kiosk, @NonNull ImageView sst) {
    this.rootView = rootView;
    this.act = act;
    this.cashcardGrid = cashcardGrid;
    this.cashcardLogo = cashcardLogo;
    this.kiosk = kiosk;
    this.sst = sst;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconGridBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.act;
      ImageView act = ViewBindings.findChildViewById(rootView, id);
      if (act == null) {
        break missingId;
      }

      id = R.id.cashcard_logo;
      ImageView cashcardLogo = ViewBindings.findChildViewById(rootView, id);
      if (cashcardLogo == null) {
        break missingId;
      }

      id = R.id.kiosk;
      ImageView kiosk = ViewBindings.findChildViewById(rootView, id);
      if (kiosk == null) {
        break missingId;
      }

      id = R.id.sst;
      ImageView sst = ViewBindings.findChildViewById(rootView, id);
      if (sst == null) {
        break missingId;
      }

      // The cast runs only after all four images were found, so a root of another class fails here
      // with ClassCastException rather than the missing-view exception.
      ConstraintLayout cashcardGrid = (ConstraintLayout) rootView;

      return new IconGridBinding((ConstraintLayout) rootView, act, cashcardGrid, cashcardLogo, kiosk,
          sst);
    }
    // Example: a layout lacking kiosk and sst reports kiosk, since kiosk is checked first and sst
    // is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
