/*
 * Provides the navigation actions that the membership tier screen can trigger, all of them global
 * actions from the home graph. Each companion function forwards its arguments unchanged, and in
 * the same order, to the function with the same name on NavGraphHomeDirections. It returns that
 * NavDirections as is, so navigating from here gives the same destination and arguments as calling
 * NavGraphHomeDirections directly. Default parameter values are repeated here, so a caller that
 * leaves out an optional argument gets the same value the home graph function would use. No state
 * is kept between calls.
 */
package com.alsaria.zap.membership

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
 * The private constructor stops instances from being made, so every action is reached through the
 * companion, as in MembershipTierFragmentDirections.actionGlobalParking().
 */
class MembershipTierFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalPlacesFragment(initialInfo: PlaceScreenInitialInfo):
        NavDirections = NavGraphHomeDirections.actionGlobalPlacesFragment(initialInfo)

    /**
     * The receipt is required, while isFromHome falls back to false when left out.
     */
    public fun actionGlobalFuelCompleteFragment(receipt: ReceiptPresentationModel,
        isFromHome: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalFuelCompleteFragment(receipt, isFromHome)

    /**
     * The errorMessage, referenceId and errorMeta parameters are nullable but have no defaults, so
     * callers must pass null explicitly. The state parameter defaults to PENDING, source to
     * DEFAULT, and both flags to false, so a call with only the first four arguments opens a
     * pending status sheet.
     */
    public fun actionGlobalTopupStatusBottomSheetDialogFragment(amount: BigDecimal,
        errorMessage: String?, referenceId: String?, errorMeta: TransactionDto.PaymentErrorMeta?, state: TopupState
        = TopupState.PENDING, isPayTabFragment: Boolean = false, source: TopupSource =
        TopupSource.DEFAULT, isSetelOutage: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalTopupStatusBottomSheetDialogFragment(amount, errorMessage,
        referenceId, errorMeta, state, isPayTabFragment, source, isSetelOutage)

    public fun actionGlobalMiniAppAllServicesBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment()

    /**
     * The value is an Int resource id for the description text and is handed on without any check.
     */
    public fun actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId: Int):
        NavDirections =
        NavGraphHomeDirections.actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId)

    /**
     * Both arguments are optional, so actionGlobalCafeMesra() opens the screen without the
     * catalogue and with no sub-category.
     */
    public fun actionGlobalCafeMesra(isShowCatalogue: Boolean = false, subCategory: String? = null):
        NavDirections = NavGraphHomeDirections.actionGlobalCafeMesra(isShowCatalogue,
        subCategory)

    public fun actionGlobalOutletUnavailable(): NavDirections =
        NavGraphHomeDirections.actionGlobalOutletUnavailable()

    public fun actionGlobalRegistrationAlroVio(source: String): NavDirections =
        NavGraphHomeDirections.actionGlobalRegistrationAlroVio(source)

    public fun actionGlobalReceiptFragment(receipt: SetelReceipt): NavDirections =
        NavGraphHomeDirections.actionGlobalReceiptFragment(receipt)

    public fun actionGlobalUserPreferencesFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalUserPreferencesFragment()

    public fun actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod: CoolingPeriodDto):
        NavDirections =
        NavGraphHomeDirections.actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod)

    public fun actionGlobalDuitnowId(): NavDirections = NavGraphHomeDirections.actionGlobalDuitnowId()

    public fun actionGlobalProxyCashTransferFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalProxyCashTransferFragment()

    public fun actionGlobalCashTopupGuideBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalCashTopupGuideBottomSheetFragment()

    public fun actionGlobalInboxDetailsFragment(inboxMessage: InboxMessage): NavDirections =
        NavGraphHomeDirections.actionGlobalInboxDetailsFragment(inboxMessage)

    /**
     * If neither argument is given, source is Source.NONE and the screen does not slide in from
     * the bottom.
     */
    public fun actionGlobalPaymentHistoryFragment(source: PaymentHistoryFragment.Source = PaymentHistoryFragment.Source.NONE, isSlideFromBottom:
        Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalPaymentHistoryFragment(source, isSlideFromBottom)

    /**
     * Only the two amounts are required. The cancel request key defaults to the literal
     * "KEY_TOP_UP_CANCEL", so a listener that waits for that key works unless the caller passes
     * another one. insufficientBalanceData accepts any Parcelable or null.
     */
    public fun actionGlobalTopupFragment(
      amountTopup: BigDecimal,
      amountFuel: BigDecimal,
      source: TopupSource = TopupSource.DEFAULT,
      insufficientBalanceData: Parcelable? = null,
      topUpCancelRequestKey: String = "KEY_TOP_UP_CANCEL",
    ): NavDirections = NavGraphHomeDirections.actionGlobalTopupFragment(amountTopup, amountFuel,
        source, insufficientBalanceData, topUpCancelRequestKey)

    /**
     * Every argument is optional, with the ids null and both flags false, so a bare call starts a
     * fuel purchase with no preset station or order.
     */
    public fun actionGlobalFuelPurchase(
      stationId: String? = null,
      orderId: String? = null,
      isErrorAfterDismiss: Boolean = false,
      isOneTapFuel: Boolean = false,
    ): NavDirections = NavGraphHomeDirections.actionGlobalFuelPurchase(stationId, orderId,
        isErrorAfterDismiss, isOneTapFuel)

    public fun actionGlobalShopInCarTutorialBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalShopInCarTutorialBottomSheetFragment()

    /**
     * All six arguments have defaults. The source defaults to HOME, the two rule or status objects
     * to null, and the card status to DEFAULT.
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
     * Only the amount is required, and source falls back to VoucherSource.DEFAULT.
     */
    public fun actionGlobalTopupVoucher(amount: BigDecimal, source: VoucherSource =
        VoucherSource.DEFAULT): NavDirections = NavGraphHomeDirections.actionGlobalTopupVoucher(amount,
        source)

    public fun actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction: Boolean = false):
        NavDirections =
        NavGraphHomeDirections.actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction)

    public fun actionGlobalOnboarding(): NavDirections = NavGraphHomeDirections.actionGlobalOnboarding()

    /**
     * Both flags default to false, which means the screen is treated as not opened from a deep
     * link and does not slide from the bottom.
     */
    public fun actionGlobalPaymentMethods(isOpenFromDeepLink: Boolean = false, slideFromBottom:
        Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalPaymentMethods(isOpenFromDeepLink, slideFromBottom)

    /**
     * Unlike the payment method sheet above, the default source here is PassThroughSource.DEFAULT
     * rather than HOME.
     */
    public fun actionGlobalRevalidateCardBottomSheetFragment(creditCard: PaymentMethod, source: 
        PassThroughSource = PassThroughSource.DEFAULT): NavDirections =
        NavGraphHomeDirections.actionGlobalRevalidateCardBottomSheetFragment(creditCard, source)

    /**
     * The order is passed as a JSON string, so the receiving screen must parse it.
     */
    public fun actionGlobalShopInCarOrderCollectionFragment(orderDtoJson: String): NavDirections =
        NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(orderDtoJson)

    public fun actionGlobalMesraSettingsFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalMesraSettingsFragment()

    /**
     * A null featuresFilterIds, which is the default, is forwarded as null rather than as an empty
     * array.
     */
    public fun actionGlobalStationListFragment(resetFilter: Boolean = false, featuresFilterIds:
        Array<String>? = null): NavDirections =
        NavGraphHomeDirections.actionGlobalStationListFragment(resetFilter, featuresFilterIds)

    /**
     * When only the card is given, the snackbar is off and the source is
     * AddCreditCardSource.REVALIDATE_CARD.
     */
    public fun actionGlobalRevalidateCreditCardFragment(
      creditCard: PaymentMethod,
      isShowSnackbar: Boolean = false,
      source: AddCreditCardSource = AddCreditCardSource.REVALIDATE_CARD,
    ): NavDirections =
        NavGraphHomeDirections.actionGlobalRevalidateCreditCardFragment(creditCard, isShowSnackbar,
        source)

    public fun actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession:
        ProxyCashTransferSession): NavDirections =
        NavGraphHomeDirections.actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession)

    /**
     * Both flags are optional and default to false.
     */
    public fun actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection: Boolean = false,
        isOneTapAutoEnable: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection,
        isOneTapAutoEnable)

    public fun actionGlobalParking(): NavDirections = NavGraphHomeDirections.actionGlobalParking()

    /**
     * Both the parking receipt data and its reference id are required.
     */
    public fun actionGlobalStreetParkingReceiptFragment(data: ReceiptOrderStreetParkingResponse,
        referenceId: String): NavDirections =
        NavGraphHomeDirections.actionGlobalStreetParkingReceiptFragment(data, referenceId)

    /**
     * This action targets the membership tier destination itself, so it can open a new tier screen
     * from this one, with isFromLevelUp false by default.
     */
    public fun actionGlobalMembershipTierFragment(isFromLevelUp: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalMembershipTierFragment(isFromLevelUp)

    public fun actionGlobalCafeMesraOrderDetails(orderDetails: String, isFromDeeplink: Boolean =
        false): NavDirections =
        NavGraphHomeDirections.actionGlobalCafeMesraOrderDetails(orderDetails, isFromDeeplink)

    /**
     * The catalogueId default is a two-character string made of two double-quote characters, and
     * it is forwarded unchanged. The trigger defaults to SHOP_ONLY and both flags to false.
     */
    public fun actionGlobalDeliver2me(
      showStoreSelection: Boolean = false,
      trigger: StoreTriggerEventEnum = StoreTriggerEventEnum.SHOP_ONLY,
      isFromHome: Boolean = false,
      catalogueId: String = "\"\"",
    ): NavDirections = NavGraphHomeDirections.actionGlobalDeliver2me(showStoreSelection, trigger,
        isFromHome, catalogueId)

    public fun actionGlobalParkingFreeBottomSheetFragment(streetParkingData: StreetParkingData):
        NavDirections =
        NavGraphHomeDirections.actionGlobalParkingFreeBottomSheetFragment(streetParkingData)

    /**
     * Neither argument has a default, so callers must decide whether to scroll to the spotlight.
     */
    public fun actionGlobalStationDetailsFragment(stationId: String, scrollToSpotlight: Boolean):
        NavDirections =
        NavGraphHomeDirections.actionGlobalStationDetailsFragment(stationId, scrollToSpotlight)

    /**
     * The station id is required, and fromOneTapFuel defaults to false.
     */
    public fun actionGlobalSafetyReminderBottomSheetDialogFragment(stationId: String,
        fromOneTapFuel: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalSafetyReminderBottomSheetDialogFragment(stationId,
        fromOneTapFuel)

    /**
     * All four arguments are required. The two request keys let the caller tell apart the results
     * for adding a new session and for extending an existing one.
     */
    public fun actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(
      streetParkingData: StreetParkingData,
      parkingUserSession: ParkingUserSession,
      addNewSessionRequestKey: String,
      extendSessionRequestKey: String,
    ): NavDirections =
        NavGraphHomeDirections.actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData,
        parkingUserSession, addNewSessionRequestKey, extendSessionRequestKey)
  }
}
