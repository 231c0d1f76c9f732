/*
 * Gives the rewards tab a way to build navigation actions for the home graph without naming that
 * graph directly. Every function in the companion object returns a NavDirections from the
 * same-named function on NavGraphHomeDirections, passing its arguments through unchanged and in
 * declared order. Because each call passes every argument explicitly, the defaults declared here
 * are the ones that take effect. The target's own defaults are never used. No state is kept
 * between calls, and the functions can be called in any order.
 */
package com.alsaria.zap.home.tabselectors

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
 * The private constructor means no instance can be made, so callers reach the functions only
 * through the companion object, for example RewardsTabFragmentDirections.actionGlobalParking().
 */
class RewardsTabFragmentDirections private constructor() {
  companion object {
    /**
     * Both arguments are optional. Calling with no arguments forwards isShowCatalogue = false and
     * subCategory = null.
     */
    public fun actionGlobalCafeMesra(isShowCatalogue: Boolean = false, subCategory: String? = null):
        NavDirections = NavGraphHomeDirections.actionGlobalCafeMesra(isShowCatalogue, subCategory)

    /**
     * orderDetails is a required String with no default. isFromDeeplink is false unless the caller
     * sets it.
     */
    public fun actionGlobalCafeMesraOrderDetails(orderDetails: String, isFromDeeplink: Boolean =
        false): NavDirections = NavGraphHomeDirections.actionGlobalCafeMesraOrderDetails(
        orderDetails, isFromDeeplink)

    public fun actionGlobalCashTopupGuideBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalCashTopupGuideBottomSheetFragment()

    /**
     * coolingPeriod has no default and cannot be null, so a CoolingPeriodDto must be in hand
     * before this action can be built.
     */
    public fun actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod: CoolingPeriodDto):
        NavDirections = NavGraphHomeDirections.actionGlobalCoolingPeriodBottomSheetFragment(
        coolingPeriod)

    /**
     * An omitted catalogueId sends a two-character string made of two double-quote characters, not
     * an empty string. The other defaults are false, StoreTriggerEventEnum.SHOP_ONLY and false.
     */
    public fun actionGlobalDeliver2me(showStoreSelection: Boolean = false, trigger:
        StoreTriggerEventEnum = StoreTriggerEventEnum.SHOP_ONLY, isFromHome: Boolean = false,
        catalogueId: String = "\"\""): NavDirections =
        NavGraphHomeDirections.actionGlobalDeliver2me(showStoreSelection, trigger, isFromHome,
        catalogueId)

    public fun actionGlobalDuitnowId(): NavDirections =
        NavGraphHomeDirections.actionGlobalDuitnowId()

    /**
     * With no argument, isTransferRestriction is forwarded as false.
     */
    public fun actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction: Boolean = false):
        NavDirections =
        NavGraphHomeDirections.actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction)

    /**
     * receipt is required. isFromHome defaults to false.
     */
    public fun actionGlobalFuelCompleteFragment(receipt: ReceiptPresentationModel, isFromHome:
        Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalFuelCompleteFragment(receipt, isFromHome)

    /**
     * All four arguments are optional. A bare call forwards stationId = null, orderId = null and
     * both flags false.
     */
    public fun actionGlobalFuelPurchase(stationId: String? = null, orderId: String? = null,
        isErrorAfterDismiss: Boolean = false, isOneTapFuel: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalFuelPurchase(stationId, orderId, isErrorAfterDismiss,
        isOneTapFuel)

    public fun actionGlobalInboxDetailsFragment(inboxMessage: InboxMessage): NavDirections =
        NavGraphHomeDirections.actionGlobalInboxDetailsFragment(inboxMessage)

    public fun actionGlobalMembershipTierFragment(isFromLevelUp: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalMembershipTierFragment(isFromLevelUp)

    public fun actionGlobalMesraSettingsFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalMesraSettingsFragment()

    public fun actionGlobalMiniAppAllServicesBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment()

    public fun actionGlobalOnboarding(): NavDirections = NavGraphHomeDirections.actionGlobalOnboarding()

    /**
     * Both flags default to false, so callers that omit them get the same result as passing false,
     * false.
     */
    public fun actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection: Boolean = false,
        isOneTapAutoEnable: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection,
        isOneTapAutoEnable)

    public fun actionGlobalOutletUnavailable(): NavDirections =
        NavGraphHomeDirections.actionGlobalOutletUnavailable()

    public fun actionGlobalParking(): NavDirections = NavGraphHomeDirections.actionGlobalParking()

    public fun actionGlobalParkingFreeBottomSheetFragment(streetParkingData: StreetParkingData):
        NavDirections =
        NavGraphHomeDirections.actionGlobalParkingFreeBottomSheetFragment(streetParkingData)

    public fun
        /**
         * All four arguments are required. The two request keys are both Strings, so swapping them
         * still compiles; their position decides which is the add-new key and which is the extend
         * key.
         */
        actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData: StreetParkingData,
        parkingUserSession: ParkingUserSession, addNewSessionRequestKey: String, extendSessionRequestKey:
        String): NavDirections = NavGraphHomeDirections.actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(
            streetParkingData, parkingUserSession, addNewSessionRequestKey, extendSessionRequestKey)

    /**
     * Any Int is accepted and forwarded as is. No check on the resource id happens here.
     */
    public fun actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId:
        Int): NavDirections =
        NavGraphHomeDirections.actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId)

    /**
     * An omitted source becomes PaymentHistoryFragment.Source.NONE. isSlideFromBottom defaults to
     * false.
     */
    public fun actionGlobalPaymentHistoryFragment(source: PaymentHistoryFragment.Source =
        PaymentHistoryFragment.Source.NONE, isSlideFromBottom:
        Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalPaymentHistoryFragment(source, isSlideFromBottom)

    /**
     * Both flags default to false and are forwarded in the order isOpenFromDeepLink, then
     * slideFromBottom.
     */
    public fun actionGlobalPaymentMethods(isOpenFromDeepLink: Boolean = false, slideFromBottom: Boolean =
        false): NavDirections =
        NavGraphHomeDirections.actionGlobalPaymentMethods(isOpenFromDeepLink, slideFromBottom)

    public fun actionGlobalPlacesFragment(initialInfo: PlaceScreenInitialInfo): NavDirections =
        NavGraphHomeDirections.actionGlobalPlacesFragment(initialInfo)

    public fun actionGlobalProxyCashTransferFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalProxyCashTransferFragment()

    public fun actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession: ProxyCashTransferSession):
        NavDirections =
        NavGraphHomeDirections.actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession)

    public fun actionGlobalReceiptFragment(receipt: SetelReceipt): NavDirections =
        NavGraphHomeDirections.actionGlobalReceiptFragment(receipt)

    public fun actionGlobalRegistrationAlroVio(source: String): NavDirections =
        NavGraphHomeDirections.actionGlobalRegistrationAlroVio(source)

    /**
     * The default source here is PassThroughSource.DEFAULT. The payment-method selector below
     * defaults to PassThroughSource.HOME instead.
     */
    public fun actionGlobalRevalidateCardBottomSheetFragment(creditCard: PaymentMethod, source:
        PassThroughSource = PassThroughSource.DEFAULT): NavDirections =
        NavGraphHomeDirections.actionGlobalRevalidateCardBottomSheetFragment(creditCard, source)

    /**
     * Only creditCard is required. A call with a card alone forwards false and
     * AddCreditCardSource.REVALIDATE_CARD.
     */
    public fun actionGlobalRevalidateCreditCardFragment(creditCard: PaymentMethod, isShowSnackbar:
        Boolean = false, source: AddCreditCardSource = AddCreditCardSource.REVALIDATE_CARD):
        NavDirections =
        NavGraphHomeDirections.actionGlobalRevalidateCreditCardFragment(creditCard, isShowSnackbar,
        source)

    /**
     * stationId is required. fromOneTapFuel is false unless set.
     */
    public fun actionGlobalSafetyReminderBottomSheetDialogFragment(stationId: String,
        fromOneTapFuel: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalSafetyReminderBottomSheetDialogFragment(stationId,
        fromOneTapFuel)

    /**
     * All six arguments have defaults, so a bare call forwards PassThroughSource.HOME, false,
     * false, AddEditCardStatus.DEFAULT, null and null.
     */
    public fun actionGlobalSelectPaymentMethodBottomSheetFragment(source: PassThroughSource =
        PassThroughSource.HOME, isCashWalletAdded: Boolean = false, isCashWalletSelected: Boolean =
        false, addEditCardStatus: AddEditCardStatus = AddEditCardStatus.DEFAULT,
        smartpayRestrictionStatus: SmartpayRestrictionStatus? = null,
        fuelSubsidyPaymentMethodRule: FuelSubsidyPaymentMethodRule? = null): NavDirections =
        NavGraphHomeDirections.actionGlobalSelectPaymentMethodBottomSheetFragment(source,
        isCashWalletAdded, isCashWalletSelected, addEditCardStatus, smartpayRestrictionStatus,
        fuelSubsidyPaymentMethodRule)

    /**
     * The order is passed as a JSON String rather than an object. No parsing or validation happens
     * here.
     */
    public fun actionGlobalShopInCarOrderCollectionFragment(orderDtoJson: String): NavDirections =
        NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(orderDtoJson)

    public fun actionGlobalShopInCarTutorialBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalShopInCarTutorialBottomSheetFragment()

    /**
     * Neither argument has a default, so scrollToSpotlight must be given explicitly on every call.
     */
    public fun actionGlobalStationDetailsFragment(stationId: String, scrollToSpotlight: Boolean):
        NavDirections =
        NavGraphHomeDirections.actionGlobalStationDetailsFragment(stationId, scrollToSpotlight)

    /**
     * resetFilter defaults to false and featuresFilterIds to null. A caller can still pass an
     * empty array, which is forwarded as is.
     */
    public fun actionGlobalStationListFragment(resetFilter: Boolean = false, featuresFilterIds:
        Array<String>? = null): NavDirections =
        NavGraphHomeDirections.actionGlobalStationListFragment(resetFilter, featuresFilterIds)

    /**
     * Both the receipt data and referenceId are required and forwarded together.
     */
    public fun actionGlobalStreetParkingReceiptFragment(data: ReceiptOrderStreetParkingResponse,
        referenceId: String): NavDirections =
        NavGraphHomeDirections.actionGlobalStreetParkingReceiptFragment(data, referenceId)

    /**
     * Both amounts are required. For example, actionGlobalTopupFragment(BigDecimal("10"),
     * BigDecimal("30")) forwards TopupSource.DEFAULT, null and "KEY_TOP_UP_CANCEL" for the last
     * three arguments.
     */
    public fun actionGlobalTopupFragment(amountTopup: BigDecimal, amountFuel: BigDecimal, source:
        TopupSource = TopupSource.DEFAULT, insufficientBalanceData: Parcelable? = null,
        topUpCancelRequestKey: String = "KEY_TOP_UP_CANCEL"): NavDirections =
        NavGraphHomeDirections.actionGlobalTopupFragment(amountTopup, amountFuel, source,
        insufficientBalanceData, topUpCancelRequestKey)

    /**
     * errorMessage, referenceId and errorMeta accept null but have no default, so every caller
     * must name all three, even if only to pass null. state defaults to TopupState.PENDING, and
     * the two flags default to false.
     */
    public fun actionGlobalTopupStatusBottomSheetDialogFragment(amount: BigDecimal, errorMessage: String?,
        referenceId: String?, errorMeta: TransactionDto.PaymentErrorMeta?, state: TopupState = TopupState.PENDING,
        isPayTabFragment: Boolean = false, source: TopupSource = TopupSource.DEFAULT,
        isSetelOutage: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalTopupStatusBottomSheetDialogFragment(amount, errorMessage,
        referenceId, errorMeta, state, isPayTabFragment, source, isSetelOutage)

    /**
     * amount is required. source falls back to VoucherSource.DEFAULT.
     */
    public fun actionGlobalTopupVoucher(amount: BigDecimal, source: VoucherSource =
        VoucherSource.DEFAULT): NavDirections = NavGraphHomeDirections.actionGlobalTopupVoucher(amount,
        source)

    /**
     * Takes no arguments and returns the target's NavDirections directly.
     */
    public fun actionGlobalUserPreferencesFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalUserPreferencesFragment()
  }
}
