/*
 * Binds an inflated LinearLayout to twelve required TextViews, exposed as cellTextOne through
 * cellTextTwelve. Callers inflate the layout and pass its root to bind. bind looks them up in
 * order from one to twelve and throws a NullPointerException naming the first absent id. It casts
 * the root only once all twelve are found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class TextGridBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView cellTextEight;

  public final TextView cellTextEleven;

  public final TextView cellTextFive;

  public final TextView cellTextFour;

  public final TextView cellTextNine;

  public final TextView cellTextOne;

  public final TextView cellTextSeven;

  public final TextView cellTextSix;

  public final TextView cellTextTen;

  public final TextView cellTextThree;

  public final TextView cellTextTwelve;

  public final TextView cellTextTwo;

  private TextGridBinding(LinearLayout rootView, TextView cellTextOne, TextView cellTextTwo,
      TextView cellTextThree, TextView cellTextFour, TextView cellTextFive, TextView cellTextSix,
      TextView cellTextSeven, TextView cellTextEight, TextView cellTextNine, TextView cellTextTen,
      TextView cellTextEleven, TextView cellTextTwelve) {
    this.rootView = rootView;
    this.cellTextOne = cellTextOne;
    this.cellTextTwo = cellTextTwo;
    this.cellTextThree = cellTextThree;
    this.cellTextFour = cellTextFour;
    this.cellTextFive = cellTextFive;
    this.cellTextSix = cellTextSix;
    this.cellTextSeven = cellTextSeven;
    this.cellTextEight = cellTextEight;
    this.cellTextNine = cellTextNine;
    this.cellTextTen = cellTextTen;
    this.cellTextEleven = cellTextEleven;
    this.cellTextTwelve = cellTextTwelve;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TextGridBinding bind(View rootView) {
    // On the first missing view, id holds its resource id.
    int id;
    // The labeled block lets every failed lookup jump to one shared throw. id is updated before
    // each lookup so the message reports the right view.
    missingId: {
      id = R.id.cell_text_one;
      TextView cellTextOne = ViewBindings.findChildViewById(rootView, id);
      if (cellTextOne == null) {
        break missingId;
      }

      id = R.id.cell_text_two;
      TextView cellTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (cellTextTwo == null) {
        break missingId;
      }

      id = R.id.cell_text_three;
      TextView cellTextThree = ViewBindings.findChildViewById(rootView, id);
      if (cellTextThree == null) {
        break missingId;
      }

      id = R.id.cell_text_four;
      TextView cellTextFour = ViewBindings.findChildViewById(rootView, id);
      if (cellTextFour == null) {
        break missingId;
      }

      id = R.id.cell_text_five;
      TextView cellTextFive = ViewBindings.findChildViewById(rootView, id);
      if (cellTextFive == null) {
        break missingId;
      }

      id = R.id.cell_text_six;
      TextView cellTextSix = ViewBindings.findChildViewById(rootView, id);
      if (cellTextSix == null) {
        break missingId;
      }

      id = R.id.cell_text_seven;
      TextView cellTextSeven = ViewBindings.findChildViewById(rootView, id);
      if (cellTextSeven == null) {
        break missingId;
      }

      // Not every cell uses a cell_text id. The eighth cell reads title_view, the eleventh reads
      // value_text and the twelfth reads shadow_list_value_text. title_view and value_text are
      // also looked up by HeaderListBinding3, and title_view by ToolbarLayoutBinding2.
      id = R.id.title_view;
      TextView cellTextEight = ViewBindings.findChildViewById(rootView, id);
      if (cellTextEight == null) {
        break missingId;
      }

      id = R.id.cell_text_nine;
      TextView cellTextNine = ViewBindings.findChildViewById(rootView, id);
      if (cellTextNine == null) {
        break missingId;
      }

      id = R.id.cell_text_ten;
      TextView cellTextTen = ViewBindings.findChildViewById(rootView, id);
      if (cellTextTen == null) {
        break missingId;
      }

      // For example, if both cell_text_nine and value_text are absent, the message names
      // cell_text_nine, because the ninth cell is checked before the eleventh.
      id = R.id.value_text;
      TextView cellTextEleven = ViewBindings.findChildViewById(rootView, id);
      if (cellTextEleven == null) {
        break missingId;
      }

      id = R.id.shadow_list_value_text;
      TextView cellTextTwelve = ViewBindings.findChildViewById(rootView, id);
      if (cellTextTwelve == null) {
        break missingId;
      }

      // All twelve arguments are TextViews, so a reordering here compiles but puts text into the
      // wrong cells. The order must match the constructor's parameter list.
      return new TextGridBinding((LinearLayout) rootView, cellTextOne, cellTextTwo, cellTextThree,
          cellTextFour, cellTextFive, cellTextSix, cellTextSeven, cellTextEight, cellTextNine,
          cellTextTen, cellTextEleven, cellTextTwelve);
    }
    // getResourceName turns the failing id into a package:id/name string, which is appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
