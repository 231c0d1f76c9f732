/*
 * Binds a frame-layout root and one text view inside it. inflate builds the layout and calls bind,
 * which casts the root, finds the text view by ID and throws naming that ID if it is missing. The
 * root is stored both as rootView and as container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.alsaria.zap.R;

/**
 * A view binding for the given layout.
 */
public final class FrameTextBinding3 implements ViewBinding {
  /**
   * The root view of the binding.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView textView;

  private FrameTextBinding3(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.container = container;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameTextBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new view, not the parent. Attaching happens
    // below only when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.frame_text3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameTextBinding3 bind(@NonNull View rootView) {
    FrameLayout rootLayout = (FrameLayout) rootView;
    int id;
    missingId: {
      id = R.id.card_item2_title_text;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The same cast root fills both rootView and container.
      return new FrameTextBinding3(rootLayout, rootLayout, textView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
