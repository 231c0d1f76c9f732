/*
 * Binds a LinearLayout holding a title, an action button, a message and a footer text view.
 * inflate builds the view from R.layout.two_buttons_text and delegates to bind. bind looks up the
 * four children in order and throws a NullPointerException naming the first one absent. When all
 * are present, it casts the root and stores every child in a final public field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class TwoButtonsTextBinding implements ViewBinding {
  private final LinearLayout root;
  public final TextView titleView;
  public final Button actionButton;
  public final TextView messageView;
  public final TextView footerView;
  private TwoButtonsTextBinding(final LinearLayout root,
      final TextView titleView,
      final Button actionButton,
      final TextView messageView,
      final TextView footerView) {
    this.root = root;
    this.titleView = titleView;
    this.actionButton = actionButton;
    this.messageView = messageView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TwoButtonsTextBinding bind(@NonNull final View view) {
    // Set before every lookup so that, after a break, it names the child whose lookup returned
    // null.
    int id;
    missingId: {
      id = R.id.two_buttons_text_title_view;
      final TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.two_buttons_text_action_button;
      // The child under this id must be a Button. Another widget type throws ClassCastException
      // here instead of reaching the missing-id message.
      final Button actionButton = (Button) ViewBindings.findChildViewById(view, id);
      if (actionButton == null) {
        break missingId;
      }
      // messageView uses the unprefixed R.id.message_view, unlike the other three children, and it
      // is resolved only under this view.
      id = R.id.message_view;
      final TextView messageView = (TextView) ViewBindings.findChildViewById(view, id);
      if (messageView == null) {
        break missingId;
      }
      id = R.id.two_buttons_text_footer_view;
      final TextView footerView = (TextView) ViewBindings.findChildViewById(view, id);
      if (footerView == null) {
        break missingId;
      }
      // Reached only after all four lookups succeed. The cast to LinearLayout is the last check.
      return new TwoButtonsTextBinding((LinearLayout) view, titleView, actionButton, messageView, footerView);
    }
    // For example, if the footer is missing, id equals R.id.two_buttons_text_footer_view here, and
    // the exception message carries its resource name.
    final String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TwoButtonsTextBinding inflate(@NonNull final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so inflate returns the LinearLayout itself rather than parent. That
    // view is what bind requires as its root.
    final View view = inflater.inflate(R.layout.two_buttons_text, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
