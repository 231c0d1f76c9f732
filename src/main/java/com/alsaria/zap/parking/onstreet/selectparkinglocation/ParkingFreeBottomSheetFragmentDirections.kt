/*
 * Builds navigation requests for the free-parking bottom sheet by exposing the app's global
 * navigation actions as functions on a companion object. Every function passes its arguments, in
 * the order received, to the function of the same name on NavGraphHomeDirections and returns that
 * NavDirections unchanged. No state is held and no logic is added here. Default values declared in
 * this class apply before forwarding, so a caller that omits an argument gets the value written
 * here. The returned NavDirections is normally passed to a NavController, which performs the move.
 */
package com.alsaria.zap.parking.onstreet.selectparkinglocation

import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.data.entity.SetelReceipt
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.ewallet.duitnow.ProxyCashTransferSession
import com.alsaria.zap.ewallet.model.TopupState
import com.alsaria.zap.fuel.purchase.SmartpayRestrictionStatus
import com.alsaria.zap.fuel.purchase.select.FuelSubsidyPaymentMethodRule
import com.alsaria.zap.inbox.InboxMessage
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.payments.AddCreditCardSource
import com.alsaria.zap.payments.addcard.AddEditCardStatus
import com.alsaria.zap.payments.history.PaymentHistoryFragment
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.search.PlaceScreenInitialInfo
import com.alsaria.zap.topup.voucher.VoucherSource
import com.alsaria.zap.ui.presentationmodel.ReceiptPresentationModel
import java.math.BigDecimal
import my.setel.client.model.blacklist.CoolingPeriodDto
import my.setel.client.model.parking.streetparking.ParkingUserSession
import my.setel.client.model.parking.streetparking.ReceiptOrderStreetParkingResponse
import my.setel.client.model.parking.streetparking.StreetParkingData
import my.setel.client.model.payments.TransactionDto
import my.setel.client.model.stores.StoreTriggerEventEnum

/**
 * Has no instance members; every action lives in the companion object, so callers write
 * ParkingFreeBottomSheetFragmentDirections.actionGlobalParking() without creating an instance.
 */
class ParkingFreeBottomSheetFragmentDirections {
  companion object {
    /**
     * Both arguments are optional: a call with none forwards false for the catalogue flag and null
     * for subCategory.
     */
    fun actionGlobalCafeMesra(
      isShowCatalogue: Boolean = false,
      subCategory: String? = null
    ): NavDirections = NavGraphHomeDirections.actionGlobalCafeMesra(isShowCatalogue, subCategory)
    /**
     * orderDetails is a plain String with no default, so every call must supply it; only the
     * deep-link flag defaults to false.
     */
    fun actionGlobalCafeMesraOrderDetails(orderDetails: String, isFromDeeplink: Boolean = false):
        NavDirections = NavGraphHomeDirections.actionGlobalCafeMesraOrderDetails(orderDetails,
        isFromDeeplink)
    fun actionGlobalCashTopupGuideBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalCashTopupGuideBottomSheetFragment()
    /**
     * The cooling period object is forwarded as given; nothing here reads or checks its contents.
     */
    fun actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod: CoolingPeriodDto): NavDirections
        = NavGraphHomeDirections.actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod)
    /**
     * When every argument is omitted, trigger is SHOP_ONLY and catalogueId is the escaped literal,
     * a two-character string of two double-quote marks rather than an empty string, passed on
     * verbatim.
     */
    fun actionGlobalDeliver2me(
      showStoreSelection: Boolean = false,
      trigger: StoreTriggerEventEnum = StoreTriggerEventEnum.SHOP_ONLY,
      isFromHome: Boolean = false,
      catalogueId: String = "\"\""
    ): NavDirections = NavGraphHomeDirections.actionGlobalDeliver2me(showStoreSelection, trigger,
        isFromHome, catalogueId)
    fun actionGlobalDuitnowId(): NavDirections =
        NavGraphHomeDirections.actionGlobalDuitnowId()
    fun actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction: Boolean = false):
        NavDirections =
        NavGraphHomeDirections.actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction)
    /**
     * The receipt model is required; only isFromHome has a default.
     */
    fun actionGlobalFuelCompleteFragment(receipt: ReceiptPresentationModel, isFromHome: Boolean =
        false): NavDirections = NavGraphHomeDirections.actionGlobalFuelCompleteFragment(receipt,
        isFromHome)
    /**
     * All four arguments are optional, so a bare call forwards null for both stationId and orderId
     * and false for both flags.
     */
    fun actionGlobalFuelPurchase(
      stationId: String? = null,
      orderId: String? = null,
      isErrorAfterDismiss: Boolean = false,
      isOneTapFuel: Boolean = false
    ): NavDirections = NavGraphHomeDirections.actionGlobalFuelPurchase(stationId, orderId,
        isErrorAfterDismiss, isOneTapFuel)
    fun actionGlobalInboxDetailsFragment(inboxMessage: InboxMessage): NavDirections =
        NavGraphHomeDirections.actionGlobalInboxDetailsFragment(inboxMessage)
    fun actionGlobalMembershipTierFragment(isFromLevelUp: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalMembershipTierFragment(isFromLevelUp)
    fun actionGlobalMesraSettingsFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalMesraSettingsFragment()
    fun actionGlobalMiniAppAllServicesBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment()
    fun actionGlobalOnboarding(): NavDirections =
        NavGraphHomeDirections.actionGlobalOnboarding()
    fun actionGlobalOneTapFuelSettingsFragment(
      isFromPumpSelection: Boolean = false,
      isOneTapAutoEnable: Boolean = false
    ): NavDirections = NavGraphHomeDirections.actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection,
        isOneTapAutoEnable)
    fun actionGlobalOutletUnavailable(): NavDirections =
        NavGraphHomeDirections.actionGlobalOutletUnavailable()
    fun actionGlobalParking(): NavDirections =
        NavGraphHomeDirections.actionGlobalParking()
    /**
     * Takes one StreetParkingData with no default, so the caller must always have parking data
     * before building this action.
     */
    fun actionGlobalParkingFreeBottomSheetFragment(streetParkingData: StreetParkingData):
        NavDirections =
        NavGraphHomeDirections.actionGlobalParkingFreeBottomSheetFragment(streetParkingData)
    /**
     * The two request keys have no defaults and are forwarded untouched, so each caller must
     * supply both strings alongside the parking data and the user session.
     */
    fun actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(
      streetParkingData: StreetParkingData,
      parkingUserSession: ParkingUserSession,
      addNewSessionRequestKey: String,
      extendSessionRequestKey: String
    ): NavDirections =
        NavGraphHomeDirections.actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData,
        parkingUserSession, addNewSessionRequestKey, extendSessionRequestKey)
    /**
     * descriptionResId is forwarded as a raw Int; no check is made here that it names an existing
     * resource.
     */
    fun actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId: Int):
        NavDirections =
        NavGraphHomeDirections.actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId)
    /**
     * With no arguments the source is PaymentHistoryFragment.Source.NONE and the slide flag is
     * false.
     */
    fun actionGlobalPaymentHistoryFragment(source: PaymentHistoryFragment.Source =
        PaymentHistoryFragment.Source.NONE, isSlideFromBottom: Boolean
        = false): NavDirections =
        NavGraphHomeDirections.actionGlobalPaymentHistoryFragment(source, isSlideFromBottom)
    fun actionGlobalPaymentMethods(isOpenFromDeepLink: Boolean = false, slideFromBottom: Boolean =
        false): NavDirections = NavGraphHomeDirections.actionGlobalPaymentMethods(isOpenFromDeepLink,
        slideFromBottom)
    fun actionGlobalPlacesFragment(initialInfo: PlaceScreenInitialInfo): NavDirections =
        NavGraphHomeDirections.actionGlobalPlacesFragment(initialInfo)
    fun actionGlobalProxyCashTransferFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalProxyCashTransferFragment()
    fun actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession:
        ProxyCashTransferSession):
        NavDirections =
        NavGraphHomeDirections.actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession)
    fun actionGlobalReceiptFragment(receipt: SetelReceipt): NavDirections =
        NavGraphHomeDirections.actionGlobalReceiptFragment(receipt)
    fun actionGlobalRegistrationAlroVio(source: String): NavDirections =
        NavGraphHomeDirections.actionGlobalRegistrationAlroVio(source)
    /**
     * A call that omits source forwards PassThroughSource.DEFAULT, whereas the payment-method
     * picker further down defaults to PassThroughSource.HOME.
     */
    fun actionGlobalRevalidateCardBottomSheetFragment(
      creditCard: PaymentMethod,
      source: PassThroughSource = PassThroughSource.DEFAULT
    ): NavDirections = NavGraphHomeDirections.actionGlobalRevalidateCardBottomSheetFragment(creditCard,
        source)
    /**
     * The add-card source defaults to REVALIDATE_CARD, so callers only pass it when the
     * revalidation comes from a different flow.
     */
    fun actionGlobalRevalidateCreditCardFragment(
      creditCard: PaymentMethod,
      isShowSnackbar: Boolean = false,
      source: AddCreditCardSource = AddCreditCardSource.REVALIDATE_CARD
    ): NavDirections =
        NavGraphHomeDirections.actionGlobalRevalidateCreditCardFragment(creditCard, isShowSnackbar,
        source)
    fun actionGlobalSafetyReminderBottomSheetDialogFragment(stationId: String, fromOneTapFuel:
        Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalSafetyReminderBottomSheetDialogFragment(stationId,
        fromOneTapFuel)
    /**
     * All six arguments are optional. A bare call forwards source HOME, both wallet flags false,
     * card status DEFAULT, and null for the smartpay status and for the subsidy rule.
     */
    fun actionGlobalSelectPaymentMethodBottomSheetFragment(
      source: PassThroughSource = PassThroughSource.HOME,
      isCashWalletAdded: Boolean = false,
      isCashWalletSelected: Boolean = false,
      addEditCardStatus: AddEditCardStatus = AddEditCardStatus.DEFAULT,
      smartpayRestrictionStatus: SmartpayRestrictionStatus? = null,
      fuelSubsidyPaymentMethodRule: FuelSubsidyPaymentMethodRule? = null
    ): NavDirections =
        NavGraphHomeDirections.actionGlobalSelectPaymentMethodBottomSheetFragment(source,
        isCashWalletAdded, isCashWalletSelected, addEditCardStatus, smartpayRestrictionStatus,
        fuelSubsidyPaymentMethodRule)
    fun actionGlobalShopInCarOrderCollectionFragment(orderDtoJson: String): NavDirections =
        NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(orderDtoJson)
    fun actionGlobalShopInCarTutorialBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalShopInCarTutorialBottomSheetFragment()
    /**
     * scrollToSpotlight is the only Boolean parameter in this class without a default, so every
     * caller must state it explicitly.
     */
    fun actionGlobalStationDetailsFragment(stationId: String, scrollToSpotlight: Boolean):
        NavDirections = NavGraphHomeDirections.actionGlobalStationDetailsFragment(stationId,
        scrollToSpotlight)
    /**
     * featuresFilterIds defaults to null, and this function forwards the array reference it
     * receives without copying it.
     */
    fun actionGlobalStationListFragment(resetFilter: Boolean = false, featuresFilterIds:
        Array<String>? = null): NavDirections =
        NavGraphHomeDirections.actionGlobalStationListFragment(resetFilter, featuresFilterIds)
    /**
     * Both the receipt response and referenceId are required, and they are forwarded in that
     * order.
     */
    fun actionGlobalStreetParkingReceiptFragment(data: ReceiptOrderStreetParkingResponse,
        referenceId: String): NavDirections =
        NavGraphHomeDirections.actionGlobalStreetParkingReceiptFragment(data, referenceId)
    /**
     * Both amounts are BigDecimal values forwarded with no rounding, so 10.50 arrives with scale 2
     * unchanged. insufficientBalanceData accepts any Parcelable and defaults to null. The cancel
     * key defaults to the literal KEY_TOP_UP_CANCEL.
     */
    fun actionGlobalTopupFragment(
      amountTopup: BigDecimal,
      amountFuel: BigDecimal,
      source: TopupSource = TopupSource.DEFAULT,
      insufficientBalanceData: Parcelable? = null,
      topUpCancelRequestKey: String = "KEY_TOP_UP_CANCEL"
    ): NavDirections = NavGraphHomeDirections.actionGlobalTopupFragment(amountTopup, amountFuel,
        source, insufficientBalanceData, topUpCancelRequestKey)
    /**
     * errorMessage, referenceId and errorMeta are nullable but have no defaults, so callers must
     * pass them, even as null. state defaults to PENDING, and the remaining flags and source fall
     * back to false and DEFAULT.
     */
    fun actionGlobalTopupStatusBottomSheetDialogFragment(
      amount: BigDecimal,
      errorMessage: String?,
      referenceId: String?,
      errorMeta: TransactionDto.PaymentErrorMeta?,
      state: TopupState = TopupState.PENDING,
      isPayTabFragment: Boolean = false,
      source: TopupSource = TopupSource.DEFAULT,
      isSetelOutage: Boolean = false
    ): NavDirections =
        NavGraphHomeDirections.actionGlobalTopupStatusBottomSheetDialogFragment(amount, errorMessage,
        referenceId, errorMeta, state, isPayTabFragment, source, isSetelOutage)
    /**
     * amount has no default, and source falls back to VoucherSource.DEFAULT.
     */
    fun actionGlobalTopupVoucher(amount: BigDecimal, source: VoucherSource = VoucherSource.DEFAULT):
        NavDirections = NavGraphHomeDirections.actionGlobalTopupVoucher(amount, source)
    /**
     * Takes no arguments, so the returned action is the same on every call.
     */
    fun actionGlobalUserPreferencesFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalUserPreferencesFragment()
  }
}
