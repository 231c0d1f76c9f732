/*
 * Binds the fragment_voucher_details layout to thirty-seven typed child views under a
 * ConstraintLayout root. inflate builds the tree and passes the root to bind. bind searches for
 * each id in a fixed alphabetical order and keeps each result in a local variable. Only when every
 * lookup succeeds are all of them passed to the private constructor. If a view is missing, the
 * search stops at that id and a NullPointerException names its resource. Library and custom view
 * types are part of the contract: a view found under an id must be an instance of the field's
 * class, or the lookup throws ClassCastException.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.deals.vouchers.details.VoucherDetailsBackgroundView;
import com.alsaria.zap.ui.view.NotificationComponentView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ncorti.slidetoact.SlideToActView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_voucher_details.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentVoucherDetailsBinding implements ViewBinding {
    /**
     * Returned by getRoot with its ConstraintLayout type, instead of the View type that the
     * ViewBinding interface declares.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so the lookup for this id accepts any view class. The same holds for
     * bind, dividerClaims, dividerTerms, progressBar and viewCodeBackground.
     */
    @NonNull
    public final View anchor;

    /**
     * A field named bind can sit beside the static method bind, because Java keeps field and
     * method names apart. Inside that method the local variable of the same name is the one used.
     */
    @NonNull
    public final View bind;

    @NonNull
    public final Button buttonHelp;

    @NonNull
    public final Button buttonViewOutlets;

    @NonNull
    public final View dividerClaims;

    @NonNull
    public final View dividerTerms;

    @NonNull
    public final ImageView imageBarcode;

    @NonNull
    public final ImageView imageHowToClaimArrow;

    @NonNull
    public final ImageView imageLogo;

    /**
     * Declared ShapeableImageView rather than ImageView, so the view under image_qrcode must be
     * that class or a subclass, or bind fails with ClassCastException. imageVoucher carries the
     * same requirement.
     */
    @NonNull
    public final ShapeableImageView imageQrcode;

    @NonNull
    public final ImageView imageTermsArrow;

    @NonNull
    public final ShapeableImageView imageVoucher;

    @NonNull
    public final LinearLayout layoutHowToClaim;

    @NonNull
    public final LinearLayout layoutTerms;

    @NonNull
    public final LinearLayout layoutWhatYouGet;

    /**
     * Its declared type is NotificationComponentView, so the lookup casts to that class.
     * viewTicket does the same for VoucherDetailsBackgroundView.
     */
    @NonNull
    public final NotificationComponentView notificationStation;

    @NonNull
    public final View progressBar;

    @NonNull
    public final RecyclerView recyclerHowToClaim;

    @NonNull
    public final RecyclerView recyclerTerms;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * The view under swipe_to_go must be a SlideToActView from the slidetoact library.
     */
    @NonNull
    public final SlideToActView swipeToGo;

    @NonNull
    public final TextView textBarcodeStateTitle;

    @NonNull
    public final TextView textExpiryTimer;

    @NonNull
    public final TextView textMerchantName;

    @NonNull
    public final TextView textOutletsDescription;

    @NonNull
    public final TextView textPointsLabel;

    @NonNull
    public final TextView textPointsValue;

    @NonNull
    public final TextView textUseBefore;

    @NonNull
    public final TextView textUseBeforeLabel;

    @NonNull
    public final TextView textUsedOn;

    @NonNull
    public final TextView textUsedOnLabel;

    @NonNull
    public final TextView textVoucherCode;

    @NonNull
    public final TextView textVoucherTitle;

    @NonNull
    public final TextView textWhatYouGetContent;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final View viewCodeBackground;

    @NonNull
    public final VoucherDetailsBackgroundView viewTicket;

    /**
     * Thirty-eight parameters, matched by position to the call at the end of bind. Long runs of
     * neighbours share a type; the text views from textBarcodeStateTitle to textWhatYouGetContent
     * are an example. A swapped pair there would still compile and silently bind the wrong view,
     * so adding or removing a view means changing the field, this list and that call together.
     */
    private FragmentVoucherDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull View anchor, @NonNull View bind, @NonNull Button buttonHelp, @NonNull Button buttonViewOutlets, @NonNull View dividerClaims, @NonNull View dividerTerms, @NonNull ImageView imageBarcode, @NonNull ImageView imageHowToClaimArrow, @NonNull ImageView imageLogo, @NonNull ShapeableImageView imageQrcode, @NonNull ImageView imageTermsArrow, @NonNull ShapeableImageView imageVoucher, @NonNull LinearLayout layoutHowToClaim, @NonNull LinearLayout layoutTerms, @NonNull LinearLayout layoutWhatYouGet, @NonNull NotificationComponentView notificationStation, @NonNull View progressBar, @NonNull RecyclerView recyclerHowToClaim, @NonNull RecyclerView recyclerTerms, @NonNull NestedScrollView scrollView, @NonNull SlideToActView swipeToGo, @NonNull TextView textBarcodeStateTitle, @NonNull TextView textExpiryTimer, @NonNull TextView textMerchantName, @NonNull TextView textOutletsDescription, @NonNull TextView textPointsLabel, @NonNull TextView textPointsValue, @NonNull TextView textUseBefore, @NonNull TextView textUseBeforeLabel, @NonNull TextView textUsedOn, @NonNull TextView textUsedOnLabel, @NonNull TextView textVoucherCode, @NonNull TextView textVoucherTitle, @NonNull TextView textWhatYouGetContent, @NonNull MaterialToolbar toolbar, @NonNull View viewCodeBackground, @NonNull VoucherDetailsBackgroundView viewTicket) {
        this.rootView = rootView;
        this.anchor = anchor;
        this.bind = bind;
        this.buttonHelp = buttonHelp;
        this.buttonViewOutlets = buttonViewOutlets;
        this.dividerClaims = dividerClaims;
        this.dividerTerms = dividerTerms;
        this.imageBarcode = imageBarcode;
        this.imageHowToClaimArrow = imageHowToClaimArrow;
        this.imageLogo = imageLogo;
        this.imageQrcode = imageQrcode;
        this.imageTermsArrow = imageTermsArrow;
        this.imageVoucher = imageVoucher;
        this.layoutHowToClaim = layoutHowToClaim;
        this.layoutTerms = layoutTerms;
        this.layoutWhatYouGet = layoutWhatYouGet;
        this.notificationStation = notificationStation;
        this.progressBar = progressBar;
        this.recyclerHowToClaim = recyclerHowToClaim;
        this.recyclerTerms = recyclerTerms;
        this.scrollView = scrollView;
        this.swipeToGo = swipeToGo;
        this.textBarcodeStateTitle = textBarcodeStateTitle;
        this.textExpiryTimer = textExpiryTimer;
        this.textMerchantName = textMerchantName;
        this.textOutletsDescription = textOutletsDescription;
        this.textPointsLabel = textPointsLabel;
        this.textPointsValue = textPointsValue;
        this.textUseBefore = textUseBefore;
        this.textUseBeforeLabel = textUseBeforeLabel;
        this.textUsedOn = textUsedOn;
        this.textUsedOnLabel = textUsedOnLabel;
        this.textVoucherCode = textVoucherCode;
        this.textVoucherTitle = textVoucherTitle;
        this.textWhatYouGetContent = textWhatYouGetContent;
        this.toolbar = toolbar;
        this.viewCodeBackground = viewCodeBackground;
        this.viewTicket = viewTicket;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates against the parent without attaching, so the layout params suit that parent
        // while the call returns the layout's own root for bind. If attachToParent is true, parent
        // must be non-null before addView runs.
        View root = inflater.inflate(R.layout.fragment_voucher_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVoucherDetailsBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Thirty-seven lookups share this block. Whichever one finds nothing breaks out to the
        // error path with id still set to it, and every lookup after it is skipped.
        missingId: {
            id = R.id.anchor;
            // findChildViewById searches only views below the root, not the root itself. It
            // returns null when the id is absent, and its generic result is cast to the local's
            // declared type at this assignment.
            View anchor = ViewBindings.findChildViewById(rootView, id);
            if (anchor == null) {
                break missingId;
            }

            id = R.id.bind;
            // This local shadows nothing that bind uses. It is passed to the constructor as its
            // third argument, after rootView and anchor.
            View bind = ViewBindings.findChildViewById(rootView, id);
            if (bind == null) {
                break missingId;
            }

            id = R.id.button_help;
            Button buttonHelp = ViewBindings.findChildViewById(rootView, id);
            if (buttonHelp == null) {
                break missingId;
            }

            id = R.id.button_view_outlets;
            Button buttonViewOutlets = ViewBindings.findChildViewById(rootView, id);
            if (buttonViewOutlets == null) {
                break missingId;
            }

            id = R.id.divider_claims;
            View dividerClaims = ViewBindings.findChildViewById(rootView, id);
            if (dividerClaims == null) {
                break missingId;
            }

            id = R.id.divider_terms;
            View dividerTerms = ViewBindings.findChildViewById(rootView, id);
            if (dividerTerms == null) {
                break missingId;
            }

            id = R.id.image_barcode;
            ImageView imageBarcode = ViewBindings.findChildViewById(rootView, id);
            if (imageBarcode == null) {
                break missingId;
            }

            id = R.id.image_how_to_claim_arrow;
            ImageView imageHowToClaimArrow = ViewBindings.findChildViewById(rootView, id);
            if (imageHowToClaimArrow == null) {
                break missingId;
            }

            id = R.id.image_logo;
            ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageLogo == null) {
                break missingId;
            }

            id = R.id.image_qrcode;
            // The cast to ShapeableImageView happens here. A plain ImageView with this id throws
            // ClassCastException instead of taking the null path, so no resource name is reported
            // for it.
            ShapeableImageView imageQrcode = ViewBindings.findChildViewById(rootView, id);
            if (imageQrcode == null) {
                break missingId;
            }

            id = R.id.image_terms_arrow;
            ImageView imageTermsArrow = ViewBindings.findChildViewById(rootView, id);
            if (imageTermsArrow == null) {
                break missingId;
            }

            id = R.id.image_voucher;
            ShapeableImageView imageVoucher = ViewBindings.findChildViewById(rootView, id);
            if (imageVoucher == null) {
                break missingId;
            }

            id = R.id.layout_how_to_claim;
            LinearLayout layoutHowToClaim = ViewBindings.findChildViewById(rootView, id);
            if (layoutHowToClaim == null) {
                break missingId;
            }

            id = R.id.layout_terms;
            LinearLayout layoutTerms = ViewBindings.findChildViewById(rootView, id);
            if (layoutTerms == null) {
                break missingId;
            }

            id = R.id.layout_what_you_get;
            LinearLayout layoutWhatYouGet = ViewBindings.findChildViewById(rootView, id);
            if (layoutWhatYouGet == null) {
                break missingId;
            }

            id = R.id.notification_station;
            // A custom view class is required here. If the layout gives this id a different view
            // class, bind throws ClassCastException rather than the missing-view error.
            NotificationComponentView notificationStation = ViewBindings.findChildViewById(rootView, id);
            if (notificationStation == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            // Because the local is typed View, any widget carrying progress_bar satisfies the
            // lookup. Only its absence stops bind.
            View progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recycler_how_to_claim;
            RecyclerView recyclerHowToClaim = ViewBindings.findChildViewById(rootView, id);
            if (recyclerHowToClaim == null) {
                break missingId;
            }

            id = R.id.recycler_terms;
            RecyclerView recyclerTerms = ViewBindings.findChildViewById(rootView, id);
            if (recyclerTerms == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.swipe_to_go;
            // A missing or mistyped slide view stops binding. All later lookups, from
            // text_barcode_state_title onward, are then never run.
            SlideToActView swipeToGo = ViewBindings.findChildViewById(rootView, id);
            if (swipeToGo == null) {
                break missingId;
            }

            id = R.id.text_barcode_state_title;
            // Fourteen TextView lookups follow in a row, one for each text field. The order here
            // decides which missing id is reported first but does not affect the result.
            TextView textBarcodeStateTitle = ViewBindings.findChildViewById(rootView, id);
            if (textBarcodeStateTitle == null) {
                break missingId;
            }

            id = R.id.text_expiry_timer;
            TextView textExpiryTimer = ViewBindings.findChildViewById(rootView, id);
            if (textExpiryTimer == null) {
                break missingId;
            }

            id = R.id.text_merchant_name;
            TextView textMerchantName = ViewBindings.findChildViewById(rootView, id);
            if (textMerchantName == null) {
                break missingId;
            }

            id = R.id.text_outlets_description;
            TextView textOutletsDescription = ViewBindings.findChildViewById(rootView, id);
            if (textOutletsDescription == null) {
                break missingId;
            }

            id = R.id.text_points_label;
            TextView textPointsLabel = ViewBindings.findChildViewById(rootView, id);
            if (textPointsLabel == null) {
                break missingId;
            }

            id = R.id.text_points_value;
            TextView textPointsValue = ViewBindings.findChildViewById(rootView, id);
            if (textPointsValue == null) {
                break missingId;
            }

            id = R.id.text_use_before;
            TextView textUseBefore = ViewBindings.findChildViewById(rootView, id);
            if (textUseBefore == null) {
                break missingId;
            }

            id = R.id.text_use_before_label;
            TextView textUseBeforeLabel = ViewBindings.findChildViewById(rootView, id);
            if (textUseBeforeLabel == null) {
                break missingId;
            }

            id = R.id.text_used_on;
            TextView textUsedOn = ViewBindings.findChildViewById(rootView, id);
            if (textUsedOn == null) {
                break missingId;
            }

            id = R.id.text_used_on_label;
            TextView textUsedOnLabel = ViewBindings.findChildViewById(rootView, id);
            if (textUsedOnLabel == null) {
                break missingId;
            }

            id = R.id.text_voucher_code;
            TextView textVoucherCode = ViewBindings.findChildViewById(rootView, id);
            if (textVoucherCode == null) {
                break missingId;
            }

            id = R.id.text_voucher_title;
            TextView textVoucherTitle = ViewBindings.findChildViewById(rootView, id);
            if (textVoucherTitle == null) {
                break missingId;
            }

            id = R.id.text_what_you_get_content;
            TextView textWhatYouGetContent = ViewBindings.findChildViewById(rootView, id);
            if (textWhatYouGetContent == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The toolbar id may also appear in other layouts. Each binding still only searches
            // below the root it is given.
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view_code_background;
            View viewCodeBackground = ViewBindings.findChildViewById(rootView, id);
            if (viewCodeBackground == null) {
                break missingId;
            }

            id = R.id.view_ticket;
            // The last lookup. If it returns null, every other view has already been found, and
            // view_ticket is the id reported.
            VoucherDetailsBackgroundView viewTicket = ViewBindings.findChildViewById(rootView, id);
            if (viewTicket == null) {
                break missingId;
            }

            // Reached only when all thirty-seven views were found. The root is cast to
            // ConstraintLayout, so a layout with another root type throws ClassCastException here.
            return new FragmentVoucherDetailsBinding((ConstraintLayout) rootView, anchor, bind, buttonHelp, buttonViewOutlets, dividerClaims, dividerTerms, imageBarcode, imageHowToClaimArrow, imageLogo, imageQrcode, imageTermsArrow, imageVoucher, layoutHowToClaim, layoutTerms, layoutWhatYouGet, notificationStation, progressBar, recyclerHowToClaim, recyclerTerms, scrollView, swipeToGo, textBarcodeStateTitle, textExpiryTimer, textMerchantName, textOutletsDescription, textPointsLabel, textPointsValue, textUseBefore, textUseBeforeLabel, textUsedOn, textUsedOnLabel, textVoucherCode, textVoucherTitle, textWhatYouGetContent, toolbar, viewCodeBackground, viewTicket);
        }
        // getResourceName turns the failing int id into its package:type/entry name for the
        // message. For example, if anchor through divider_terms are found but image_barcode is
        // not, id holds R.id.image_barcode. The message then ends with that name, and the
        // thirty-one lookups after it never happen.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
