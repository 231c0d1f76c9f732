/*
 * Holds typed references for the recycler_list_binding9 layout, a LinearLayout root with a
 * RecyclerView, a divider and two text views. inflate creates the view and delegates to bind. bind
 * looks up the four children in order and returns a binding only when all are present, otherwise
 * it throws naming the first absent id.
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

public final class RecyclerListBinding9 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView text;

  private RecyclerListBinding9(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull View divider, @NonNull TextView subtitle, @NonNull TextView text) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.divider = divider;
    this.subtitle = subtitle;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding9 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the returned view is this layout's root. attachToParent
    // true then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_list_binding9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding9 bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.recycler_list9_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // barrier_row also uses the id divider_view, but each bind searches only under its own root,
      // so the two do not clash.
      id = R.id.divider_view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recycler_list9_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.recycler_list9_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
      // only after all four lookups succeed.
      return new RecyclerListBinding9((LinearLayout) rootView, recyclerView, divider, subtitle,
          text);
    }
    // The resource name is looked up only on this failure path. For example, if
    // recycler_list9_text is missing, its full name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
