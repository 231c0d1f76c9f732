/*
 * Builds navigation actions for the inbox details screen by handing each call straight to
 * NavGraphHomeDirections, so every action here comes from the home graph rather than from this
 * screen. The class cannot be instantiated, so callers use the companion and pass the returned
 * NavDirections to a NavController. Where a parameter has a default, this layer fills it in and
 * passes it on explicitly. The defaults written here, not those of NavGraphHomeDirections,
 * therefore decide what the destination receives when a caller leaves an argument out.
 */
package com.alsaria.zap.inbox.details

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
 * The private constructor leaves the companion as the only entry point, and no state is kept, so
 * calls are independent and can come in any order.
 */
class InboxDetailsFragmentDirections private constructor() {
  companion object {
    /**
     * Both arguments are optional, so a call with none forwards isShowCatalogue false and
     * subCategory null.
     */
    public fun actionGlobalCafeMesra(isShowCatalogue: Boolean = false,
        subCategory: String? = null): NavDirections =
        NavGraphHomeDirections.actionGlobalCafeMesra(isShowCatalogue, subCategory)

    /**
     * orderDetails is required and passed as a String; isFromDeeplink falls back to false.
     */
    public fun actionGlobalCafeMesraOrderDetails(orderDetails: String, isFromDeeplink: Boolean =
        false): NavDirections = NavGraphHomeDirections.actionGlobalCafeMesraOrderDetails(orderDetails,
        isFromDeeplink)

    public fun actionGlobalCashTopupGuideBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalCashTopupGuideBottomSheetFragment()

    /**
     * coolingPeriod has no default, so the caller must already hold a CoolingPeriodDto to open
     * this sheet.
     */
    public fun actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod: CoolingPeriodDto):
        NavDirections = NavGraphHomeDirections.actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod)

    /**
     * The catalogueId default is a two-character string of two double-quote marks, not an empty
     * string, and that exact value is forwarded when omitted. For example,
     * actionGlobalDeliver2me(isFromHome = true) forwards false, SHOP_ONLY, true and that
     * two-character string.
     */
    public fun actionGlobalDeliver2me(showStoreSelection: Boolean = false,
        trigger: StoreTriggerEventEnum = StoreTriggerEventEnum.SHOP_ONLY, isFromHome: Boolean = false,
        catalogueId: String = "\"\""): NavDirections =
        NavGraphHomeDirections.actionGlobalDeliver2me(showStoreSelection, trigger, isFromHome,
        catalogueId)

    public fun actionGlobalDuitnowId(): NavDirections = NavGraphHomeDirections.actionGlobalDuitnowId()

    /**
     * With no argument, isTransferRestriction is forwarded as false.
     */
    public fun actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction: Boolean = false):
        NavDirections =
        NavGraphHomeDirections.actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction)

    public fun actionGlobalFuelCompleteFragment(receipt: ReceiptPresentationModel, isFromHome: Boolean =
        false): NavDirections =
        NavGraphHomeDirections.actionGlobalFuelCompleteFragment(receipt, isFromHome)

    /**
     * All four arguments are optional, so the fuel purchase flow can open with no station or
     * order; an empty call forwards null, null, false, false.
     */
    public fun actionGlobalFuelPurchase(stationId: String? = null, orderId: String? = null,
        isErrorAfterDismiss: Boolean = false, isOneTapFuel: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalFuelPurchase(stationId, orderId, isErrorAfterDismiss,
        isOneTapFuel)

    /**
     * Lets the inbox details screen open another inbox details destination for a different
     * InboxMessage.
     */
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
     * Both flags default to false, so a named argument can set only isOneTapAutoEnable while
     * isFromPumpSelection stays false.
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

    /**
     * All four arguments are required. The two request keys are both String, so swapping them
     * positionally still compiles but forwards them in reversed roles.
     */
    public fun actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData:
        StreetParkingData, parkingUserSession: ParkingUserSession, addNewSessionRequestKey: String,
        extendSessionRequestKey: String): NavDirections =
        NavGraphHomeDirections.actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData,
        parkingUserSession, addNewSessionRequestKey, extendSessionRequestKey)

    /**
     * descriptionResId is forwarded unchanged as a plain Int.
     */
    public fun actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId: Int):
        NavDirections =
        NavGraphHomeDirections.actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId)

    /**
     * source defaults to PaymentHistoryFragment.Source.NONE and isSlideFromBottom to false.
     */
    public fun actionGlobalPaymentHistoryFragment(source: PaymentHistoryFragment.Source =
        PaymentHistoryFragment.Source.NONE,
        isSlideFromBottom: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalPaymentHistoryFragment(source, isSlideFromBottom)

    public fun actionGlobalPaymentMethods(isOpenFromDeepLink: Boolean = false,
        slideFromBottom: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalPaymentMethods(isOpenFromDeepLink, slideFromBottom)

    public fun actionGlobalPlacesFragment(initialInfo: PlaceScreenInitialInfo): NavDirections =
        NavGraphHomeDirections.actionGlobalPlacesFragment(initialInfo)

    public fun actionGlobalProxyCashTransferFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalProxyCashTransferFragment()

    /**
     * The ProxyCashTransferSession has no default, so a caller needs a session object before it
     * can build this action.
     */
    public fun actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession:
        ProxyCashTransferSession): NavDirections =
        NavGraphHomeDirections.actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession)

    public fun actionGlobalReceiptFragment(receipt: SetelReceipt): NavDirections =
        NavGraphHomeDirections.actionGlobalReceiptFragment(receipt)

    public fun actionGlobalRegistrationAlroVio(source: String): NavDirections =
        NavGraphHomeDirections.actionGlobalRegistrationAlroVio(source)

    /**
     * The card must be given; source falls back to PassThroughSource.DEFAULT.
     */
    public fun actionGlobalRevalidateCardBottomSheetFragment(creditCard: PaymentMethod, source:
        PassThroughSource = PassThroughSource.DEFAULT): NavDirections =
        NavGraphHomeDirections.actionGlobalRevalidateCardBottomSheetFragment(creditCard, source)

    /**
     * A call with only creditCard forwards (creditCard, false,
     * AddCreditCardSource.REVALIDATE_CARD).
     */
    public fun actionGlobalRevalidateCreditCardFragment(creditCard: PaymentMethod, isShowSnackbar:
        Boolean = false, source: AddCreditCardSource = AddCreditCardSource.REVALIDATE_CARD): NavDirections
        =
        NavGraphHomeDirections.actionGlobalRevalidateCreditCardFragment(creditCard, isShowSnackbar,
        source)

    /**
     * stationId is required; fromOneTapFuel defaults to false.
     */
    public fun actionGlobalSafetyReminderBottomSheetDialogFragment(stationId: String, fromOneTapFuel:
        Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalSafetyReminderBottomSheetDialogFragment(stationId,
        fromOneTapFuel)

    /**
     * All six arguments are optional, so an empty call forwards PassThroughSource.HOME, false,
     * false, AddEditCardStatus.DEFAULT, null, null. The two rule arguments are nullable, and null
     * reaches the destination unchanged.
     */
    public fun actionGlobalSelectPaymentMethodBottomSheetFragment(source: PassThroughSource =
        PassThroughSource.HOME, isCashWalletAdded: Boolean = false, isCashWalletSelected: Boolean =
        false, addEditCardStatus: AddEditCardStatus = AddEditCardStatus.DEFAULT, smartpayRestrictionStatus:
        SmartpayRestrictionStatus? = null, fuelSubsidyPaymentMethodRule: FuelSubsidyPaymentMethodRule? =
        null): NavDirections =
        NavGraphHomeDirections.actionGlobalSelectPaymentMethodBottomSheetFragment(source, isCashWalletAdded,
        isCashWalletSelected, addEditCardStatus, smartpayRestrictionStatus, fuelSubsidyPaymentMethodRule)

    /**
     * The order travels as a JSON String, not as a typed object, and nothing here parses it.
     */
    public fun actionGlobalShopInCarOrderCollectionFragment(orderDtoJson: String): NavDirections =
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
     * resetFilter defaults to false and featuresFilterIds to null, so an empty call carries no
     * feature filter.
     */
    public fun actionGlobalStationListFragment(resetFilter: Boolean = false, featuresFilterIds:
        Array<String>? = null): NavDirections =
        NavGraphHomeDirections.actionGlobalStationListFragment(resetFilter, featuresFilterIds)

    /**
     * Both the receipt response and referenceId are required.
     */
    public fun actionGlobalStreetParkingReceiptFragment(data: ReceiptOrderStreetParkingResponse,
        referenceId: String): NavDirections =
        NavGraphHomeDirections.actionGlobalStreetParkingReceiptFragment(data, referenceId)

    /**
     * Both amounts are required. Omitted arguments become TopupSource.DEFAULT, null and
     * "KEY_TOP_UP_CANCEL". insufficientBalanceData is typed only as Parcelable, so any parcelable
     * object is accepted.
     */
    public fun actionGlobalTopupFragment(amountTopup: BigDecimal, amountFuel: BigDecimal, source:
        TopupSource = TopupSource.DEFAULT, insufficientBalanceData: Parcelable? = null, topUpCancelRequestKey: String =
        "KEY_TOP_UP_CANCEL"): NavDirections =
        NavGraphHomeDirections.actionGlobalTopupFragment(amountTopup, amountFuel, source,
        insufficientBalanceData, topUpCancelRequestKey)

    /**
     * errorMessage, referenceId and errorMeta are nullable but have no defaults, so callers must
     * pass null explicitly when they have none. The last four fall back to PENDING, false, DEFAULT
     * and false.
     */
    public fun actionGlobalTopupStatusBottomSheetDialogFragment(amount: BigDecimal, errorMessage: String?,
        referenceId: String?, errorMeta: TransactionDto.PaymentErrorMeta?, state: TopupState = TopupState.PENDING,
        isPayTabFragment: Boolean = false, source: TopupSource = TopupSource.DEFAULT, isSetelOutage: Boolean =
        false): NavDirections =
        NavGraphHomeDirections.actionGlobalTopupStatusBottomSheetDialogFragment(amount, errorMessage,
        referenceId, errorMeta, state, isPayTabFragment, source, isSetelOutage)

    /**
     * amount is required; source falls back to VoucherSource.DEFAULT.
     */
    public fun actionGlobalTopupVoucher(amount: BigDecimal, source: VoucherSource =
        VoucherSource.DEFAULT): NavDirections =
        NavGraphHomeDirections.actionGlobalTopupVoucher(amount, source)

    /**
     * Takes no arguments, so it forwards nothing and returns the shared action as is.
     */
    public fun actionGlobalUserPreferencesFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalUserPreferencesFragment()
  }
}
