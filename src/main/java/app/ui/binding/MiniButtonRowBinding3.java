/*
 * Binds a row layout rooted in a ConstraintLayout, built around a mini button, four icons, a
 * footer and four text views. bind checks ten ids in order, casts the root for the content field,
 * and throws a NullPointerException naming the first absent id. Success yields a holder whose
 * final fields never change.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.MiniButtonComponent;

public final class MiniButtonRowBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MiniButtonComponent button;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView iconEnd;

  /**
   * iconTop and iconBottom are read from the ids R.id.iconTopEnd and R.id.iconBottomEnd
   * respectively.
   */
  @NonNull
  public final ImageView iconTop;

  @NonNull
  public final ImageView iconBottom;

  /**
   * Same object as rootView and as the result of getRoot, since bind assigns the cast root to it.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView amount;

  /**
   * Filled from R.id.subvalue; no view is looked up under a hint id.
   */
  @NonNull
  public final TextView hint;

  private MiniButtonRowBinding3(@NonNull ConstraintLayout rootView,
      @NonNull MiniButtonComponent button, @NonNull ImageView iconStart,
      @NonNull ImageView iconEnd, @NonNull ImageView iconTop, @NonNull ImageView iconBottom,
      @NonNull ConstraintLayout content, @NonNull LinearLayout footer, @NonNull TextView label,
      @NonNull TextView caption, @NonNull TextView amount, @NonNull TextView hint) {
    this.rootView = rootView;
    this.button = button;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.iconTop = iconTop;
    this.iconBottom = iconBottom;
    this.content = content;
    this.footer = footer;
    this.label = label;
    this.caption = caption;
    this.amount = amount;
    this.hint = hint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no inflate here, so callers pass a view that already exists. It must be the row's
   * root, because findChildViewById searches only beneath it.
   */
  @NonNull
  public static MiniButtonRowBinding3 bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed check jump to the shared error path, with id already
    // naming the view being searched.
    missingId: {
      id = R.id.miniButton;
      MiniButtonComponent button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.iconStart;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = R.id.iconEnd;
      ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = R.id.iconTopEnd;
      ImageView iconTop = ViewBindings.findChildViewById(rootView, id);
      if (iconTop == null) {
        break missingId;
      }

      id = R.id.iconBottomEnd;
      ImageView iconBottom = ViewBindings.findChildViewById(rootView, id);
      if (iconBottom == null) {
        break missingId;
      }

      // This cast happens after five lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here instead of reaching the missing-id path.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.subvalue;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // rootView and content receive the same root, each cast separately.
      return new MiniButtonRowBinding3((ConstraintLayout) rootView, button, iconStart, iconEnd,
          iconTop, iconBottom, content, footer, label, caption, amount, hint);
    }
    // For example, if caption is absent, id holds R.id.caption and getResourceName supplies its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
