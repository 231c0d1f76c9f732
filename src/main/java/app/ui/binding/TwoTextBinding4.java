/*
 * Binds two_text4, a ConstraintLayout with a primary and a secondary text. inflate builds the tree
 * and bind resolves both by id, throwing a NullPointerException that names the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

/**
 * View binding for a layout with two texts.
 */
public final class TwoTextBinding4 implements ViewBinding {
  private final ConstraintLayout root;

  public final TextView primaryText;

  /**
   * Looked up under location_detail_title, not a two_text4 id; a layout change there must be
   * matched in bind.
   */
  public final TextView secondaryText;

  private TwoTextBinding4(ConstraintLayout root, TextView primaryText,
      TextView secondaryText) {
    this.root = root;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static TwoTextBinding4 bind(View rootView) {
    int id;
    missingId: {
      id = R.id.two_text4_primary_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      // Reached only if the primary text was found, so when both are absent the message names the
      // primary id.
      id = R.id.location_detail_title;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after both
      // lookups pass.
      return new TwoTextBinding4((ConstraintLayout) rootView, primaryText, secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TwoTextBinding4 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; with attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.two_text4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
