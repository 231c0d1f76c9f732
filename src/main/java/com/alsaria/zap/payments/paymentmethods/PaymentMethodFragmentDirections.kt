/*
 * Gives code in this package a fixed set of app-wide navigation actions, each forwarding its call
 * unchanged to the function of the same name on NavGraphHomeDirections and returning what that
 * function returns. Every parameter is passed on by name, so when a caller leaves an argument out,
 * the default written here is the value the target receives, whatever default the target declares.
 * The class holds no state, and the functions can be called in any order.
 */
package com.alsaria.zap.payments.paymentmethods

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
 * The private constructor means no instance can exist, so the companion functions are the only way
 * to use this class.
 */
class PaymentMethodFragmentDirections private constructor() {
  companion object {
    /**
     * The source here defaults to PassThroughSource.DEFAULT, while the payment-method selection
     * action below defaults to PassThroughSource.HOME, so leaving out the source gives different
     * values on the two routes.
     */
    fun actionGlobalRevalidateCardBottomSheetFragment(
      creditCard: PaymentMethod,
      source: PassThroughSource = PassThroughSource.DEFAULT,
    ) = NavGraphHomeDirections.actionGlobalRevalidateCardBottomSheetFragment(creditCard = creditCard,
        source = source)

    fun actionGlobalReceiptFragment(receipt: SetelReceipt) =
        NavGraphHomeDirections.actionGlobalReceiptFragment(receipt = receipt)

    /**
     * The stationId must be given, while fromOneTapFuel falls back to false.
     */
    fun actionGlobalSafetyReminderBottomSheetDialogFragment(stationId: String,
        fromOneTapFuel: Boolean = false) =
        NavGraphHomeDirections.actionGlobalSafetyReminderBottomSheetDialogFragment(stationId =
        stationId, fromOneTapFuel = fromOneTapFuel)

    /**
     * This is the only function that states its return type as NavDirections; the others infer
     * theirs from the target, so a change to a target's return type would change their signatures
     * too.
     */
    fun actionGlobalParking(): NavDirections = NavGraphHomeDirections.actionGlobalParking()

    fun actionGlobalPlacesFragment(initialInfo: PlaceScreenInitialInfo) =
        NavGraphHomeDirections.actionGlobalPlacesFragment(initialInfo = initialInfo)

    /**
     * When neither argument is given, the action passes isShowCatalogue false and subCategory
     * null.
     */
    fun actionGlobalCafeMesra(isShowCatalogue: Boolean = false, subCategory: String? = null) =
        NavGraphHomeDirections.actionGlobalCafeMesra(isShowCatalogue = isShowCatalogue, subCategory =
        subCategory)

    /**
     * Both flags default to false, so a plain call passes neither the deep-link flag nor the
     * slide-from-bottom flag as true.
     */
    fun actionGlobalPaymentMethods(isOpenFromDeepLink: Boolean = false, slideFromBottom:
        Boolean = false) = NavGraphHomeDirections.actionGlobalPaymentMethods(isOpenFromDeepLink =
        isOpenFromDeepLink, slideFromBottom = slideFromBottom)

    fun actionGlobalCafeMesraOrderDetails(orderDetails: String, isFromDeeplink: Boolean =
        false) =
        NavGraphHomeDirections.actionGlobalCafeMesraOrderDetails(orderDetails = orderDetails,
        isFromDeeplink = isFromDeeplink)

    fun actionGlobalProxyCashTransferFragment() =
        NavGraphHomeDirections.actionGlobalProxyCashTransferFragment()

    fun actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession: ProxyCashTransferSession) =
        NavGraphHomeDirections.actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession
        = proxyCashTransferSession)

    fun actionGlobalRegistrationAlroVio(source: String) =
        NavGraphHomeDirections.actionGlobalRegistrationAlroVio(source = source)

    /**
     * All four parameters are optional, so a call with no arguments forwards null for both ids and
     * false for both flags.
     */
    fun actionGlobalFuelPurchase(stationId: String? = null, orderId: String? = null,
        isErrorAfterDismiss: Boolean = false, isOneTapFuel: Boolean = false) =
        NavGraphHomeDirections.actionGlobalFuelPurchase(stationId = stationId, orderId = orderId,
        isErrorAfterDismiss = isErrorAfterDismiss, isOneTapFuel = isOneTapFuel)

    fun actionGlobalDuitnowId() = NavGraphHomeDirections.actionGlobalDuitnowId()

    fun actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection: Boolean = false,
        isOneTapAutoEnable: Boolean = false) =
        NavGraphHomeDirections.actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection = isFromPumpSelection,
        isOneTapAutoEnable = isOneTapAutoEnable)

    /**
     * Both amounts are required and forwarded with no range or sign check. The
     * insufficientBalanceData parameter accepts any Parcelable or null. The cancel key default is
     * forwarded as written, so editing it changes the value seen by every caller that leaves it
     * out.
     */
    fun actionGlobalTopupFragment(
      amountTopup: BigDecimal,
      amountFuel: BigDecimal,
      source: TopupSource = TopupSource.DEFAULT,
      insufficientBalanceData: Parcelable? = null,
      topUpCancelRequestKey: String = "KEY_TOP_UP_CANCEL",
    ) = NavGraphHomeDirections.actionGlobalTopupFragment(amountTopup = amountTopup, amountFuel =
        amountFuel, source = source, insufficientBalanceData = insufficientBalanceData,
        topUpCancelRequestKey = topUpCancelRequestKey)

    fun actionGlobalMesraSettingsFragment() =
        NavGraphHomeDirections.actionGlobalMesraSettingsFragment()

    fun actionGlobalCashTopupGuideBottomSheetFragment() =
        NavGraphHomeDirections.actionGlobalCashTopupGuideBottomSheetFragment()

    fun actionGlobalUserPreferencesFragment() =
        NavGraphHomeDirections.actionGlobalUserPreferencesFragment()

    fun actionGlobalMembershipTierFragment(isFromLevelUp: Boolean = false) =
        NavGraphHomeDirections.actionGlobalMembershipTierFragment(isFromLevelUp = isFromLevelUp)

    /**
     * The errorMessage, referenceId and errorMeta parameters are nullable but have no default, so
     * each caller must pass them, even as null. The state defaults to TopupState.PENDING, and the
     * three flags and the source fall back to false and TopupSource.DEFAULT.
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
    ) = NavGraphHomeDirections.actionGlobalTopupStatusBottomSheetDialogFragment(amount = amount,
        errorMessage = errorMessage, referenceId = referenceId, errorMeta = errorMeta, state =
        state, isPayTabFragment = isPayTabFragment, source = source, isSetelOutage = isSetelOutage)

    /**
     * Both the response data and the referenceId are required and forwarded as given.
     */
    fun actionGlobalStreetParkingReceiptFragment(data: ReceiptOrderStreetParkingResponse,
        referenceId: String) = NavGraphHomeDirections.actionGlobalStreetParkingReceiptFragment(data =
        data, referenceId = referenceId)

    fun actionGlobalMiniAppAllServicesBottomSheetFragment() =
        NavGraphHomeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment()

    /**
     * Only the amount must be given; the source falls back to VoucherSource.DEFAULT.
     */
    fun actionGlobalTopupVoucher(amount: BigDecimal, source: VoucherSource =
        VoucherSource.DEFAULT) = NavGraphHomeDirections.actionGlobalTopupVoucher(amount =
        amount, source = source)

    fun actionGlobalInboxDetailsFragment(inboxMessage: InboxMessage) =
        NavGraphHomeDirections.actionGlobalInboxDetailsFragment(inboxMessage = inboxMessage)

    fun actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod: CoolingPeriodDto)
        = NavGraphHomeDirections.actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod =
        coolingPeriod)

    /**
     * Callers that leave out every argument send showStoreSelection false, trigger SHOP_ONLY,
     * isFromHome false, and the catalogueId literal exactly as written here.
     */
    fun actionGlobalDeliver2me(showStoreSelection: Boolean = false, trigger: StoreTriggerEventEnum =
        StoreTriggerEventEnum.SHOP_ONLY, isFromHome: Boolean = false, catalogueId: String =
        "\"\"") = NavGraphHomeDirections.actionGlobalDeliver2me(showStoreSelection =
        showStoreSelection, trigger = trigger, isFromHome = isFromHome, catalogueId = catalogueId)

    fun actionGlobalOutletUnavailable() = NavGraphHomeDirections.actionGlobalOutletUnavailable()

    /**
     * The action passes isTransferRestriction as false unless the caller sets it.
     */
    fun actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction: Boolean = false) =
        NavGraphHomeDirections.actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction =
        isTransferRestriction)

    /**
     * This source has the AddCreditCardSource type and defaults to REVALIDATE_CARD, unlike the
     * PassThroughSource parameter of the revalidate bottom-sheet action above. The isShowSnackbar
     * flag defaults to false.
     */
    fun actionGlobalRevalidateCreditCardFragment(
      creditCard: PaymentMethod,
      isShowSnackbar: Boolean = false,
      source: AddCreditCardSource = AddCreditCardSource.REVALIDATE_CARD,
    ) = NavGraphHomeDirections.actionGlobalRevalidateCreditCardFragment(creditCard =
        creditCard, isShowSnackbar = isShowSnackbar, source = source)

    /**
     * The featuresFilterIds array is passed on as the same reference, with no copy made here, and
     * null is allowed.
     */
    fun actionGlobalStationListFragment(resetFilter: Boolean = false, featuresFilterIds:
        Array<String>? = null) =
        NavGraphHomeDirections.actionGlobalStationListFragment(resetFilter = resetFilter,
        featuresFilterIds = featuresFilterIds)

    /**
     * With no arguments, the action passes PaymentHistoryFragment.Source.NONE and no
     * slide-from-bottom flag.
     */
    fun actionGlobalPaymentHistoryFragment(source: PaymentHistoryFragment.Source =
        PaymentHistoryFragment.Source.NONE, isSlideFromBottom: Boolean = false) =
        NavGraphHomeDirections.actionGlobalPaymentHistoryFragment(source = source,
        isSlideFromBottom = isSlideFromBottom)

    fun actionGlobalParkingFreeBottomSheetFragment(streetParkingData: StreetParkingData) =
        NavGraphHomeDirections.actionGlobalParkingFreeBottomSheetFragment(streetParkingData =
        streetParkingData)

    fun actionGlobalOnboarding() = NavGraphHomeDirections.actionGlobalOnboarding()

    fun actionGlobalShopInCarTutorialBottomSheetFragment() =
        NavGraphHomeDirections.actionGlobalShopInCarTutorialBottomSheetFragment()

    /**
     * The receipt is required; isFromHome defaults to false.
     */
    fun actionGlobalFuelCompleteFragment(receipt: ReceiptPresentationModel,
        isFromHome: Boolean = false) =
        NavGraphHomeDirections.actionGlobalFuelCompleteFragment(receipt = receipt, isFromHome =
        isFromHome)

    /**
     * Unlike most flags in this class, scrollToSpotlight has no default, so every caller must
     * choose it.
     */
    fun actionGlobalStationDetailsFragment(stationId: String, scrollToSpotlight: Boolean) =
        NavGraphHomeDirections.actionGlobalStationDetailsFragment(stationId = stationId,
        scrollToSpotlight = scrollToSpotlight)

    /**
     * The order is taken as a JSON string and forwarded without parsing or checks.
     */
    fun actionGlobalShopInCarOrderCollectionFragment(orderDtoJson: String) =
        NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(orderDtoJson =
        orderDtoJson)

    /**
     * All six parameters have defaults, so a plain call passes source HOME, both cash-wallet flags
     * false, AddEditCardStatus.DEFAULT, and null for both the restriction status and the subsidy
     * rule.
     */
    fun actionGlobalSelectPaymentMethodBottomSheetFragment(
      source: PassThroughSource = PassThroughSource.HOME,
      isCashWalletAdded: Boolean = false,
      isCashWalletSelected: Boolean = false,
      addEditCardStatus: AddEditCardStatus = AddEditCardStatus.DEFAULT,
      smartpayRestrictionStatus: SmartpayRestrictionStatus? = null,
      fuelSubsidyPaymentMethodRule: FuelSubsidyPaymentMethodRule? = null,
    ) = NavGraphHomeDirections.actionGlobalSelectPaymentMethodBottomSheetFragment(source = source,
        isCashWalletAdded = isCashWalletAdded, isCashWalletSelected = isCashWalletSelected,
        addEditCardStatus = addEditCardStatus, smartpayRestrictionStatus = smartpayRestrictionStatus,
        fuelSubsidyPaymentMethodRule = fuelSubsidyPaymentMethodRule)

    /**
     * All four arguments are required. The two request-key strings get no defaults, so each caller
     * supplies the keys itself.
     */
    fun actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData: StreetParkingData,
        parkingUserSession: ParkingUserSession, addNewSessionRequestKey: String, extendSessionRequestKey: String) = NavGraphHomeDirections.actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData = streetParkingData, parkingUserSession = parkingUserSession, addNewSessionRequestKey = addNewSessionRequestKey, extendSessionRequestKey = extendSessionRequestKey)

    /**
     * The description is passed as an Int resource id and forwarded without checking that it
     * refers to an existing resource.
     */
    fun actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId: Int) =
        NavGraphHomeDirections.actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId
        = descriptionResId)

  }
}
