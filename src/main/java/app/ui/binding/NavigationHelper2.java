/*
 * Binds an already inflated LinearLayout that contains a ButtonComponent, an ImageView and five
 * TextViews. There is no inflate method, so callers must pass a view whose tree already exists.
 * bind resolves the seven children in a fixed order. It either returns a fully populated binding
 * or throws NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

public final class NavigationHelper2 implements ViewBinding {
  private final LinearLayout root;

  public final ButtonComponent button;

  public final ImageView icon;

  public final TextView text1;

  public final TextView text2;

  public final TextView text3;

  public final TextView text4;

  public final TextView text5;

  private NavigationHelper2(@NonNull LinearLayout root, @NonNull ButtonComponent button,
      @NonNull ImageView icon, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5) {
    this.root = root;
    this.button = button;
    this.icon = icon;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
  }

  @NonNull
  public static NavigationHelper2 bind(@NonNull View view) {
    // id is updated before each search, so on a break it still holds the id whose lookup returned
    // null.
    int id = R.id.button;
    missingId: {
    // The cast runs before the null check. A view under this id that is not a ButtonComponent
    // throws ClassCastException rather than the missing-id exception.
    ButtonComponent button = (ButtonComponent) ViewBindings.findChildViewById(view, id);
    if (button == null) {
      break missingId;
    }

    id = R.id.icon;
    ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
    if (icon == null) {
      break missingId;
    }

    id = R.id.text1;
    TextView text1 = (TextView) ViewBindings.findChildViewById(view, id);
    if (text1 == null) {
      break missingId;
    }

    id = R.id.text2;
    TextView text2 = (TextView) ViewBindings.findChildViewById(view, id);
    if (text2 == null) {
      break missingId;
    }

    id = R.id.text3;
    TextView text3 = (TextView) ViewBindings.findChildViewById(view, id);
    if (text3 == null) {
      break missingId;
    }

    id = R.id.text;
    TextView text4 = (TextView) ViewBindings.findChildViewById(view, id);
    if (text4 == null) {
      break missingId;
    }

    id = R.id.text5;
    TextView text5 = (TextView) ViewBindings.findChildViewById(view, id);
    if (text5 == null) {
      break missingId;
    }

    // The root is cast to LinearLayout only after all seven children are found. A wrong root type
    // therefore surfaces as ClassCastException only when the tree is otherwise complete.
    return new NavigationHelper2((LinearLayout) view, button, icon, text1, text2, text3, text4,
        text5);
    }
    // getResourceName gives the full package:type/entry name. For example, if button exists but
    // icon does not, the message ends with a name ending in id/icon.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

}
