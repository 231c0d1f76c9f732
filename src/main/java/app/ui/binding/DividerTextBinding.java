/*
 * Binds the divider_text layout: a LinearLayout root holding a divider view and a TextView. bind
 * finds both by id and keeps them in public fields, and inflate builds the tree and then defers to
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class DividerTextBinding implements ViewBinding {
  private final LinearLayout root;

  public final View divider;

  public final TextView text;

  private DividerTextBinding(@NonNull LinearLayout root, @NonNull View divider,
      @NonNull TextView text) {
    this.root = root;
    this.divider = divider;
    this.text = text;
  }

  @NonNull
  public static DividerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned root as the LinearLayout, which bind needs
    // for its cast. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.divider_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerTextBinding bind(@NonNull View view) {
    int id = R.id.divider;
    missingId: {
    // divider is taken as a plain View with no cast, so any view class carrying this id is
    // accepted.
    View divider = ViewBindings.findChildViewById(view, id);
    if (divider == null) {
      break missingId;
    }

    // If divider was found but text is missing, id now holds R.id.text and the exception names the
    // text view.
    id = R.id.text;
    TextView text = (TextView) ViewBindings.findChildViewById(view, id);
    if (text == null) {
      break missingId;
    }

    // The root cast requires the layout's top element to be a LinearLayout.
    return new DividerTextBinding((LinearLayout) view, divider, text);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

}
