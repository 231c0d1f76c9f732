/*
 * Gives typed access to the swipe_item layout, whose root is a SwipeLayout holding two icons, a
 * content area, three action containers and two text views. inflate creates the tree without
 * attaching it, adds it to parent only when asked, and calls bind. bind finds eight children by id
 * in order and throws, naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.alsaria.zap.R;

public final class SwipeItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout actionStart;

  @NonNull
  public final LinearLayout actionEnd;

  @NonNull
  public final LinearLayout actionBottom;

  @NonNull
  public final SwipeLayout swipe;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  private SwipeItemBinding(@NonNull final SwipeLayout rootView, @NonNull final ImageView leftIcon,
      @NonNull final ImageView rightIcon, @NonNull final ConstraintLayout content,
      @NonNull final LinearLayout actionStart, @NonNull final LinearLayout actionEnd,
      @NonNull final LinearLayout actionBottom, @NonNull final SwipeLayout swipe,
      @NonNull final TextView title, @NonNull final TextView subtitle) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.content = content;
    this.actionStart = actionStart;
    this.actionEnd = actionEnd;
    this.actionBottom = actionBottom;
    this.swipe = swipe;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeItemBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.swipe_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeItemBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Each break leaves id equal to the id just tried; with actionEnd and subtitle both missing,
      // the first four lookups succeed, the fifth breaks, and the message names actionEnd.
      id = R.id.leftIcon;
      final ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      final ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.content;
      // content must be a ConstraintLayout; a view of another class under this id throws
      // ClassCastException at this assignment.
      final ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.actionStart;
      final LinearLayout actionStart = ViewBindings.findChildViewById(rootView, id);
      if (actionStart == null) {
        break missingId;
      }

      id = R.id.actionEnd;
      final LinearLayout actionEnd = ViewBindings.findChildViewById(rootView, id);
      if (actionEnd == null) {
        break missingId;
      }

      id = R.id.actionBottom;
      final LinearLayout actionBottom = ViewBindings.findChildViewById(rootView, id);
      if (actionBottom == null) {
        break missingId;
      }

      // swipe is the root itself, cast without a lookup, so swipe and getRoot() are the same
      // SwipeLayout; a root of another type throws ClassCastException here, after the six lookups
      // above.
      final SwipeLayout swipe = (SwipeLayout) rootView;

      // title is read from the swipeTitle id, while subtitle uses the plain subtitle id.
      id = R.id.swipeTitle;
      final TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      final TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // rootView is cast again for the root field; this repeats the cast already done for swipe,
      // so it cannot fail at this point.
      return new SwipeItemBinding((SwipeLayout) rootView, leftIcon, rightIcon, content, actionStart,
          actionEnd, actionBottom, swipe, title, subtitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
