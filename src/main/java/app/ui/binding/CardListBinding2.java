/*
 * Wraps a card list layout whose ConstraintLayout root holds a chevron image, a saved-cards
 * RecyclerView, two text views, a MaterialCardView and two plain views. inflate builds the layout
 * from R.layout.card_list2 and hands it straight to bind. bind resolves every required view under
 * the root in order and throws if any is absent, so a returned binding has every field set. The
 * root is reachable both through getRoot and through editPersonalDetailManageCards2, which hold
 * the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alsaria.zap.R;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardListBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView editPersonalDetailChevron;

  /**
   * Same object as rootView: bind stores the cast root here instead of a looked-up child.
   */
  @NonNull
  public final ConstraintLayout editPersonalDetailManageCards2;

  @NonNull
  public final RecyclerView manageCardsSavedCardsRv;

  @NonNull
  public final TextView manageCardsSubtitle;

  @NonNull
  public final TextView manageCardsSubtitle2;

  @NonNull
  public final MaterialCardView manageCardsTitleCardView2;

  @NonNull
  public final View manageCardsTitleDivider2;

  @NonNull
  public final View manageCardsTitleFooter2;

  private CardListBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ImageView editPersonalDetailChevron,
      @NonNull ConstraintLayout editPersonalDetailManageCards2,
      @NonNull RecyclerView manageCardsSavedCardsRv, @NonNull TextView manageCardsSubtitle,
      @NonNull TextView manageCardsSubtitle2, @NonNull MaterialCardView manageCardsTitleCardView2,
      @NonNull View manageCardsTitleDivider2, @NonNull View manageCardsTitleFooter2) {
    this.rootView = rootView;
    this.editPersonalDetailChevron = editPersonalDetailChevron;
    this.editPersonalDetailManageCards2 = editPersonalDetailManageCards2;
    this.manageCardsSavedCardsRv = manageCardsSavedCardsRv;
    this.manageCardsSubtitle = manageCardsSubtitle;
    this.manageCardsSubtitle2 = manageCardsSubtitle2;
    this.manageCardsTitleCardView2 = manageCardsTitleCardView2;
    this.manageCardsTitleDivider2 = manageCardsTitleDivider2;
    this.manageCardsTitleFooter2 = manageCardsTitleFooter2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false even when attachToParent is true, so parent
    // only supplies layout parameters; it is added by hand just below. parent must be non-null
    // when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.card_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardListBinding2 bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id it was looking for,
    // which the error path below turns into a readable name.
    missingId: {
      id = R.id.edit_personal_detail_chevron;
      ImageView editPersonalDetailChevron = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (editPersonalDetailChevron == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A root that is not a ConstraintLayout therefore
      // fails with ClassCastException after the chevron is found but before the remaining ids are
      // checked.
      ConstraintLayout editPersonalDetailManageCards2 = (ConstraintLayout) rootView;

      id = R.id.manage_cards_saved_cards_rv;
      RecyclerView manageCardsSavedCardsRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (manageCardsSavedCardsRv == null) {
        break missingId;
      }

      // The two subtitle fields are found by the ids title_view and value_text, so their names do
      // not match the layout ids they come from.
      id = R.id.title_view;
      TextView manageCardsSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (manageCardsSubtitle == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView manageCardsSubtitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (manageCardsSubtitle2 == null) {
        break missingId;
      }

      id = R.id.manage_cards_title_card_view2;
      MaterialCardView manageCardsTitleCardView2 = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (manageCardsTitleCardView2 == null) {
        break missingId;
      }

      id = R.id.manage_cards_title_divider2;
      // The divider and footer are kept as plain View, so any view type with these ids is accepted
      // without a cast.
      View manageCardsTitleDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (manageCardsTitleDivider2 == null) {
        break missingId;
      }

      id = R.id.manage_cards_title_footer2;
      View manageCardsTitleFooter2 = ViewBindings.findChildViewById(rootView, id);
      if (manageCardsTitleFooter2 == null) {
        break missingId;
      }

      return new CardListBinding2((ConstraintLayout) rootView, editPersonalDetailChevron,
          editPersonalDetailManageCards2, manageCardsSavedCardsRv, manageCardsSubtitle,
          manageCardsSubtitle2, manageCardsTitleCardView2, manageCardsTitleDivider2,
          manageCardsTitleFooter2);
    }
    // Example: if manage_cards_title_divider2 is missing, id still holds it when the block is
    // left, and the message ends in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
