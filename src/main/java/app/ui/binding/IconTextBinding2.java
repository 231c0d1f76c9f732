/*
 * Binds a LinearLayout-rooted layout with an icon and two texts. There is no inflate method, so
 * callers must supply a root that is already inflated. bind looks up four children in order (the
 * icon, an inner LinearLayout and two TextViews) and throws a NullPointerException naming the
 * first id it cannot find. The root is cast once and stored both as rootView and as container.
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

/**
 * Icon-text layout binding with a LinearLayout root.
 * 
 * <p>Features:
 * <ul>
 *   <li>Icon display via {@link ImageView}</li>
 *   <li>Inner {@link LinearLayout} container</li>
 *   <li>Two {@link TextView}s</li>
 * </ul>
 * 
 * @see LinearLayout
 * @see ImageView
 * @see TextView
 * @see ViewBinding
 */
public final class IconTextBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself under a second name, not a separate child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  private IconTextBinding2(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull LinearLayout container, @NonNull LinearLayout innerLayout,
      @NonNull TextView textOne, @NonNull TextView textTwo) {
    this.rootView = rootView;
    this.container = container;
    this.iconView = iconView;
    this.innerLayout = innerLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_icon3;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The cast runs after the icon lookup has succeeded. A root of the wrong type that also
      // lacks the icon therefore reports the missing id rather than a ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.inner_layout;
      LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.icon_text2_text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.icon_text2_text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, with the icon before the container, which
      // differs from the order in which the fields are declared.
      return new IconTextBinding2((LinearLayout) rootView, iconView, container, innerLayout,
          textOne, textTwo);
    }
    // id still holds the lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
