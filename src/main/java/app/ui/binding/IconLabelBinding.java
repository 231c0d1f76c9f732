/*
 * Binds an icon-and-text row under a ConstraintLayout root. inflate creates the props_item layout
 * and passes its root to bind. bind finds the icon and the label by id and wraps them with the
 * root, and it throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Icon-label pair component.
 * 
 * <p>Layout features:
 * <ul>
 *   <li>{@link ConstraintLayout} - Root container</li>
 *   <li>{@link ImageView} - Icon display</li>
 *   <li>{@link TextView} - Text label</li>
 * </ul>
 * 
 * @see ConstraintLayout
 * @see ViewBinding
 */
public final class IconLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelText;

  private IconLabelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing false makes the call return the new layout root instead of the parent, while a
    // non-null parent still supplies layout params; attaching is done by hand below.
    View root_ = inflater.inflate(R.layout.props_item, root, false);
    // When attachToRoot is true, root must be non-null, because addView is called on it.
    if (attachToRoot) {
      root.addView(root_);
    }
    return bind(root_);
  }

  @NonNull
  public static IconLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_label_icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The label uses the id title_view, and the lookup searches only under this root, so other
      // layouts that use the same id do not interfere.
      id = R.id.title_view;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new IconLabelBinding((ConstraintLayout) rootView, iconView, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
