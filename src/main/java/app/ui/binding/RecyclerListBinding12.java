/*
 * Binds an already inflated LinearLayout containing a title, a divider, a RecyclerView and a
 * footer text. It fails with a NullPointerException that names the first id it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class RecyclerListBinding12 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * Looked up by first_divider and typed as plain View, so a view of any class with that id is
   * accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView list;

  /**
   * Resolved from value_text; the field name and the id differ, so renaming the id in the layout
   * means changing this lookup too.
   */
  @NonNull
  public final TextView footerText;

  private RecyclerListBinding12(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull View divider, @NonNull RecyclerView list, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.divider = divider;
    this.list = list;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding12 bind(@NonNull View rootView) {
    // id holds the lookup that failed when the block is left early.
    int id;
    missingId: {
      id = R.id.list_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.first_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new RecyclerListBinding12((LinearLayout) rootView, titleText, divider, list,
          footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
