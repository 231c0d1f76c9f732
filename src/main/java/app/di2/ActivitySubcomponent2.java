package app.di2;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

import com.alsaria.zap.cafemesra.checkout.CheckoutFlagModule;
import com.alsaria.zap.cafemesra.offer.OfferFlagModule;
import com.alsaria.zap.cafemesra.storelisting.StoreListingFlagModule;
import com.alsaria.zap.circles.ui.addmembers.AddMembersFlagModule;
import com.alsaria.zap.circles.ui.mycircle.MyCircleEnabledModule;
import com.alsaria.zap.cstore.purchase.newpurchase.NewPurchaseActiveModule;
import com.alsaria.zap.deals.details.DealDetailsFlagModule;
import com.alsaria.zap.ewallet.EwalletFirstFeatureModule;
import com.alsaria.zap.ewallet.EwalletThirdFeatureModule;
import com.alsaria.zap.ewallet.duitnow.DuitNowModule;
import com.alsaria.zap.ewallet.duitnow.DuitNowThirdModule;
import com.alsaria.zap.ewallet.duitnow.DuitNowFifthModule;
import com.alsaria.zap.ewallet.duitnow.DuitNowSixthModule;
import com.alsaria.zap.ewallet.duitnow.DuitNowSeventhModule;
import com.alsaria.zap.ewallet.duitnow.DuitNowEighthModule;
import com.alsaria.zap.ewallet.duitnow.DuitNowSecondModule;
import com.alsaria.zap.ewallet.duitnow.DuitNowFourthModule;
import com.alsaria.zap.fuel.purchase.FuelPurchaseFlagModule;
import com.alsaria.zap.fuel.purchase.select.SelectFuelTypeFlagModule;
import com.alsaria.zap.fuel.purchase.select.PumpSelectFlagModule;
import com.alsaria.zap.home.HomeFlagModule;
import com.alsaria.zap.miniapp.MiniAppModule;
import com.alsaria.zap.parking.offstreet.sumarypage.selfvoid.SelfVoidedEnabledModule;
import com.alsaria.zap.parking.onstreet.parkingdetail.ParkingDetailEnabledModule;
import com.alsaria.zap.parking.onstreet.parkingdetail.ParkingDetailActionEnabledModule;
import com.alsaria.zap.parking.onstreet.paymentsuccess.PaymentSuccessFlagModule;
import com.alsaria.zap.parking.onstreet.selectparkinglocation.SelectParkingLocationFlagModule;
import com.alsaria.zap.payments.topup.TopUpTertiaryFeatureModule;
import com.alsaria.zap.payments.topup.TopUpQuinaryFeatureModule;
import com.alsaria.zap.receipt.ReceiptModule;
import com.alsaria.zap.search.SearchEnabledModule;

import dagger.BindsInstance;
import dagger.Subcomponent;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.scopes.ActivityRetainedScoped;

@ActivityRetainedScoped
@Subcomponent(
    modules = {
        app.di.viewmodel.FeatureFlagModule.class,
        com.alsaria.zap.payments.addcard.AddCardFeatureModule.class,
        com.alsaria.zap.payments.paymentmethods.gift.GiftFlagModule.class,
        com.alsaria.zap.payments.addgiftcard.AddGiftCardFeatureModule.class,
        com.alsaria.zap.apprating.AppRatingModule.class,
        appsetup.AppSetupModule.class,
        access.AccessModule.class,
        com.alsaria.zap.autoassistance.AutoAssistanceFlagModule.class,
        com.alsaria.zap.payments.autotopup.intro.IntroFlagModule.class,
        com.alsaria.zap.payments.autotopup.AutoTopupV2FeatureModule.class,
        com.alsaria.zap.badges.details.BadgeDetailsFlagModule.class,
        com.alsaria.zap.badges.gallery.BadgeGalleryFlagModule.class,
        com.alsaria.zap.badges.verification.BadgeVerificationFlagModule.class,
        com.alsaria.zap.profile.deleteaccount.bankdetail.BankDetailFeatureModule.class,
        viewmodel.di.DefaultFlagModule.class,
        com.alsaria.zap.cafemesra.catalogue.CafeMesraCatalogueFlagModule.class,
        com.alsaria.zap.cafemesra.checkout.CheckoutSecondFlagModule.class,
        OfferFlagModule.class,
        com.alsaria.zap.cafemesra.orderdetails.OrderDetailsFlagModule.class,
        CheckoutFlagModule.class,
        StoreListingFlagModule.class,
        com.alsaria.zap.passthrough.cardintro.CardIntroFeatureModule.class,
        com.alsaria.zap.pininput.usecases.changepin.ChangePinFeatureModule.class,
        com.alsaria.zap.ev.session.select.ChargerSelectFeatureModule.class,
        com.alsaria.zap.ev.session.complete.CompleteFeatureModule.class,
        com.alsaria.zap.ewallet.checkout.CheckoutAvailabilityModule.class,
        com.alsaria.zap.circles.ui.createaccount.CreateAccountModule.class,
        circlesetup.CircleSetupModule.class,
        AddMembersFlagModule.class,
        com.alsaria.zap.circles.ui.contactaccessrequest.ContactAccessRequestModule.class,
        com.alsaria.zap.circles.ui.introduction.IntroductionModule.class,
        com.alsaria.zap.circles.ui.invitenonsetelmembers.v1.InviteNonSetelMembersV1Module.class,
        com.alsaria.zap.circles.ui.invitenonsetelmembers.InviteNonSetelMembersModule.class,
        com.alsaria.zap.circles.ui.mycircle.MyCircleStateEnabledModule.class,
        com.alsaria.zap.circles.ui.removemembers.RemoveMembersEnabledModule.class,
        circlemembers.CircleMembersModule.class,
        com.alsaria.zap.circles.ui.mycircle.selectpaymentmethod.SelectPaymentMethodEnabledModule.class,
        circlesetup.CircleSetupSecondModule.class,
        DuitNowModule.class,
        com.alsaria.zap.pininput.usecases.registration.RegistrationFeatureModule.class,
        com.alsaria.zap.auth.creatingwallet.CreatingWalletModule.class,
        com.alsaria.zap.fuel.purchase.select.fuelamount.FuelAmountFlagModule.class,
        com.alsaria.zap.deals.details.mixedPriceDeal.MixedPriceDealFlagModule.class,
        com.alsaria.zap.dashboard.DashboardFeatureModule.class,
        com.alsaria.zap.deals.details.DealDetailsScreenFlagModule.class,
        com.alsaria.zap.deals.catalog.CatalogFlagModule.class,
        com.alsaria.zap.profile.deleteaccount.intro.DeleteAccountIntroFlagModule.class,
        com.alsaria.zap.profile.deleteaccount.status.DeleteAccountStatusFlagModule.class,
        com.alsaria.zap.profile.deleteaccount.DeleteAccountFeatureModule.class,
        com.alsaria.zap.zendesk.describeissue.DescribeIssueFlagModule.class,
        com.alsaria.zap.drive.main.DriveMainFeatureModule.class,
        com.alsaria.zap.settings.duitnow.id.DuitNowIdEnabledModule.class,
        DuitNowSecondModule.class,
        com.alsaria.zap.settings.duitnow.DuitNowEnabledModule.class,
        com.alsaria.zap.settings.duitnow.transactionlimit.TransactionLimitEnabledModule.class,
        com.alsaria.zap.payments.ev.EvFlagModule.class,
        com.alsaria.zap.profile.editic.EditIcFlagModule.class,
        com.alsaria.zap.profile.editemail.EditEmailFlagModule.class,
        com.alsaria.zap.profile.editname.EditNameFlagModule.class,
        com.alsaria.zap.profile.editphone.EditPhoneFlagModule.class,
        viewmodel.modules.FeatureModule.class,
        com.alsaria.zap.parking.offstreet.sumarypage.selfvoid.SelfVoidedActionEnabledModule.class,
        com.alsaria.zap.pininput.forgotpin.email.EmailForgotPinFeatureModule.class,
        com.alsaria.zap.settings.emailverification.EmailVerificationEnabledModule.class,
        com.alsaria.zap.profile.deleteaccount.enteremail.EnterEmailFeatureModule.class,
        com.alsaria.zap.pininput.usecases.enterpin.EnterPinFeatureModule.class,
        com.alsaria.zap.ev.session.details.EvChargingDetailsFeatureModule.class,
        com.alsaria.zap.ev.session.EvSessionFeatureModule.class,
        com.alsaria.zap.ev.session.EvChargingSessionFeatureModule.class,
        com.alsaria.zap.dashboard.evStationDetails.EvStationDetailsFeatureModule.class,
        com.alsaria.zap.expirywallet.ExpiryWalletAvailabilityModule.class,
        com.alsaria.zap.expirywallet.ExpiryWalletListAvailabilityModule.class,
        com.alsaria.zap.fuel.purchase.select.fuelamount.FuelAmountSecondaryFlagModule.class,
        com.alsaria.zap.fuel.purchase.complete.PurchaseCompleteFlagModule.class,
        com.alsaria.zap.fuel.purchase.select.SelectSecondaryFlagModule.class,
        com.alsaria.zap.fuel.purchase.pricing.FuelPricingFlagModule.class,
        com.alsaria.zap.fuel.purchase.FuelPurchaseSecondaryFlagModule.class,
        FuelPurchaseFlagModule.class,
        com.alsaria.zap.fuel.receipt.ReceiptFlagModule.class,
        com.alsaria.zap.fuelsubsidy.FuelSubsidyFlagModule.class,
        com.alsaria.zap.fuel.fulltanklimit.FullTankLimitFlagModule.class,
        com.alsaria.zap.guestmode.home.GuestHomeFlagModule.class,
        com.alsaria.zap.settings.help.HelpEnabledModule.class,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule.class,
        HomeFlagModule.class,
        com.alsaria.zap.inbox.details.InboxDetailsFeatureModule.class,
        com.alsaria.zap.inbox.InboxFlagModule.class,
        com.alsaria.zap.inbox.InboxMessagesFlagModule.class,
        com.alsaria.zap.payments.incomingwallet.IncomingWalletFlagModule.class,
        com.alsaria.zap.payments.insurance.InsuranceFlagModule.class,
        com.alsaria.zap.contacts.list.ContactsListEnabledModule.class,
        my.setel.kyc.ui.component.scanner.document.DocumentFlagModule.class,
        my.setel.kyc.ui.component.scanner.face.FaceFlagModule.class,
        kycflow.KycFlowModule.class,
        my.setel.kyc.ui.component.intro.KycIntroFlagModule.class,
        my.setel.kyc.ui.component.scanner.guide.selfie.SelfieFlagModule.class,
        my.setel.kyc.ui.component.status.SubmissionStatusFlagModule.class,
        my.setel.kyc.ui.component.userconsent.UserConsentModule.class,
        my.setel.kyc.ui.KycModule.class,
        linking.LinkingModule.class,
        viewmodel.SplashFlagModule.class,
        locale.LocaleModule.class,
        DuitNowThirdModule.class,
        limits.LimitsModule.class,
        limits.LimitsSecondModule.class,
        location.LocationModule.class,
        com.alsaria.zap.settings.security.lockaccount.reason.LockAccountReasonFlagModule.class,
        lockaccount.LockAccountFlagModule.class,
        lockscreen.LockScreenModule.class,
        com.alsaria.zap.auth.trusteddevice.approval.login.ApprovalLoginFlagModule.class,
        com.alsaria.zap.maintenance.MaintenanceFeatureModule.class,
        com.alsaria.zap.membership.MembershipEnabledModule.class,
        memberarea.MemberAreaModule.class,
        com.alsaria.zap.barcodefullscreen.BarcodeFullScreenFlagModule.class,
        com.alsaria.zap.deals.main.MesraDealsFeatureModule.class,
        com.alsaria.zap.loyalty.guide.GuideFeatureModule.class,
        com.alsaria.zap.loyalty.linkcard.LinkCardFeatureModule.class,
        com.alsaria.zap.loyalty.receipt.ReceiptFeatureModule.class,
        com.alsaria.zap.loyalty.redemption.RedemptionFeatureModule.class,
        com.alsaria.zap.loyalty.settings.LoyaltySettingsFeatureModule.class,
        com.alsaria.zap.loyalty.switchcard.SwitchCardFeatureModule.class,
        com.alsaria.zap.loyalty.transactions.history.TransactionHistoryFeatureModule.class,
        MiniAppModule.class,
        com.alsaria.zap.deals.details.mixedPriceDeal.MixedPriceDealSecondFlagModule.class,
        com.alsaria.zap.parking.onstreet.monthlypassaction.MonthlyPassActionEnabledModule.class,
        com.alsaria.zap.settings.more.v2.MoreV2EnabledModule.class,
        MyCircleEnabledModule.class,
        com.alsaria.zap.topup.details.revamp.RevampFlagModule.class,
        notices.NoticesModule.class,
        com.alsaria.zap.payments.opt.OptFlagModule.class,
        com.alsaria.zap.onboarding.payments.addcard.AddCardEnabledModule.class,
        com.alsaria.zap.onboarding.payments.addcardwithtopup.AddCardWithTopUpEnabledModule.class,
        com.alsaria.zap.onboarding.payments.addcardwithtopup.AddCardWithTopUpFlagModule.class,
        app.di.secondary.FeatureModule.class,
        com.alsaria.zap.settings.onetapfuel.OneTapFuelFlagModule.class,
        com.alsaria.zap.fuel.onetap.OneTapFlagModule.class,
        my.setel.kyc.ui.component.otherinfo.OtherInfoFlagModule.class,
        com.alsaria.zap.pininput.forgotpin.phone.PhoneForgotPinFeatureModule.class,
        otpflow.OtpFlowModule.class,
        com.alsaria.zap.auth.phone.PhoneAuthModule.class,
        com.alsaria.zap.profile.otp.OtpFlagModule.class,
        com.alsaria.zap.payments.pos.PosFlagModule.class,
        com.alsaria.zap.parking.onstreet.paymentsuccess.PaymentSuccessFlagModuleTwo.class,
        ParkingDetailEnabledModule.class,
        com.alsaria.zap.parking.onstreet.expiredpass.ExpiredPassEnabledModule.class,
        com.alsaria.zap.parking.offstreet.manage.ManageOffStreetEnabledModule.class,
        com.alsaria.zap.parking.ParkingEnabledModule.class,
        com.alsaria.zap.parking.onstreet.parkingmonthlypassdetail.selectlocation.ParkingMonthlyPassLocationEnabledModule.class,
        PaymentSuccessFlagModule.class,
        com.alsaria.zap.parking.onstreet.setuppage.SetupPageFlagModule.class,
        com.alsaria.zap.parking.onstreet.parkingpaymentfailed.ParkingPaymentFailedFlagModule.class,
        com.alsaria.zap.parking.offstreet.paymentsuccess.PaymentSuccessEnabledModule.class,
        com.alsaria.zap.payments.parking.ParkingFlagModule.class,
        SelectParkingLocationFlagModule.class,
        ParkingDetailActionEnabledModule.class,
        com.alsaria.zap.parking.offstreet.setuppage.SetupPageEnabledModule.class,
        com.alsaria.zap.parking.offstreet.sumarypage.SummaryPageEnabledModule.class,
        paysetup.PaySetupModule.class,
        com.alsaria.zap.pay.PayFeatureModule.class,
        com.alsaria.zap.cstore.purchase.newpurchase.NewPurchaseFlagModule.class,
        EwalletFirstFeatureModule.class,
        com.alsaria.zap.ewallet.EwalletSecondFeatureModule.class,
        EwalletThirdFeatureModule.class,
        com.alsaria.zap.ewallet.EwalletFourthFeatureModule.class,
        com.alsaria.zap.auth.trusteddevice.approval.payment.ApprovalPaymentFlagModule.class,
        com.alsaria.zap.payments.history.HistoryFlagModule.class,
        com.alsaria.zap.payments.paymentmethods.PaymentMethodsFlagModule.class,
        com.alsaria.zap.cstore.purchase.newpurchase.NewPurchaseEnabledModule.class,
        com.alsaria.zap.payments.dialog.DialogFlagModule.class,
        com.alsaria.zap.ui.dialog.personalisedpreset.PersonalisedPresetModule.class,
        presets.PresetsModule.class,
        SearchEnabledModule.class,
        DuitNowFourthModule.class,
        DuitNowFifthModule.class,
        DuitNowSixthModule.class,
        DuitNowSeventhModule.class,
        DuitNowEighthModule.class,
        SelectFuelTypeFlagModule.class,
        com.alsaria.zap.parking.offstreet.qrparking.QrParkingEnabledModule.class,
        NewPurchaseActiveModule.class,
        ReceiptModule.class,
        DealDetailsFlagModule.class,
        rewards.RewardsModule.class,
        com.alsaria.zap.referfriend.ReferFriendFlagModule.class,
        com.alsaria.zap.auth.register.RegisterModule.class,
        com.alsaria.zap.auth.promo.PromoModule.class,
        com.alsaria.zap.payments.PaymentsFeatureModule.class,
        com.alsaria.zap.fuel.safetyinfo.dialog.SafetyInfoDialogFlagModule.class,
        com.alsaria.zap.shopincar.vehicle.VehicleSecondaryFlagModule.class,
        com.alsaria.zap.payments.addgiftcard.AddGiftCardTargetFeatureModule.class,
        com.alsaria.zap.cstore.purchase.newpurchase.NewPurchaseLegacyEnabledModule.class,
        com.alsaria.zap.parking.onstreet.searchlocation.SearchLocationFlagModule.class,
        searchflow.SearchFlowModule.class,
        com.alsaria.zap.profile.deleteaccount.selectbank.DeleteAccountSelectBankFlagModule.class,
        com.alsaria.zap.ev.session.select.ChargerSelectDefaultsModule.class,
        selection.SelectionModule.class,
        com.alsaria.zap.cafemesra.selectstore.SelectStoreFlagModule.class,
        PumpSelectFlagModule.class,
        my.setel.kyc.ui.component.otherinfo.selectinfo.SelectKycInfoFlagModule.class,
        com.alsaria.zap.deals.outlet.OutletDealsFeatureModule.class,
        com.alsaria.zap.passthrough.PassthroughFeatureModule.class,
        com.alsaria.zap.vehicle.vehicle.VehicleFlagModule.class,
        com.alsaria.zap.parking.offstreet.sumarypage.selfvoid.SelectSelfVoidedReasonEnabledModule.class,
        com.alsaria.zap.deals.station.SelectStationFeatureModule.class,
        com.alsaria.zap.shopincar.checkout.CheckoutFlagModule.class,
        com.alsaria.zap.shopincar.vehicle.VehicleFlagModule.class,
        com.alsaria.zap.vehicle.vehicle.VehicleSelectionFlagModule.class,
        com.alsaria.zap.shopincar.checkout.CheckoutTFlagModule.class,
        SelfVoidedEnabledModule.class,
        com.alsaria.zap.profile.sendemailsuccess.SendEmailSuccessFlagModule.class,
        com.alsaria.zap.payments.history.sendemail.SendEmailFlagModule.class,
        com.alsaria.zap.referfriend.shareableattributes.ShareableAttributesFlagModule.class,
        com.alsaria.zap.shopincar.checkout.CheckoutD0FlagModule.class,
        com.alsaria.zap.shopincar.orderdetails.OrderDetailsFlagModule.class,
        com.alsaria.zap.shopincar.checkout.CheckoutO0FlagModule.class,
        com.alsaria.zap.shopincar.catalogue.CatalogueFlagModule.class,
        com.alsaria.zap.shopincar.catalogue.CatalogueFeatureModule.class,
        stations.StationsModule.class,
        com.alsaria.zap.dashboard.stationDetails.StationDetailsFeatureModule.class,
        com.alsaria.zap.dashboard.stationfilter.StationFilterFeatureModule.class,
        com.alsaria.zap.dashboard.stationlist.StationListFeatureModule.class,
        com.alsaria.zap.cstore.purchase.CstorePurchaseEnabledModule.class,
        com.alsaria.zap.cstore.receipt.ReceiptFeatureModule.class,
        com.alsaria.zap.payments.streetparking.StreetParkingFeatureModule.class,
        com.alsaria.zap.payments.topup.TopUpQuaternaryFeatureModule.class,
        com.alsaria.zap.payments.topup.TopUpFeatureModule.class,
        com.alsaria.zap.payments.topup.TopUpSecondaryFeatureModule.class,
        TopUpTertiaryFeatureModule.class,
        com.alsaria.zap.topup.details.DetailsFlagModule.class,
        com.alsaria.zap.payments.topup.v2.V2FeatureModule.class,
        TopUpQuinaryFeatureModule.class,
        topupflow.FeatureModule.class,
        com.alsaria.zap.auth.trusteddevice.TrustedDeviceModule.class,
        com.alsaria.zap.auth.trusteddevice.TrustedDeviceSecondModule.class,
        com.alsaria.zap.auth.trusteddevice.TrustedDeviceThirdModule.class,
        com.alsaria.zap.drive.addactivity.AddActivityFeatureModule.class,
        com.alsaria.zap.zendesk.userdetails.UserDetailsModule.class,
        userflow.UserFlowModule.class,
        com.alsaria.zap.profile.ProfileFeatureModule.class,
        com.alsaria.zap.drive.addvehicle.VehicleDetailsFeatureModule.class,
        com.alsaria.zap.drive.addvehicle.VehicleListFeatureModule.class,
        com.alsaria.zap.drive.addvehicle.VehicleRouteFeatureModule.class,
        com.alsaria.zap.shopincar.checkout.CheckoutA0FlagModule.class,
        com.alsaria.zap.drive.addvehicle.AddVehicleFeatureModule.class,
        com.alsaria.zap.vehicle.vehicle.AutoAssistanceFlagModule.class,
        com.alsaria.zap.pininput.PinInputFeatureModule.class,
        com.alsaria.zap.deals.vouchers.details.VoucherDetailsFeatureModule.class,
        com.alsaria.zap.topup.voucher.VoucherFlagModule.class,
        com.alsaria.zap.ewallet.walletdetail.WalletDetailAvailabilityModule.class,
        app.feature.viewmodel.FeatureFlagModule.class,
        ActivityBindingModule.class,
        ViewModelBuilderModule.class,
        com.alsaria.zap.parking.onstreet.zoneselection.ZoneSelectionFlagModule.class
    }
)
public abstract class ActivitySubcomponent2
    implements
        ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        GeneratedComponent {

  // Dagger generates the implementation of this builder. Parent components obtain it through the
  // binding in ActivityModule rather than naming the subcomponent directly.
  @Subcomponent.Builder
  interface Builder extends ActivityRetainedComponentBuilder {

    @Override
    ActivityRetainedComponentBuilder savedStateHandleHolder(@BindsInstance dagger.hilt.android.internal.managers.SavedStateHandleHolder activity);
  }
}
