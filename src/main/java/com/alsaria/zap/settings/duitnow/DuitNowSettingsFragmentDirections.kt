/*
 * Builds the NavDirections objects for every navigation the DuitNow settings screen can start, so
 * callers hand a ready directions object to a NavController instead of naming action ids and
 * argument bundles themselves. Two functions wrap this screen's own action ids in
 * ActionOnlyNavDirections, which carries no arguments. Every other function passes its parameters,
 * unchanged and in the same order, to the same-named function on NavGraphHomeDirections, which
 * chooses the destination and packs the arguments. The class holds no state and needs no call
 * order, and each function builds its result from its parameters alone.
 */
package com.alsaria.zap.settings.duitnow

import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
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
 * The private constructor and companion object mean nothing creates an instance, and callers use
 * the functions statically, for example DuitNowSettingsFragmentDirections.actionGlobalParking().
 */
public class DuitNowSettingsFragmentDirections private constructor() {
  public companion object {
    /**
     * A local action with no arguments. Navigation looks this id up on the current destination and
     * then its parent graphs, so it resolves only while the DuitNow settings fragment, or a graph
     * that declares the action, is current.
     */
    public fun actionDuitNowSettingsFragmentToLinkMobileNumberFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_duitNowSettingsFragment_to_linkMobileNumberFragment)

    /**
     * Same as the link-mobile-number action: there are no arguments, and the id is valid only from
     * this screen.
     */
    public fun actionDuitNowSettingsFragmentToDuitNowIdFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_duitNowSettingsFragment_to_duitNowIdFragment)

    /**
     * source has no default, so every caller must pass a string, and it is forwarded as is.
     */
    public fun actionGlobalRegistrationAlroVio(source: String): NavDirections =
        NavGraphHomeDirections.actionGlobalRegistrationAlroVio(source)

    public fun actionGlobalDuitnowId(): NavDirections = NavGraphHomeDirections.actionGlobalDuitnowId()

    public fun actionGlobalOnboarding(): NavDirections = NavGraphHomeDirections.actionGlobalOnboarding()

    /**
     * Kotlin default arguments let callers omit isFromLevelUp, which then forwards false.
     */
    public fun actionGlobalMembershipTierFragment(isFromLevelUp: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalMembershipTierFragment(isFromLevelUp)

    public fun actionGlobalUserPreferencesFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalUserPreferencesFragment()

    /**
     * featuresFilterIds may be null, and null is forwarded unchanged rather than replaced by an
     * empty array.
     */
    public fun actionGlobalStationListFragment(resetFilter: Boolean = false,
        featuresFilterIds: Array<String>? = null): NavDirections =
        NavGraphHomeDirections.actionGlobalStationListFragment(resetFilter, featuresFilterIds)

    public fun actionGlobalPlacesFragment(initialInfo: PlaceScreenInitialInfo): NavDirections =
        NavGraphHomeDirections.actionGlobalPlacesFragment(initialInfo)

    public fun actionGlobalStationDetailsFragment(stationId: String, scrollToSpotlight: Boolean):
        NavDirections = NavGraphHomeDirections.actionGlobalStationDetailsFragment(stationId, scrollToSpotlight)

    /**
     * Both flags default to false, so a bare call gives a directions object with neither deep-link
     * nor slide-from-bottom set.
     */
    public fun actionGlobalPaymentMethods(isOpenFromDeepLink: Boolean = false, slideFromBottom:
        Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalPaymentMethods(isOpenFromDeepLink, slideFromBottom)

    public fun actionGlobalOutletUnavailable(): NavDirections =
        NavGraphHomeDirections.actionGlobalOutletUnavailable()

    public fun actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection: Boolean = false,
        isOneTapAutoEnable: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection,
            isOneTapAutoEnable)

    /**
     * All four parameters have defaults, so actionGlobalFuelPurchase() forwards null ids and two
     * false flags.
     */
    public fun actionGlobalFuelPurchase(stationId: String? = null, orderId: String? = null,
        isErrorAfterDismiss: Boolean = false, isOneTapFuel: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalFuelPurchase(stationId, orderId, isErrorAfterDismiss,
            isOneTapFuel)

    /**
     * source defaults to AddCreditCardSource.REVALIDATE_CARD, so a caller that only passes the
     * card still sends the revalidate source.
     */
    public fun actionGlobalRevalidateCreditCardFragment(creditCard: PaymentMethod, isShowSnackbar:
        Boolean = false, source: AddCreditCardSource = AddCreditCardSource.REVALIDATE_CARD): NavDirections =
        NavGraphHomeDirections.actionGlobalRevalidateCreditCardFragment(creditCard, isShowSnackbar,
            source)

    /**
     * amount is required and is forwarded as a BigDecimal without rounding or range checks here.
     */
    public fun actionGlobalTopupVoucher(amount: BigDecimal, source: VoucherSource =
        VoucherSource.DEFAULT): NavDirections =
        NavGraphHomeDirections.actionGlobalTopupVoucher(amount, source)

    /**
     * Only the two amounts are required. A bare call forwards the DEFAULT source, a null
     * insufficientBalanceData, and the fixed request key "KEY_TOP_UP_CANCEL".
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
     * errorMessage, referenceId and errorMeta are nullable but have no defaults, so callers must
     * write null explicitly. state starts at PENDING when omitted.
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

    public fun actionGlobalCashTopupGuideBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalCashTopupGuideBottomSheetFragment()

    /**
     * stationId is required, and fromOneTapFuel defaults to false.
     */
    public fun actionGlobalSafetyReminderBottomSheetDialogFragment(stationId: String,
        fromOneTapFuel: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalSafetyReminderBottomSheetDialogFragment(stationId,
            fromOneTapFuel)

    public fun actionGlobalMiniAppAllServicesBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment()

    /**
     * The catalogueId default is a two-character string of quote marks, not an empty string, and
     * it is forwarded exactly as written.
     */
    public fun actionGlobalDeliver2me(
        showStoreSelection: Boolean = false,
        trigger: StoreTriggerEventEnum = StoreTriggerEventEnum.SHOP_ONLY,
        isFromHome: Boolean = false,
        catalogueId: String = "\"\"",
    ): NavDirections = NavGraphHomeDirections.actionGlobalDeliver2me(showStoreSelection, trigger, isFromHome,
        catalogueId)

    /**
     * subCategory defaults to null and isShowCatalogue to false, and both are passed straight
     * through.
     */
    public fun actionGlobalCafeMesra(isShowCatalogue: Boolean = false, subCategory: String? = null):
        NavDirections = NavGraphHomeDirections.actionGlobalCafeMesra(isShowCatalogue, subCategory)

    public fun actionGlobalMesraSettingsFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalMesraSettingsFragment()

    /**
     * orderDetails is a required string, and isFromDeeplink is optional and false by default.
     */
    public fun actionGlobalCafeMesraOrderDetails(orderDetails: String, isFromDeeplink: Boolean =
        false): NavDirections = NavGraphHomeDirections.actionGlobalCafeMesraOrderDetails(orderDetails,
        isFromDeeplink)

    /**
     * With no arguments this forwards PaymentHistoryFragment.Source.NONE and no slide-from-bottom
     * animation flag.
     */
    public fun actionGlobalPaymentHistoryFragment(
        source: PaymentHistoryFragment.Source = PaymentHistoryFragment.Source.NONE,
        isSlideFromBottom: Boolean = false,
    ): NavDirections = NavGraphHomeDirections.actionGlobalPaymentHistoryFragment(source, isSlideFromBottom)

    public fun actionGlobalReceiptFragment(receipt: SetelReceipt): NavDirections =
        NavGraphHomeDirections.actionGlobalReceiptFragment(receipt)

    /**
     * The cooling period object is required, and no default or null is accepted by this signature.
     */
    public fun actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod: CoolingPeriodDto): NavDirections =
        NavGraphHomeDirections.actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod)

    public fun actionGlobalInboxDetailsFragment(inboxMessage: InboxMessage): NavDirections =
        NavGraphHomeDirections.actionGlobalInboxDetailsFragment(inboxMessage)

    public fun actionGlobalProxyCashTransferFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalProxyCashTransferFragment()

    /**
     * The transfer session is required, so the success screen can be reached through this function
     * only with a session in hand.
     */
    public fun actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession:
        ProxyCashTransferSession): NavDirections =
        NavGraphHomeDirections.actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession)

    /**
     * isTransferRestriction defaults to false, so callers asking for a transfer restriction must
     * set it to true.
     */
    public fun actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction: Boolean = false):
        NavDirections = NavGraphHomeDirections.actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction)

    public fun
        /**
         * The order is passed as a JSON string. It is forwarded untouched, and this function does
         * no parsing.
         */
        actionGlobalShopInCarOrderCollectionFragment(orderDtoJson: String): NavDirections =
        NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(orderDtoJson)

    public fun actionGlobalShopInCarTutorialBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalShopInCarTutorialBottomSheetFragment()

    public fun actionGlobalParking(): NavDirections = NavGraphHomeDirections.actionGlobalParking()

    /**
     * streetParkingData is required and is forwarded as the only argument.
     */
    public fun actionGlobalParkingFreeBottomSheetFragment(streetParkingData: StreetParkingData): NavDirections
        = NavGraphHomeDirections.actionGlobalParkingFreeBottomSheetFragment(streetParkingData)

    public fun
        /**
         * Both request keys are required, have the same type, and are forwarded positionally, so
         * swapping them at a call site swaps which key the destination receives for adding and for
         * extending a session.
         */
        actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData:
        StreetParkingData, parkingUserSession: ParkingUserSession, addNewSessionRequestKey: String,
        extendSessionRequestKey: String): NavDirections =
        NavGraphHomeDirections.actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData,
        parkingUserSession, addNewSessionRequestKey, extendSessionRequestKey)

    public fun
        /**
         * descriptionResId is a plain Int. Any value passes here, since nothing checks that it
         * names a real resource.
         */
        actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId: Int): NavDirections =
        NavGraphHomeDirections.actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId)

    /**
     * The receipt is required, and isFromHome defaults to false.
     */
    public fun actionGlobalFuelCompleteFragment(receipt: ReceiptPresentationModel, isFromHome:
        Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalFuelCompleteFragment(receipt, isFromHome)

    public fun
        /**
         * Both the receipt data and referenceId are required and non-null.
         */
        actionGlobalStreetParkingReceiptFragment(data: ReceiptOrderStreetParkingResponse,
        referenceId: String): NavDirections =
        NavGraphHomeDirections.actionGlobalStreetParkingReceiptFragment(data, referenceId)

    /**
     * Every parameter has a default, so a bare call forwards PassThroughSource.HOME, false for
     * both cash-wallet flags, AddEditCardStatus.DEFAULT, and null for both the restriction status
     * and the subsidy rule.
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
     * source defaults to PassThroughSource.DEFAULT here, whereas the HOME default applies only to
     * the select-payment-method action.
     */
    public fun actionGlobalRevalidateCardBottomSheetFragment(creditCard: PaymentMethod, source:
        PassThroughSource = PassThroughSource.DEFAULT): NavDirections =
        NavGraphHomeDirections.actionGlobalRevalidateCardBottomSheetFragment(creditCard, source)
  }
}
