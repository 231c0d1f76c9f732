/*
 * Gives typed access to the checked_text_item layout. Its root AppCompatCheckedTextView is also
 * its single bound view, so inflate creates the view and bind wraps it without searching children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;

import com.alsaria.zap.R;

public final class CheckedTextItemBinding implements ViewBinding {
  private final AppCompatCheckedTextView root;

  public final AppCompatCheckedTextView checkedText;

  private CheckedTextItemBinding(@NonNull AppCompatCheckedTextView root,
      @NonNull AppCompatCheckedTextView checkedText) {
    this.root = root;
    this.checkedText = checkedText;
  }

  @NonNull
  public static CheckedTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checked_text_item, parent, false);
    // attachToParent true requires a non-null parent. Inflating with attach set to false keeps
    // root as the checked text view itself, which bind then casts.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckedTextItemBinding bind(@NonNull View rootView) {
    // Checked by hand because @NonNull is only a hint; a null passed here would otherwise pass the
    // cast unchanged.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root directly means a layout whose root is not an AppCompatCheckedTextView fails
    // with ClassCastException. The same object becomes both root and checkedText.
    AppCompatCheckedTextView checkedText = (AppCompatCheckedTextView) rootView;
  
    return new CheckedTextItemBinding((AppCompatCheckedTextView) rootView, checkedText);
  }

  @Override
  @NonNull
  public AppCompatCheckedTextView getRoot() {
    return root;
  }

}
