/*
 * Provides the navigation actions for the street parking receipt screen, and every one of its 40
 * functions hands off to the function of the same name on NavGraphHomeDirections. Each function
 * passes its arguments on unchanged and in the same order, and returns whatever that call returns,
 * so the receipt screen reaches shared destinations through its own directions type. When a caller
 * leaves out an argument, the default used is the one declared here, because Kotlin fills it in
 * before the call is made. The code holds no state and needs no particular call order.
 */
package com.alsaria.zap.payments.streetparking

import android.os.Parcelable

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
 * The private constructor stops anyone making an instance, so callers use only the companion
 * functions, for example StreetParkingReceiptFragmentDirections.actionGlobalParking().
 */
class StreetParkingReceiptFragmentDirections private constructor() {
    companion object {
        /**
         * Calling this with no arguments passes false and null on, so the default behaviour is
         * whatever the delegate does with isShowCatalogue false and no subCategory.
         */
        fun actionGlobalCafeMesra(isShowCatalogue: Boolean = false, subCategory: String? = null) = NavGraphHomeDirections.actionGlobalCafeMesra(isShowCatalogue, subCategory)
        fun actionGlobalCafeMesraOrderDetails(orderDetails: String, isFromDeeplink: Boolean = false) = NavGraphHomeDirections.actionGlobalCafeMesraOrderDetails(orderDetails, isFromDeeplink)
        fun actionGlobalCashTopupGuideBottomSheetFragment() = NavGraphHomeDirections.actionGlobalCashTopupGuideBottomSheetFragment()
        fun actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod: CoolingPeriodDto) = NavGraphHomeDirections.actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod)
        /**
         * The catalogueId default is the literal two-character string of two double quotes, not an
         * empty string. A caller that leaves catalogueId out therefore sends a string of length 2,
         * along with SHOP_ONLY and two false flags.
         */
        fun actionGlobalDeliver2me(showStoreSelection: Boolean = false, trigger: StoreTriggerEventEnum = StoreTriggerEventEnum.SHOP_ONLY, isFromHome: Boolean = false, catalogueId: String = "\"\"") = NavGraphHomeDirections.actionGlobalDeliver2me(showStoreSelection, trigger, isFromHome, catalogueId)
        fun actionGlobalDuitnowId() = NavGraphHomeDirections.actionGlobalDuitnowId()
        fun actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction: Boolean = false) = NavGraphHomeDirections.actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction)
        fun actionGlobalFuelCompleteFragment(receipt: ReceiptPresentationModel, isFromHome: Boolean = false) = NavGraphHomeDirections.actionGlobalFuelCompleteFragment(receipt, isFromHome)
        /**
         * All four parameters have defaults, so actionGlobalFuelPurchase() with no arguments sends
         * null stationId, null orderId and false for both flags.
         */
        fun actionGlobalFuelPurchase(stationId: String? = null, orderId: String? = null, isErrorAfterDismiss: Boolean = false, isOneTapFuel: Boolean = false) = NavGraphHomeDirections.actionGlobalFuelPurchase(stationId, orderId, isErrorAfterDismiss, isOneTapFuel)
        fun actionGlobalInboxDetailsFragment(inboxMessage: InboxMessage) = NavGraphHomeDirections.actionGlobalInboxDetailsFragment(inboxMessage)
        fun actionGlobalMembershipTierFragment(isFromLevelUp: Boolean = false) = NavGraphHomeDirections.actionGlobalMembershipTierFragment(isFromLevelUp)
        fun actionGlobalMesraSettingsFragment() = NavGraphHomeDirections.actionGlobalMesraSettingsFragment()
        fun actionGlobalMiniAppAllServicesBottomSheetFragment() = NavGraphHomeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment()
        fun actionGlobalOnboarding() = NavGraphHomeDirections.actionGlobalOnboarding()
        fun actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection: Boolean = false, isOneTapAutoEnable: Boolean = false) = NavGraphHomeDirections.actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection, isOneTapAutoEnable)
        fun actionGlobalOutletUnavailable() = NavGraphHomeDirections.actionGlobalOutletUnavailable()
        fun actionGlobalParking() = NavGraphHomeDirections.actionGlobalParking()
        fun actionGlobalParkingFreeBottomSheetFragment(streetParkingData: StreetParkingData) = NavGraphHomeDirections.actionGlobalParkingFreeBottomSheetFragment(streetParkingData)
        /**
         * All four arguments are required. The two request keys share the String type and are
         * passed in the order addNewSessionRequestKey, then extendSessionRequestKey. Swapping them
         * in a positional call still compiles, so named arguments keep them from being mixed up.
         */
        fun actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData: StreetParkingData, parkingUserSession: ParkingUserSession, addNewSessionRequestKey: String, extendSessionRequestKey: String) = NavGraphHomeDirections.actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData, parkingUserSession, addNewSessionRequestKey, extendSessionRequestKey)
        /**
         * descriptionResId is a plain Int, so the compiler accepts any integer here, and whether
         * it names a real resource is up to the caller.
         */
        fun actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId: Int) = NavGraphHomeDirections.actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId)
        fun actionGlobalPaymentHistoryFragment(source: PaymentHistoryFragment.Source = PaymentHistoryFragment.Source.NONE, isSlideFromBottom: Boolean = false) = NavGraphHomeDirections.actionGlobalPaymentHistoryFragment(source, isSlideFromBottom)
        fun actionGlobalPaymentMethods(isOpenFromDeepLink: Boolean = false, slideFromBottom: Boolean = false) = NavGraphHomeDirections.actionGlobalPaymentMethods(isOpenFromDeepLink, slideFromBottom)
        fun actionGlobalPlacesFragment(initialInfo: PlaceScreenInitialInfo) = NavGraphHomeDirections.actionGlobalPlacesFragment(initialInfo)
        fun actionGlobalProxyCashTransferFragment() = NavGraphHomeDirections.actionGlobalProxyCashTransferFragment()
        fun actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession: ProxyCashTransferSession) = NavGraphHomeDirections.actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession)
        fun actionGlobalReceiptFragment(receipt: SetelReceipt) = NavGraphHomeDirections.actionGlobalReceiptFragment(receipt)
        fun actionGlobalRegistrationAlroVio(source: String) = NavGraphHomeDirections.actionGlobalRegistrationAlroVio(source)
        /**
         * Both revalidate actions take a PaymentMethod, but their source parameters have different
         * types. This one takes PassThroughSource, defaulting to DEFAULT, while the next one takes
         * AddCreditCardSource, defaulting to REVALIDATE_CARD.
         */
        fun actionGlobalRevalidateCardBottomSheetFragment(creditCard: PaymentMethod, source: PassThroughSource = PassThroughSource.DEFAULT) = NavGraphHomeDirections.actionGlobalRevalidateCardBottomSheetFragment(creditCard, source)
        fun actionGlobalRevalidateCreditCardFragment(creditCard: PaymentMethod, isShowSnackbar: Boolean = false, source: AddCreditCardSource = AddCreditCardSource.REVALIDATE_CARD) = NavGraphHomeDirections.actionGlobalRevalidateCreditCardFragment(creditCard, isShowSnackbar, source)
        fun actionGlobalSafetyReminderBottomSheetDialogFragment(stationId: String, fromOneTapFuel: Boolean = false) = NavGraphHomeDirections.actionGlobalSafetyReminderBottomSheetDialogFragment(stationId, fromOneTapFuel)
        /**
         * Every parameter has a default, so a call with no arguments sends HOME, false, false,
         * AddEditCardStatus.DEFAULT, null and null. The last two are nullable, so passing null is
         * the same as leaving them out.
         */
        fun actionGlobalSelectPaymentMethodBottomSheetFragment(source: PassThroughSource = PassThroughSource.HOME, isCashWalletAdded: Boolean = false, isCashWalletSelected: Boolean = false, addEditCardStatus: AddEditCardStatus = AddEditCardStatus.DEFAULT, smartpayRestrictionStatus: SmartpayRestrictionStatus? = null, fuelSubsidyPaymentMethodRule: FuelSubsidyPaymentMethodRule? = null) = NavGraphHomeDirections.actionGlobalSelectPaymentMethodBottomSheetFragment(source, isCashWalletAdded, isCashWalletSelected, addEditCardStatus, smartpayRestrictionStatus, fuelSubsidyPaymentMethodRule)
        fun actionGlobalShopInCarOrderCollectionFragment(orderDtoJson: String) = NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(orderDtoJson)
        fun actionGlobalShopInCarTutorialBottomSheetFragment() = NavGraphHomeDirections.actionGlobalShopInCarTutorialBottomSheetFragment()
        /**
         * scrollToSpotlight has no default, so unlike most flags in this type it must always be
         * given.
         */
        fun actionGlobalStationDetailsFragment(stationId: String, scrollToSpotlight: Boolean) = NavGraphHomeDirections.actionGlobalStationDetailsFragment(stationId, scrollToSpotlight)
        /**
         * featuresFilterIds may be null, and null is its default. The array reference is passed as
         * it is.
         */
        fun actionGlobalStationListFragment(resetFilter: Boolean = false, featuresFilterIds: Array<String>? = null) = NavGraphHomeDirections.actionGlobalStationListFragment(resetFilter, featuresFilterIds)
        /**
         * A receipt screen can open another street parking receipt through this action. Both the
         * response data and the referenceId are required, so neither can be left empty by default.
         */
        fun actionGlobalStreetParkingReceiptFragment(data: ReceiptOrderStreetParkingResponse, referenceId: String) = NavGraphHomeDirections.actionGlobalStreetParkingReceiptFragment(data, referenceId)
        /**
         * Both amounts are required BigDecimal values with no default. insufficientBalanceData
         * accepts any Parcelable or null, and topUpCancelRequestKey falls back to
         * "KEY_TOP_UP_CANCEL" when the caller does not give its own key.
         */
        fun actionGlobalTopupFragment(amountTopup: BigDecimal, amountFuel: BigDecimal, source: TopupSource = TopupSource.DEFAULT, insufficientBalanceData: Parcelable? = null, topUpCancelRequestKey: String = "KEY_TOP_UP_CANCEL") = NavGraphHomeDirections.actionGlobalTopupFragment(amountTopup, amountFuel, source, insufficientBalanceData, topUpCancelRequestKey)
        /**
         * errorMessage, referenceId and errorMeta are nullable but have no defaults, so every call
         * must name all three, even when passing null. Only the trailing four parameters can be
         * left out; they default to PENDING, false, DEFAULT and false.
         */
        fun actionGlobalTopupStatusBottomSheetDialogFragment(amount: BigDecimal, errorMessage: String?, referenceId: String?, errorMeta: TransactionDto.PaymentErrorMeta?, state: TopupState = TopupState.PENDING, isPayTabFragment: Boolean = false, source: TopupSource = TopupSource.DEFAULT, isSetelOutage: Boolean = false) = NavGraphHomeDirections.actionGlobalTopupStatusBottomSheetDialogFragment(amount, errorMessage, referenceId, errorMeta, state, isPayTabFragment, source, isSetelOutage)
        /**
         * amount is required and source falls back to VoucherSource.DEFAULT, so
         * actionGlobalTopupVoucher(amount) sends that default source.
         */
        fun actionGlobalTopupVoucher(amount: BigDecimal, source: VoucherSource = VoucherSource.DEFAULT) = NavGraphHomeDirections.actionGlobalTopupVoucher(amount, source)
        fun actionGlobalUserPreferencesFragment() = NavGraphHomeDirections.actionGlobalUserPreferencesFragment()
    }
}
