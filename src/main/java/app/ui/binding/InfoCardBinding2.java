/*
 * Wraps a FrameLayout root that holds one InfoCardView. inflate builds the
 * fragment_zsub_policy_card_info layout, and bind finds info_card under that root; if the card is
 * absent, bind throws a NullPointerException with the id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.InfoCardView;

/**
 * Binding for a {@link FrameLayout} that contains a single {@link InfoCardView}.
 * 
 * @see com.alsaria.zap.ui.view.InfoCardView
 * @see ViewBinding
 */
public final class InfoCardBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final InfoCardView infoCard;

  private InfoCardBinding2(@NonNull FrameLayout rootView, @NonNull InfoCardView infoCard) {
    this.rootView = rootView;
    this.infoCard = infoCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing false makes the call return the inflated layout itself, and attaching is done
    // afterward with addView only when the caller asks for it.
    View root_ = inflater.inflate(R.layout.fragment_zsub_policy_card_info, root, false);
    if (attachToRoot) {
      root.addView(root_);
    }
    return bind(root_);
  }

  @NonNull
  public static InfoCardBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.info_card;
      InfoCardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException at this cast.
      return new InfoCardBinding2((FrameLayout) rootView, infoCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
