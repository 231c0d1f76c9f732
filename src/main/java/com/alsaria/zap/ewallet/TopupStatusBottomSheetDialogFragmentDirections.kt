/*
 * Builds the navigation actions that can be taken from the top-up status bottom sheet, each of
 * which hands its arguments, unchanged and in the same order, to the matching function on
 * NavGraphHomeDirections and returns the NavDirections it produces. Callers use the companion
 * functions and pass the result to a NavController; no state is kept between calls, so they may be
 * made in any order. The default values declared here are applied before delegation, so a caller
 * that omits an argument gets this file's default, not whatever the home graph declares.
 */
package com.alsaria.zap.ewallet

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
 * The private constructor allows no instances, so every action is reached through the companion
 * object.
 */
public class TopupStatusBottomSheetDialogFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalUserPreferencesFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalUserPreferencesFragment()

    /**
     * Both arguments are optional: a bare call forwards false and null.
     */
    public fun actionGlobalCafeMesra(isShowCatalogue: Boolean = false,
        subCategory: String? = null): NavDirections = NavGraphHomeDirections.actionGlobalCafeMesra(
        isShowCatalogue, subCategory)

    /**
     * orderDetails must always be given, while isFromDeeplink falls back to false.
     */
    public fun actionGlobalCafeMesraOrderDetails(orderDetails: String, isFromDeeplink: Boolean =
        false): NavDirections = NavGraphHomeDirections.actionGlobalCafeMesraOrderDetails(orderDetails,
        isFromDeeplink)

    public fun actionGlobalCashTopupGuideBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalCashTopupGuideBottomSheetFragment()

    /**
     * The cooling period object is forwarded as received, with no checks made on it here.
     */
    public fun actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod: CoolingPeriodDto): NavDirections =
        NavGraphHomeDirections.actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod)

    /**
     * Arguments are forwarded by position, so reordering these parameters without reordering the
     * delegate call would silently swap showStoreSelection and isFromHome, which are both
     * Booleans; trigger falls back to StoreTriggerEventEnum.SHOP_ONLY when omitted.
     */
    public fun actionGlobalDeliver2me(
      showStoreSelection: Boolean = false,
      trigger: StoreTriggerEventEnum = StoreTriggerEventEnum.SHOP_ONLY,
      isFromHome: Boolean = false,
      catalogueId: String = "\"\"",
    ): NavDirections = NavGraphHomeDirections.actionGlobalDeliver2me(showStoreSelection, trigger, isFromHome,
        catalogueId)

    public fun actionGlobalDuitnowId(): NavDirections = NavGraphHomeDirections.actionGlobalDuitnowId()

    /**
     * When isTransferRestriction is omitted it is false.
     */
    public fun actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction: Boolean = false):
        NavDirections = NavGraphHomeDirections.actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction)

    /**
     * The receipt is required, and isFromHome is false unless given.
     */
    public fun actionGlobalFuelCompleteFragment(receipt: ReceiptPresentationModel,
        isFromHome: Boolean = false): NavDirections = NavGraphHomeDirections.actionGlobalFuelCompleteFragment(
        receipt, isFromHome)

    /**
     * Every argument is optional. For example, passing only stationId = "abc" forwards ("abc",
     * null, false, false).
     */
    public fun actionGlobalFuelPurchase(
      stationId: String? = null,
      orderId: String? = null,
      isErrorAfterDismiss: Boolean = false,
      isOneTapFuel: Boolean = false,
    ): NavDirections = NavGraphHomeDirections.actionGlobalFuelPurchase(stationId, orderId,
        isErrorAfterDismiss, isOneTapFuel)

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
     * The two Boolean flags share a type, so swapping them at a call site still compiles; named
     * arguments keep them apart. Both default to false.
     */
    public fun actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection: Boolean = false,
        isOneTapAutoEnable: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection,
        isOneTapAutoEnable)

    public fun actionGlobalOutletUnavailable(): NavDirections =
        NavGraphHomeDirections.actionGlobalOutletUnavailable()

    public fun actionGlobalParking(): NavDirections = NavGraphHomeDirections.actionGlobalParking()

    public fun actionGlobalParkingFreeBottomSheetFragment(streetParkingData: StreetParkingData):
        NavDirections = NavGraphHomeDirections.actionGlobalParkingFreeBottomSheetFragment(streetParkingData)

    /**
     * All four values are required and have no defaults. The two request-key strings are forwarded
     * untouched, so the receiving screen and the caller must agree on them.
     */
    public fun actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(
      streetParkingData: StreetParkingData,
      parkingUserSession: ParkingUserSession,
      addNewSessionRequestKey: String,
      extendSessionRequestKey: String,
    ): NavDirections =
        NavGraphHomeDirections.actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData,
        parkingUserSession, addNewSessionRequestKey, extendSessionRequestKey)

    /**
     * descriptionResId is forwarded as a plain Int, and nothing here checks that it names a real
     * resource.
     */
    public fun actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId:
        Int): NavDirections =
        NavGraphHomeDirections.actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId)

    /**
     * A call without arguments uses PaymentHistoryFragment.Source.NONE and no slide-from-bottom
     * flag.
     */
    public fun actionGlobalPaymentHistoryFragment(source: PaymentHistoryFragment.Source = PaymentHistoryFragment.Source.NONE,
        isSlideFromBottom: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalPaymentHistoryFragment(source, isSlideFromBottom)

    /**
     * Both flags default to false, so a bare call opens payment methods as neither a deep-link
     * target nor a bottom slide.
     */
    public fun actionGlobalPaymentMethods(isOpenFromDeepLink: Boolean = false, slideFromBottom: Boolean
        = false): NavDirections = NavGraphHomeDirections.actionGlobalPaymentMethods(isOpenFromDeepLink,
        slideFromBottom)

    public fun actionGlobalPlacesFragment(initialInfo: PlaceScreenInitialInfo): NavDirections =
        NavGraphHomeDirections.actionGlobalPlacesFragment(initialInfo)

    public fun actionGlobalProxyCashTransferFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalProxyCashTransferFragment()

    public
        /**
         * The transfer session is required and passed through as is.
         */
        fun actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession: ProxyCashTransferSession):
        NavDirections =
        NavGraphHomeDirections.actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession)

    public fun actionGlobalReceiptFragment(receipt: SetelReceipt): NavDirections =
        NavGraphHomeDirections.actionGlobalReceiptFragment(receipt)

    public fun actionGlobalRegistrationAlroVio(source: String): NavDirections =
        NavGraphHomeDirections.actionGlobalRegistrationAlroVio(source)

    /**
     * The card is required, and source falls back to PassThroughSource.DEFAULT.
     */
    public fun actionGlobalRevalidateCardBottomSheetFragment(creditCard: PaymentMethod, source: PassThroughSource
        = PassThroughSource.DEFAULT): NavDirections =
        NavGraphHomeDirections.actionGlobalRevalidateCardBottomSheetFragment(creditCard, source)

    /**
     * If only the card is given, isShowSnackbar is false and source is
     * AddCreditCardSource.REVALIDATE_CARD.
     */
    public fun actionGlobalRevalidateCreditCardFragment(creditCard: PaymentMethod, isShowSnackbar:
        Boolean = false, source: AddCreditCardSource = AddCreditCardSource.REVALIDATE_CARD): NavDirections =
        NavGraphHomeDirections.actionGlobalRevalidateCreditCardFragment(creditCard, isShowSnackbar,
        source)

    /**
     * stationId is required, and fromOneTapFuel defaults to false.
     */
    public fun actionGlobalSafetyReminderBottomSheetDialogFragment(stationId: String, fromOneTapFuel:
        Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalSafetyReminderBottomSheetDialogFragment(stationId,
        fromOneTapFuel)

    /**
     * All six arguments have defaults. With no arguments the call forwards HOME, false, false,
     * AddEditCardStatus.DEFAULT, null, null, so both nullable rule and status values arrive as
     * null unless supplied.
     */
    public fun actionGlobalSelectPaymentMethodBottomSheetFragment(
      source: PassThroughSource = PassThroughSource.HOME,
      isCashWalletAdded: Boolean = false,
      isCashWalletSelected: Boolean = false,
      addEditCardStatus: AddEditCardStatus = AddEditCardStatus.DEFAULT,
      smartpayRestrictionStatus: SmartpayRestrictionStatus? = null,
      fuelSubsidyPaymentMethodRule: FuelSubsidyPaymentMethodRule? = null,
    ): NavDirections =
        NavGraphHomeDirections.actionGlobalSelectPaymentMethodBottomSheetFragment(source,
        isCashWalletAdded, isCashWalletSelected, addEditCardStatus, smartpayRestrictionStatus,
        fuelSubsidyPaymentMethodRule)

    /**
     * The order is passed as a JSON string, and no parsing or validation happens here.
     */
    public fun actionGlobalShopInCarOrderCollectionFragment(orderDtoJson: String): NavDirections =
        NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(orderDtoJson)

    public fun actionGlobalShopInCarTutorialBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalShopInCarTutorialBottomSheetFragment()

    /**
     * scrollToSpotlight has no default, unlike most flags in this set, so every caller must state
     * it explicitly.
     */
    public fun actionGlobalStationDetailsFragment(stationId: String, scrollToSpotlight: Boolean):
        NavDirections = NavGraphHomeDirections.actionGlobalStationDetailsFragment(stationId, scrollToSpotlight)

    /**
     * featuresFilterIds may be null. When an array is given, the same array reference is handed
     * on.
     */
    public fun actionGlobalStationListFragment(resetFilter: Boolean = false, featuresFilterIds: Array<String>? = null): NavDirections =
        NavGraphHomeDirections.actionGlobalStationListFragment(resetFilter, featuresFilterIds)

    /**
     * Both the receipt response and referenceId are required.
     */
    public fun actionGlobalStreetParkingReceiptFragment(data: ReceiptOrderStreetParkingResponse,
        referenceId: String): NavDirections =
        NavGraphHomeDirections.actionGlobalStreetParkingReceiptFragment(data, referenceId)

    /**
     * Both amounts are required BigDecimal values. insufficientBalanceData accepts any Parcelable
     * or null, and topUpCancelRequestKey falls back to "KEY_TOP_UP_CANCEL" when omitted.
     */
    public fun actionGlobalTopupFragment(
      amountTopup: BigDecimal,
      amountFuel: BigDecimal,
      source: TopupSource = TopupSource.DEFAULT,
      insufficientBalanceData: Parcelable? = null,
      topUpCancelRequestKey: String = "KEY_TOP_UP_CANCEL",
    ): NavDirections = NavGraphHomeDirections.actionGlobalTopupFragment(amountTopup, amountFuel, source,
        insufficientBalanceData, topUpCancelRequestKey)

    /**
     * This action reopens the top-up status sheet. errorMessage, referenceId and errorMeta are
     * nullable yet have no defaults, so callers must pass them, even as null. state defaults to
     * TopupState.PENDING and source to TopupSource.DEFAULT.
     */
    public fun actionGlobalTopupStatusBottomSheetDialogFragment(
      amount: BigDecimal,
      errorMessage: String?,
      referenceId: String?,
      errorMeta: TransactionDto.PaymentErrorMeta?,
      state: TopupState = TopupState.PENDING,
      isPayTabFragment: Boolean = false,
      source: TopupSource = TopupSource.DEFAULT,
      isSetelOutage: Boolean = false,
    ): NavDirections = NavGraphHomeDirections.actionGlobalTopupStatusBottomSheetDialogFragment(amount,
        errorMessage, referenceId, errorMeta, state, isPayTabFragment, source, isSetelOutage)

    /**
     * amount is required, and source falls back to VoucherSource.DEFAULT.
     */
    public fun actionGlobalTopupVoucher(amount: BigDecimal,
        source: VoucherSource = VoucherSource.DEFAULT): NavDirections =
        NavGraphHomeDirections.actionGlobalTopupVoucher(amount, source)
  }
}
