/*
 * Declares the Dagger subcomponent behind Hilt's ViewModel scope. It gathers the application's
 * ViewModel binding modules and takes a SavedStateHandle and a ViewModelLifecycle as bound
 * instances through its nested builder. The parent reaches it only through the builder binding in
 * ViewModelBuilderModule. Implementing Hilt's ViewModelComponent makes it the component for that
 * scope. Implementing HiltViewModelFactory.ViewModelFactoriesEntryPoint lets Hilt's ViewModel
 * factory read the ViewModel bindings out of a built instance. The required order is: supply both
 * instances to the builder, call build(), then read the bindings through the entry point.
 */
package app.di2;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.ViewModelLifecycle;

import com.alsaria.zap.cafemesra.checkout.CheckoutViewModelModule;
import com.alsaria.zap.cafemesra.storelisting.StoreListingViewModelModule;
import com.alsaria.zap.circles.ui.addmembers.AddMembersViewModelModule;
import com.alsaria.zap.circles.ui.mycircle.MyCircleViewModelModule;
import com.alsaria.zap.cstore.purchase.newpurchase.NewPurchaseStateViewModelModule;
import com.alsaria.zap.deals.details.DealDetailsViewModelModule;
import com.alsaria.zap.deals.main.MesraDealsBindingModule;
import com.alsaria.zap.ewallet.EwalletFirstViewModelModule;
import com.alsaria.zap.ewallet.EwalletThirdViewModelModule;
import com.alsaria.zap.ewallet.duitnow.DuitNowLimitModule;
import com.alsaria.zap.ewallet.duitnow.DuitNowLinkModule;
import com.alsaria.zap.ewallet.duitnow.DuitNowPaymentModule;
import com.alsaria.zap.ewallet.duitnow.DuitNowQrModule;
import com.alsaria.zap.ewallet.duitnow.DuitNowRequestModule;
import com.alsaria.zap.ewallet.duitnow.DuitNowSettingsModule;
import com.alsaria.zap.ewallet.duitnow.DuitNowStatusModule;
import com.alsaria.zap.ewallet.duitnow.DuitNowTransferModule;
import com.alsaria.zap.fuel.purchase.FuelPurchaseViewModelModule;
import com.alsaria.zap.fuel.purchase.select.PumpSelectViewModelModule;
import com.alsaria.zap.fuel.purchase.select.SelectFuelTypeViewModelModule;
import com.alsaria.zap.home.HomeViewModelModule;
import com.alsaria.zap.miniapp.MiniAppViewModelModule;
import com.alsaria.zap.parking.offstreet.sumarypage.selfvoid.SelfVoidedStateBindingModule;
import com.alsaria.zap.parking.onstreet.parkingdetail.ParkingDetailActionBindingModule;
import com.alsaria.zap.parking.onstreet.parkingdetail.ParkingDetailBindingModule;
import com.alsaria.zap.parking.onstreet.paymentsuccess.PaymentSuccessViewModelModule;
import com.alsaria.zap.parking.onstreet.selectparkinglocation.SelectParkingLocationViewModelModule;
import com.alsaria.zap.payments.autotopup.AutoTopupV2ViewModelModule;
import com.alsaria.zap.payments.topup.TopUpQuinaryViewModelModule;
import com.alsaria.zap.payments.topup.TopUpTertiaryViewModelModule;
import com.alsaria.zap.payments.topup.v2.V2ViewModelModule;
import com.alsaria.zap.receipt.ReceiptViewModelModule;
import com.alsaria.zap.search.SearchViewModelModule;
import com.alsaria.zap.settings.onetapfuel.OneTapFuelSettingsViewModelModule;
import com.alsaria.zap.shopincar.catalogue.CatalogueSecondaryViewModelModule;

import dagger.BindsInstance;
import dagger.Subcomponent;

/**
 * Every module listed here adds bindings that all ViewModels created through this component can
 * see. Dagger checks the whole set together at build time, so two modules binding the same key
 * outside a multibinding fail compilation instead of one quietly winning. Several modules share a
 * simple name across packages, such as ReceiptViewModelModule, CheckoutViewModelModule and
 * PaymentSuccessViewModelModule. A bare entry resolves to its import, and the others are written
 * fully qualified. Changing an import therefore changes which module a bare entry names. Hilt's
 * own ViewModel factory module is included here through its HiltWrapper class.
 */
@Subcomponent(
    modules = {
        shared.ViewModelModule.class,
        com.alsaria.zap.payments.addcard.AddCardViewModelModule.class,
        com.alsaria.zap.payments.paymentmethods.gift.GiftViewModelModule.class,
        com.alsaria.zap.payments.addgiftcard.AddGiftCardViewModelModule.class,
        com.alsaria.zap.apprating.AppRatingViewModelModule.class,
        screens.ScreensViewModelModule.class,
        flows.FlowsViewModelModule.class,
        com.alsaria.zap.autoassistance.AutoAssistanceViewModelModule.class,
        com.alsaria.zap.payments.autotopup.intro.IntroViewModelModule.class,
        AutoTopupV2ViewModelModule.class,
        com.alsaria.zap.badges.details.BadgeDetailsViewModelModule.class,
        com.alsaria.zap.badges.gallery.BadgeGalleryViewModelModule.class,
        com.alsaria.zap.badges.verification.BadgeVerificationViewModelModule.class,
        com.alsaria.zap.profile.deleteaccount.bankdetail.BankDetailViewModelModule.class,
        viewmodel.di.ViewModelModule.class,
        com.alsaria.zap.cafemesra.catalogue.CafeMesraCatalogueViewModelModule.class,
        com.alsaria.zap.cafemesra.checkout.CheckoutSecondViewModelModule.class,
        com.alsaria.zap.cafemesra.offer.OfferViewModelModule.class,
        com.alsaria.zap.cafemesra.orderdetails.OrderDetailsViewModelModule.class,
        CheckoutViewModelModule.class,
        StoreListingViewModelModule.class,
        com.alsaria.zap.passthrough.cardintro.CardIntroViewModelModule.class,
        com.alsaria.zap.pininput.usecases.changepin.ChangePinViewModelModule.class,
        com.alsaria.zap.ev.session.select.ChargerSelectViewModelModule.class,
        com.alsaria.zap.ev.session.complete.CompleteViewModelModule.class,
        com.alsaria.zap.ewallet.checkout.CheckoutViewModelModule.class,
        com.alsaria.zap.circles.ui.createaccount.CreateAccountViewModelModule.class,
        circles.CirclesPrimaryViewModelModule.class,
        AddMembersViewModelModule.class,
        com.alsaria.zap.circles.ui.contactaccessrequest.ContactAccessRequestViewModelModule.class,
        com.alsaria.zap.circles.ui.introduction.IntroductionViewModelModule.class,
        com.alsaria.zap.circles.ui.invitenonsetelmembers.v1.InviteNonSetelMembersV1ViewModelModule.class,
        com.alsaria.zap.circles.ui.invitenonsetelmembers.InviteNonSetelMembersViewModelModule.class,
        com.alsaria.zap.circles.ui.mycircle.MyCircleStateViewModelModule.class,
        com.alsaria.zap.circles.ui.removemembers.RemoveMembersViewModelModule.class,
        members.MembersViewModelModule.class,
        com.alsaria.zap.circles.ui.mycircle.selectpaymentmethod.SelectPaymentMethodViewModelModule.class,
        circles.CirclesSecondaryViewModelModule.class,
        DuitNowPaymentModule.class,
        com.alsaria.zap.pininput.usecases.registration.RegistrationViewModelModule.class,
        com.alsaria.zap.auth.creatingwallet.CreatingWalletViewModelModule.class,
        com.alsaria.zap.fuel.purchase.select.fuelamount.FuelAmountViewModelModule.class,
        com.alsaria.zap.deals.details.mixedPriceDeal.MixedPriceDealViewModelModule.class,
        com.alsaria.zap.dashboard.DashboardViewModelModule.class,
        com.alsaria.zap.deals.details.DealDetailsScreenModule.class,
        com.alsaria.zap.deals.catalog.CatalogViewModelModule.class,
        com.alsaria.zap.profile.deleteaccount.intro.DeleteAccountIntroViewModelModule.class,
        com.alsaria.zap.profile.deleteaccount.status.DeleteAccountStatusViewModelModule.class,
        com.alsaria.zap.profile.deleteaccount.DeleteAccountViewModelModule.class,
        com.alsaria.zap.zendesk.describeissue.DescribeIssueViewModelModule.class,
        com.alsaria.zap.drive.main.DriveMainBindingModule.class,
        com.alsaria.zap.settings.duitnow.id.DuitNowIdViewModelModule.class,
        DuitNowLimitModule.class,
        com.alsaria.zap.settings.duitnow.DuitNowViewModelModule.class,
        com.alsaria.zap.settings.duitnow.transactionlimit.TransactionLimitViewModelModule.class,
        com.alsaria.zap.payments.ev.EvViewModelModule.class,
        com.alsaria.zap.profile.editic.EditIcViewModelModule.class,
        com.alsaria.zap.profile.editemail.EditEmailViewModelModule.class,
        com.alsaria.zap.profile.editname.EditNameViewModelModule.class,
        com.alsaria.zap.profile.editphone.EditPhoneViewModelModule.class,
        viewmodel.modules.ViewModelBindings.class,
        com.alsaria.zap.parking.offstreet.sumarypage.selfvoid.SelfVoidedActionBindingModule.class,
        com.alsaria.zap.pininput.forgotpin.email.EmailForgotPinViewModelModule.class,
        com.alsaria.zap.settings.emailverification.EmailVerificationViewModelModule.class,
        com.alsaria.zap.profile.deleteaccount.enteremail.EnterEmailViewModelModule.class,
        com.alsaria.zap.pininput.usecases.enterpin.EnterPinViewModelModule.class,
        com.alsaria.zap.ev.session.details.EvChargingDetailsViewModelModule.class,
        com.alsaria.zap.ev.session.EvSessionDetailsBindingModule.class,
        com.alsaria.zap.ev.session.EvChargingSessionBindingModule.class,
        com.alsaria.zap.dashboard.evStationDetails.EvStationDetailsViewModelModule.class,
        com.alsaria.zap.expirywallet.ExpiryWalletModule.class,
        com.alsaria.zap.expirywallet.ExpiryWalletListModule.class,
        com.alsaria.zap.fuel.purchase.select.fuelamount.FuelAmountSecondaryViewModelModule.class,
        com.alsaria.zap.fuel.purchase.complete.PurchaseCompleteViewModelModule.class,
        com.alsaria.zap.fuel.purchase.select.SelectSecondaryViewModelModule.class,
        com.alsaria.zap.fuel.purchase.pricing.FuelPricingViewModelModule.class,
        com.alsaria.zap.fuel.purchase.FuelPurchaseSecondaryViewModelModule.class,
        FuelPurchaseViewModelModule.class,
        com.alsaria.zap.fuel.receipt.ReceiptViewModelModule.class,
        com.alsaria.zap.fuelsubsidy.FuelSubsidyViewModelModule.class,
        com.alsaria.zap.fuel.fulltanklimit.FullTankLimitViewModelModule.class,
        com.alsaria.zap.guestmode.home.GuestHomeViewModelModule.class,
        com.alsaria.zap.settings.help.HelpViewModelModule.class,
        dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
        HomeViewModelModule.class,
        com.alsaria.zap.inbox.details.InboxDetailsViewModelModule.class,
        com.alsaria.zap.inbox.InboxViewModelModule.class,
        com.alsaria.zap.inbox.InboxMessagesViewModelModule.class,
        com.alsaria.zap.payments.incomingwallet.IncomingWalletViewModelModule.class,
        com.alsaria.zap.payments.insurance.InsuranceViewModelModule.class,
        com.alsaria.zap.contacts.list.ContactsListViewModelModule.class,
        my.setel.kyc.ui.component.scanner.document.DocumentViewModelModule.class,
        my.setel.kyc.ui.component.scanner.face.FaceViewModelModule.class,
        kyc.KycStepViewModelModule.class,
        my.setel.kyc.ui.component.intro.KycIntroViewModelModule.class,
        my.setel.kyc.ui.component.scanner.guide.selfie.SelfieViewModelModule.class,
        my.setel.kyc.ui.component.status.SubmissionStatusViewModelModule.class,
        my.setel.kyc.ui.component.userconsent.UserConsentViewModelModule.class,
        my.setel.kyc.ui.KycViewModelModule.class,
        lists.ListsViewModelModule.class,
        viewmodel.SplashViewModelModule.class,
        linking.LinkingViewModelModule.class,
        DuitNowQrModule.class,
        locations.LocationsPrimaryViewModelModule.class,
        app.pininput.trusteddevice.LinkTrustedDeviceOtpViewModelModule.class,
        locations.LocationsSecondaryViewModelModule.class,
        lock.LockViewModelModule.class,
        com.alsaria.zap.settings.security.lockaccount.reason.LockAccountReasonViewModelModule.class,
        lockaccount.LockAccountViewModelModule.class,
        login.LoginViewModelModule.class,
        com.alsaria.zap.auth.trusteddevice.approval.login.ApprovalLoginViewModelModule.class,
        com.alsaria.zap.maintenance.MaintenanceViewModelModule.class,
        com.alsaria.zap.membership.MembershipViewModelModule.class,
        membercard.MemberCardViewModelModule.class,
        com.alsaria.zap.barcodefullscreen.BarcodeFullScreenViewModelModule.class,
        MesraDealsBindingModule.class,
        com.alsaria.zap.loyalty.guide.GuideViewModelModule.class,
        com.alsaria.zap.loyalty.linkcard.LinkCardViewModelModule.class,
        com.alsaria.zap.loyalty.receipt.ReceiptViewModelModule.class,
        com.alsaria.zap.loyalty.redemption.RedemptionViewModelModule.class,
        com.alsaria.zap.loyalty.settings.LoyaltySettingsViewModelModule.class,
        com.alsaria.zap.loyalty.switchcard.SwitchCardViewModelModule.class,
        com.alsaria.zap.loyalty.transactions.history.TransactionHistoryViewModelModule.class,
        MiniAppViewModelModule.class,
        com.alsaria.zap.deals.details.mixedPriceDeal.MixedPriceDealSecondViewModelModule.class,
        com.alsaria.zap.parking.onstreet.monthlypassaction.MonthlyPassActionBindingModule.class,
        com.alsaria.zap.settings.more.v2.MoreV2ViewModelModule.class,
        MyCircleViewModelModule.class,
        com.alsaria.zap.topup.details.revamp.RevampViewModelModule.class,
        offers.OffersViewModelModule.class,
        com.alsaria.zap.payments.opt.OptViewModelModule.class,
        com.alsaria.zap.onboarding.payments.addcard.AddCardViewModelModule.class,
        com.alsaria.zap.onboarding.payments.addcardwithtopup.AddCardWithTopUpViewModelModule.class,
        com.alsaria.zap.onboarding.payments.addcardwithtopup.TopUpViewModelModule.class,
        app.di.secondary.ViewModelModule.class,
        OneTapFuelSettingsViewModelModule.class,
        com.alsaria.zap.fuel.onetap.OneTapViewModelModule.class,
        my.setel.kyc.ui.component.otherinfo.OtherInfoViewModelModule.class,
        com.alsaria.zap.pininput.forgotpin.phone.PhoneForgotPinViewModelModule.class,
        phone.PhoneViewModelModule.class,
        com.alsaria.zap.auth.phone.AuthPhoneViewModelModule.class,
        com.alsaria.zap.profile.otp.OtpViewModelModule.class,
        com.alsaria.zap.payments.pos.PosViewModelModule.class,
        com.alsaria.zap.parking.onstreet.paymentsuccess.PaymentSuccessStateModule.class,
        ParkingDetailBindingModule.class,
        com.alsaria.zap.parking.onstreet.expiredpass.ExpiredPassBindingModule.class,
        com.alsaria.zap.parking.offstreet.manage.ManageOffStreetViewModelModule.class,
        com.alsaria.zap.parking.ParkingViewModelModule.class,
        com.alsaria.zap.parking.onstreet.parkingmonthlypassdetail.selectlocation.ParkingMonthlyPassLocationBindingModule.class,
        PaymentSuccessViewModelModule.class,
        com.alsaria.zap.parking.onstreet.setuppage.SetupPageViewModelModule.class,
        com.alsaria.zap.parking.onstreet.parkingpaymentfailed.ParkingPaymentFailedViewModelModule.class,
        com.alsaria.zap.parking.offstreet.paymentsuccess.PaymentSuccessViewModelModule.class,
        com.alsaria.zap.payments.parking.ParkingViewModelModule.class,
        SelectParkingLocationViewModelModule.class,
        ParkingDetailActionBindingModule.class,
        com.alsaria.zap.parking.offstreet.setuppage.SetupPageViewModelModule.class,
        com.alsaria.zap.parking.offstreet.sumarypage.SummaryPageViewModelModule.class,
        payment.PaymentViewModelModule.class,
        com.alsaria.zap.pay.PayViewModelModule.class,
        com.alsaria.zap.cstore.purchase.newpurchase.PayTabViewModelModule.class,
        EwalletFirstViewModelModule.class,
        com.alsaria.zap.ewallet.EwalletSecondViewModelModule.class,
        EwalletThirdViewModelModule.class,
        com.alsaria.zap.ewallet.EwalletFourthViewModelModule.class,
        com.alsaria.zap.auth.trusteddevice.approval.payment.ApprovalPaymentViewModelModule.class,
        com.alsaria.zap.payments.history.HistoryViewModelModule.class,
        com.alsaria.zap.payments.paymentmethods.PaymentMethodsViewModelModule.class,
        com.alsaria.zap.cstore.purchase.newpurchase.NewPurchaseViewModelModule.class,
        com.alsaria.zap.payments.dialog.DialogViewModelModule.class,
        com.alsaria.zap.ui.dialog.personalisedpreset.PersonalisedPresetViewModelModule.class,
        presets.PresetsViewModelModule.class,
        SearchViewModelModule.class,
        DuitNowStatusModule.class,
        DuitNowLinkModule.class,
        DuitNowRequestModule.class,
        DuitNowTransferModule.class,
        DuitNowSettingsModule.class,
        PumpSelectViewModelModule.class,
        com.alsaria.zap.parking.offstreet.qrparking.QrParkingViewModelModule.class,
        NewPurchaseStateViewModelModule.class,
        ReceiptViewModelModule.class,
        DealDetailsViewModelModule.class,
        rewards.RewardsViewModelModule.class,
        com.alsaria.zap.referfriend.ReferFriendViewModelModule.class,
        com.alsaria.zap.auth.register.RegisterViewModelModule.class,
        com.alsaria.zap.auth.promo.PromoViewModelModule.class,
        com.alsaria.zap.payments.PaymentsViewModelModule.class,
        com.alsaria.zap.fuel.safetyinfo.dialog.SafetyInfoDialogViewModelModule.class,
        com.alsaria.zap.shopincar.vehicle.VehicleSecondaryViewModelModule.class,
        com.alsaria.zap.payments.addgiftcard.AddGiftCardTargetModule.class,
        com.alsaria.zap.cstore.purchase.newpurchase.NewPurchaseLegacyViewModelModule.class,
        com.alsaria.zap.parking.onstreet.searchlocation.SearchLocationViewModelModule.class,
        security.SecuritySettingsViewModelModule.class,
        com.alsaria.zap.profile.deleteaccount.selectbank.DeleteAccountSelectBankViewModelModule.class,
        com.alsaria.zap.ev.session.select.ChargerSelectBindingModule.class,
        selection.SelectionViewModelModule.class,
        com.alsaria.zap.cafemesra.selectstore.SelectStoreViewModelModule.class,
        SelectFuelTypeViewModelModule.class,
        my.setel.kyc.ui.component.otherinfo.selectinfo.SelectKycInfoViewModelModule.class,
        com.alsaria.zap.deals.outlet.OutletDealsBindingModule.class,
        com.alsaria.zap.passthrough.PassthroughViewModelModule.class,
        com.alsaria.zap.vehicle.vehicle.VehicleViewModelModule.class,
        com.alsaria.zap.parking.offstreet.sumarypage.selfvoid.SelectSelfVoidedReasonBindingModule.class,
        com.alsaria.zap.deals.station.SelectStationBindingModule.class,
        com.alsaria.zap.shopincar.checkout.CheckoutHViewModelModule.class,
        com.alsaria.zap.shopincar.vehicle.VehicleViewModelModule.class,
        com.alsaria.zap.vehicle.vehicle.VehicleSelectionViewModelModule.class,
        com.alsaria.zap.shopincar.checkout.CheckoutTViewModelModule.class,
        SelfVoidedStateBindingModule.class,
        com.alsaria.zap.profile.sendemailsuccess.SendEmailSuccessViewModelModule.class,
        com.alsaria.zap.payments.history.sendemail.SendEmailViewModelModule.class,
        com.alsaria.zap.referfriend.shareableattributes.ShareableAttributesViewModelModule.class,
        com.alsaria.zap.shopincar.checkout.CheckoutD0ViewModelModule.class,
        com.alsaria.zap.shopincar.orderdetails.OrderDetailsJViewModelModule.class,
        com.alsaria.zap.shopincar.checkout.CheckoutO0ViewModelModule.class,
        com.alsaria.zap.shopincar.catalogue.CatalogueScreenViewModelModule.class,
        CatalogueSecondaryViewModelModule.class,
        station.StationViewModelModule.class,
        com.alsaria.zap.dashboard.stationDetails.StationDetailsViewModelModule.class,
        com.alsaria.zap.dashboard.stationfilter.StationFilterViewModelModule.class,
        com.alsaria.zap.dashboard.stationlist.StationListViewModelModule.class,
        com.alsaria.zap.cstore.purchase.CstorePurchaseViewModelModule.class,
        com.alsaria.zap.cstore.receipt.ReceiptViewModelModule.class,
        com.alsaria.zap.payments.streetparking.StreetParkingViewModelModule.class,
        com.alsaria.zap.payments.topup.TopUpQuaternaryViewModelModule.class,
        com.alsaria.zap.payments.topup.TopUpViewModelModule.class,
        com.alsaria.zap.payments.topup.TopUpSecondaryViewModelModule.class,
        TopUpTertiaryViewModelModule.class,
        com.alsaria.zap.topup.details.DetailsViewModelModule.class,
        V2ViewModelModule.class,
        TopUpQuinaryViewModelModule.class,
        topupflow.ViewModelModule.class,
        com.alsaria.zap.auth.trusteddevice.TrustedDevicePrimaryViewModelModule.class,
        com.alsaria.zap.auth.trusteddevice.TrustedDeviceSecondaryViewModelModule.class,
        com.alsaria.zap.auth.trusteddevice.TrustedDeviceTertiaryViewModelModule.class,
        com.alsaria.zap.drive.addactivity.AddActivityBindingModule.class,
        com.alsaria.zap.drive.addactivity.UpdateMileageBindingModule.class,
        com.alsaria.zap.zendesk.userdetails.UserDetailsViewModelModule.class,
        user.UserViewModelModule.class,
        com.alsaria.zap.profile.ProfileViewModelModule.class,
        com.alsaria.zap.drive.addvehicle.VehicleDetailsBindingModule.class,
        com.alsaria.zap.drive.addvehicle.VehicleListBindingModule.class,
        com.alsaria.zap.drive.addvehicle.VehicleRouteBindingModule.class,
        com.alsaria.zap.shopincar.checkout.CheckoutA0ViewModelModule.class,
        com.alsaria.zap.drive.addvehicle.AddVehicleBindingModule.class,
        com.alsaria.zap.vehicle.vehicle.AutoAssistanceViewModelModule.class,
        com.alsaria.zap.pininput.PinInputViewModelModule.class,
        com.alsaria.zap.deals.vouchers.details.VoucherDetailsBindingModule.class,
        com.alsaria.zap.topup.voucher.VoucherViewModelModule.class,
        com.alsaria.zap.ewallet.walletdetail.WalletDetailModule.class,
        app.feature.viewmodel.ViewModelModule.class,
        com.alsaria.zap.parking.onstreet.zoneselection.ZoneSelectionViewModelModule.class
    }
)
public abstract class ViewModelComponent
    implements
        dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        GeneratedComponent
{

  // Dagger generates this builder, and a new ViewModelComponent comes only from calling its
  // build(). The parent reaches it only through ViewModelBuilderModule, where it is exposed as
  // ViewModelComponentBuilder, so callers depend on that interface rather than on this nested type.
  // Renaming or moving this interface means updating that @Binds method too.
  @Subcomponent.Builder
  interface ViewModelComponentBuilder
      extends
          dagger.hilt.android.internal.builders.ViewModelComponentBuilder
  {
    @Override
    dagger.hilt.android.internal.builders.ViewModelComponentBuilder savedStateHandle(@BindsInstance SavedStateHandle handle
    );

    /**
     * Binds the ViewModelLifecycle the same way, so code from the listed modules can inject it
     * alongside the handle. Both setters must be called before build(), but neither depends on the
     * other, so they can be called in either order.
     */
    @Override
    dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelLifecycle(@BindsInstance ViewModelLifecycle lifecycle
    );
  }
}
