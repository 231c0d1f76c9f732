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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.MesraPointsWithMembershipView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_fuel_complete.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentFuelCompleteBinding implements ViewBinding {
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
    public final View carbonFootprintTrackCard;

    @NonNull
    public final ImageView imageFuelEfficiencyArrow;

    @NonNull
    public final View includeRating;

    @NonNull
    public final View includeRc;

    @NonNull
    public final LinearLayout layoutBody;

    @NonNull
    public final LinearLayout layoutDriveGetStarted;

    @NonNull
    public final LinearLayout layoutDriveMileage;

    @NonNull
    public final LinearLayout layoutDriveUpdateMileage;

    @NonNull
    public final LinearLayout layoutRefuelAndPaidAmount;

    @NonNull
    public final LinearLayout layoutSubsidyBreakdown;

    @NonNull
    public final LinearLayout mesraPointsMembershipTierCardLayout;

    @NonNull
    public final View petrolUpsellCard;

    @NonNull
    public final MesraPointsWithMembershipView pointsView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayout shopInCarLayout;

    @NonNull
    public final View subsidyQuota;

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

    @NonNull
    public final View viewPagerAdvertisingBanner;

    @NonNull
    public final View viewPagerAdvertisingBannerSubsidy;

    private FragmentFuelCompleteBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animationView, @NonNull LinearLayout barrierBottom, @NonNull LinearLayout barrierTop, @NonNull Button buttonDownloadPdf, @NonNull Button buttonDriveGetStarted, @NonNull Button buttonResendEmailReceipt, @NonNull Button buttonUpdateMileage, @NonNull View carbonFootprintTrackCard, @NonNull ImageView imageFuelEfficiencyArrow, @NonNull View includeRating, @NonNull View includeRc, @NonNull LinearLayout layoutBody, @NonNull LinearLayout layoutDriveGetStarted, @NonNull LinearLayout layoutDriveMileage, @NonNull LinearLayout layoutDriveUpdateMileage, @NonNull LinearLayout layoutRefuelAndPaidAmount, @NonNull LinearLayout layoutSubsidyBreakdown, @NonNull LinearLayout mesraPointsMembershipTierCardLayout, @NonNull View petrolUpsellCard, @NonNull MesraPointsWithMembershipView pointsView, @NonNull NestedScrollView scrollView, @NonNull LinearLayout shopInCarLayout, @NonNull View subsidyQuota, @NonNull TextView textFuelEfficiency, @NonNull TextView textFuelEfficiencyDescription, @NonNull TextView textHelp, @NonNull TextView textInvoiceInstruction, @NonNull MaterialToolbar toolbar, @NonNull TextView vehicleNameText, @NonNull View viewPagerAdvertisingBanner, @NonNull View viewPagerAdvertisingBannerSubsidy) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.barrierBottom = barrierBottom;
        this.barrierTop = barrierTop;
        this.buttonDownloadPdf = buttonDownloadPdf;
        this.buttonDriveGetStarted = buttonDriveGetStarted;
        this.buttonResendEmailReceipt = buttonResendEmailReceipt;
        this.buttonUpdateMileage = buttonUpdateMileage;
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
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFuelCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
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

            id = R.id.carbon_footprint_track_card;
            View carbonFootprintTrackCard = ViewBindings.findChildViewById(rootView, id);
            if (carbonFootprintTrackCard == null) {
                break missingId;
            }

            id = R.id.image_fuel_efficiency_arrow;
            ImageView imageFuelEfficiencyArrow = ViewBindings.findChildViewById(rootView, id);
            if (imageFuelEfficiencyArrow == null) {
                break missingId;
            }

            id = R.id.include_rating;
            View includeRating = ViewBindings.findChildViewById(rootView, id);
            if (includeRating == null) {
                break missingId;
            }

            id = R.id.include_rc;
            View includeRc = ViewBindings.findChildViewById(rootView, id);
            if (includeRc == null) {
                break missingId;
            }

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
            LinearLayout layoutRefuelAndPaidAmount = ViewBindings.findChildViewById(rootView, id);
            if (layoutRefuelAndPaidAmount == null) {
                break missingId;
            }

            id = R.id.layout_subsidy_breakdown;
            LinearLayout layoutSubsidyBreakdown = ViewBindings.findChildViewById(rootView, id);
            if (layoutSubsidyBreakdown == null) {
                break missingId;
            }

            id = R.id.mesra_points_membership_tier_card_layout;
            LinearLayout mesraPointsMembershipTierCardLayout = ViewBindings.findChildViewById(rootView, id);
            if (mesraPointsMembershipTierCardLayout == null) {
                break missingId;
            }

            id = R.id.petrol_upsell_card;
            View petrolUpsellCard = ViewBindings.findChildViewById(rootView, id);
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
            LinearLayout shopInCarLayout = ViewBindings.findChildViewById(rootView, id);
            if (shopInCarLayout == null) {
                break missingId;
            }

            id = R.id.subsidy_quota;
            View subsidyQuota = ViewBindings.findChildViewById(rootView, id);
            if (subsidyQuota == null) {
                break missingId;
            }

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

            id = R.id.view_pager_advertising_banner;
            View viewPagerAdvertisingBanner = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerAdvertisingBanner == null) {
                break missingId;
            }

            id = R.id.view_pager_advertising_banner_subsidy;
            View viewPagerAdvertisingBannerSubsidy = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerAdvertisingBannerSubsidy == null) {
                break missingId;
            }

            return new FragmentFuelCompleteBinding((ConstraintLayout) rootView, animationView, barrierBottom, barrierTop, buttonDownloadPdf, buttonDriveGetStarted, buttonResendEmailReceipt, buttonUpdateMileage, carbonFootprintTrackCard, imageFuelEfficiencyArrow, includeRating, includeRc, layoutBody, layoutDriveGetStarted, layoutDriveMileage, layoutDriveUpdateMileage, layoutRefuelAndPaidAmount, layoutSubsidyBreakdown, mesraPointsMembershipTierCardLayout, petrolUpsellCard, pointsView, scrollView, shopInCarLayout, subsidyQuota, textFuelEfficiency, textFuelEfficiencyDescription, textHelp, textInvoiceInstruction, toolbar, vehicleNameText, viewPagerAdvertisingBanner, viewPagerAdvertisingBannerSubsidy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
