/*
 * Binds the material_card3 layout, a LinearLayout root holding a title, two MaterialCardViews with
 * ConstraintLayout content, four images, a row, three texts and three plain views. inflate builds
 * the tree and passes it to bind. bind checks sixteen children in a fixed order and takes the root
 * itself as rowTwo. It returns the binding only when every lookup succeeds, and reports the first
 * absent ID as a NullPointerException. Every reference is final and is set once in the
 * constructor.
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
import com.google.android.material.card.MaterialCardView;

public final class MaterialCardBinding3 implements ViewBinding {
  private final LinearLayout root;

  public final MaterialCardView cardOne;

  public final MaterialCardView cardTwo;

  public final ConstraintLayout contentOne;

  public final ConstraintLayout contentTwo;

  public final ImageView imageFour;

  public final ImageView imageOne;

  public final ImageView imageThree;

  public final ImageView imageTwo;

  public final TextView textOne;

  public final TextView textThree;

  public final TextView textTwo;

  public final TextView titleText;

  public final View viewOne;

  public final View viewThree;

  public final View viewTwo;

  /**
   * Takes eighteen references, root first, then the rest in the order bind finds them; rowOne and
   * rowTwo are declared below getRoot but are assigned here like the others.
   */
  private MaterialCardBinding3(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull MaterialCardView cardOne, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
      @NonNull ImageView imageFour, @NonNull LinearLayout rowOne,
      @NonNull LinearLayout rowTwo, @NonNull ConstraintLayout contentOne,
      @NonNull MaterialCardView cardTwo, @NonNull ConstraintLayout contentTwo,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
      @NonNull View viewOne, @NonNull View viewTwo, @NonNull View viewThree) {
    this.root = rootView;
    this.titleText = titleText;
    this.cardOne = cardOne;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.contentOne = contentOne;
    this.cardTwo = cardTwo;
    this.contentTwo = contentTwo;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
    this.viewThree = viewThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Assigned from the view under material_card3_row_one, looked up among the root's descendants.
   */
  public final LinearLayout rowOne;

  /**
   * Refers to the same LinearLayout object that getRoot returns, because bind casts the root
   * rather than looking it up.
   */
  public final LinearLayout rowTwo;

  @NonNull
  public static MaterialCardBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind receives this layout's own root rather than the parent that
    // inflate returns when attaching; the view is added to the parent below only if asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.material_card3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialCardBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.material_card3_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.material_card3_card_one;
      MaterialCardView cardOne = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.image_one;
      ImageView imageOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      // Image IDs do not follow field order: imageTwo comes from edit_personal_detail_chevron and
      // imageFour from image_two, so map fields to layout IDs by these lines, not by name.
      id = R.id.edit_personal_detail_chevron;
      ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.material_card3_image_three;
      ImageView imageThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.image_two;
      ImageView imageFour = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.material_card3_row_one;
      LinearLayout rowOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      // findChildViewById never returns the root itself, so the root is cast directly; a root that
      // is not a LinearLayout fails here with ClassCastException after seven lookups succeed.
      LinearLayout rowTwo = (LinearLayout) rootView;

      id = R.id.content_one;
      ConstraintLayout contentOne = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentOne == null) {
        break missingId;
      }

      // cardTwo must be a MaterialCardView under button_screen_content_layout, and contentTwo a
      // ConstraintLayout under card_item_content_layout; a wrong class throws ClassCastException
      // rather than the missing-ID error.
      id = R.id.button_screen_content_layout;
      MaterialCardView cardTwo = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = R.id.card_item_content_layout;
      ConstraintLayout contentTwo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentTwo == null) {
        break missingId;
      }

      id = R.id.material_card3_text_one;
      TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.material_card3_text_two;
      TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      // The three plain views are held as View, so only their presence is checked; viewThree comes
      // from card_item_divider.
      id = R.id.material_card3_view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.material_card3_view_two;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      id = R.id.card_item_divider;
      View viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      return new MaterialCardBinding3((LinearLayout) rootView, titleText, cardOne, imageOne,
          imageTwo, imageThree, imageFour, rowOne, rowTwo, contentOne, cardTwo, contentTwo,
          textOne, textTwo, textThree, viewOne, viewTwo, viewThree);
    }
    // id names the lookup that broke out of the block, e.g. text_view when textOne and textTwo
    // exist but textThree does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
