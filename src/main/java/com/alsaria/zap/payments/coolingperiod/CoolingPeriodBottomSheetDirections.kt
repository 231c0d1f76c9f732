/*
 * Exposes, from the cooling-period bottom sheet's scope, the app's global navigation actions so
 * that screen can open other destinations without referring to the home graph's direction class
 * itself. Every method in the companion is a single expression that calls the method of the same
 * name on NavGraphHomeDirections, passing its arguments in the declared order, and returns the
 * NavDirections produced there. No state is kept and there is no required call order; a caller
 * typically hands the result to a NavController.
 */
package com.alsaria.zap.payments.coolingperiod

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
 * The private constructor means no instance can be made; every action is reached through the
 * companion.
 */
public open class CoolingPeriodBottomSheetDirections private constructor() {
  public companion object {
    public fun actionGlobalCashTopupGuideBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalCashTopupGuideBottomSheetFragment()

    public fun actionGlobalDuitnowId(): NavDirections = NavGraphHomeDirections.actionGlobalDuitnowId()

    public fun actionGlobalMiniAppAllServicesBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment()

    public fun actionGlobalOnboarding(): NavDirections = NavGraphHomeDirections.actionGlobalOnboarding()

    public fun actionGlobalOutletUnavailable(): NavDirections =
        NavGraphHomeDirections.actionGlobalOutletUnavailable()

    public fun actionGlobalParking(): NavDirections = NavGraphHomeDirections.actionGlobalParking()

    /**
     * Both flags default to false, so a bare call behaves as an ordinary, non-deep-link opening of
     * payment methods.
     */
    public fun actionGlobalPaymentMethods(
      isOpenFromDeepLink: Boolean = false,
      slideFromBottom: Boolean = false,
    ): NavDirections =
        NavGraphHomeDirections.actionGlobalPaymentMethods(isOpenFromDeepLink, slideFromBottom)

    public fun actionGlobalProxyCashTransferFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalProxyCashTransferFragment()

    public fun actionGlobalShopInCarTutorialBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalShopInCarTutorialBottomSheetFragment()

    /**
     * A null filter array is the default and is forwarded as null.
     */
    public fun actionGlobalStationListFragment(
      resetFilter: Boolean = false,
      featuresFilterIds: Array<String>? = null,
    ): NavDirections =
        NavGraphHomeDirections.actionGlobalStationListFragment(resetFilter, featuresFilterIds)

    public fun actionGlobalUserPreferencesFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalUserPreferencesFragment()

    /**
     * With no arguments the catalogue flag is false and subCategory is null.
     */
    public fun actionGlobalCafeMesra(isShowCatalogue: Boolean = false,
        subCategory: String? = null): NavDirections =
        NavGraphHomeDirections.actionGlobalCafeMesra(isShowCatalogue, subCategory)

    public fun actionGlobalCafeMesraOrderDetails(orderDetails: String, isFromDeeplink: Boolean =
        false): NavDirections =
        NavGraphHomeDirections.actionGlobalCafeMesraOrderDetails(orderDetails, isFromDeeplink)

    /**
     * The cooling period has no default, so this action can only be built once a CoolingPeriodDto
     * is in hand.
     */
    public fun actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod: CoolingPeriodDto):
        NavDirections = NavGraphHomeDirections.actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod)

    public
        fun
        /**
         * The catalogueId default is a two-character string made of two double-quote marks, not an
         * empty string, so a check such as isEmpty() on the received value is false when the
         * caller omits it. The trigger defaults to StoreTriggerEventEnum.SHOP_ONLY.
         */
        actionGlobalDeliver2me(showStoreSelection: Boolean = false,
        trigger: StoreTriggerEventEnum = StoreTriggerEventEnum.SHOP_ONLY, isFromHome: Boolean = false,
      catalogueId: String = "\"\""): NavDirections =
        NavGraphHomeDirections.actionGlobalDeliver2me(showStoreSelection, trigger, isFromHome, catalogueId)

    public fun actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction: Boolean = false):
        NavDirections =
        NavGraphHomeDirections.actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction)

    public fun actionGlobalFuelCompleteFragment(receipt: ReceiptPresentationModel, isFromHome: Boolean
        = false): NavDirections = NavGraphHomeDirections.actionGlobalFuelCompleteFragment(receipt, isFromHome)

    public
        fun
        /**
         * stationId and orderId are both nullable Strings in adjacent positions, so swapping them
         * still compiles; named arguments keep them apart.
         */
        actionGlobalFuelPurchase(stationId: String? = null, orderId: String? = null,
        isErrorAfterDismiss: Boolean = false, isOneTapFuel: Boolean = false):
        NavDirections = NavGraphHomeDirections.actionGlobalFuelPurchase(stationId,
            orderId, isErrorAfterDismiss, isOneTapFuel)

    public
        fun
        actionGlobalInboxDetailsFragment(inboxMessage: InboxMessage):
        NavDirections = NavGraphHomeDirections.actionGlobalInboxDetailsFragment(inboxMessage)

    public fun actionGlobalMembershipTierFragment(isFromLevelUp: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalMembershipTierFragment(isFromLevelUp)

    public fun actionGlobalMesraSettingsFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalMesraSettingsFragment()

    public
        fun
        /**
         * Both flags default to false, so a plain call signals neither a pump-selection origin nor
         * auto-enable.
         */
        actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection: Boolean =
        false, isOneTapAutoEnable: Boolean = false):
        NavDirections = NavGraphHomeDirections.actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection, isOneTapAutoEnable)

    public
        fun
        actionGlobalParkingFreeBottomSheetFragment(streetParkingData: StreetParkingData):
        NavDirections = NavGraphHomeDirections.actionGlobalParkingFreeBottomSheetFragment(streetParkingData)

    /**
     * The two request keys are both Strings and are forwarded positionally, so passing them in the
     * wrong order compiles but swaps the add-new and extend keys. None of the four arguments has a
     * default.
     */
    public fun actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData:
        StreetParkingData, parkingUserSession: ParkingUserSession, addNewSessionRequestKey: String,
        extendSessionRequestKey: String): NavDirections =
        NavGraphHomeDirections.actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData,
            parkingUserSession, addNewSessionRequestKey, extendSessionRequestKey)

    /**
     * descriptionResId is an Int passed through unchecked, so any value reaches the destination as
     * given.
     */
    public fun actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId: Int):
        NavDirections =
        NavGraphHomeDirections.actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId)

    /**
     * Omitting both arguments yields Source.NONE with no slide-from-bottom flag.
     */
    public fun actionGlobalPaymentHistoryFragment(source: PaymentHistoryFragment.Source =
        PaymentHistoryFragment.Source.NONE, isSlideFromBottom: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalPaymentHistoryFragment(source, isSlideFromBottom)

    public fun actionGlobalPlacesFragment(initialInfo: PlaceScreenInitialInfo): NavDirections =
        NavGraphHomeDirections.actionGlobalPlacesFragment(initialInfo)

    public
        fun
        actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession: ProxyCashTransferSession):
        NavDirections =
        NavGraphHomeDirections.actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession)

    public fun actionGlobalReceiptFragment(receipt: SetelReceipt): NavDirections =
        NavGraphHomeDirections.actionGlobalReceiptFragment(receipt)

    public fun actionGlobalRegistrationAlroVio(source: String): NavDirections =
        NavGraphHomeDirections.actionGlobalRegistrationAlroVio(source)

    public fun
        /**
         * source falls back to PassThroughSource.DEFAULT when only the card is given.
         */
        actionGlobalRevalidateCardBottomSheetFragment(creditCard: PaymentMethod, source: PassThroughSource
        = PassThroughSource.DEFAULT):
        NavDirections =
        NavGraphHomeDirections.actionGlobalRevalidateCardBottomSheetFragment(creditCard, source)

    /**
     * Unlike the bottom-sheet variant above, this one's source defaults to
     * AddCreditCardSource.REVALIDATE_CARD and the snackbar flag to false.
     */
    public fun actionGlobalRevalidateCreditCardFragment(creditCard: PaymentMethod, isShowSnackbar:
        Boolean = false, source: AddCreditCardSource = AddCreditCardSource.REVALIDATE_CARD):
        NavDirections = NavGraphHomeDirections.actionGlobalRevalidateCreditCardFragment(creditCard,
            isShowSnackbar, source)

    /**
     * stationId is required; fromOneTapFuel defaults to false.
     */
    public fun actionGlobalSafetyReminderBottomSheetDialogFragment(stationId: String,
        fromOneTapFuel: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalSafetyReminderBottomSheetDialogFragment(stationId, fromOneTapFuel)

    public fun
        /**
         * All six arguments have defaults, so the call with no arguments is valid and starts from
         * PassThroughSource.HOME, both cash-wallet flags false, AddEditCardStatus.DEFAULT and both
         * restriction rules null.
         */
        actionGlobalSelectPaymentMethodBottomSheetFragment(source: PassThroughSource =
        PassThroughSource.HOME, isCashWalletAdded: Boolean = false, isCashWalletSelected: Boolean =
        false, addEditCardStatus: AddEditCardStatus = AddEditCardStatus.DEFAULT, smartpayRestrictionStatus:
        SmartpayRestrictionStatus? = null, fuelSubsidyPaymentMethodRule: FuelSubsidyPaymentMethodRule? =
        null): NavDirections =
        NavGraphHomeDirections.actionGlobalSelectPaymentMethodBottomSheetFragment(source, isCashWalletAdded,
            isCashWalletSelected, addEditCardStatus, smartpayRestrictionStatus, fuelSubsidyPaymentMethodRule)

    public
        fun
        /**
         * The order is passed as a String holding JSON rather than as a typed object, so the
         * caller must serialise it before building this action.
         */
        actionGlobalShopInCarOrderCollectionFragment(orderDtoJson: String):
        NavDirections = NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(orderDtoJson)

    /**
     * scrollToSpotlight has no default, so every caller must choose it explicitly.
     */
    public fun actionGlobalStationDetailsFragment(stationId: String, scrollToSpotlight: Boolean):
        NavDirections = NavGraphHomeDirections.actionGlobalStationDetailsFragment(stationId,
            scrollToSpotlight)

    public
        fun
        actionGlobalStreetParkingReceiptFragment(data: ReceiptOrderStreetParkingResponse, referenceId: String):
        NavDirections = NavGraphHomeDirections.actionGlobalStreetParkingReceiptFragment(data,
            referenceId)

    public
        fun
        /**
         * amountTopup and amountFuel are both BigDecimal and adjacent, so positional calls that
         * swap them compile; for example, passing (50, 30) gives a top-up of 50 and a fuel amount
         * of 30. insufficientBalanceData accepts any Parcelable or null, and the cancel request
         * key defaults to the fixed string "KEY_TOP_UP_CANCEL", which is forwarded unchanged.
         */
        actionGlobalTopupFragment(amountTopup: BigDecimal, amountFuel: BigDecimal,
        source: TopupSource = TopupSource.DEFAULT, insufficientBalanceData: Parcelable?
        = null, topUpCancelRequestKey: String = "KEY_TOP_UP_CANCEL"): NavDirections =
        NavGraphHomeDirections.actionGlobalTopupFragment(amountTopup, amountFuel, source,
            insufficientBalanceData, topUpCancelRequestKey)

    public
        fun
        /**
         * errorMessage, referenceId and errorMeta are nullable but have no defaults, so callers
         * must pass them, even as null. When omitted, state is TopupState.PENDING, source is
         * TopupSource.DEFAULT and both flags are false.
         */
        actionGlobalTopupStatusBottomSheetDialogFragment(amount: BigDecimal, errorMessage: String?,
        referenceId: String?, errorMeta: TransactionDto.PaymentErrorMeta?, state: TopupState = TopupState.PENDING,
        isPayTabFragment: Boolean = false, source: TopupSource = TopupSource.DEFAULT,
        isSetelOutage: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalTopupStatusBottomSheetDialogFragment(amount, errorMessage,
            referenceId, errorMeta, state, isPayTabFragment, source, isSetelOutage)

    /**
     * Only the amount is required; source defaults to VoucherSource.DEFAULT.
     */
    public fun actionGlobalTopupVoucher(amount: BigDecimal, source: VoucherSource =
        VoucherSource.DEFAULT): NavDirections = NavGraphHomeDirections.actionGlobalTopupVoucher(amount,
        source)
  }
}
