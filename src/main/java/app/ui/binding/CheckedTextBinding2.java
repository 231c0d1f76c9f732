/*
 * Wraps the checked_text layout, whose root CheckedTextView is also its only bound view, so bind
 * needs no child lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsaria.zap.R;

public final class CheckedTextBinding2 implements ViewBinding {
  private final CheckedTextView root;

  public final CheckedTextView checkedText;

  private CheckedTextBinding2(@NonNull CheckedTextView root, @NonNull CheckedTextView checkedText) {
    this.root = root;
    this.checkedText = checkedText;
  }

  @NonNull
  public static CheckedTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checked_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckedTextBinding2 bind(@NonNull View rootView) {
    // Rejects null explicitly, since @NonNull is not enforced at run time. Without this check, the
    // cast below would let null through into both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with ClassCastException. checkedText and root end
    // up referring to the same CheckedTextView.
    CheckedTextView checkedText = (CheckedTextView) rootView;
  
    return new CheckedTextBinding2((CheckedTextView) rootView, checkedText);
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return root;
  }

}
