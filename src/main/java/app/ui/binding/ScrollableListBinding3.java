/*
 * Wraps an already inflated ConstraintLayout hierarchy with typed references to an action button,
 * two LinearLayout sections, a NestedScrollView, a RecyclerView, a divider and a TextView. Only
 * bind is offered, so the caller inflates the layout. bind looks up the seven children in a fixed
 * order and throws, naming the first absent one; otherwise it casts the root and builds the
 * binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

public final class ScrollableListBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonComponent actionButton;

  @NonNull
  public final LinearLayout firstSection;

  @NonNull
  public final LinearLayout secondSection;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final RecyclerView itemList;

  /**
   * Declared as plain View, so any widget with R.id.divider passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView emptyText;

  /**
   * Parameters follow the same order as the lookups in bind, with the root first.
   */
  private ScrollableListBinding3(@NonNull ConstraintLayout rootView,
      @NonNull ButtonComponent actionButton, @NonNull LinearLayout firstSection,
      @NonNull LinearLayout secondSection, @NonNull NestedScrollView scrollContainer,
      @NonNull RecyclerView itemList, @NonNull View divider, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.scrollContainer = scrollContainer;
    this.itemList = itemList;
    this.divider = divider;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollableListBinding3 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.action_button;
      ButtonComponent actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.first_section;
      LinearLayout firstSection = ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }

      id = R.id.second_section;
      LinearLayout secondSection = ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // R.id.divider is also looked up by the image-text card binding; each lookup stays inside
      // its own rootView.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The cast comes after all seven lookups, so a missing child is reported before a wrong root
      // type can throw ClassCastException.
      return new ScrollableListBinding3((ConstraintLayout) rootView, actionButton, firstSection,
          secondSection, scrollContainer, itemList, divider, emptyText);
    }
    // Example: if the action button and both sections exist but scroll_container does not, id is
    // R.id.scroll_container at the break, and item_list, divider and empty_text are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
