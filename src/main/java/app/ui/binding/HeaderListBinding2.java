/*
 * Collects the views of a screen rooted at a CoordinatorLayout into typed fields: a header view,
 * two frames, a list, an info row, an avatar, a spacer, two dividers and seven text views. bind is
 * the only entry point. It searches for sixteen child IDs in a fixed order and constructs the
 * binding only when all of them are present. Otherwise it throws with the name of the first ID it
 * failed to find. The root passed to bind must already be inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.SetelHeaderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderListBinding2 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout headerFrame;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout infoRow;

  /**
   * Only the reference is stored; this class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SetelHeaderView headerView;

  @NonNull
  public final Space spacerView;

  /**
   * Filled from R.id.coordinator_screen2_description_text, the same ID that WebViewBinding reads
   * into its statusText.
   */
  @NonNull
  public final TextView detailText1;

  @NonNull
  public final TextView detailText2;

  @NonNull
  public final TextView detailText3;

  /**
   * Filled from R.id.title_view rather than from an ID in the header_list2 series used by its
   * siblings.
   */
  @NonNull
  public final TextView detailText4;

  @NonNull
  public final TextView detailText5;

  @NonNull
  public final TextView subtitleText;

  /**
   * Filled from R.id.value_text.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  /**
   * Parameters follow the field order, not the lookup order in bind, so bind reorders its locals
   * in the call. Seven TextView and two View parameters sit side by side, so a swapped argument
   * would compile and bind the wrong view.
   */
  private HeaderListBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull FrameLayout headerFrame,
      @NonNull ImageView avatarImage, @NonNull LinearLayout infoRow, @NonNull RecyclerView listView,
      @NonNull SetelHeaderView headerView, @NonNull Space spacerView, @NonNull TextView detailText1,
      @NonNull TextView detailText2, @NonNull TextView detailText3, @NonNull TextView detailText4,
      @NonNull TextView detailText5, @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull View dividerBottom, @NonNull View dividerTop) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.headerFrame = headerFrame;
    this.avatarImage = avatarImage;
    this.infoRow = infoRow;
    this.listView = listView;
    this.headerView = headerView;
    this.spacerView = spacerView;
    this.detailText1 = detailText1;
    this.detailText2 = detailText2;
    this.detailText3 = detailText3;
    this.detailText4 = detailText4;
    this.detailText5 = detailText5;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderListBinding2 bind(@NonNull View rootView) {
    // Tracks the ID being searched, so the throw below can name exactly the one that was not
    // found.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and reaching the throw.
    missingId: {
      id = R.id.coordinator_screen2_description_text;
      // findChildViewById returns null when no view beneath the root has the ID, which triggers
      // the break. A view with a different class would raise ClassCastException here instead.
      TextView detailText1 = ViewBindings.findChildViewById(rootView, id);
      if (detailText1 == null) {
        break missingId;
      }

      id = R.id.header_list2_detail_text2;
      TextView detailText2 = ViewBindings.findChildViewById(rootView, id);
      if (detailText2 == null) {
        break missingId;
      }

      id = R.id.header_list2_content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.header_list2_divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.header_list2_divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.header_list2_avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.info_row;
      LinearLayout infoRow = ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }

      id = R.id.header_frame;
      FrameLayout headerFrame = ViewBindings.findChildViewById(rootView, id);
      if (headerFrame == null) {
        break missingId;
      }

      id = R.id.header_list2_list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.spacer_view;
      Space spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = R.id.header_list2_detail_text3;
      TextView detailText3 = ViewBindings.findChildViewById(rootView, id);
      if (detailText3 == null) {
        break missingId;
      }

      // Lookup order decides which ID is reported: if title_view and header were both missing, the
      // message names title_view because it is searched first. header is the last lookup, so its
      // absence is reported only when all fifteen IDs before it exist.
      id = R.id.title_view;
      TextView detailText4 = ViewBindings.findChildViewById(rootView, id);
      if (detailText4 == null) {
        break missingId;
      }

      id = R.id.header_list2_detail_text5;
      TextView detailText5 = ViewBindings.findChildViewById(rootView, id);
      if (detailText5 == null) {
        break missingId;
      }

      id = R.id.header_list2_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.header;
      SetelHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout and fails with ClassCastException
      // otherwise, which can only happen after all sixteen lookups have succeeded.
      return new HeaderListBinding2((CoordinatorLayout) rootView, contentFrame, headerFrame,
          avatarImage, infoRow, listView, headerView, spacerView, detailText1, detailText2,
          detailText3, detailText4, detailText5, subtitleText, titleText, dividerBottom, dividerTop);
    }
    // getResourceName expands the failing ID into its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
