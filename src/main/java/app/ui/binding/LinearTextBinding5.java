/*
 * Binds linear_text5, a LinearLayout root holding one label. inflate builds the tree; bind
 * resolves the label by id and throws a NullPointerException naming it if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

/**
 * View binding for a linear layout holding a label.
 */
public final class LinearTextBinding5 implements ViewBinding {
  private final LinearLayout root;

  /**
   * Not looked up: bind stores the root itself here, so this field and root are the same object.
   */
  public final LinearLayout linearContainer;

  public final TextView labelText;

  private LinearTextBinding5(LinearLayout root, LinearLayout linearContainer,
      TextView labelText) {
    this.root = root;
    this.linearContainer = linearContainer;
    this.labelText = labelText;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static LinearTextBinding5 bind(View rootView) {
    int id;
    missingId: {
      // Cast, not search, because findChildViewById looks only beneath the root; a root that is
      // not a LinearLayout fails here, before the label is checked.
      LinearLayout linearContainer = (LinearLayout) rootView;

      id = R.id.linear_text5_label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new LinearTextBinding5((LinearLayout) rootView, linearContainer, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LinearTextBinding5 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.linear_text5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
