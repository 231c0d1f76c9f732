/*
 * Binds a ConstraintLayout form screen with a toolbar, an input field with a clear icon, and text
 * views for hint, counter, title, helper and error text. Only bind creates instances, from a tree
 * the caller has inflated. bind looks up eight children by id in order and takes container
 * straight from the root. It then either returns the filled object or throws, naming the first id
 * it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.R;

public final class SearchFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView counter;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final MaterialToolbar toolbar;

  private SearchFormBinding(@NonNull final ConstraintLayout rootView, @NonNull final TextView hint,
      @NonNull final TextView counter, @NonNull final EditText input,
      @NonNull final ImageView clearIcon, @NonNull final ConstraintLayout container,
      @NonNull final TextView titleText, @NonNull final TextView helperText,
      @NonNull final TextView errorText, @NonNull final MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.hint = hint;
    this.counter = counter;
    this.input = input;
    this.clearIcon = clearIcon;
    this.container = container;
    this.titleText = titleText;
    this.helperText = helperText;
    this.errorText = errorText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFormBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // hint is the first id tried, so it is the one named when every id is missing.
      id = R.id.hint;
      final TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.counter;
      final TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.input;
      // input is declared as EditText, so the view with this id must be an EditText or a subclass;
      // otherwise the assignment throws ClassCastException.
      final EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.clearIcon;
      final ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      // container is the root itself, with no id check, so container and getRoot() are the same
      // view; a root that is not a ConstraintLayout throws here, before the remaining four
      // lookups.
      final ConstraintLayout container = (ConstraintLayout) rootView;

      // titleText comes from the formTitleText id, not from an id named titleText.
      id = R.id.formTitleText;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.helperText;
      final TextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = R.id.errorText;
      final TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast a second time here; this cast succeeds because the same cast already
      // passed for container.
      return new SearchFormBinding((ConstraintLayout) rootView, hint, counter, input, clearIcon,
          container, titleText, helperText, errorText, toolbar);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
