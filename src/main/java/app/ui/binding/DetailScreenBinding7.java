/*
 * Exposes the views of a voucher selection detail screen rooted in a CoordinatorLayout. The screen
 * has a call-to-action ButtonComponent, header and footer layouts, a NestedScrollView, several
 * images and text views, a nested ToolbarHeaderBinding and a header view. inflate builds the
 * layout from R.layout.detail_screen7 and hands it to bind. bind runs twenty lookups in a fixed
 * order, wraps one of the found views in its own binding, and constructs the holder only once
 * every lookup has succeeded. If any view is missing, bind throws NullPointerException naming the
 * first id that was not found, so no partly filled binding is ever returned.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.SetelHeaderView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailScreenBinding7 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ButtonComponent ctaBtnComponent;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ConstraintLayout headerContent;

  /**
   * Although its name suggests a row, metaDataRow is typed and cast as ImageView. The view with id
   * meta_data_row must be an ImageView, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView metaDataRow;

  @NonNull
  public final ImageView paymentBillInfoChevronImageView;

  @NonNull
  public final ImageView selectVoucherImageView;

  @NonNull
  public final ImageView selectedVoucherImageView;

  @NonNull
  public final ImageView voucherBodyColumn1ImgChevron1;

  /**
   * A nested binding rather than a view. It is built from the view found by voucher_header, and
   * its own fields reach the views inside that view.
   */
  @NonNull
  public final ToolbarHeaderBinding voucherHeader;

  @NonNull
  public final ConstraintLayout voucherSelectionLayout;

  @NonNull
  public final NestedScrollView voucherSelectionScrollView;

  @NonNull
  public final TextView voucherSelectionSubtitleText;

  @NonNull
  public final TextView voucherSelectionTitleTxt1;

  @NonNull
  public final TextView voucherSelectionTitleTxt2;

  @NonNull
  public final TextView voucherSelectionTitleTxt3;

  @NonNull
  public final TextView voucherSelectionTitleTxt4;

  @NonNull
  public final TextView voucherSelectionVoucherDescTv;

  @NonNull
  public final TextView voucherSelectionVoucherTitleTv;

  /**
   * Bound to the id header, while the field named header holds detail_screen7_header, so the two
   * names point the opposite way from their ids.
   */
  @NonNull
  public final SetelHeaderView voucherView;

  /**
   * Besides the root, the constructor takes twenty arguments, many of the same type: five
   * ImageViews, seven TextViews and four ConstraintLayouts. A swap among same-typed arguments
   * compiles without error, so bind must keep this exact order.
   */
  private DetailScreenBinding7(@NonNull CoordinatorLayout rootView,
      @NonNull ButtonComponent ctaBtnComponent, @NonNull ConstraintLayout footer,
      @NonNull ConstraintLayout header, @NonNull ConstraintLayout headerContent,
      @NonNull ImageView metaDataRow,
      @NonNull ImageView paymentBillInfoChevronImageView,
      @NonNull ImageView selectVoucherImageView, @NonNull ImageView selectedVoucherImageView,
      @NonNull ImageView voucherBodyColumn1ImgChevron1, @NonNull ToolbarHeaderBinding voucherHeader,
      @NonNull ConstraintLayout voucherSelectionLayout,
      @NonNull NestedScrollView voucherSelectionScrollView,
      @NonNull TextView voucherSelectionSubtitleText, @NonNull TextView voucherSelectionTitleTxt1,
      @NonNull TextView voucherSelectionTitleTxt2, @NonNull TextView voucherSelectionTitleTxt3,
      @NonNull TextView voucherSelectionTitleTxt4,
      @NonNull TextView voucherSelectionVoucherDescTv,
      @NonNull TextView voucherSelectionVoucherTitleTv,
      @NonNull SetelHeaderView voucherView) {
    this.rootView = rootView;
    this.ctaBtnComponent = ctaBtnComponent;
    this.footer = footer;
    this.header = header;
    this.headerContent = headerContent;
    this.metaDataRow = metaDataRow;
    this.paymentBillInfoChevronImageView = paymentBillInfoChevronImageView;
    this.selectVoucherImageView = selectVoucherImageView;
    this.selectedVoucherImageView = selectedVoucherImageView;
    this.voucherBodyColumn1ImgChevron1 = voucherBodyColumn1ImgChevron1;
    this.voucherHeader = voucherHeader;
    this.voucherSelectionLayout = voucherSelectionLayout;
    this.voucherSelectionScrollView = voucherSelectionScrollView;
    this.voucherSelectionSubtitleText = voucherSelectionSubtitleText;
    this.voucherSelectionTitleTxt1 = voucherSelectionTitleTxt1;
    this.voucherSelectionTitleTxt2 = voucherSelectionTitleTxt2;
    this.voucherSelectionTitleTxt3 = voucherSelectionTitleTxt3;
    this.voucherSelectionTitleTxt4 = voucherSelectionTitleTxt4;
    this.voucherSelectionVoucherDescTv = voucherSelectionVoucherDescTv;
    this.voucherSelectionVoucherTitleTv = voucherSelectionVoucherTitleTv;
    this.voucherView = voucherView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailScreenBinding7 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; parent only supplies layout parameters. When
    // attachToParent is true the view is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.detail_screen7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailScreenBinding7 bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found. The
    // order of the lookups decides which missing id gets reported when several are absent.
    missingId: {
      id = R.id.cta_btn_component;
      // Each cast assumes the view with that id has the stated type. A view of another type throws
      // ClassCastException here instead of taking the missing-id path.
      ButtonComponent ctaBtnComponent = (ButtonComponent) ViewBindings.findChildViewById(rootView, id);
      if (ctaBtnComponent == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.detail_screen7_header;
      ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_content;
      ConstraintLayout headerContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerContent == null) {
        break missingId;
      }

      id = R.id.meta_data_row;
      ImageView metaDataRow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (metaDataRow == null) {
        break missingId;
      }

      id = R.id.payment_bill_info_chevron_image_view;
      ImageView paymentBillInfoChevronImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (paymentBillInfoChevronImageView == null) {
        break missingId;
      }

      id = R.id.select_voucher_image_view;
      ImageView selectVoucherImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectVoucherImageView == null) {
        break missingId;
      }

      id = R.id.selected_voucher_image_view;
      ImageView selectedVoucherImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectedVoucherImageView == null) {
        break missingId;
      }

      id = R.id.voucher_body_column1_img_chevron1;
      ImageView voucherBodyColumn1ImgChevron1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (voucherBodyColumn1ImgChevron1 == null) {
        break missingId;
      }

      id = R.id.voucher_header;
      // The included view is first checked like any other and only then wrapped. Anything thrown
      // by ToolbarHeaderBinding.bind leaves this method directly, bypassing the missing-id message
      // below, and the lookups after it are not reached.
      View voucherHeader = ViewBindings.findChildViewById(rootView, id);
      if (voucherHeader == null) {
        break missingId;
      }
      ToolbarHeaderBinding binding_voucherHeader = ToolbarHeaderBinding.bind(voucherHeader);

      id = R.id.voucher_selection_layout;
      ConstraintLayout voucherSelectionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (voucherSelectionLayout == null) {
        break missingId;
      }

      id = R.id.voucher_selection_scroll_view;
      NestedScrollView voucherSelectionScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (voucherSelectionScrollView == null) {
        break missingId;
      }

      id = R.id.voucher_selection_subtitle_text;
      TextView voucherSelectionSubtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (voucherSelectionSubtitleText == null) {
        break missingId;
      }

      id = R.id.voucher_selection_title_txt1;
      TextView voucherSelectionTitleTxt1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (voucherSelectionTitleTxt1 == null) {
        break missingId;
      }

      id = R.id.voucher_selection_title_txt2;
      TextView voucherSelectionTitleTxt2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (voucherSelectionTitleTxt2 == null) {
        break missingId;
      }

      id = R.id.voucher_selection_title_txt3;
      TextView voucherSelectionTitleTxt3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (voucherSelectionTitleTxt3 == null) {
        break missingId;
      }

      id = R.id.voucher_selection_title_txt4;
      TextView voucherSelectionTitleTxt4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (voucherSelectionTitleTxt4 == null) {
        break missingId;
      }

      // The description and title text views use the ids button_two_labels_title_text and
      // value_text. value_text is also used by CardListBinding2; the lookup only searches under
      // this root, so the shared id does not clash.
      id = R.id.button_two_labels_title_text;
      TextView voucherSelectionVoucherDescTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (voucherSelectionVoucherDescTv == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView voucherSelectionVoucherTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (voucherSelectionVoucherTitleTv == null) {
        break missingId;
      }

      id = R.id.header;
      SetelHeaderView voucherView = (SetelHeaderView) ViewBindings.findChildViewById(rootView, id);
      if (voucherView == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all twenty lookups. A wrong root type
      // therefore surfaces as ClassCastException rather than as a missing view.
      return new DetailScreenBinding7((CoordinatorLayout) rootView, ctaBtnComponent, footer, header,
          headerContent, metaDataRow, paymentBillInfoChevronImageView, selectVoucherImageView,
          selectedVoucherImageView, voucherBodyColumn1ImgChevron1, binding_voucherHeader,
          voucherSelectionLayout, voucherSelectionScrollView, voucherSelectionSubtitleText,
          voucherSelectionTitleTxt1, voucherSelectionTitleTxt2, voucherSelectionTitleTxt3,
          voucherSelectionTitleTxt4, voucherSelectionVoucherDescTv,
          voucherSelectionVoucherTitleTv, voucherView);
    }
    // Example: if voucher_selection_title_txt3 is absent, id still holds it here, and the
    // exception text ends in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
