/*
 * Binds a LinearLayout-rooted row built from a left LinearLayout panel, a centre ConstraintLayout
 * panel and a right LinearLayout panel. It also holds two side images, a dash-line image and six
 * TextView fields. inflate builds the row from R.layout.image_text_list and calls bind. bind
 * resolves twelve child ids in a fixed order, throws with the resource name of the first absent
 * one, and casts the root only after all are found. The instance is a fixed set of references into
 * that one view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class ImageTextListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ConstraintLayout centerPanel;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView textFailTransaction;

  @NonNull
  public final ImageView imageDashLine;

  /**
   * There are thirteen positional parameters, six TextView and three ImageView.
   * textFailTransaction and imageDashLine come last both here and at the call in bind. Any reorder
   * must change both places together, as the compiler cannot catch a swap between views of the
   * same type.
   */
  private ImageTextListBinding(@NonNull LinearLayout rootView, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull LinearLayout leftPanel,
      @NonNull ConstraintLayout centerPanel, @NonNull LinearLayout rightPanel,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView amountText,
      @NonNull TextView dateText, @NonNull TextView statusText, @NonNull TextView textFailTransaction, @NonNull ImageView imageDashLine) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.centerPanel = centerPanel;
    this.dateText = dateText;
    this.leftImage = leftImage;
    this.leftPanel = leftPanel;
    this.rightImage = rightImage;
    this.rightPanel = rightPanel;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.textFailTransaction = textFailTransaction;
    this.imageDashLine = imageDashLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent is only used for layout parameters during inflation. With attachToParent true it must
   * be non-null, because addView is called on it.
   */
  @NonNull
  public static ImageTextListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_text_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Panels and images are found before the texts. Since lookup stops at the first absent id,
      // this order decides which id the error names when several are missing.
      id = R.id.leftImage;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.rightImage;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.leftPanel;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.centerPanel;
      ConstraintLayout centerPanel = ViewBindings.findChildViewById(rootView, id);
      if (centerPanel == null) {
        break missingId;
      }

      id = R.id.rightPanel;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      // titleText, subtitleText and statusText come from list-prefixed ids, while amountText and
      // dateText use ids equal to their field names.
      id = R.id.listTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.listSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.listStatusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.textFailTransaction;
      TextView textFailTransaction = ViewBindings.findChildViewById(rootView, id);
      if (textFailTransaction == null) {
        break missingId;
      }

      id = R.id.imageDashLine;
      ImageView imageDashLine = ViewBindings.findChildViewById(rootView, id);
      if (imageDashLine == null) {
        break missingId;
      }

      return new ImageTextListBinding((LinearLayout) rootView, leftImage, rightImage, leftPanel,
          centerPanel, rightPanel, titleText, subtitleText, amountText, dateText, statusText, textFailTransaction, imageDashLine);
    }
    // getResourceName turns the int id into its full resource name for the message. For example, a
    // layout lacking only imageDashLine yields a message ending in imageDashLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
