/*
 * Binds a constraint-layout root to one custom service item view inside it. inflate builds the
 * layout and calls bind, which finds the item by ID. If the item is absent, bind throws a
 * NullPointerException naming that ID; otherwise it returns a binding exposing the root and the
 * item.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alsaria.zap.R;
import com.alsaria.zap.autoassistance.AutoAssistanceServiceItemView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the given layout.
 */
public final class ServiceItemBinding implements ViewBinding {
  /**
   * The root view of the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoAssistanceServiceItemView serviceItemView;

  private ServiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoAssistanceServiceItemView serviceItemView) {
    this.rootView = rootView;
    this.serviceItemView = serviceItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the new view instead of the parent. When
    // attachToParent is true the view is added to parent below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.service_item_view;
      AutoAssistanceServiceItemView serviceItemView = (AutoAssistanceServiceItemView) ViewBindings.findChildViewById(rootView, id);
      if (serviceItemView == null) {
        break missingId;
      }

      // The root cast happens after the lookup, so a missing item is reported first.
      return new ServiceItemBinding((ConstraintLayout) rootView, serviceItemView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

}
