/*
 * Binds the views of a screen whose root is a CoordinatorLayout. It exposes the app bar, toolbar,
 * buttons, amount field, icons, rows, cards, layouts, a RecyclerView, a NestedScrollView and text
 * views as final public fields. Only bind is provided, so the tree must already be inflated and
 * passed in. bind looks up forty descendants by id in a fixed order. Two of them are include
 * roots, which are wrapped in their own binding types instead of being stored as views. A missing
 * id aborts the lookup with NullPointerException, so no instance is ever built from a partial set
 * of views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.BadgeView;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.CustomAmountEditText;
import com.alsaria.zap.ui.view.TopupMethodView;

public final class TopupScreenBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as CoordinatorLayout, matching the cast applied in
   * bind.
   */
  private final CoordinatorLayout root;

  public final AppBarLayout appBar;

  public final BadgeView badge;

  /**
   * Barrier is a ConstraintLayout helper that is itself a View, which is why it can be found and
   * stored by id like the other children.
   */
  public final Barrier barrier;

  public final ButtonComponent primaryButton;

  public final ButtonComponent secondaryButton;

  public final ButtonComponent tertiaryButton;

  /**
   * Holds a nested binding, not a view. bind finds the include's root by id and passes it to
   * IncludedCardBinding.bind.
   */
  public final IncludedCardBinding contentInclude;

  public final CustomAmountEditText amountEditText;

  public final ImageView icon1;

  public final ImageView icon2;

  public final ImageView icon3;

  public final ImageView icon4;

  public final ImageView icon5;

  public final ImageView icon6;

  public final ImageView icon7;

  public final ImageView icon8;

  public final ImageView icon9;

  public final ConstraintLayout summaryLayout;

  public final LinearLayout firstRow;

  public final LinearLayout secondRow;

  public final CardView firstCard;

  public final CardView secondCard;

  /**
   * A nested binding built from the includedSummary view with DetailRowBinding.bind, in the same
   * way as contentInclude.
   */
  public final DetailRowBinding includedSummary;

  public final ConstraintLayout layout1;

  public final ConstraintLayout layout2;

  public final ConstraintLayout layout3;

  public final ConstraintLayout layout4;

  public final ConstraintLayout layout5;

  public final RecyclerView recyclerView;

  public final NestedScrollView scrollView;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  public final TextView textView7;

  public final MaterialToolbar toolbar;

  public final TextView titleText;

  public final TopupMethodView topupMethodView;

  /**
   * Only stores references. All null and type checking happens in bind, the only caller of this
   * private constructor.
   */
  private TopupScreenBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBar,
      @NonNull BadgeView badge, @NonNull Barrier barrier, @NonNull ButtonComponent primaryButton,
      @NonNull ButtonComponent secondaryButton, @NonNull ButtonComponent tertiaryButton,
      @NonNull IncludedCardBinding contentInclude, @NonNull CustomAmountEditText amountEditText,
      @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull ImageView icon3,
      @NonNull ImageView icon4, @NonNull ImageView icon5, @NonNull ImageView icon6,
      @NonNull ImageView icon7, @NonNull ImageView icon8, @NonNull ImageView icon9,
      @NonNull ConstraintLayout summaryLayout, @NonNull LinearLayout firstRow,
      @NonNull LinearLayout secondRow, @NonNull CardView firstCard, @NonNull CardView secondCard,
      @NonNull DetailRowBinding includedSummary, @NonNull ConstraintLayout layout1,
      @NonNull ConstraintLayout layout2, @NonNull ConstraintLayout layout3,
      @NonNull ConstraintLayout layout4, @NonNull ConstraintLayout layout5,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull MaterialToolbar toolbar, @NonNull TextView titleText,
      @NonNull TopupMethodView topupMethodView) {
    this.root = root;
    this.appBar = appBar;
    this.badge = badge;
    this.barrier = barrier;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.contentInclude = contentInclude;
    this.amountEditText = amountEditText;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.icon7 = icon7;
    this.icon8 = icon8;
    this.icon9 = icon9;
    this.summaryLayout = summaryLayout;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.includedSummary = includedSummary;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.topupMethodView = topupMethodView;
  }

  /**
   * view is used as the starting point of every search and as the source of Resources for the
   * error message. It must also be the CoordinatorLayout root for the final cast to succeed.
   */
  public static TopupScreenBinding bind(View view) {
    // id tracks the id currently being searched. Every break leaves it pointing at the first
    // lookup that returned null, and the code after the labeled block turns that id into the
    // exception message.
    int id = R.id.appBar;
    missingId: {
    AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, id);
    if (appBar == null) {
      break missingId;
    }

    id = R.id.badge;
    // Worked case: if appBar exists but badge does not, this lookup returns null and id is
    // R.id.badge. The break then yields the fixed prefix followed by a resource name ending in
    // id/badge.
    BadgeView badge = (BadgeView) ViewBindings.findChildViewById(view, id);
    if (badge == null) {
      break missingId;
    }

    id = R.id.barrier;
    Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
    if (barrier == null) {
      break missingId;
    }

    id = R.id.primaryButton;
    // The three ButtonComponent lookups run in primary, secondary, tertiary order. If several are
    // missing, only the first is reported.
    ButtonComponent primaryButton = (ButtonComponent) ViewBindings.findChildViewById(view, id);
    if (primaryButton == null) {
      break missingId;
    }

    id = R.id.secondaryButton;
    ButtonComponent secondaryButton = (ButtonComponent) ViewBindings.findChildViewById(view, id);
    if (secondaryButton == null) {
      break missingId;
    }

    id = R.id.tertiaryButton;
    ButtonComponent tertiaryButton = (ButtonComponent) ViewBindings.findChildViewById(view, id);
    if (tertiaryButton == null) {
      break missingId;
    }

    id = R.id.contentInclude;
    // The include is first found as a plain View and null-checked like the others. Only then is it
    // handed to IncludedCardBinding.bind, and the raw view itself is not stored.
    View contentInclude = ViewBindings.findChildViewById(view, id);
    if (contentInclude == null) {
      break missingId;
    }
    // The nested binding is created here, before the remaining lookups run. It is therefore built
    // even when a later view turns out to be missing and bind throws.
    IncludedCardBinding binding_contentInclude = IncludedCardBinding.bind(contentInclude);

    id = R.id.amountEditText;
    // The cast runs before the null check, so a non-null view of another class under this id
    // throws ClassCastException rather than the missing-id exception.
    CustomAmountEditText amountEditText = (CustomAmountEditText) ViewBindings.findChildViewById(view, id);
    if (amountEditText == null) {
      break missingId;
    }

    id = R.id.icon1;
    // The nine icons are checked one by one in numeric order. A gap at icon5, for instance, stops
    // the search with id set to R.id.icon5, and icon6 through icon9 are never looked up.
    ImageView icon1 = (ImageView) ViewBindings.findChildViewById(view, id);
    if (icon1 == null) {
      break missingId;
    }

    id = R.id.icon2;
    ImageView icon2 = (ImageView) ViewBindings.findChildViewById(view, id);
    if (icon2 == null) {
      break missingId;
    }

    id = R.id.icon3;
    ImageView icon3 = (ImageView) ViewBindings.findChildViewById(view, id);
    if (icon3 == null) {
      break missingId;
    }

    id = R.id.icon4;
    ImageView icon4 = (ImageView) ViewBindings.findChildViewById(view, id);
    if (icon4 == null) {
      break missingId;
    }

    id = R.id.icon5;
    ImageView icon5 = (ImageView) ViewBindings.findChildViewById(view, id);
    if (icon5 == null) {
      break missingId;
    }

    id = R.id.icon6;
    ImageView icon6 = (ImageView) ViewBindings.findChildViewById(view, id);
    if (icon6 == null) {
      break missingId;
    }

    id = R.id.icon7;
    ImageView icon7 = (ImageView) ViewBindings.findChildViewById(view, id);
    if (icon7 == null) {
      break missingId;
    }

    id = R.id.icon8;
    ImageView icon8 = (ImageView) ViewBindings.findChildViewById(view, id);
    if (icon8 == null) {
      break missingId;
    }

    id = R.id.icon9;
    ImageView icon9 = (ImageView) ViewBindings.findChildViewById(view, id);
    if (icon9 == null) {
      break missingId;
    }

    id = R.id.summaryLayout;
    ConstraintLayout summaryLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
    if (summaryLayout == null) {
      break missingId;
    }

    id = R.id.firstRow;
    LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
    if (firstRow == null) {
      break missingId;
    }

    id = R.id.secondRow;
    LinearLayout secondRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
    if (secondRow == null) {
      break missingId;
    }

    id = R.id.firstCard;
    CardView firstCard = (CardView) ViewBindings.findChildViewById(view, id);
    if (firstCard == null) {
      break missingId;
    }

    id = R.id.secondCard;
    CardView secondCard = (CardView) ViewBindings.findChildViewById(view, id);
    if (secondCard == null) {
      break missingId;
    }

    id = R.id.includedSummary;
    // Found as a plain View like contentInclude, then wrapped by DetailRowBinding.bind. The screen
    // cannot bind at all unless this include is present.
    View includedSummary = ViewBindings.findChildViewById(view, id);
    if (includedSummary == null) {
      break missingId;
    }
    DetailRowBinding binding_includedSummary = DetailRowBinding.bind(includedSummary);

    id = R.id.layout1;
    ConstraintLayout layout1 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
    if (layout1 == null) {
      break missingId;
    }

    id = R.id.layout2;
    ConstraintLayout layout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
    if (layout2 == null) {
      break missingId;
    }

    id = R.id.layout3;
    ConstraintLayout layout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
    if (layout3 == null) {
      break missingId;
    }

    id = R.id.layout4;
    ConstraintLayout layout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
    if (layout4 == null) {
      break missingId;
    }

    id = R.id.layout5;
    ConstraintLayout layout5 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
    if (layout5 == null) {
      break missingId;
    }

    id = R.id.recyclerView;
    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
    if (recyclerView == null) {
      break missingId;
    }

    id = R.id.scrollView;
    NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
    if (scrollView == null) {
      break missingId;
    }

    id = R.id.textView1;
    TextView textView1 = (TextView) ViewBindings.findChildViewById(view, id);
    if (textView1 == null) {
      break missingId;
    }

    id = R.id.textView2;
    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
    if (textView2 == null) {
      break missingId;
    }

    id = R.id.textView3;
    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
    if (textView3 == null) {
      break missingId;
    }

    id = R.id.textView4;
    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
    if (textView4 == null) {
      break missingId;
    }

    id = R.id.textView5;
    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
    if (textView5 == null) {
      break missingId;
    }

    id = R.id.textView6;
    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
    if (textView6 == null) {
      break missingId;
    }

    id = R.id.textView7;
    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, id);
    if (textView7 == null) {
      break missingId;
    }

    id = R.id.toolbar;
    // The search starts from view rather than from appBar, so the toolbar is found wherever it
    // sits in the tree.
    MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
    if (toolbar == null) {
      break missingId;
    }

    id = R.id.titleText;
    TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
    if (titleText == null) {
      break missingId;
    }

    id = R.id.topupMethodView;
    TopupMethodView topupMethodView = (TopupMethodView) ViewBindings.findChildViewById(view, id);
    if (topupMethodView == null) {
      break missingId;
    }

    // Reached only after every lookup succeeds. The root cast to CoordinatorLayout throws
    // ClassCastException if the passed view has another type, and the two nested bindings are
    // passed in place of their include views.
    return new TopupScreenBinding((CoordinatorLayout) view, appBar, badge, barrier, primaryButton,
        secondaryButton, tertiaryButton, binding_contentInclude, amountEditText, icon1, icon2,
        icon3, icon4, icon5, icon6, icon7, icon8, icon9, summaryLayout, firstRow, secondRow,
        firstCard, secondCard, binding_includedSummary, layout1, layout2, layout3, layout4, layout5,
        recyclerView, scrollView, textView1, textView2, textView3, textView4, textView5, textView6,
        textView7, toolbar, titleText, topupMethodView);
    }
    // Runs only after a break. getResourceName turns the failed numeric id into its
    // package:type/entry name and throws Resources.NotFoundException if the id is unknown to
    // view's resources.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

}
