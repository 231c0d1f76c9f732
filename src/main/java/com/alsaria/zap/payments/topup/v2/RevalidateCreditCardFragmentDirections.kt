/*
 * Supplies the navigation actions that the credit card revalidation screen can start, each
 * returned as NavDirections for a NavController. Every function in the companion passes its
 * arguments, in the same order, to the function of the same name on NavGraphHomeDirections and
 * returns that result unchanged. The destinations are therefore the shared global actions of the
 * home graph, not actions owned by this screen. No state is kept, so the calls can be made in any
 * order, and data only flows from caller arguments into a NavDirections object.
 */
package com.alsaria.zap.payments.topup.v2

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
 * The private constructor leaves the companion object as the only entry point, so the class itself
 * is never instantiated.
 */
public class RevalidateCreditCardFragmentDirections private constructor() {
  /**
   * Each member only forwards its arguments. A required parameter added to a
   * NavGraphHomeDirections function breaks the matching call here until it is mirrored by hand.
   */
  public companion object {

    /**
     * This is the only member that declares its return type, while the others take theirs from the
     * call they wrap. Every argument is passed explicitly, so when a caller omits one, the
     * destination gets the default written here (for example "KEY_TOP_UP_CANCEL"), not any default
     * declared on the target.
     */
    public fun actionGlobalTopupFragment(
        amountTopup: BigDecimal,
        amountFuel: BigDecimal,
        source: TopupSource = TopupSource.DEFAULT,
        insufficientBalanceData: Parcelable? = null,
        topUpCancelRequestKey: String = "KEY_TOP_UP_CANCEL",
    ): NavDirections =
        NavGraphHomeDirections.actionGlobalTopupFragment(
            amountTopup,
            amountFuel,
            source,
            insufficientBalanceData,
            topUpCancelRequestKey,
        )

    /**
     * errorMessage, referenceId and errorMeta are nullable but have no defaults, so callers must
     * pass them even if only as null, and state falls back to TopupState.PENDING. isPayTabFragment
     * and isSetelOutage are both Boolean and are passed by position, so swapping them in the
     * forwarded call would still compile but exchange the two flags.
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
    ) =
        NavGraphHomeDirections.actionGlobalTopupStatusBottomSheetDialogFragment(
            amount,
            errorMessage,
            referenceId,
            errorMeta,
            state,
            isPayTabFragment,
            source,
            isSetelOutage,
        )

    public fun actionGlobalProxyCashTransferFragment() = NavGraphHomeDirections.actionGlobalProxyCashTransferFragment()

    public fun actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession: ProxyCashTransferSession) =
        NavGraphHomeDirections.actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession)

    public fun actionGlobalDuitnowId() = NavGraphHomeDirections.actionGlobalDuitnowId()

    /**
     * fromOneTapFuel defaults to false, so a call that gives only stationId forwards (stationId,
     * false).
     */
    public fun actionGlobalSafetyReminderBottomSheetDialogFragment(
        stationId: String,
        fromOneTapFuel: Boolean = false,
    ) = NavGraphHomeDirections.actionGlobalSafetyReminderBottomSheetDialogFragment(stationId, fromOneTapFuel)

    public fun actionGlobalOnboarding() = NavGraphHomeDirections.actionGlobalOnboarding()

    public fun actionGlobalMesraSettingsFragment() = NavGraphHomeDirections.actionGlobalMesraSettingsFragment()

    /**
     * Neither argument has a default here, so every call site must choose scrollToSpotlight
     * explicitly.
     */
    public fun actionGlobalStationDetailsFragment(
        stationId: String,
        scrollToSpotlight: Boolean,
    ) = NavGraphHomeDirections.actionGlobalStationDetailsFragment(stationId, scrollToSpotlight)

    public fun actionGlobalInboxDetailsFragment(inboxMessage: InboxMessage) =
        NavGraphHomeDirections.actionGlobalInboxDetailsFragment(inboxMessage)

    public fun actionGlobalCashTopupGuideBottomSheetFragment() =
        NavGraphHomeDirections.actionGlobalCashTopupGuideBottomSheetFragment()

    public fun actionGlobalParking() = NavGraphHomeDirections.actionGlobalParking()

    public fun actionGlobalUserPreferencesFragment() = NavGraphHomeDirections.actionGlobalUserPreferencesFragment()

    public fun actionGlobalMembershipTierFragment(isFromLevelUp: Boolean = false) =
        NavGraphHomeDirections.actionGlobalMembershipTierFragment(isFromLevelUp)

    /**
     * catalogueId defaults to a two-character string holding two double-quote characters, not to
     * an empty string. trigger defaults to SHOP_ONLY and both flags default to false.
     */
    public fun actionGlobalDeliver2me(
        showStoreSelection: Boolean = false,
        trigger: StoreTriggerEventEnum = StoreTriggerEventEnum.SHOP_ONLY,
        isFromHome: Boolean = false,
        catalogueId: String = "\"\"",
    ) = NavGraphHomeDirections.actionGlobalDeliver2me(showStoreSelection, trigger, isFromHome, catalogueId)

    /**
     * subCategory is nullable and defaults to null, so a call with no arguments forwards (false,
     * null).
     */
    public fun actionGlobalCafeMesra(
        isShowCatalogue: Boolean = false,
        subCategory: String? = null,
    ) = NavGraphHomeDirections.actionGlobalCafeMesra(isShowCatalogue, subCategory)

    public fun actionGlobalRegistrationAlroVio(source: String) =
        NavGraphHomeDirections.actionGlobalRegistrationAlroVio(source)

    /**
     * featuresFilterIds is an Array rather than a List and may be null. Both values are forwarded
     * untouched, with no filtering or copying done here.
     */
    public fun actionGlobalStationListFragment(
        resetFilter: Boolean = false,
        featuresFilterIds: kotlin.Array<String>? = null,
    ) = NavGraphHomeDirections.actionGlobalStationListFragment(resetFilter, featuresFilterIds)

    /**
     * stationId and orderId are both String? and are forwarded by position. Writing them in the
     * wrong order would compile but send the order id as the station id. With no arguments, the
     * four forwarded values are null, null, false and false.
     */
    public fun actionGlobalFuelPurchase(
        stationId: String? = null,
        orderId: String? = null,
        isErrorAfterDismiss: Boolean = false,
        isOneTapFuel: Boolean = false,
    ) = NavGraphHomeDirections.actionGlobalFuelPurchase(
        stationId,
        orderId,
        isErrorAfterDismiss,
        isOneTapFuel,
    )

    /**
     * Six arguments go through in their declared order. The two enums default to HOME and DEFAULT
     * and the restriction and rule arguments default to null, so a bare call forwards (HOME,
     * false, false, DEFAULT, null, null).
     */
    public fun actionGlobalSelectPaymentMethodBottomSheetFragment(
        source: PassThroughSource = PassThroughSource.HOME,
        isCashWalletAdded: Boolean = false,
        isCashWalletSelected: Boolean = false,
        addEditCardStatus: AddEditCardStatus = AddEditCardStatus.DEFAULT,
        smartpayRestrictionStatus: SmartpayRestrictionStatus? = null,
        fuelSubsidyPaymentMethodRule: FuelSubsidyPaymentMethodRule? = null,
    ) = NavGraphHomeDirections.actionGlobalSelectPaymentMethodBottomSheetFragment(
        source,
        isCashWalletAdded,
        isCashWalletSelected,
        addEditCardStatus,
        smartpayRestrictionStatus,
        fuelSubsidyPaymentMethodRule,
    )

    public fun actionGlobalShopInCarTutorialBottomSheetFragment() =
        NavGraphHomeDirections.actionGlobalShopInCarTutorialBottomSheetFragment()

    public fun actionGlobalOutletUnavailable() = NavGraphHomeDirections.actionGlobalOutletUnavailable()

    public fun actionGlobalCafeMesraOrderDetails(
        orderDetails: String,
        isFromDeeplink: Boolean = false,
    ) = NavGraphHomeDirections.actionGlobalCafeMesraOrderDetails(orderDetails, isFromDeeplink)

    public fun actionGlobalMiniAppAllServicesBottomSheetFragment() =
        NavGraphHomeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment()

    public fun actionGlobalPlacesFragment(initialInfo: PlaceScreenInitialInfo) =
        NavGraphHomeDirections.actionGlobalPlacesFragment(initialInfo)

    public fun actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod: CoolingPeriodDto) =
        NavGraphHomeDirections.actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod)

    /**
     * Both flags default to false, so actionGlobalPaymentMethods() forwards (false, false).
     */
    public fun actionGlobalPaymentMethods(
        isOpenFromDeepLink: Boolean = false,
        slideFromBottom: Boolean = false,
    ) = NavGraphHomeDirections.actionGlobalPaymentMethods(isOpenFromDeepLink, slideFromBottom)

    public fun actionGlobalOneTapFuelSettingsFragment(
        isFromPumpSelection: Boolean = false,
        isOneTapAutoEnable: Boolean = false,
    ) = NavGraphHomeDirections.actionGlobalOneTapFuelSettingsFragment(
        isFromPumpSelection,
        isOneTapAutoEnable,
    )

    public fun actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction: Boolean = false) =
        NavGraphHomeDirections.actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction)

    public fun actionGlobalParkingFreeBottomSheetFragment(streetParkingData: StreetParkingData) =
        NavGraphHomeDirections.actionGlobalParkingFreeBottomSheetFragment(streetParkingData)

    /**
     * source defaults to AddCreditCardSource.REVALIDATE_CARD and isShowSnackbar to false. Opening
     * this same screen again with only creditCard therefore forwards (creditCard, false,
     * REVALIDATE_CARD).
     */
    public fun actionGlobalRevalidateCreditCardFragment(
        creditCard: PaymentMethod,
        isShowSnackbar: Boolean = false,
        source: AddCreditCardSource = AddCreditCardSource.REVALIDATE_CARD,
    ) = NavGraphHomeDirections.actionGlobalRevalidateCreditCardFragment(
        creditCard,
        isShowSnackbar,
        source,
    )

    /**
     * All four arguments are required. The two request keys are plain Strings in adjacent
     * positions, so exchanging them would still compile while passing each key in the other's
     * place.
     */
    public fun actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(
        streetParkingData: StreetParkingData,
        parkingUserSession: ParkingUserSession,
        addNewSessionRequestKey: String,
        extendSessionRequestKey: String,
    ) = NavGraphHomeDirections.actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(
        streetParkingData,
        parkingUserSession,
        addNewSessionRequestKey,
        extendSessionRequestKey,
    )

    public fun actionGlobalFuelCompleteFragment(receipt: ReceiptPresentationModel, isFromHome: Boolean = false) =
        NavGraphHomeDirections.actionGlobalFuelCompleteFragment(receipt, isFromHome)

    /**
     * descriptionResId is a plain Int with no check here, so any value, including zero, is
     * forwarded exactly as given.
     */
    public fun actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId: Int) =
        NavGraphHomeDirections.actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId)

    /**
     * The defaults are PaymentHistoryFragment.Source.NONE and false. For example,
     * actionGlobalPaymentHistoryFragment(isSlideFromBottom = true) forwards (NONE, true).
     */
    public fun actionGlobalPaymentHistoryFragment(source: PaymentHistoryFragment.Source = PaymentHistoryFragment.Source.NONE, isSlideFromBottom: Boolean = false) =
        NavGraphHomeDirections.actionGlobalPaymentHistoryFragment(source, isSlideFromBottom)

    /**
     * Both the response and referenceId are required and non-nullable here, so a missing reference
     * id has to be resolved before this call.
     */
    public fun actionGlobalStreetParkingReceiptFragment(data: ReceiptOrderStreetParkingResponse, referenceId: String) =
        NavGraphHomeDirections.actionGlobalStreetParkingReceiptFragment(data, referenceId)

    public fun actionGlobalShopInCarOrderCollectionFragment(orderDtoJson: String) =
        NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(orderDtoJson)

    public fun actionGlobalReceiptFragment(receipt: SetelReceipt) = NavGraphHomeDirections.actionGlobalReceiptFragment(receipt)

    /**
     * amount is forwarded without any rounding or scaling here, and source defaults to
     * VoucherSource.DEFAULT.
     */
    public fun actionGlobalTopupVoucher(amount: BigDecimal, source: VoucherSource = VoucherSource.DEFAULT) =
        NavGraphHomeDirections.actionGlobalTopupVoucher(amount, source)

    /**
     * actionGlobalSelectPaymentMethodBottomSheetFragment defaults its PassThroughSource to HOME,
     * but this function defaults it to PassThroughSource.DEFAULT. An omitted source therefore
     * reaches the two destinations as different values.
     */
    public fun actionGlobalRevalidateCardBottomSheetFragment(creditCard: PaymentMethod, source: PassThroughSource = PassThroughSource.DEFAULT) =
        NavGraphHomeDirections.actionGlobalRevalidateCardBottomSheetFragment(creditCard, source)
  }
}
