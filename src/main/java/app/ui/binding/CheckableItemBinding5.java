/*
 * Binds the checkable_item5 layout, whose root is a LinearLayout. inflate creates the tree and
 * passes its root to bind. bind resolves twelve child views by id in a fixed order and stores
 * them, with the root, in final fields. The lookups stop at the first null. A returned binding
 * therefore always has all twelve references set; otherwise bind throws NullPointerException
 * naming the id that failed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.MiniButtonComponent;

public final class CheckableItemBinding5 implements ViewBinding {
  /**
   * root is private and reachable only through getRoot, which returns it typed as LinearLayout to
   * match the cast made in bind.
   */
  private final LinearLayout root;

  public final MiniButtonComponent leftButton;

  public final MiniButtonComponent rightButton;

  public final ImageView icon1;

  public final ImageView icon2;

  public final FrameLayout container;

  public final LinearLayout content;

  public final AppCompatCheckBox checkBox;

  public final TextView label1;

  public final TextView label2;

  public final TextView label3;

  public final TextView label4;

  public final TextView label5;

  private CheckableItemBinding5(@NonNull LinearLayout root,
      @NonNull MiniButtonComponent leftButton, @NonNull MiniButtonComponent rightButton,
      @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull FrameLayout container,
      @NonNull LinearLayout content, @NonNull AppCompatCheckBox checkBox, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull TextView label3, @NonNull TextView label4,
      @NonNull TextView label5) {
    this.root = root;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.container = container;
    this.content = content;
    this.checkBox = checkBox;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
  }

  public static CheckableItemBinding5 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attach set to false and added by hand afterwards. This keeps
    // root as the item's own LinearLayout, which bind needs for its cast, while parent still
    // supplies the layout parameters.
    View root = inflater.inflate(R.layout.checkable_item5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CheckableItemBinding5 bind(View view) {
    // Each step writes the next id into id before searching. At any break, id therefore holds
    // exactly the id whose lookup failed. This is what lets the single exception path after the
    // block report the right name.
    int id = R.id.tertiaryButton;
    missingId: {
    // The cast is applied before the null check. A view found under this id but of another class
    // throws ClassCastException instead of reaching the missing-id path.
    MiniButtonComponent leftButton = (MiniButtonComponent) ViewBindings.findChildViewById(view, id);
    if (leftButton == null) {
      break missingId;
    }

    id = R.id.right_button;
    MiniButtonComponent rightButton = (MiniButtonComponent) ViewBindings.findChildViewById(view, id);
    if (rightButton == null) {
      break missingId;
    }

    id = R.id.icon_1;
    ImageView icon1 = (ImageView) ViewBindings.findChildViewById(view, id);
    if (icon1 == null) {
      break missingId;
    }

    id = R.id.icon_2;
    ImageView icon2 = (ImageView) ViewBindings.findChildViewById(view, id);
    if (icon2 == null) {
      break missingId;
    }

    id = R.id.container;
    FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, id);
    if (container == null) {
      break missingId;
    }

    // content is checked only after the two buttons, both icons and container have been found. If
    // several views are absent, the message reports whichever comes first in this order.
    id = R.id.content;
    LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(view, id);
    if (content == null) {
      break missingId;
    }

    id = R.id.check_box;
    AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, id);
    if (checkBox == null) {
      break missingId;
    }

    id = R.id.label_1;
    TextView label1 = (TextView) ViewBindings.findChildViewById(view, id);
    if (label1 == null) {
      break missingId;
    }

    id = R.id.label_2;
    TextView label2 = (TextView) ViewBindings.findChildViewById(view, id);
    if (label2 == null) {
      break missingId;
    }

    id = R.id.label_3;
    TextView label3 = (TextView) ViewBindings.findChildViewById(view, id);
    if (label3 == null) {
      break missingId;
    }

    id = R.id.label_4;
    TextView label4 = (TextView) ViewBindings.findChildViewById(view, id);
    if (label4 == null) {
      break missingId;
    }

    id = R.id.label_5;
    TextView label5 = (TextView) ViewBindings.findChildViewById(view, id);
    if (label5 == null) {
      break missingId;
    }

    // All twelve lookups have succeeded at this point. The root is cast to LinearLayout, so the
    // layout's top element must be of that type.
    return new CheckableItemBinding5((LinearLayout) view, leftButton, rightButton, icon1, icon2,
        container, content, checkBox, label1, label2, label3, label4, label5);
    }
    // This is reached only through a break. getResourceName turns the failed numeric id into its
    // package:type/entry name and throws Resources.NotFoundException if the id is unknown to
    // view's resources.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

}
