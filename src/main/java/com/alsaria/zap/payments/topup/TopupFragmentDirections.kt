/*
 * Gives code in the top-up package the navigation actions declared globally on the home graph,
 * built as static factories. Each factory passes its arguments, unchanged and in the same order,
 * to the NavGraphHomeDirections method of the same name and returns that result. No state is held
 * and the methods can be called in any order. Defaults are written out here, so a caller that
 * leaves out an argument gets the value set in this file, not any default of the delegate.
 */
package com.alsaria.zap.payments.topup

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
 * The private constructor stops anyone from making an instance, so every action is reached through
 * the companion.
 */
public class TopupFragmentDirections private constructor() {
  public companion object {
    /**
     * Takes no arguments, so the result is whatever the home graph's onboarding action returns.
     */
    @JvmStatic
    public fun actionGlobalOnboarding(): NavDirections =
        NavGraphHomeDirections.actionGlobalOnboarding()

    /**
     * Both IDs may be null and both flags default to false. The two booleans sit next to each
     * other by position, so a call that swaps them still compiles but forwards the wrong meaning.
     */
    @JvmStatic
    public fun actionGlobalFuelPurchase(
      stationId: String? = null,
      orderId: String? = null,
      isErrorAfterDismiss: Boolean = false,
      isOneTapFuel: Boolean = false,
    ): NavDirections =
        NavGraphHomeDirections.actionGlobalFuelPurchase(stationId, orderId, isErrorAfterDismiss,
        isOneTapFuel)

    /**
     * amountTopup and amountFuel have no defaults and must be given. insufficientBalanceData is
     * typed only as Parcelable, so nothing here limits its concrete type. If topUpCancelRequestKey
     * is left out, the literal "KEY_TOP_UP_CANCEL" is forwarded, so a result listener only matches
     * if it uses the same text.
     */
    @JvmStatic
    public fun actionGlobalTopupFragment(
      amountTopup: BigDecimal,
      amountFuel: BigDecimal,
      source: TopupSource = TopupSource.DEFAULT,
      insufficientBalanceData: Parcelable? = null,
      topUpCancelRequestKey: String = "KEY_TOP_UP_CANCEL",
    ): NavDirections =
        NavGraphHomeDirections.actionGlobalTopupFragment(amountTopup, amountFuel, source,
        insufficientBalanceData, topUpCancelRequestKey)

    /**
     * errorMessage, referenceId and errorMeta are nullable but have no default, so callers must
     * pass them, even as null. Example: passing only BigDecimal("50"), null, null, null forwards
     * TopupState.PENDING, false, TopupSource.DEFAULT and false as the last four arguments.
     */
    @JvmStatic
    public fun actionGlobalTopupStatusBottomSheetDialogFragment(
      amount: BigDecimal,
      errorMessage: String?,
      referenceId: String?,
      errorMeta: TransactionDto.PaymentErrorMeta?,
      state: TopupState = TopupState.PENDING,
      isPayTabFragment: Boolean = false,
      source: TopupSource = TopupSource.DEFAULT,
      isSetelOutage: Boolean = false,
    ): NavDirections =
        NavGraphHomeDirections.actionGlobalTopupStatusBottomSheetDialogFragment(amount, errorMessage,
        referenceId, errorMeta, state, isPayTabFragment, source, isSetelOutage)

    /**
     * A bare call forwards showStoreSelection=false, trigger StoreTriggerEventEnum.SHOP_ONLY,
     * isFromHome=false and the catalogueId default written here.
     */
    @JvmStatic
    public fun actionGlobalDeliver2me(
      showStoreSelection: Boolean = false,
      trigger: StoreTriggerEventEnum = StoreTriggerEventEnum.SHOP_ONLY,
      isFromHome: Boolean = false,
      catalogueId: String = "\"\"",
    ): NavDirections =
        NavGraphHomeDirections.actionGlobalDeliver2me(showStoreSelection, trigger, isFromHome,
        catalogueId)

    @JvmStatic
    public fun actionGlobalMesraSettingsFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalMesraSettingsFragment()

    /**
     * Takes no arguments and simply forwards to the home graph action.
     */
    @JvmStatic
    public fun actionGlobalCashTopupGuideBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalCashTopupGuideBottomSheetFragment()

    /**
     * amount is required, and source falls back to VoucherSource.DEFAULT.
     */
    @JvmStatic
    public fun actionGlobalTopupVoucher(
      amount: BigDecimal,
      source: VoucherSource = VoucherSource.DEFAULT,
    ): NavDirections = NavGraphHomeDirections.actionGlobalTopupVoucher(amount, source)

    /**
     * Forwards six values in order. The two rule objects default to null and source defaults to
     * PassThroughSource.HOME. The revalidate-card sheet action further down uses
     * PassThroughSource.DEFAULT instead.
     */
    @JvmStatic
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
     * Neither the response nor referenceId has a default, and neither can be null.
     */
    @JvmStatic
    public fun actionGlobalStreetParkingReceiptFragment(
      data: ReceiptOrderStreetParkingResponse,
      referenceId: String,
    ): NavDirections = NavGraphHomeDirections.actionGlobalStreetParkingReceiptFragment(data,
        referenceId)

    @JvmStatic
    public fun actionGlobalParking(): NavDirections =
        NavGraphHomeDirections.actionGlobalParking()

    /**
     * coolingPeriod is required, and the same object reference is handed to the delegate.
     */
    @JvmStatic
    public fun actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod: CoolingPeriodDto):
        NavDirections = NavGraphHomeDirections.actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod)

    /**
     * Both request keys are plain strings supplied by the caller and are passed through untouched.
     * Code that listens for this sheet's results must therefore use exactly these keys.
     */
    @JvmStatic
    public fun actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(
      streetParkingData: StreetParkingData,
      parkingUserSession: ParkingUserSession,
      addNewSessionRequestKey: String,
      extendSessionRequestKey: String,
    ): NavDirections =
        NavGraphHomeDirections.actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData,
        parkingUserSession, addNewSessionRequestKey, extendSessionRequestKey)

    /**
     * streetParkingData is required, and it is the only value forwarded.
     */
    @JvmStatic
    public fun actionGlobalParkingFreeBottomSheetFragment(streetParkingData: StreetParkingData):
        NavDirections = NavGraphHomeDirections.actionGlobalParkingFreeBottomSheetFragment(streetParkingData)

    /**
     * descriptionResId is an Int that is not checked here. Any value, including 0, reaches the
     * delegate unchanged.
     */
    @JvmStatic
    public fun actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId: Int):
        NavDirections =
        NavGraphHomeDirections.actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId)

    @JvmStatic
    public fun actionGlobalShopInCarTutorialBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalShopInCarTutorialBottomSheetFragment()

    @JvmStatic
    public fun actionGlobalOutletUnavailable(): NavDirections =
        NavGraphHomeDirections.actionGlobalOutletUnavailable()

    /**
     * initialInfo has no default, so every call must supply a PlaceScreenInitialInfo.
     */
    @JvmStatic
    public fun actionGlobalPlacesFragment(initialInfo: PlaceScreenInitialInfo): NavDirections =
        NavGraphHomeDirections.actionGlobalPlacesFragment(initialInfo)

    /**
     * resetFilter defaults to false and featuresFilterIds defaults to null. A bare call therefore
     * forwards (false, null).
     */
    @JvmStatic
    public fun actionGlobalStationListFragment(resetFilter: Boolean = false,
        featuresFilterIds: Array<String>? = null): NavDirections =
        NavGraphHomeDirections.actionGlobalStationListFragment(resetFilter, featuresFilterIds)

    /**
     * isShowSnackbar defaults to false and source defaults to AddCreditCardSource.REVALIDATE_CARD.
     * Only creditCard must be supplied.
     */
    @JvmStatic
    public fun actionGlobalRevalidateCreditCardFragment(
      creditCard: PaymentMethod,
      isShowSnackbar: Boolean = false,
      source: AddCreditCardSource = AddCreditCardSource.REVALIDATE_CARD,
    ): NavDirections =
        NavGraphHomeDirections.actionGlobalRevalidateCreditCardFragment(creditCard, isShowSnackbar,
        source)

    /**
     * isFromLevelUp defaults to false when omitted.
     */
    @JvmStatic
    public fun actionGlobalMembershipTierFragment(isFromLevelUp: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalMembershipTierFragment(isFromLevelUp)

    /**
     * source defaults to PassThroughSource.DEFAULT here, not to HOME as in the
     * select-payment-method action.
     */
    @JvmStatic
    public fun actionGlobalRevalidateCardBottomSheetFragment(
      creditCard: PaymentMethod,
      source: PassThroughSource = PassThroughSource.DEFAULT,
    ): NavDirections = NavGraphHomeDirections.actionGlobalRevalidateCardBottomSheetFragment(creditCard,
        source)

    @JvmStatic
    public fun actionGlobalUserPreferencesFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalUserPreferencesFragment()

    /**
     * Both arguments are required, and scrollToSpotlight has no default, so callers must choose it
     * every time.
     */
    @JvmStatic
    public fun actionGlobalStationDetailsFragment(stationId: String, scrollToSpotlight: Boolean):
        NavDirections = NavGraphHomeDirections.actionGlobalStationDetailsFragment(stationId,
        scrollToSpotlight)

    /**
     * stationId is required, and fromOneTapFuel defaults to false.
     */
    @JvmStatic
    public fun actionGlobalSafetyReminderBottomSheetDialogFragment(stationId: String,
        fromOneTapFuel: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalSafetyReminderBottomSheetDialogFragment(stationId,
        fromOneTapFuel)

    /**
     * orderDetails is required, and isFromDeeplink defaults to false.
     */
    @JvmStatic
    public fun actionGlobalCafeMesraOrderDetails(orderDetails: String, isFromDeeplink: Boolean =
        false): NavDirections = NavGraphHomeDirections.actionGlobalCafeMesraOrderDetails(orderDetails,
        isFromDeeplink)

    /**
     * A bare call forwards isShowCatalogue=false and subCategory=null.
     */
    @JvmStatic
    public fun actionGlobalCafeMesra(isShowCatalogue: Boolean = false,
        subCategory: String? = null): NavDirections =
        NavGraphHomeDirections.actionGlobalCafeMesra(isShowCatalogue, subCategory)

    /**
     * source defaults to PaymentHistoryFragment.Source.NONE and isSlideFromBottom defaults to
     * false.
     */
    @JvmStatic
    public fun actionGlobalPaymentHistoryFragment(source: PaymentHistoryFragment.Source =
        PaymentHistoryFragment.Source.NONE, isSlideFromBottom: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalPaymentHistoryFragment(source, isSlideFromBottom)

    @JvmStatic
    public fun actionGlobalProxyCashTransferFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalProxyCashTransferFragment()

    /**
     * The session object is required and is forwarded as the only argument.
     */
    @JvmStatic
    public fun actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession: ProxyCashTransferSession):
        NavDirections = NavGraphHomeDirections.actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession)

    @JvmStatic
    public fun actionGlobalDuitnowId(): NavDirections =
        NavGraphHomeDirections.actionGlobalDuitnowId()

    /**
     * isTransferRestriction defaults to false when omitted.
     */
    @JvmStatic
    public fun actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction: Boolean = false):
        NavDirections =
        NavGraphHomeDirections.actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction)

    /**
     * inboxMessage is required and is passed on unchanged.
     */
    @JvmStatic
    public fun actionGlobalInboxDetailsFragment(inboxMessage: InboxMessage): NavDirections =
        NavGraphHomeDirections.actionGlobalInboxDetailsFragment(inboxMessage)

    /**
     * receipt is a SetelReceipt here. The fuel-complete action below takes a
     * ReceiptPresentationModel instead.
     */
    @JvmStatic
    public fun actionGlobalReceiptFragment(receipt: SetelReceipt): NavDirections =
        NavGraphHomeDirections.actionGlobalReceiptFragment(receipt)

    /**
     * orderDtoJson is a required String and is not parsed or checked before forwarding.
     */
    @JvmStatic
    public fun actionGlobalShopInCarOrderCollectionFragment(orderDtoJson: String): NavDirections =
        NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(orderDtoJson)

    @JvmStatic
    public fun actionGlobalMiniAppAllServicesBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment()

    /**
     * receipt is required, and isFromHome defaults to false.
     */
    @JvmStatic
    public fun actionGlobalFuelCompleteFragment(receipt: ReceiptPresentationModel,
        isFromHome: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalFuelCompleteFragment(receipt, isFromHome)

    /**
     * Both flags default to false, so a bare call forwards (false, false).
     */
    @JvmStatic
    public fun actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection: Boolean = false,
        isOneTapAutoEnable: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection,
        isOneTapAutoEnable)

    /**
     * source here is a required String with no default, unlike the enum-typed source parameters of
     * the other actions.
     */
    @JvmStatic
    public fun actionGlobalRegistrationAlroVio(source: String): NavDirections =
        NavGraphHomeDirections.actionGlobalRegistrationAlroVio(source)

    /**
     * Both flags default to false, and they are forwarded in declaration order.
     */
    @JvmStatic
    public fun actionGlobalPaymentMethods(isOpenFromDeepLink: Boolean = false,
        slideFromBottom: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalPaymentMethods(isOpenFromDeepLink, slideFromBottom)
  }
}
