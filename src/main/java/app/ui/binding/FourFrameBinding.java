/*
 * Binds a ConstraintLayout that holds four FrameLayouts and three TextViews. inflate creates it
 * from R.layout.four_frame and delegates to bind. bind fetches the frames first and then the text
 * views, in that fixed order. It throws a NullPointerException naming the first id that is absent;
 * otherwise it casts the root and stores every child in a final public field. The frames are plain
 * containers, so callers typically add their own content to them after binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class FourFrameBinding implements ViewBinding {
  private final ConstraintLayout root;
  public final FrameLayout firstFrame;
  public final FrameLayout secondFrame;
  public final FrameLayout thirdFrame;
  public final FrameLayout fourthFrame;
  public final TextView firstTextView;
  public final TextView secondTextView;
  public final TextView thirdTextView;
  private FourFrameBinding(final ConstraintLayout root, final FrameLayout firstFrame,
      final FrameLayout secondFrame, final FrameLayout thirdFrame, final FrameLayout fourthFrame,
      final TextView firstTextView, final TextView secondTextView, final TextView thirdTextView) {
    this.root = root;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.thirdFrame = thirdFrame;
    this.fourthFrame = fourthFrame;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FourFrameBinding bind(@NonNull final View rootView) {
    // Tracks the id currently being looked up. The code after the labeled block relies on it still
    // holding the failing id.
    int id;
    missingId: {
      // The four frames are checked first. A layout lacking both fourth_frame and a text child
      // reports fourth_frame, since it comes earlier.
      id = R.id.first_frame;
      final FrameLayout firstFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }
      id = R.id.second_frame;
      final FrameLayout secondFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }
      id = R.id.third_frame;
      final FrameLayout thirdFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdFrame == null) {
        break missingId;
      }
      id = R.id.fourth_frame;
      final FrameLayout fourthFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fourthFrame == null) {
        break missingId;
      }
      id = R.id.first_text_view;
      final TextView firstTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }
      id = R.id.second_text_view;
      final TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }
      // thirdTextView comes from R.id.title_view, an id LottieButtonsBinding also uses. Lookup is
      // limited to this rootView, so the shared name does not mix up views across layouts.
      id = R.id.title_view;
      final TextView thirdTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }
      // All seven children were found. Only now is the root cast to ConstraintLayout, so a wrong
      // root type shows up as ClassCastException rather than as a missing view.
      return new FourFrameBinding((ConstraintLayout) rootView, firstFrame, secondFrame, thirdFrame, fourthFrame, firstTextView, secondTextView, thirdTextView);
    }
    // If second_frame is absent, the break leaves id at R.id.second_frame. The resulting message
    // is the fixed prefix followed by that id's full resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FourFrameBinding inflate(@NonNull final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new view rather than parent, while parent
    // still provides layout params when it is non-null.
    final View view = inflater.inflate(R.layout.four_frame, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
