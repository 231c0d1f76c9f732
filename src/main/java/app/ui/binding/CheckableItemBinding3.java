/*
 * Binds the checkable item layout's views to typed fields: bind finds four text views under a root
 * that must be a CheckableFrameLayout, and inflate builds that tree from the checkable_item layout
 * and then binds it. Views are looked up once, so callers read the fields instead of searching by
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.CheckableFrameLayout;

public final class CheckableItemBinding3 implements ViewBinding {
  private final CheckableFrameLayout rootLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView valueText;

  public final TextView captionText;

  private CheckableItemBinding3(CheckableFrameLayout rootLayout, TextView titleText,
      TextView subtitleText, TextView valueText, TextView captionText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.captionText = captionText;
  }

  @Override
  public CheckableFrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * Searches for each id in the order below and stops at the first one absent. The root is cast
   * only after all four are found, so a root of another class fails with ClassCastException
   * instead of the missing-view error.
   */
  public static CheckableItemBinding3 bind(View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      return new CheckableItemBinding3((CheckableFrameLayout) rootView, titleText, subtitleText,
          valueText, captionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CheckableItemBinding3 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's own root, not parent. Attaching is done by
    // hand afterwards, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.checkable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
