/*
 * Binds the text_view2 layout, whose root is a single TextView with no child fields, so getRoot()
 * is the only view it exposes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.alsaria.zap.R;

public final class TextViewBinding2 implements ViewBinding {
  @NonNull
  private final android.widget.TextView root;

  private TextViewBinding2(@NonNull android.widget.TextView rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public android.widget.TextView getRoot() {
    return root;
  }

  @NonNull
  public static TextViewBinding2 bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast below and produce a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    return new TextViewBinding2((android.widget.TextView) rootView);
  }

  @NonNull
  public static TextViewBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout's own TextView root, because attaching is done here rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.text_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
