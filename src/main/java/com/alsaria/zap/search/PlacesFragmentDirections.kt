/*
 * Gives the places search screen a set of navigation actions, each of which returns a
 * NavDirections value by passing its arguments unchanged and in the same order to the function of
 * the same name on NavGraphHomeDirections. No state is kept between calls, so each result depends
 * only on the arguments of that call. Every argument is passed explicitly to the target, so an
 * omitted argument takes the default declared here, not any default the target may declare.
 * Callers reach the actions through the companion, because the class itself cannot be created.
 */
package com.alsaria.zap.search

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
 * The private constructor blocks instances, so the companion object below is the only way in.
 */
class PlacesFragmentDirections private constructor() {
  companion object {
    /**
     * Called with no arguments, this forwards false and null, which leaves the catalogue flag off
     * and no sub-category chosen.
     */
    public fun actionGlobalCafeMesra(isShowCatalogue: Boolean = false,
        subCategory: String? = null): NavDirections = NavGraphHomeDirections.actionGlobalCafeMesra(isShowCatalogue, subCategory)

    public fun actionGlobalCafeMesraOrderDetails(orderDetails: String,
        isFromDeeplink: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalCafeMesraOrderDetails(orderDetails, isFromDeeplink)

    public fun actionGlobalCashTopupGuideBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalCashTopupGuideBottomSheetFragment()

    public fun actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod: CoolingPeriodDto):
        NavDirections = NavGraphHomeDirections.actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod)

    /**
     * The catalogueId default is two double-quote characters, not an empty string, so a caller
     * that omits it forwards that two-character value; trigger falls back to SHOP_ONLY.
     */
    public fun actionGlobalDeliver2me(showStoreSelection: Boolean = false,
        trigger: StoreTriggerEventEnum = StoreTriggerEventEnum.SHOP_ONLY, isFromHome: Boolean =
        false, catalogueId: String = "\"\""): NavDirections =
        NavGraphHomeDirections.actionGlobalDeliver2me(showStoreSelection, trigger, isFromHome,
        catalogueId)

    public fun actionGlobalDuitnowId(): NavDirections =
        NavGraphHomeDirections.actionGlobalDuitnowId()

    /**
     * Omitting the flag forwards false, so the target is told the restriction is not a transfer
     * restriction.
     */
    public fun actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction: Boolean = false):
        NavDirections =
        NavGraphHomeDirections.actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction)

    /**
     * The receipt is required and forwarded as the same object; isFromHome is false unless the
     * caller sets it.
     */
    public fun actionGlobalFuelCompleteFragment(receipt: ReceiptPresentationModel, isFromHome:
        Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalFuelCompleteFragment(receipt, isFromHome)

    /**
     * All four arguments are optional, so a bare call forwards null for both identifiers and false
     * for both flags.
     */
    public fun actionGlobalFuelPurchase(stationId: String? = null, orderId: String? = null,
        isErrorAfterDismiss: Boolean = false, isOneTapFuel: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalFuelPurchase(stationId, orderId, isErrorAfterDismiss,
        isOneTapFuel)

    /**
     * The inbox message has no default, so each call must supply the message to show.
     */
    public fun actionGlobalInboxDetailsFragment(inboxMessage: InboxMessage): NavDirections =
        NavGraphHomeDirections.actionGlobalInboxDetailsFragment(inboxMessage)

    public fun actionGlobalMembershipTierFragment(isFromLevelUp: Boolean = false):
        NavDirections =
        NavGraphHomeDirections.actionGlobalMembershipTierFragment(isFromLevelUp)

    public fun actionGlobalMesraSettingsFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalMesraSettingsFragment()

    public fun actionGlobalMiniAppAllServicesBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment()

    public fun actionGlobalOnboarding(): NavDirections =
        NavGraphHomeDirections.actionGlobalOnboarding()

    /**
     * The two flags are independent and are passed in declaration order; both default to false.
     */
    public fun actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection: Boolean = false,
        isOneTapAutoEnable: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection,
        isOneTapAutoEnable)

    public fun actionGlobalOutletUnavailable(): NavDirections =
        NavGraphHomeDirections.actionGlobalOutletUnavailable()

    public fun actionGlobalParking(): NavDirections =
        NavGraphHomeDirections.actionGlobalParking()

    /**
     * Takes one required StreetParkingData and adds nothing to it.
     */
    public fun
        actionGlobalParkingFreeBottomSheetFragment(streetParkingData: StreetParkingData):
        NavDirections =
        NavGraphHomeDirections.actionGlobalParkingFreeBottomSheetFragment(streetParkingData)

    /**
     * Both request keys are plain Strings with no defaults, so swapping them still compiles; the
     * add-new key must come before the extend key to reach the matching target parameter.
     */
    public fun
        actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData: StreetParkingData,
        parkingUserSession: ParkingUserSession, addNewSessionRequestKey: String,
        extendSessionRequestKey: String): NavDirections =
        NavGraphHomeDirections.actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData,
        parkingUserSession, addNewSessionRequestKey, extendSessionRequestKey)

    /**
     * Any Int is accepted and forwarded; nothing here checks that it names a real resource.
     */
    public fun
        actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId: Int):
        NavDirections =
        NavGraphHomeDirections.actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId)

    /**
     * The source falls back to PaymentHistoryFragment.Source.NONE when the caller leaves it out.
     */
    public fun actionGlobalPaymentHistoryFragment(source: PaymentHistoryFragment.Source = PaymentHistoryFragment.Source.NONE,
        isSlideFromBottom: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalPaymentHistoryFragment(source, isSlideFromBottom)

    public fun actionGlobalPaymentMethods(isOpenFromDeepLink: Boolean = false,
        slideFromBottom: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalPaymentMethods(isOpenFromDeepLink, slideFromBottom)

    /**
     * The initial info object has no default and is forwarded as given.
     */
    public fun actionGlobalPlacesFragment(initialInfo: PlaceScreenInitialInfo):
        NavDirections = NavGraphHomeDirections.actionGlobalPlacesFragment(initialInfo)

    public fun actionGlobalProxyCashTransferFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalProxyCashTransferFragment()

    /**
     * The session object is forwarded as given, with no other arguments.
     */
    public fun
        actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession: ProxyCashTransferSession):
        NavDirections =
        NavGraphHomeDirections.actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession)

    public fun actionGlobalReceiptFragment(receipt: SetelReceipt): NavDirections =
        NavGraphHomeDirections.actionGlobalReceiptFragment(receipt)

    /**
     * The source string is required and is passed through unchecked.
     */
    public fun actionGlobalRegistrationAlroVio(source: String): NavDirections =
        NavGraphHomeDirections.actionGlobalRegistrationAlroVio(source)

    /**
     * The source here defaults to PassThroughSource.DEFAULT, while the payment method selection
     * action below defaults to HOME.
     */
    public fun
        actionGlobalRevalidateCardBottomSheetFragment(creditCard: PaymentMethod,
        source: PassThroughSource = PassThroughSource.DEFAULT): NavDirections =
        NavGraphHomeDirections.actionGlobalRevalidateCardBottomSheetFragment(creditCard, source)

    /**
     * A caller that sets only the card gets no snackbar and the REVALIDATE_CARD source.
     */
    public fun
        actionGlobalRevalidateCreditCardFragment(creditCard: PaymentMethod, isShowSnackbar: Boolean
        = false, source: AddCreditCardSource = AddCreditCardSource.REVALIDATE_CARD):
        NavDirections =
        NavGraphHomeDirections.actionGlobalRevalidateCreditCardFragment(creditCard, isShowSnackbar,
        source)

    /**
     * The station id is required; fromOneTapFuel stays false unless the caller sets it.
     */
    public fun
        actionGlobalSafetyReminderBottomSheetDialogFragment(stationId: String, fromOneTapFuel: Boolean
        = false): NavDirections =
        NavGraphHomeDirections.actionGlobalSafetyReminderBottomSheetDialogFragment(stationId,
        fromOneTapFuel)

    /**
     * All six arguments are optional; the restriction status and subsidy rule default to null, and
     * the source defaults to HOME.
     */
    public fun actionGlobalSelectPaymentMethodBottomSheetFragment(source: PassThroughSource =
        PassThroughSource.HOME, isCashWalletAdded: Boolean = false, isCashWalletSelected: Boolean =
        false, addEditCardStatus: AddEditCardStatus = AddEditCardStatus.DEFAULT,
        smartpayRestrictionStatus: SmartpayRestrictionStatus? = null,
        fuelSubsidyPaymentMethodRule: FuelSubsidyPaymentMethodRule? = null):
        NavDirections =
        NavGraphHomeDirections.actionGlobalSelectPaymentMethodBottomSheetFragment(source,
        isCashWalletAdded, isCashWalletSelected, addEditCardStatus, smartpayRestrictionStatus,
        fuelSubsidyPaymentMethodRule)

    /**
     * The order is passed as a raw JSON string and is not parsed or checked at this point.
     */
    public fun actionGlobalShopInCarOrderCollectionFragment(orderDtoJson: String):
        NavDirections =
        NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(orderDtoJson)

    public fun actionGlobalShopInCarTutorialBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalShopInCarTutorialBottomSheetFragment()

    /**
     * scrollToSpotlight has no default, so every caller must choose it explicitly.
     */
    public fun actionGlobalStationDetailsFragment(stationId: String, scrollToSpotlight: Boolean):
        NavDirections =
        NavGraphHomeDirections.actionGlobalStationDetailsFragment(stationId, scrollToSpotlight)

    /**
     * The filter array reference is forwarded as is, or null when omitted; resetFilter defaults to
     * false.
     */
    public fun actionGlobalStationListFragment(resetFilter: Boolean = false, featuresFilterIds:
        Array<String>? = null): NavDirections =
        NavGraphHomeDirections.actionGlobalStationListFragment(resetFilter, featuresFilterIds)

    /**
     * The backticks around data are Kotlin quoting for the parameter name; the response and
     * reference id are both required.
     */
    public fun actionGlobalStreetParkingReceiptFragment(`data`: ReceiptOrderStreetParkingResponse,
        referenceId: String): NavDirections =
        NavGraphHomeDirections.actionGlobalStreetParkingReceiptFragment(data, referenceId)

    /**
     * Both amounts are required and are not checked for range or sign here. Omitting the key
     * forwards "KEY_TOP_UP_CANCEL", and insufficientBalanceData may be any Parcelable or null.
     */
    public fun actionGlobalTopupFragment(amountTopup: BigDecimal, amountFuel: BigDecimal,
        source: TopupSource = TopupSource.DEFAULT, insufficientBalanceData: Parcelable? = null,
        topUpCancelRequestKey: String = "KEY_TOP_UP_CANCEL"): NavDirections =
        NavGraphHomeDirections.actionGlobalTopupFragment(amountTopup, amountFuel, source,
        insufficientBalanceData, topUpCancelRequestKey)

    /**
     * errorMessage, referenceId and errorMeta are nullable but have no defaults, so a caller must
     * pass null for them explicitly. The state falls back to PENDING, and both flags fall back to
     * false.
     */
    public fun actionGlobalTopupStatusBottomSheetDialogFragment(amount: BigDecimal, errorMessage:
        String?, referenceId: String?, errorMeta: TransactionDto.PaymentErrorMeta?, state: TopupState =
        TopupState.PENDING, isPayTabFragment: Boolean = false, source: TopupSource =
        TopupSource.DEFAULT, isSetelOutage: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalTopupStatusBottomSheetDialogFragment(amount,
        errorMessage, referenceId, errorMeta, state, isPayTabFragment, source, isSetelOutage)

    /**
     * The amount is required; the source falls back to VoucherSource.DEFAULT.
     */
    public fun actionGlobalTopupVoucher(amount: BigDecimal, source: VoucherSource =
        VoucherSource.DEFAULT): NavDirections =
        NavGraphHomeDirections.actionGlobalTopupVoucher(amount, source)

    /**
     * Takes no arguments, so every call forwards to the same target action.
     */
    public fun actionGlobalUserPreferencesFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalUserPreferencesFragment()
  }
}
