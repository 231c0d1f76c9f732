/*
 * Binds an inflated ConstraintLayout-rooted layout to two required TextViews, a title and a
 * subtitle. bind throws a NullPointerException naming the first of them not found. Otherwise it
 * casts the root and returns the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class TextPairBinding2 implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView subtitleText;

  public final TextView titleText;

  private TextPairBinding2(ConstraintLayout rootView, TextView subtitleText, TextView titleText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TextPairBinding2 bind(View rootView) {
    // On the first missing view, id holds its resource id.
    int id;
    missingId: {
      // The subtitle is checked before the title. If both are absent, the message names
      // text_pair2_subtitle_text.
      id = R.id.text_pair2_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.text_pair2_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast happens only after both texts are found, so a non-ConstraintLayout root throws
      // ClassCastException here.
      return new TextPairBinding2((ConstraintLayout) rootView, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
