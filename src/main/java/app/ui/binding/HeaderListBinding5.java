/*
 * Wraps an inflated header_list view tree so callers reach each child through a typed final field
 * instead of repeated ID lookups. inflate creates the tree from R.layout.header_list and hands it
 * to bind; bind can also be called on a tree inflated elsewhere. bind resolves every child by
 * resource ID in a fixed order. It builds the instance only when all are present, and otherwise
 * throws naming the first missing ID. The instance holds no state beyond these references, and
 * getRoot returns the tree's CoordinatorLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.SetelHeaderView;

public final class HeaderListBinding5 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ButtonComponent buttonSecondComponent;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final FrameLayout dropdownContainer;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView headerValueText;

  @NonNull
  public final SetelHeaderView headerView;

  @NonNull
  public final FrameLayout historyContainer;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final TextView historyText;

  @NonNull
  public final TextView historyValueText;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final TextView metricsText;

  @NonNull
  public final TextView metricsValueText;

  @NonNull
  public final ButtonComponent sendMoneyPlanetButton;

  /**
   * Parameter order differs from field order and must match the argument list in bind exactly. Six
   * parameters are TextViews, three are FrameLayouts and two each are RecyclerViews,
   * ConstraintLayouts and ButtonComponents. A swapped pair such as contentList and historyList
   * would compile and silently bind the wrong view.
   */
  private HeaderListBinding5(@NonNull CoordinatorLayout rootView,
      @NonNull ButtonComponent sendMoneyPlanetButton,
      @NonNull ButtonComponent buttonSecondComponent, @NonNull ConstraintLayout bottomLayout,
      @NonNull FrameLayout dropdownContainer, @NonNull FrameLayout historyContainer,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView logoIcon,
      @NonNull FrameLayout contentContainer, @NonNull RecyclerView contentList,
      @NonNull RecyclerView historyList, @NonNull TextView headerText,
      @NonNull TextView headerValueText, @NonNull TextView historyText,
      @NonNull TextView historyValueText, @NonNull TextView metricsText,
      @NonNull TextView metricsValueText, @NonNull SetelHeaderView headerView) {
    this.rootView = rootView;
    this.sendMoneyPlanetButton = sendMoneyPlanetButton;
    this.buttonSecondComponent = buttonSecondComponent;
    this.bottomLayout = bottomLayout;
    this.dropdownContainer = dropdownContainer;
    this.historyContainer = historyContainer;
    this.headerLayout = headerLayout;
    this.logoIcon = logoIcon;
    this.contentContainer = contentContainer;
    this.contentList = contentList;
    this.historyList = historyList;
    this.headerText = headerText;
    this.headerValueText = headerValueText;
    this.historyText = historyText;
    this.historyValueText = historyValueText;
    this.metricsText = metricsText;
    this.metricsValueText = metricsValueText;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderListBinding5 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent
    // without adding the view. The flag is then applied by hand, so bind always receives the
    // inflated root rather than parent, which the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.header_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Goes through the same checks as a direct bind call, so inflate never returns a partly filled
    // binding.
    return bind(root);
  }

  @NonNull
  public static HeaderListBinding5 bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed; each step assigns it before searching.
    int id;
    // Lookups run in this fixed order and the first null one breaks out, so only the first missing
    // view is reported even if several are absent. Example: if send_money_planet_button and
    // button_second_component exist but bottom_layout does not, id equals R.id.bottom_layout at
    // the break and the message names bottom_layout.
    missingId: {
      id = R.id.send_money_planet_button;
      // findChildViewById searches below rootView rather than matching rootView itself. It is
      // generically typed, so the assignment casts the result to ButtonComponent; a view of
      // another class under this ID fails with ClassCastException instead of taking the missing-ID
      // path.
      ButtonComponent sendMoneyPlanetButton = ViewBindings.findChildViewById(rootView, id);
      if (sendMoneyPlanetButton == null) {
        break missingId;
      }

      id = R.id.button_second_component;
      ButtonComponent buttonSecondComponent = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondComponent == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.dropdown_container;
      FrameLayout dropdownContainer = ViewBindings.findChildViewById(rootView, id);
      if (dropdownContainer == null) {
        break missingId;
      }

      id = R.id.history_container;
      FrameLayout historyContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyContainer == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // The field is logoIcon but the ID is header_logo_icon, so search the layout XML by the ID,
      // not the field name.
      id = R.id.header_logo_icon;
      ImageView logoIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoIcon == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.content_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.history_list;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.header_value_text;
      TextView headerValueText = ViewBindings.findChildViewById(rootView, id);
      if (headerValueText == null) {
        break missingId;
      }

      id = R.id.history_text;
      TextView historyText = ViewBindings.findChildViewById(rootView, id);
      if (historyText == null) {
        break missingId;
      }

      id = R.id.history_value_text;
      TextView historyValueText = ViewBindings.findChildViewById(rootView, id);
      if (historyValueText == null) {
        break missingId;
      }

      id = R.id.metrics_text;
      TextView metricsText = ViewBindings.findChildViewById(rootView, id);
      if (metricsText == null) {
        break missingId;
      }

      id = R.id.metrics_value_text;
      TextView metricsValueText = ViewBindings.findChildViewById(rootView, id);
      if (metricsValueText == null) {
        break missingId;
      }

      id = R.id.header_view;
      SetelHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout root to be a
      // CoordinatorLayout; any other root fails here with ClassCastException, not with the
      // missing-ID message.
      return new HeaderListBinding5((CoordinatorLayout) rootView, sendMoneyPlanetButton,
          buttonSecondComponent, bottomLayout, dropdownContainer, historyContainer, headerLayout,
          logoIcon, contentContainer, contentList, historyList, headerText, headerValueText,
          historyText, historyValueText, metricsText, metricsValueText, headerView);
    }
    // getResourceName returns the full name in package:type/entry form, so the message pinpoints
    // the layout ID. It throws Resources.NotFoundException itself if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
