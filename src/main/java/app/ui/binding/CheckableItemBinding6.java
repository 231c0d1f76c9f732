/*
 * Holds the views of the checkable_item6 row. inflate creates the tree from that layout, and bind
 * finds the container, the checkable frame, the checked text and two text views under the
 * ConstraintLayout root, stopping at the first one it cannot find. Callers read the public final
 * fields; nothing here reads or changes a view's state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.CheckableFrameLayout;

public final class CheckableItemBinding6 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CheckableFrameLayout checkableFrame;

  @NonNull
  public final CheckedTextView checkedText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private CheckableItemBinding6(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull CheckableFrameLayout checkableFrame,
      @NonNull CheckedTextView checkedText, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.container = container;
    this.checkableFrame = checkableFrame;
    this.checkedText = checkedText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckableItemBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; parent, if given, only supplies layout
    // parameters. The addView call below does the attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.checkable_item6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckableItemBinding6 bind(@NonNull View rootView) {
    // Every lookup that comes back null jumps to the throw below with that view's id.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.checkable_frame;
      // The lookup is generic and the typed assignment casts its result, so a view with this id
      // but a class other than CheckableFrameLayout fails with ClassCastException instead of the
      // missing-view exception.
      CheckableFrameLayout checkableFrame = ViewBindings.findChildViewById(rootView, id);
      if (checkableFrame == null) {
        break missingId;
      }

      id = R.id.checked_text;
      CheckedTextView checkedText = ViewBindings.findChildViewById(rootView, id);
      if (checkedText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new CheckableItemBinding6((ConstraintLayout) rootView, container, checkableFrame,
          checkedText, titleText, subtitleText);
    }
    // getResourceName turns the int id into its package-qualified id name. With checked_text
    // absent, the message ends in :id/checked_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
