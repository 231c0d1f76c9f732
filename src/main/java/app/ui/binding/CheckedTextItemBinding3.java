/*
 * Binds a one-view layout whose root is itself an AppCompatCheckedTextView. The binding comes from
 * inflating item_selectable_checktext or from an existing view. No child lookups happen, so the
 * only ways to fail are a null root or a root of another type.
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

public final class CheckedTextItemBinding3 implements ViewBinding {
  @NonNull
  private final AppCompatCheckedTextView rootView;

  /**
   * The same object as rootView, because the root view is the checked item itself.
   */
  @NonNull
  public final AppCompatCheckedTextView checkedItem;

  private CheckedTextItemBinding3(@NonNull AppCompatCheckedTextView rootView,
      @NonNull AppCompatCheckedTextView checkedItem) {
    this.rootView = rootView;
    this.checkedItem = checkedItem;
  }

  @Override
  @NonNull
  public AppCompatCheckedTextView getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it after
   * inflating with attachToRoot false.
   */
  @NonNull
  public static CheckedTextItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selectable_checktext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckedTextItemBinding3 bind(@NonNull View rootView) {
    // An explicit check is needed because casting null succeeds in Java, and without it the
    // binding would hold null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    AppCompatCheckedTextView checkedItem = (AppCompatCheckedTextView) rootView;

    return new CheckedTextItemBinding3((AppCompatCheckedTextView) rootView, checkedItem);
  }

}
