/*
 * Gives code in the shop-in-car tutorial sheet the home graph's global navigation actions under
 * its own directions type. Each function passes its arguments, unchanged and in the same order, to
 * the function of the same name on NavGraphHomeDirections and returns the NavDirections it builds.
 * The defaults that callers get are the ones declared here, because every call below passes all
 * arguments explicitly. Nothing is stored, and every member lives in the companion object.
 */
package com.alsaria.zap.shopincar.order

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
 * The private constructor blocks instances, so callers use only the companion functions. The
 * companion holds no fields, so its functions can be called in any order.
 */
class ShopInCarTutorialBottomSheetFragmentDirections private constructor() {
  companion object {
    /**
     * Both parameters are passed positionally. If NavGraphHomeDirections changes the default for
     * isShowCatalogue or subCategory, callers here keep the old default until it is changed here
     * as well.
     */
    fun actionGlobalCafeMesra(isShowCatalogue: Boolean = false, subCategory: String? = null):
        NavDirections = NavGraphHomeDirections.actionGlobalCafeMesra(isShowCatalogue,
        subCategory)

    fun actionGlobalCafeMesraOrderDetails(orderDetails: String, isFromDeeplink: Boolean = false):
        NavDirections = NavGraphHomeDirections.actionGlobalCafeMesraOrderDetails(orderDetails,
        isFromDeeplink)

    fun actionGlobalCashTopupGuideBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalCashTopupGuideBottomSheetFragment()

    fun actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod: CoolingPeriodDto):
        NavDirections = NavGraphHomeDirections.actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod)

    /**
     * The catalogueId default is a two-character string made of two double-quote characters, not
     * an empty string. A caller that omits it passes that literal through, and any emptiness check
     * treats it as non-empty.
     */
    fun actionGlobalDeliver2me(
      showStoreSelection: Boolean = false,
      trigger: StoreTriggerEventEnum = StoreTriggerEventEnum.SHOP_ONLY,
      isFromHome: Boolean = false,
      catalogueId: String = "\"\"",
    ): NavDirections = NavGraphHomeDirections.actionGlobalDeliver2me(showStoreSelection, trigger,
        isFromHome, catalogueId)

    fun actionGlobalDuitnowId(): NavDirections =
        NavGraphHomeDirections.actionGlobalDuitnowId()

    fun actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction: Boolean = false):
        NavDirections =
        NavGraphHomeDirections.actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction)

    /**
     * isFromHome is false unless the caller sets it. The receipt model is handed on as the single
     * required argument.
     */
    fun actionGlobalFuelCompleteFragment(receipt: ReceiptPresentationModel, isFromHome: Boolean =
        false): NavDirections =
        NavGraphHomeDirections.actionGlobalFuelCompleteFragment(receipt,
        isFromHome)

    /**
     * All four parameters are optional. A bare call sends a null stationId, a null orderId and
     * both flags false.
     */
    fun actionGlobalFuelPurchase(
      stationId: String? = null,
      orderId: String? = null,
      isErrorAfterDismiss: Boolean = false,
      isOneTapFuel: Boolean = false,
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

    /**
     * The two flags have the same type and are matched only by position. Swapping them here or in
     * the target would still compile but would mix them up.
     */
    fun actionGlobalOneTapFuelSettingsFragment(
      isFromPumpSelection: Boolean = false,
      isOneTapAutoEnable: Boolean = false,
    ): NavDirections = NavGraphHomeDirections.actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection,
        isOneTapAutoEnable)

    fun actionGlobalOutletUnavailable(): NavDirections =
        NavGraphHomeDirections.actionGlobalOutletUnavailable()

    fun actionGlobalParking(): NavDirections =
        NavGraphHomeDirections.actionGlobalParking()

    fun actionGlobalParkingFreeBottomSheetFragment(streetParkingData: StreetParkingData):
        NavDirections =
        NavGraphHomeDirections.actionGlobalParkingFreeBottomSheetFragment(streetParkingData)

    /**
     * This is one of the few actions with no defaults. Both request-key strings must be supplied,
     * and passing the same string for both would make the two cases impossible to tell apart
     * downstream.
     */
    fun actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(
      streetParkingData: StreetParkingData,
      parkingUserSession: ParkingUserSession,
      addNewSessionRequestKey: String,
      extendSessionRequestKey: String,
    ): NavDirections =
        NavGraphHomeDirections.actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData,
        parkingUserSession, addNewSessionRequestKey, extendSessionRequestKey)

    /**
     * descriptionResId is forwarded as a plain Int with no check. A value that is not a valid
     * resource id only fails wherever it is later resolved.
     */
    fun actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId: Int):
        NavDirections =
        NavGraphHomeDirections.actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId)

    /**
     * The source defaults to PaymentHistoryFragment.Source.NONE, so a caller that does not set it
     * says nothing about where the navigation came from.
     */
    fun actionGlobalPaymentHistoryFragment(source: PaymentHistoryFragment.Source =
        PaymentHistoryFragment.Source.NONE, isSlideFromBottom: Boolean = false):
        NavDirections = NavGraphHomeDirections.actionGlobalPaymentHistoryFragment(source,
        isSlideFromBottom)

    fun actionGlobalPaymentMethods(isOpenFromDeepLink: Boolean = false, slideFromBottom: Boolean =
        false): NavDirections =
        NavGraphHomeDirections.actionGlobalPaymentMethods(isOpenFromDeepLink, slideFromBottom)

    fun actionGlobalPlacesFragment(initialInfo: PlaceScreenInitialInfo): NavDirections =
        NavGraphHomeDirections.actionGlobalPlacesFragment(initialInfo)

    fun actionGlobalProxyCashTransferFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalProxyCashTransferFragment()

    fun actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession:
        ProxyCashTransferSession): NavDirections =
        NavGraphHomeDirections.actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession)

    fun actionGlobalReceiptFragment(receipt: SetelReceipt): NavDirections =
        NavGraphHomeDirections.actionGlobalReceiptFragment(receipt)

    fun actionGlobalRegistrationAlroVio(source: String): NavDirections =
        NavGraphHomeDirections.actionGlobalRegistrationAlroVio(source)

    /**
     * source defaults to PassThroughSource.DEFAULT here. The payment-method picker below defaults
     * to PassThroughSource.HOME instead.
     */
    fun actionGlobalRevalidateCardBottomSheetFragment(creditCard: PaymentMethod, source:
        PassThroughSource = PassThroughSource.DEFAULT): NavDirections =
        NavGraphHomeDirections.actionGlobalRevalidateCardBottomSheetFragment(creditCard, source)

    /**
     * The add-card source defaults to REVALIDATE_CARD, which matches the purpose of this action.
     */
    fun actionGlobalRevalidateCreditCardFragment(
      creditCard: PaymentMethod,
      isShowSnackbar: Boolean = false,
      source: AddCreditCardSource = AddCreditCardSource.REVALIDATE_CARD,
    ): NavDirections = NavGraphHomeDirections.actionGlobalRevalidateCreditCardFragment(creditCard,
        isShowSnackbar, source)

    fun actionGlobalSafetyReminderBottomSheetDialogFragment(stationId: String, fromOneTapFuel:
        Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalSafetyReminderBottomSheetDialogFragment(stationId,
        fromOneTapFuel)

    /**
     * The six arguments are passed by position. isCashWalletAdded and isCashWalletSelected are
     * both Boolean, so reordering them would compile silently. The two restriction and rule
     * parameters are nullable and default to null, meaning no restriction or rule is supplied.
     */
    fun actionGlobalSelectPaymentMethodBottomSheetFragment(
      source: PassThroughSource = PassThroughSource.HOME,
      isCashWalletAdded: Boolean = false,
      isCashWalletSelected: Boolean = false,
      addEditCardStatus: AddEditCardStatus = AddEditCardStatus.DEFAULT,
      smartpayRestrictionStatus: SmartpayRestrictionStatus? = null,
      fuelSubsidyPaymentMethodRule: FuelSubsidyPaymentMethodRule? = null,
    ): NavDirections = NavGraphHomeDirections.actionGlobalSelectPaymentMethodBottomSheetFragment(source,
        isCashWalletAdded, isCashWalletSelected, addEditCardStatus, smartpayRestrictionStatus,
        fuelSubsidyPaymentMethodRule)

    fun actionGlobalShopInCarOrderCollectionFragment(orderDtoJson: String): NavDirections =
        NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(orderDtoJson)

    fun actionGlobalShopInCarTutorialBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalShopInCarTutorialBottomSheetFragment()

    /**
     * scrollToSpotlight has no default, unlike most flags in this class. Callers must always
     * choose it.
     */
    fun actionGlobalStationDetailsFragment(stationId: String, scrollToSpotlight: Boolean):
        NavDirections =
        NavGraphHomeDirections.actionGlobalStationDetailsFragment(stationId, scrollToSpotlight)

    /**
     * featuresFilterIds defaults to null, not an empty array. A bare call therefore sends no
     * filter list at all, and resetFilter is false.
     */
    fun actionGlobalStationListFragment(resetFilter: Boolean = false, featuresFilterIds:
        Array<String>? = null): NavDirections =
        NavGraphHomeDirections.actionGlobalStationListFragment(resetFilter, featuresFilterIds)

    /**
     * Both the receipt response and referenceId are required and non-null.
     */
    fun actionGlobalStreetParkingReceiptFragment(data: ReceiptOrderStreetParkingResponse,
        referenceId: String): NavDirections =
        NavGraphHomeDirections.actionGlobalStreetParkingReceiptFragment(data, referenceId)

    /**
     * Both amounts are required BigDecimal values and are passed with no rounding or sign checks.
     * insufficientBalanceData takes any Parcelable or null. topUpCancelRequestKey defaults to the
     * literal "KEY_TOP_UP_CANCEL", so two callers relying on the default share the same key.
     */
    fun actionGlobalTopupFragment(
      amountTopup: BigDecimal,
      amountFuel: BigDecimal,
      source: TopupSource = TopupSource.DEFAULT,
      insufficientBalanceData: Parcelable? = null,
      topUpCancelRequestKey: String = "KEY_TOP_UP_CANCEL",
    ): NavDirections = NavGraphHomeDirections.actionGlobalTopupFragment(amountTopup, amountFuel,
        source, insufficientBalanceData, topUpCancelRequestKey)

    /**
     * errorMessage, referenceId and errorMeta are nullable but have no defaults, so every caller
     * must pass them, even as null. The state defaults to TopupState.PENDING, and the trailing
     * flags default to false.
     */
    fun actionGlobalTopupStatusBottomSheetDialogFragment(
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
     * amount is required. source falls back to VoucherSource.DEFAULT.
     */
    fun actionGlobalTopupVoucher(amount: BigDecimal, source: VoucherSource =
        VoucherSource.DEFAULT): NavDirections =
        NavGraphHomeDirections.actionGlobalTopupVoucher(amount, source)

    /**
     * This one takes no arguments and only forwards to the same-named global action.
     */
    fun actionGlobalUserPreferencesFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalUserPreferencesFragment()
  }
}
