/*
 * Wraps the linear_text4 layout, a LinearLayout containing one TextView, as a binding. inflate
 * creates the tree, and bind returns a binding only when the text child with ID value_text is
 * found, otherwise throwing with that name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class LinearTextBinding4 implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout root;

  @NonNull
  public final TextView text;

  private LinearTextBinding4(@NonNull android.widget.LinearLayout rootView,
      @NonNull TextView text) {
    this.root = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LinearTextBinding4 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // value_text is also read by FabFormBinding and ToolbarScrollBinding, but each lookup
      // searches only within the root passed to its own bind.
      id = R.id.value_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LinearTextBinding4((LinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LinearTextBinding4 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's root rather than the parent, and attaching
    // afterwards only when asked keeps bind's input the same either way.
    View root = inflater.inflate(R.layout.linear_text4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
