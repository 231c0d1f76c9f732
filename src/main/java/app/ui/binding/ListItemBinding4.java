/*
 * Binds the list_item4 layout: a FrameLayout root with three images, a LinearLayout, a divider and
 * five texts. inflate creates the tree and calls bind, which resolves ten ids in a fixed order and
 * throws a NullPointerException naming the first absent one. Otherwise all ten public fields are
 * set and never change afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

/**
 * View binding for the list item layout.
 */
public final class ListItemBinding4 implements ViewBinding {
  private final FrameLayout root;

  /**
   * Most fields use list_item4 ids, but imageThree comes from second_image_view, dividerView from
   * divider_view and textFour from value_eight; changing those ids in the layout must be matched
   * in bind.
   */
  public final ImageView imageOne;

  public final ImageView imageTwo;

  public final ImageView imageThree;

  public final LinearLayout linearContent;

  public final View dividerView;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final TextView textFour;

  public final TextView textFive;

  /**
   * Three ImageViews and five TextViews are passed by position, so a reordered argument in bind
   * would compile and bind the wrong view.
   */
  private ListItemBinding4(FrameLayout root, ImageView imageOne,
      ImageView imageTwo, ImageView imageThree,
      LinearLayout linearContent, View dividerView, TextView textOne,
      TextView textTwo, TextView textThree, TextView textFour,
      TextView textFive) {
    this.root = root;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.linearContent = linearContent;
    this.dividerView = dividerView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Each lookup records its id first, so the exception after the block names whichever of the ten
   * ids failed first in this sequence.
   */
  public static ListItemBinding4 bind(View rootView) {
    int id;
    missingId: {
      id = R.id.list_item4_image_one;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.list_item4_image_two;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.second_image_view;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.list_item4_linear_content;
      LinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
      if (linearContent == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.list_item4_text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.list_item4_text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.list_item4_text_three;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.value_eight;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.list_item4_text_five;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      // Reached only when all ten views were found; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new ListItemBinding4((FrameLayout) rootView, imageOne, imageTwo, imageThree,
          linearContent, dividerView, textOne, textTwo, textThree, textFour, textFive);
    }
    // Example: if divider_view were missing, the first four lookups pass, id holds
    // R.id.divider_view at the break, and that resource's name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ListItemBinding4 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent.
    View root = inflater.inflate(R.layout.list_item4, parent, false);
    if (attachToParent) {
      // The view joins parent before bind runs, so a missing child throws while the inflated view
      // is already attached.
      parent.addView(root);
    }
    return bind(root);
  }
}
