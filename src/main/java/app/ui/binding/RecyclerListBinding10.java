/*
 * Inflates or binds a LinearLayout-rooted layout that holds one required RecyclerView. inflate
 * creates it from R.layout.recycler_list10 and passes it to bind, which throws a
 * NullPointerException naming the list id if the list is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class RecyclerListBinding10 implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  private RecyclerListBinding10(LinearLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RecyclerListBinding10 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the root is what bind receives. It is added to parent by
    // hand when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.recycler_list10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyclerListBinding10 bind(View rootView) {
    // On the first missing view, id holds its resource id.
    int id;
    missingId: {
      id = R.id.manage_cards_saved_cards_rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast after the list is found. A non-LinearLayout root therefore throws
      // ClassCastException rather than the missing-view message.
      return new RecyclerListBinding10((LinearLayout) rootView, recyclerView);
    }
    // With only one lookup, this line is reached only when manage_cards_saved_cards_rv is absent,
    // so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
