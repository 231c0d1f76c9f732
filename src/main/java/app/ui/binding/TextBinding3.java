/*
 * Binds a layout whose root is a single TextView. inflate builds it, bind checks for null, casts
 * the root and wraps it, and getRoot returns it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import com.alsaria.zap.R;

/**
 * A view binding for a TextView-only layout.
 */
public final class TextBinding3 implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TextBinding3(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextBinding3 bind(@NonNull View rootView) {
    // Rejects null with the message rootView, because the cast below would accept null and produce
    // a binding with no view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TextBinding3((TextView) rootView);
  }
}
