/*
 * Binds a vertical LinearLayout holding a CheckedTextView, a FlexboxLayout, a RecyclerView and
 * four TextViews. Callers inflate the layout themselves and pass the root to bind, which is the
 * only factory. bind looks up the seven children one after another, each cast to its declared
 * widget type. The first null result ends the search, and a NullPointerException names that id.
 * The returned binding keeps direct references, so callers fill the flexbox and set the recycler's
 * adapter through these fields without further lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.flexbox.FlexboxLayout;

public final class FlexTagsRecyclerBinding implements ViewBinding {
  private final LinearLayout root;
  public final CheckedTextView checkedTextView;
  public final FlexboxLayout flexLayout;
  public final RecyclerView recyclerView;
  public final TextView labelView;
  public final TextView valueView;
  public final TextView hintView;
  public final TextView footerView;
  private FlexTagsRecyclerBinding(final LinearLayout root,
      final CheckedTextView checkedTextView,
      final FlexboxLayout flexLayout,
      final RecyclerView recyclerView,
      final TextView labelView,
      final TextView valueView,
      final TextView hintView,
      final TextView footerView) {
    this.root = root;
    this.checkedTextView = checkedTextView;
    this.flexLayout = flexLayout;
    this.recyclerView = recyclerView;
    this.labelView = labelView;
    this.valueView = valueView;
    this.hintView = hintView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FlexTagsRecyclerBinding bind(@NonNull final View view) {
    // Holds the id of the lookup in progress, so the failure message always matches the child that
    // was missing.
    int id;
    missingId: {
      id = R.id.checked_text_view;
      // A child that exists under this id but is not a CheckedTextView throws ClassCastException
      // here, not the missing-view exception.
      final CheckedTextView checkedTextView = (CheckedTextView) ViewBindings.findChildViewById(view, id);
      if (checkedTextView == null) {
        break missingId;
      }
      id = R.id.flex_layout;
      final FlexboxLayout flexLayout = (FlexboxLayout) ViewBindings.findChildViewById(view, id);
      if (flexLayout == null) {
        break missingId;
      }
      // The recycler is found under R.id.manage_cards_saved_cards_rv, an id whose name does not
      // follow the field name. Renaming the id in the layout requires changing this line as well.
      id = R.id.manage_cards_saved_cards_rv;
      final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.label_view;
      final TextView labelView = (TextView) ViewBindings.findChildViewById(view, id);
      if (labelView == null) {
        break missingId;
      }
      id = R.id.flex_tags_recycler_value_view;
      final TextView valueView = (TextView) ViewBindings.findChildViewById(view, id);
      if (valueView == null) {
        break missingId;
      }
      id = R.id.flex_tags_recycler_hint_view;
      final TextView hintView = (TextView) ViewBindings.findChildViewById(view, id);
      if (hintView == null) {
        break missingId;
      }
      // footerView is read from R.id.value_text, the same id FrameTextBinding and
      // LottieButtonsBinding use. This works because each lookup is scoped to its own root.
      id = R.id.value_text;
      final TextView footerView = (TextView) ViewBindings.findChildViewById(view, id);
      if (footerView == null) {
        break missingId;
      }
      // Reached only when all seven lookups returned non-null views. The root is then cast to
      // LinearLayout, the type getRoot declares.
      return new FlexTagsRecyclerBinding((LinearLayout) view, checkedTextView, flexLayout, recyclerView, labelView, valueView, hintView, footerView);
    }
    // As an example, if the hint child is absent, id equals R.id.flex_tags_recycler_hint_view
    // here, and the message ends with that id's resource name.
    final String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
