/*
 * Wraps the checked_item2 layout, whose root is itself the only bound view: bind casts the root to
 * CheckedTextView and stores it both as the root and as checkedText, so there is no child lookup
 * and no missing-ID error.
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

public final class CheckedItemBinding2 implements ViewBinding {
  private final CheckedTextView root;

  public final CheckedTextView checkedText;

  private CheckedItemBinding2(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView checkedText) {
    this.root = rootView;
    this.checkedText = checkedText;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return root;
  }

  @NonNull
  public static CheckedItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checked_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckedItemBinding2 bind(@NonNull View rootView) {
    // This check turns a null root into a NullPointerException naming the parameter; a root of
    // another view class instead fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CheckedTextView checkedText = (CheckedTextView) rootView;

    return new CheckedItemBinding2((CheckedTextView) rootView, checkedText);
  }
}
