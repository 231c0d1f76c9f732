/*
 * Binds an already inflated view rooted at a ShadowLayout to thirty of its children: a divider,
 * two images, seven LinearLayout rows, a ConstraintLayout, a RecyclerView and eighteen text views.
 * The caller inflates the layout and hands its root to bind. bind resolves each child by id in a
 * fixed order, then either builds a binding holding them all or throws naming the first missing
 * id. Nothing is looked up later, so every field refers to the view found at bind time.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dd.ShadowLayout;
import com.alsaria.zap.R;

public final class ShadowDetailsBinding implements ViewBinding {
  /**
   * The root is a ShadowLayout imported from com.dd, and bind casts the given view to it.
   */
  @NonNull
  private final ShadowLayout rootView;

  /**
   * Declared as plain View, so the view with id divider may be of any view class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageStart;

  @NonNull
  public final ImageView imageEnd;

  /**
   * rowOne to rowFour are looked up before contentLayout, and rowFive to rowSeven after it. The
   * field order here follows that lookup order.
   */
  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowFour;

  /**
   * Found by the detailsContentLayout id, not contentLayout, so this id differs from the one
   * ScrollDetailsBinding uses.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout rowFive;

  @NonNull
  public final LinearLayout rowSix;

  @NonNull
  public final LinearLayout rowSeven;

  /**
   * Found by the detailsItemList id, which is distinct from the itemList id used by
   * RecyclerListBinding8.
   */
  @NonNull
  public final RecyclerView itemList;

  /**
   * detailText1 is the child with id labelText, while detailText2 to detailText18 are found by ids
   * matching their field names.
   */
  @NonNull
  public final TextView detailText1;

  @NonNull
  public final TextView detailText2;

  @NonNull
  public final TextView detailText3;

  @NonNull
  public final TextView detailText4;

  @NonNull
  public final TextView detailText5;

  @NonNull
  public final TextView detailText6;

  @NonNull
  public final TextView detailText7;

  @NonNull
  public final TextView detailText8;

  @NonNull
  public final TextView detailText9;

  @NonNull
  public final TextView detailText10;

  @NonNull
  public final TextView detailText11;

  @NonNull
  public final TextView detailText12;

  @NonNull
  public final TextView detailText13;

  @NonNull
  public final TextView detailText14;

  @NonNull
  public final TextView detailText15;

  @NonNull
  public final TextView detailText16;

  @NonNull
  public final TextView detailText17;

  @NonNull
  public final TextView detailText18;

  /**
   * The constructor is private, so instances come only from bind, which passes every argument
   * non-null after its lookups succeed.
   */
  private ShadowDetailsBinding(@NonNull ShadowLayout rootView, @NonNull View divider,
      @NonNull ImageView imageStart, @NonNull ImageView imageEnd, @NonNull LinearLayout rowOne,
      @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree, @NonNull LinearLayout rowFour,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout rowFive,
      @NonNull LinearLayout rowSix, @NonNull LinearLayout rowSeven, @NonNull RecyclerView itemList,
      @NonNull TextView detailText1, @NonNull TextView detailText2, @NonNull TextView detailText3,
      @NonNull TextView detailText4, @NonNull TextView detailText5, @NonNull TextView detailText6,
      @NonNull TextView detailText7, @NonNull TextView detailText8, @NonNull TextView detailText9,
      @NonNull TextView detailText10, @NonNull TextView detailText11,
      @NonNull TextView detailText12, @NonNull TextView detailText13,
      @NonNull TextView detailText14, @NonNull TextView detailText15,
      @NonNull TextView detailText16, @NonNull TextView detailText17,
      @NonNull TextView detailText18) {
    // These lines only assign; no view is checked or changed here. Many parameters share a type,
    // so a swapped argument in bind's constructor call would still compile, and the argument order
    // there must match this parameter list.
    this.rootView = rootView;
    this.divider = divider;
    this.imageStart = imageStart;
    this.imageEnd = imageEnd;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.contentLayout = contentLayout;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.rowSeven = rowSeven;
    this.itemList = itemList;
    this.detailText1 = detailText1;
    this.detailText2 = detailText2;
    this.detailText3 = detailText3;
    this.detailText4 = detailText4;
    this.detailText5 = detailText5;
    this.detailText6 = detailText6;
    this.detailText7 = detailText7;
    this.detailText8 = detailText8;
    this.detailText9 = detailText9;
    this.detailText10 = detailText10;
    this.detailText11 = detailText11;
    this.detailText12 = detailText12;
    this.detailText13 = detailText13;
    this.detailText14 = detailText14;
    this.detailText15 = detailText15;
    this.detailText16 = detailText16;
    this.detailText17 = detailText17;
    this.detailText18 = detailText18;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShadowDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The block breaks at the first lookup that returns null, with id left set to that child. With
    // thirty lookups in sequence, a layout missing both rowThree and detailText9 reports only
    // rowThree, since the search stops there.
    missingId: {
      // Every step assigns id before its lookup. Without that assignment the error would name the
      // previous child instead of the missing one.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageStart;
      ImageView imageStart = ViewBindings.findChildViewById(rootView, id);
      if (imageStart == null) {
        break missingId;
      }

      id = R.id.imageEnd;
      ImageView imageEnd = ViewBindings.findChildViewById(rootView, id);
      if (imageEnd == null) {
        break missingId;
      }

      // All seven rows are LinearLayouts. If a view with one of these ids is another layout class,
      // the assignment throws ClassCastException rather than breaking out of the block.
      id = R.id.rowOne;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.rowTwo;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.rowThree;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = R.id.rowFour;
      LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      // The content layout is the eighth lookup, so if it is missing, rowFive onward are never
      // checked.
      id = R.id.detailsContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rowFive;
      LinearLayout rowFive = ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      id = R.id.rowSix;
      LinearLayout rowSix = ViewBindings.findChildViewById(rootView, id);
      if (rowSix == null) {
        break missingId;
      }

      id = R.id.rowSeven;
      LinearLayout rowSeven = ViewBindings.findChildViewById(rootView, id);
      if (rowSeven == null) {
        break missingId;
      }

      // The RecyclerView is stored as found, with no adapter or layout manager set here.
      id = R.id.detailsItemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // This lookup uses the labelText id, the same id ScrollDetailsBinding uses for its labelText
      // field. The resulting view is stored as detailText1.
      id = R.id.labelText;
      TextView detailText1 = ViewBindings.findChildViewById(rootView, id);
      if (detailText1 == null) {
        break missingId;
      }

      id = R.id.detailText2;
      TextView detailText2 = ViewBindings.findChildViewById(rootView, id);
      if (detailText2 == null) {
        break missingId;
      }

      id = R.id.detailText3;
      TextView detailText3 = ViewBindings.findChildViewById(rootView, id);
      if (detailText3 == null) {
        break missingId;
      }

      id = R.id.detailText4;
      TextView detailText4 = ViewBindings.findChildViewById(rootView, id);
      if (detailText4 == null) {
        break missingId;
      }

      id = R.id.detailText5;
      TextView detailText5 = ViewBindings.findChildViewById(rootView, id);
      if (detailText5 == null) {
        break missingId;
      }

      id = R.id.detailText6;
      TextView detailText6 = ViewBindings.findChildViewById(rootView, id);
      if (detailText6 == null) {
        break missingId;
      }

      id = R.id.detailText7;
      TextView detailText7 = ViewBindings.findChildViewById(rootView, id);
      if (detailText7 == null) {
        break missingId;
      }

      id = R.id.detailText8;
      TextView detailText8 = ViewBindings.findChildViewById(rootView, id);
      if (detailText8 == null) {
        break missingId;
      }

      id = R.id.detailText9;
      TextView detailText9 = ViewBindings.findChildViewById(rootView, id);
      if (detailText9 == null) {
        break missingId;
      }

      id = R.id.detailText10;
      TextView detailText10 = ViewBindings.findChildViewById(rootView, id);
      if (detailText10 == null) {
        break missingId;
      }

      id = R.id.detailText11;
      TextView detailText11 = ViewBindings.findChildViewById(rootView, id);
      if (detailText11 == null) {
        break missingId;
      }

      id = R.id.detailText12;
      TextView detailText12 = ViewBindings.findChildViewById(rootView, id);
      if (detailText12 == null) {
        break missingId;
      }

      id = R.id.detailText13;
      TextView detailText13 = ViewBindings.findChildViewById(rootView, id);
      if (detailText13 == null) {
        break missingId;
      }

      id = R.id.detailText14;
      TextView detailText14 = ViewBindings.findChildViewById(rootView, id);
      if (detailText14 == null) {
        break missingId;
      }

      id = R.id.detailText15;
      TextView detailText15 = ViewBindings.findChildViewById(rootView, id);
      if (detailText15 == null) {
        break missingId;
      }

      id = R.id.detailText16;
      TextView detailText16 = ViewBindings.findChildViewById(rootView, id);
      if (detailText16 == null) {
        break missingId;
      }

      id = R.id.detailText17;
      TextView detailText17 = ViewBindings.findChildViewById(rootView, id);
      if (detailText17 == null) {
        break missingId;
      }

      // This is the last of the thirty lookups; passing it means every required child exists with
      // a matching type.
      id = R.id.detailText18;
      TextView detailText18 = ViewBindings.findChildViewById(rootView, id);
      if (detailText18 == null) {
        break missingId;
      }

      // Only here is the root cast to ShadowLayout, so a root of another type throws
      // ClassCastException after all the lookups have run.
      return new ShadowDetailsBinding((ShadowLayout) rootView, divider, imageStart, imageEnd,
          rowOne, rowTwo, rowThree, rowFour, contentLayout, rowFive, rowSix, rowSeven, itemList,
          detailText1, detailText2, detailText3, detailText4, detailText5, detailText6, detailText7,
          detailText8, detailText9, detailText10, detailText11, detailText12, detailText13,
          detailText14, detailText15, detailText16, detailText17, detailText18);
    }
    // Reached only through a break. getResourceName turns the saved id into its full resource
    // name, such as one ending in id/rowThree, and the NullPointerException carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
