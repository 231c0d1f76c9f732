/*
 * Turns the fuel-complete layout into typed references, some to views and some to bindings of
 * included layouts. inflate builds the tree from R.layout.fragment_fuel_complete and passes its
 * root to bind. bind looks up 34 required children by id in field order. Six of them are not
 * stored as views: each is passed to its own binding class's bind, and that binding is stored.
 * When every lookup succeeds, bind wraps the results with the root in a new instance; otherwise it
 * throws, naming the first id it could not find. Instances are immutable and share no state.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import app.ui.binding.CardListItemBinding;
import app.ui.binding.GridCardsBinding;
import app.ui.binding.SummaryCardBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;
import com.alsaria.zap.fuel.purchase.complete.MesraPointsActionView;
import com.alsaria.zap.ui.view.InfoCardView;
import com.alsaria.zap.ui.view.MesraPointsWithMembershipView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_fuel_complete.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentFuelCompleteBinding implements ViewBinding {
    /**
     * The same View given to bind, cast to ConstraintLayout. getRoot returns it, and the included
     * bindings hold views from inside this tree.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final LinearLayout barrierBottom;

    @NonNull
    public final LinearLayout barrierTop;

    @NonNull
    public final Button buttonDownloadPdf;

    @NonNull
    public final Button buttonDriveGetStarted;

    @NonNull
    public final Button buttonResendEmailReceipt;

    @NonNull
    public final Button buttonUpdateMileage;

    @NonNull
    public final Button buttonZendeskReceipt;

    @NonNull
    public final InfoCardView carbonFootprintTrackCard;

    @NonNull
    public final ImageView imageFuelEfficiencyArrow;

    /**
     * Holds the binding of the view with id include_rating, not the view itself. Its views are
     * reached through this binding's own fields.
     */
    @NonNull
    public final LayoutFuelCompleteRatingBinding includeRating;

    /**
     * Holds the binding built from the view with id include_rc.
     */
    @NonNull
    public final LayoutFuelCompleteReceiptBinding includeRc;

    @NonNull
    public final LinearLayout layoutBody;

    @NonNull
    public final LinearLayout layoutDriveGetStarted;

    @NonNull
    public final LinearLayout layoutDriveMileage;

    @NonNull
    public final LinearLayout layoutDriveUpdateMileage;

    /**
     * Holds a GridCardsBinding built from the view with id layout_refuel_and_paid_amount.
     */
    @NonNull
    public final GridCardsBinding layoutRefuelAndPaidAmount;

    /**
     * Holds a CardListItemBinding built from the view with id layout_subsidy_breakdown.
     */
    @NonNull
    public final CardListItemBinding layoutSubsidyBreakdown;

    /**
     * A ComposeView. The layout only places it, and its content comes from setContent on this
     * view.
     */
    @NonNull
    public final ComposeView mesraPointsMembershipTierCardLayout;

    @NonNull
    public final InfoCardView petrolUpsellCard;

    @NonNull
    public final MesraPointsWithMembershipView pointsView;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Holds the binding built from the view with id shop_in_car_layout.
     */
    @NonNull
    public final LayoutFuelCompleteShopInCarBinding shopInCarLayout;

    /**
     * Holds a SummaryCardBinding built from the view with id subsidy_quota.
     */
    @NonNull
    public final SummaryCardBinding subsidyQuota;

    @NonNull
    public final TextView textFuelEfficiency;

    @NonNull
    public final TextView textFuelEfficiencyDescription;

    @NonNull
    public final TextView textHelp;

    @NonNull
    public final TextView textInvoiceInstruction;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView vehicleNameText;

    /**
     * Typed as plain View, so callers get only View methods without a cast.
     */
    @NonNull
    public final View viewContainer;

    @NonNull
    public final MesraPointsActionView viewMesraPoints;

    /**
     * Two separate ViewPager2 instances. Each needs its own adapter set by the caller.
     */
    @NonNull
    public final ViewPager2 viewPagerAdvertisingBanner;

    @NonNull
    public final ViewPager2 viewPagerAdvertisingBannerSubsidy;

    /**
     * Private, so bind is the only way to get an instance. bind calls it only after all 34 lookups
     * found a view, so every field is non-null. The parameters are positional and must stay in
     * field order, as the single call in bind relies on it.
     */
    private FragmentFuelCompleteBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animationView, @NonNull LinearLayout barrierBottom, @NonNull LinearLayout barrierTop, @NonNull Button buttonDownloadPdf, @NonNull Button buttonDriveGetStarted, @NonNull Button buttonResendEmailReceipt, @NonNull Button buttonUpdateMileage, @NonNull Button buttonZendeskReceipt, @NonNull InfoCardView carbonFootprintTrackCard, @NonNull ImageView imageFuelEfficiencyArrow, @NonNull LayoutFuelCompleteRatingBinding includeRating, @NonNull LayoutFuelCompleteReceiptBinding includeRc, @NonNull LinearLayout layoutBody, @NonNull LinearLayout layoutDriveGetStarted, @NonNull LinearLayout layoutDriveMileage, @NonNull LinearLayout layoutDriveUpdateMileage, @NonNull GridCardsBinding layoutRefuelAndPaidAmount, @NonNull CardListItemBinding layoutSubsidyBreakdown, @NonNull ComposeView mesraPointsMembershipTierCardLayout, @NonNull InfoCardView petrolUpsellCard, @NonNull MesraPointsWithMembershipView pointsView, @NonNull NestedScrollView scrollView, @NonNull LayoutFuelCompleteShopInCarBinding shopInCarLayout, @NonNull SummaryCardBinding subsidyQuota, @NonNull TextView textFuelEfficiency, @NonNull TextView textFuelEfficiencyDescription, @NonNull TextView textHelp, @NonNull TextView textInvoiceInstruction, @NonNull MaterialToolbar toolbar, @NonNull TextView vehicleNameText, @NonNull View viewContainer, @NonNull MesraPointsActionView viewMesraPoints, @NonNull ViewPager2 viewPagerAdvertisingBanner, @NonNull ViewPager2 viewPagerAdvertisingBannerSubsidy) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.barrierBottom = barrierBottom;
        this.barrierTop = barrierTop;
        this.buttonDownloadPdf = buttonDownloadPdf;
        this.buttonDriveGetStarted = buttonDriveGetStarted;
        this.buttonResendEmailReceipt = buttonResendEmailReceipt;
        this.buttonUpdateMileage = buttonUpdateMileage;
        this.buttonZendeskReceipt = buttonZendeskReceipt;
        this.carbonFootprintTrackCard = carbonFootprintTrackCard;
        this.imageFuelEfficiencyArrow = imageFuelEfficiencyArrow;
        this.includeRating = includeRating;
        this.includeRc = includeRc;
        this.layoutBody = layoutBody;
        this.layoutDriveGetStarted = layoutDriveGetStarted;
        this.layoutDriveMileage = layoutDriveMileage;
        this.layoutDriveUpdateMileage = layoutDriveUpdateMileage;
        this.layoutRefuelAndPaidAmount = layoutRefuelAndPaidAmount;
        this.layoutSubsidyBreakdown = layoutSubsidyBreakdown;
        this.mesraPointsMembershipTierCardLayout = mesraPointsMembershipTierCardLayout;
        this.petrolUpsellCard = petrolUpsellCard;
        this.pointsView = pointsView;
        this.scrollView = scrollView;
        this.shopInCarLayout = shopInCarLayout;
        this.subsidyQuota = subsidyQuota;
        this.textFuelEfficiency = textFuelEfficiency;
        this.textFuelEfficiencyDescription = textFuelEfficiencyDescription;
        this.textHelp = textHelp;
        this.textInvoiceInstruction = textInvoiceInstruction;
        this.toolbar = toolbar;
        this.vehicleNameText = vehicleNameText;
        this.viewContainer = viewContainer;
        this.viewMesraPoints = viewMesraPoints;
        this.viewPagerAdvertisingBanner = viewPagerAdvertisingBanner;
        this.viewPagerAdvertisingBannerSubsidy = viewPagerAdvertisingBannerSubsidy;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFuelCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFuelCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, and the root is added below, so bind always gets the
        // layout's own root rather than parent. parent, when given, only lends layout params. A
        // true attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_fuel_complete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFuelCompleteBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each step sets id before searching, so a break leaves id naming the first missing view,
        // and later views go unchecked. For example, if every view up to
        // image_fuel_efficiency_arrow exists but include_rating is absent, the block exits at the
        // tenth check with id = R.id.include_rating.
        missingId: {
            id = R.id.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.barrier_bottom;
            LinearLayout barrierBottom = ViewBindings.findChildViewById(rootView, id);
            if (barrierBottom == null) {
                break missingId;
            }

            id = R.id.barrier_top;
            LinearLayout barrierTop = ViewBindings.findChildViewById(rootView, id);
            if (barrierTop == null) {
                break missingId;
            }

            id = R.id.button_download_pdf;
            Button buttonDownloadPdf = ViewBindings.findChildViewById(rootView, id);
            if (buttonDownloadPdf == null) {
                break missingId;
            }

            id = R.id.button_drive_get_started;
            Button buttonDriveGetStarted = ViewBindings.findChildViewById(rootView, id);
            if (buttonDriveGetStarted == null) {
                break missingId;
            }

            id = R.id.button_resend_email_receipt;
            Button buttonResendEmailReceipt = ViewBindings.findChildViewById(rootView, id);
            if (buttonResendEmailReceipt == null) {
                break missingId;
            }

            id = R.id.button_update_mileage;
            Button buttonUpdateMileage = ViewBindings.findChildViewById(rootView, id);
            if (buttonUpdateMileage == null) {
                break missingId;
            }

            id = R.id.button_zendesk_receipt;
            Button buttonZendeskReceipt = ViewBindings.findChildViewById(rootView, id);
            if (buttonZendeskReceipt == null) {
                break missingId;
            }

            id = R.id.carbon_footprint_track_card;
            InfoCardView carbonFootprintTrackCard = ViewBindings.findChildViewById(rootView, id);
            if (carbonFootprintTrackCard == null) {
                break missingId;
            }

            id = R.id.image_fuel_efficiency_arrow;
            ImageView imageFuelEfficiencyArrow = ViewBindings.findChildViewById(rootView, id);
            if (imageFuelEfficiencyArrow == null) {
                break missingId;
            }

            id = R.id.include_rating;
            // Found as a plain View, since it is only handed to the included layout's binding
            // below and never stored itself.
            View includeRating = ViewBindings.findChildViewById(rootView, id);
            if (includeRating == null) {
                break missingId;
            }
            // Runs before any later lookup, so the included binding's own bind work happens even
            // if a later view in this layout turns out to be missing.
            LayoutFuelCompleteRatingBinding binding_includeRating = LayoutFuelCompleteRatingBinding.bind(includeRating);

            id = R.id.include_rc;
            View includeRc = ViewBindings.findChildViewById(rootView, id);
            if (includeRc == null) {
                break missingId;
            }
            // Binds the view found under include_rc with the receipt layout's binding class.
            LayoutFuelCompleteReceiptBinding binding_includeRc = LayoutFuelCompleteReceiptBinding.bind(includeRc);

            id = R.id.layout_body;
            LinearLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
            if (layoutBody == null) {
                break missingId;
            }

            id = R.id.layout_drive_get_started;
            LinearLayout layoutDriveGetStarted = ViewBindings.findChildViewById(rootView, id);
            if (layoutDriveGetStarted == null) {
                break missingId;
            }

            id = R.id.layout_drive_mileage;
            LinearLayout layoutDriveMileage = ViewBindings.findChildViewById(rootView, id);
            if (layoutDriveMileage == null) {
                break missingId;
            }

            id = R.id.layout_drive_update_mileage;
            LinearLayout layoutDriveUpdateMileage = ViewBindings.findChildViewById(rootView, id);
            if (layoutDriveUpdateMileage == null) {
                break missingId;
            }

            id = R.id.layout_refuel_and_paid_amount;
            View layoutRefuelAndPaidAmount = ViewBindings.findChildViewById(rootView, id);
            if (layoutRefuelAndPaidAmount == null) {
                break missingId;
            }
            // Found as a plain View and bound with GridCardsBinding, which then owns the typed
            // access to its children.
            GridCardsBinding binding_layoutRefuelAndPaidAmount = GridCardsBinding.bind(layoutRefuelAndPaidAmount);

            id = R.id.layout_subsidy_breakdown;
            View layoutSubsidyBreakdown = ViewBindings.findChildViewById(rootView, id);
            if (layoutSubsidyBreakdown == null) {
                break missingId;
            }
            // Bound with CardListItemBinding. The field keeps this binding, not the view.
            CardListItemBinding binding_layoutSubsidyBreakdown = CardListItemBinding.bind(layoutSubsidyBreakdown);

            id = R.id.mesra_points_membership_tier_card_layout;
            // Found by its ComposeView type, so the view under this id must be a ComposeView for
            // the assignment to hold.
            ComposeView mesraPointsMembershipTierCardLayout = ViewBindings.findChildViewById(rootView, id);
            if (mesraPointsMembershipTierCardLayout == null) {
                break missingId;
            }

            id = R.id.petrol_upsell_card;
            InfoCardView petrolUpsellCard = ViewBindings.findChildViewById(rootView, id);
            if (petrolUpsellCard == null) {
                break missingId;
            }

            id = R.id.points_view;
            MesraPointsWithMembershipView pointsView = ViewBindings.findChildViewById(rootView, id);
            if (pointsView == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.shop_in_car_layout;
            View shopInCarLayout = ViewBindings.findChildViewById(rootView, id);
            if (shopInCarLayout == null) {
                break missingId;
            }
            // Bound with the shop-in-car layout's binding class. Only the binding is kept.
            LayoutFuelCompleteShopInCarBinding binding_shopInCarLayout = LayoutFuelCompleteShopInCarBinding.bind(shopInCarLayout);

            id = R.id.subsidy_quota;
            View subsidyQuota = ViewBindings.findChildViewById(rootView, id);
            if (subsidyQuota == null) {
                break missingId;
            }
            // Bound with SummaryCardBinding. Only the binding is kept.
            SummaryCardBinding binding_subsidyQuota = SummaryCardBinding.bind(subsidyQuota);

            id = R.id.text_fuel_efficiency;
            TextView textFuelEfficiency = ViewBindings.findChildViewById(rootView, id);
            if (textFuelEfficiency == null) {
                break missingId;
            }

            id = R.id.text_fuel_efficiency_description;
            TextView textFuelEfficiencyDescription = ViewBindings.findChildViewById(rootView, id);
            if (textFuelEfficiencyDescription == null) {
                break missingId;
            }

            id = R.id.text_help;
            TextView textHelp = ViewBindings.findChildViewById(rootView, id);
            if (textHelp == null) {
                break missingId;
            }

            id = R.id.text_invoice_instruction;
            TextView textInvoiceInstruction = ViewBindings.findChildViewById(rootView, id);
            if (textInvoiceInstruction == null) {
                break missingId;
            }

            // MaterialToolbar comes from the Material Components library, so the view with id
            // toolbar must be that class or a subclass.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.vehicle_name_text;
            TextView vehicleNameText = ViewBindings.findChildViewById(rootView, id);
            if (vehicleNameText == null) {
                break missingId;
            }

            id = R.id.view_container;
            // Kept as plain View, so any view type under this id satisfies the lookup.
            View viewContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewContainer == null) {
                break missingId;
            }

            id = R.id.view_mesra_points;
            MesraPointsActionView viewMesraPoints = ViewBindings.findChildViewById(rootView, id);
            if (viewMesraPoints == null) {
                break missingId;
            }

            id = R.id.view_pager_advertising_banner;
            ViewPager2 viewPagerAdvertisingBanner = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerAdvertisingBanner == null) {
                break missingId;
            }

            // The last lookup. Passing its check means all 34 views were found.
            id = R.id.view_pager_advertising_banner_subsidy;
            ViewPager2 viewPagerAdvertisingBannerSubsidy = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerAdvertisingBannerSubsidy == null) {
                break missingId;
            }

            // Passes the six binding_ objects in the positions of the included-layout fields. The
            // root cast runs only now, so a root that is not a ConstraintLayout fails with
            // ClassCastException after all lookups.
            return new FragmentFuelCompleteBinding((ConstraintLayout) rootView, animationView, barrierBottom, barrierTop, buttonDownloadPdf, buttonDriveGetStarted, buttonResendEmailReceipt, buttonUpdateMileage, buttonZendeskReceipt, carbonFootprintTrackCard, imageFuelEfficiencyArrow, binding_includeRating, binding_includeRc, layoutBody, layoutDriveGetStarted, layoutDriveMileage, layoutDriveUpdateMileage, binding_layoutRefuelAndPaidAmount, binding_layoutSubsidyBreakdown, mesraPointsMembershipTierCardLayout, petrolUpsellCard, pointsView, scrollView, binding_shopInCarLayout, binding_subsidyQuota, textFuelEfficiency, textFuelEfficiencyDescription, textHelp, textInvoiceInstruction, toolbar, vehicleNameText, viewContainer, viewMesraPoints, viewPagerAdvertisingBanner, viewPagerAdvertisingBannerSubsidy);
        }
        // Only reached through a break. getResourceName turns id into its package:type/entry name,
        // such as package:id/include_rating, which ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
