/*
 * Binds a row with two texts, a title and a value, under a ConstraintLayout root. inflate creates
 * the item_text_pair layout and hands its root to bind. bind looks up title_view and value_text
 * and throws a NullPointerException naming whichever is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Layout binding for displaying a labeled value.
 * 
 * <p>The layout uses {@link ConstraintLayout} to hold two {@link TextView}s
 * (title and value).
 * 
 * @see ConstraintLayout
 * @see TextView
 * @see ViewBinding
 */
public final class TextPairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  private TextPairBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing false makes the call return the row's own root, and attaching to the parent happens
    // below only on request.
    View root_ = inflater.inflate(R.layout.item_text_pair, root, false);
    if (attachToRoot) {
      // Needs a non-null root whenever attachToRoot is true.
      root.addView(root_);
    }
    return bind(root_);
  }

  @NonNull
  public static TextPairBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // title_view is checked first, so when both views are absent the message names title_view.
      id = R.id.title_view;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new TextPairBinding((ConstraintLayout) rootView, titleText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id holds the failed lookup, which is title_view or value_text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
