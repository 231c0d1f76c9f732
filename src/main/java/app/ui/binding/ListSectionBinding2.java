/*
 * Binds the list_section2 layout: a LinearLayout root holding a RecyclerView and a TextView.
 * inflate creates the layout, optionally adds it to a parent and then binds it. bind checks the
 * RecyclerView first and the TextView second, throwing on the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

/**
 * Represents a section layout with a text and a RecyclerView.
 */
public final class ListSectionBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id manage_cards_saved_cards_rv.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  private ListSectionBinding2(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSectionBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params. The view is
    // added by hand afterwards, and only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_section2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSectionBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.manage_cards_saved_cards_rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.list_section2_text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout passes both lookups and
      // then fails with ClassCastException.
      return new ListSectionBinding2((LinearLayout) rootView, recyclerView, textView);
    }
    // Example: with no view of id list_section2_text_view, id holds that id and the message ends
    // with a resource name ending in id/list_section2_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
