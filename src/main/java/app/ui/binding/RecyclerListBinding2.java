/*
 * Wraps a single-list layout whose LinearLayout root holds one RecyclerView. inflate builds the
 * layout and hands its root to bind. bind finds the list by ID and throws NullPointerException
 * with the ID's resource name if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class RecyclerListBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private RecyclerListBinding2(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the new root rather than the parent, so bind gets the right
    // view. The attach then happens explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding2 bind(@NonNull View rootView) {
    // With only one child there is no labeled block, so the ID is repeated in the error path
    // instead.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.manage_cards_saved_cards_rv);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.manage_cards_saved_cards_rv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new RecyclerListBinding2((LinearLayout) rootView, recyclerView);
  }
}
