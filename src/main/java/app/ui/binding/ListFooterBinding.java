/*
 * Wraps an already inflated LinearLayout hierarchy with typed references to a retry Button, a
 * RecyclerView and a message TextView; only bind is offered, so the caller provides the root. bind
 * checks the three children in order and throws at the first one that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class ListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView messageText;

  private ListFooterBinding(@NonNull LinearLayout rootView, @NonNull Button retryButton,
      @NonNull RecyclerView itemList, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.itemList = itemList;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFooterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.footer_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, after all three lookups succeed.
      return new ListFooterBinding((LinearLayout) rootView, retryButton, itemList, messageText);
    }
    // Example: if retry_button is found but footer_list is not, id holds R.id.footer_list, and
    // message_text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
