/*
 * Collects the navigation actions reachable from the fuel purchase completion screen, each
 * returned as a NavDirections value that can be passed to NavController.navigate. One action, to
 * the card revalidation bottom sheet, is built here from its own action type. Every other function
 * passes its arguments in the same order to the function of the same name on
 * NavGraphHomeDirections and returns that result unchanged. No state is kept and calls need no
 * particular order. Default parameter values let callers omit optional flags, and those defaults
 * are the values forwarded.
 */
package com.alsaria.zap.fuel.purchase.complete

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
 * The private constructor means the class is never instantiated; all of its entry points live on
 * the companion object and are called on the class name.
 */
class FuelCompleteFragmentDirections private constructor() {
    public companion object {
        public fun actionFuelCompleteFragmentToRevalidateCardBottomSheetFragment(creditCard: PaymentMethod,
                source: PassThroughSource = PassThroughSource.DEFAULT): NavDirections =
                ActionToRevalidateCardBottomSheet(creditCard, source)

        /**
         * The delegating functions below pass arguments by position, so the parameter order here
         * must stay aligned with NavGraphHomeDirections. For example, actionGlobalCafeMesra() with
         * no arguments forwards (false, null).
         */
        public fun actionGlobalCafeMesra(isShowCatalogue: Boolean = false, subCategory: String? = null):
                NavDirections = NavGraphHomeDirections.actionGlobalCafeMesra(isShowCatalogue, subCategory)

        public fun actionGlobalCafeMesraOrderDetails(orderDetails: String, isFromDeeplink: Boolean = false):
                NavDirections = NavGraphHomeDirections.actionGlobalCafeMesraOrderDetails(orderDetails, isFromDeeplink)

        public fun actionGlobalCashTopupGuideBottomSheetFragment():
                NavDirections = NavGraphHomeDirections.actionGlobalCashTopupGuideBottomSheetFragment()

        public fun actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod: CoolingPeriodDto):
                NavDirections = NavGraphHomeDirections.actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod)

        /**
         * All four parameters have defaults, so actionGlobalDeliver2me() forwards (false,
         * SHOP_ONLY, false, the escaped literal shown). A caller that needs another catalogueId
         * has to pass it explicitly, because the default is forwarded as written.
         */
        public fun actionGlobalDeliver2me(
            showStoreSelection: Boolean = false,
            trigger: StoreTriggerEventEnum = StoreTriggerEventEnum.SHOP_ONLY,
            isFromHome: Boolean = false,
            catalogueId: String =
                    "\"\""
        ): NavDirections = NavGraphHomeDirections.actionGlobalDeliver2me(showStoreSelection, trigger, isFromHome, catalogueId)

        public fun actionGlobalDuitnowId(): NavDirections = NavGraphHomeDirections.actionGlobalDuitnowId()

        /**
         * isTransferRestriction defaults to false, so a bare call asks for the non-transfer
         * variant of the restriction screen.
         */
        public fun actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction: Boolean = false):
                NavDirections =
                NavGraphHomeDirections.actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction)

        /**
         * The receipt model is forwarded as given, with isFromHome defaulting to false when the
         * action is triggered from this screen.
         */
        public fun actionGlobalFuelCompleteFragment(receipt: ReceiptPresentationModel, isFromHome: Boolean =
                false): NavDirections = NavGraphHomeDirections.actionGlobalFuelCompleteFragment(receipt, isFromHome)

        /**
         * Every parameter is optional, so actionGlobalFuelPurchase() forwards (null, null, false,
         * false). When station and order are needed, both must be supplied by the caller, since
         * neither has a fallback here.
         */
        public fun actionGlobalFuelPurchase(
            stationId: String? = null,
            orderId: String? = null,
            isErrorAfterDismiss: Boolean = false,
            isOneTapFuel: Boolean = false
        ): NavDirections = NavGraphHomeDirections.actionGlobalFuelPurchase(stationId, orderId, isErrorAfterDismiss,
                isOneTapFuel)

        public fun actionGlobalInboxDetailsFragment(inboxMessage: InboxMessage):
                NavDirections = NavGraphHomeDirections.actionGlobalInboxDetailsFragment(inboxMessage)

        public fun actionGlobalMembershipTierFragment(isFromLevelUp: Boolean = false):
                NavDirections = NavGraphHomeDirections.actionGlobalMembershipTierFragment(isFromLevelUp)

        public fun actionGlobalMesraSettingsFragment():
                NavDirections = NavGraphHomeDirections.actionGlobalMesraSettingsFragment()

        public fun actionGlobalMiniAppAllServicesBottomSheetFragment():
                NavDirections = NavGraphHomeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment()

        public fun actionGlobalOnboarding():
                NavDirections = NavGraphHomeDirections.actionGlobalOnboarding()

        /**
         * Both flags default to false; setting only isOneTapAutoEnable requires the named-argument
         * form, because it is the second parameter.
         */
        public fun actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection: Boolean = false,
                isOneTapAutoEnable: Boolean = false): NavDirections =
                NavGraphHomeDirections.actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection,
                isOneTapAutoEnable)

        public fun actionGlobalOutletUnavailable():
                NavDirections = NavGraphHomeDirections.actionGlobalOutletUnavailable()

        public fun actionGlobalParking():
                NavDirections = NavGraphHomeDirections.actionGlobalParking()

        public fun actionGlobalParkingFreeBottomSheetFragment(streetParkingData: StreetParkingData):
                NavDirections = NavGraphHomeDirections.actionGlobalParkingFreeBottomSheetFragment(streetParkingData)

        /**
         * None of the four parameters has a default. The two request-key strings are passed
         * through untouched, so callers must supply the same keys they later listen for.
         */
        public fun actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(
            streetParkingData: StreetParkingData,
            parkingUserSession: ParkingUserSession,
            addNewSessionRequestKey: String,
            extendSessionRequestKey: String
        ): NavDirections =
                NavGraphHomeDirections.actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData,
                parkingUserSession, addNewSessionRequestKey, extendSessionRequestKey)

        /**
         * The Int is forwarded as is, with no validation here; an invalid id surfaces only at the
         * destination.
         */
        public fun actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId: Int):
                NavDirections =
                NavGraphHomeDirections.actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId)

        /**
         * With no arguments, the source is PaymentHistoryFragment.Source.NONE and the slide flag
         * is false.
         */
        public fun actionGlobalPaymentHistoryFragment(source: PaymentHistoryFragment.Source =
                PaymentHistoryFragment.Source.NONE, isSlideFromBottom: Boolean = false): NavDirections =
                NavGraphHomeDirections.actionGlobalPaymentHistoryFragment(source, isSlideFromBottom)

        /**
         * The second flag is named slideFromBottom here, while the payment history action uses
         * isSlideFromBottom. Positional forwarding makes the names irrelevant to the call, but
         * callers using named arguments must match each spelling.
         */
        public fun actionGlobalPaymentMethods(isOpenFromDeepLink: Boolean = false, slideFromBottom: Boolean
                = false): NavDirections = NavGraphHomeDirections.actionGlobalPaymentMethods(isOpenFromDeepLink,
                slideFromBottom)

        public fun actionGlobalPlacesFragment(initialInfo: PlaceScreenInitialInfo):
                NavDirections = NavGraphHomeDirections.actionGlobalPlacesFragment(initialInfo)

        public fun actionGlobalProxyCashTransferFragment():
                NavDirections = NavGraphHomeDirections.actionGlobalProxyCashTransferFragment()

        public fun actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession:
                ProxyCashTransferSession): NavDirections =
                NavGraphHomeDirections.actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession)

        public fun actionGlobalReceiptFragment(receipt: SetelReceipt):
                NavDirections = NavGraphHomeDirections.actionGlobalReceiptFragment(receipt)

        public fun actionGlobalRegistrationAlroVio(source: String):
                NavDirections = NavGraphHomeDirections.actionGlobalRegistrationAlroVio(source)

        public fun actionGlobalRevalidateCardBottomSheetFragment(creditCard: PaymentMethod, source:
                PassThroughSource = PassThroughSource.DEFAULT): NavDirections =
                NavGraphHomeDirections.actionGlobalRevalidateCardBottomSheetFragment(creditCard, source)

        /**
         * When only the card is given, the call forwards (creditCard, false,
         * AddCreditCardSource.REVALIDATE_CARD).
         */
        public fun actionGlobalRevalidateCreditCardFragment(
            creditCard: PaymentMethod,
            isShowSnackbar: Boolean = false,
            source: AddCreditCardSource = AddCreditCardSource.REVALIDATE_CARD
        ): NavDirections = NavGraphHomeDirections.actionGlobalRevalidateCreditCardFragment(creditCard, isShowSnackbar, source)

        public fun actionGlobalSafetyReminderBottomSheetDialogFragment(stationId: String, fromOneTapFuel:
                Boolean = false): NavDirections =
                NavGraphHomeDirections.actionGlobalSafetyReminderBottomSheetDialogFragment(stationId, fromOneTapFuel)

        /**
         * Unlike the revalidation actions, the source here defaults to PassThroughSource.HOME. The
         * two rule and status objects default to null, so a bare call forwards (HOME, false,
         * false, AddEditCardStatus.DEFAULT, null, null).
         */
        public fun actionGlobalSelectPaymentMethodBottomSheetFragment(
            source: PassThroughSource = PassThroughSource.HOME,
            isCashWalletAdded: Boolean = false,
            isCashWalletSelected: Boolean = false,
            addEditCardStatus: AddEditCardStatus = AddEditCardStatus.DEFAULT,
            smartpayRestrictionStatus: SmartpayRestrictionStatus? = null,
            fuelSubsidyPaymentMethodRule: FuelSubsidyPaymentMethodRule? = null
        ): NavDirections =
                NavGraphHomeDirections.actionGlobalSelectPaymentMethodBottomSheetFragment(source,
                isCashWalletAdded, isCashWalletSelected, addEditCardStatus, smartpayRestrictionStatus,
                fuelSubsidyPaymentMethodRule)

        public fun actionGlobalShopInCarOrderCollectionFragment(orderDtoJson: String):
                NavDirections = NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(orderDtoJson)

        public fun actionGlobalShopInCarTutorialBottomSheetFragment():
                NavDirections = NavGraphHomeDirections.actionGlobalShopInCarTutorialBottomSheetFragment()

        /**
         * scrollToSpotlight has no default, so callers must state it even when false.
         */
        public fun actionGlobalStationDetailsFragment(stationId: String, scrollToSpotlight: Boolean):
                NavDirections = NavGraphHomeDirections.actionGlobalStationDetailsFragment(stationId, scrollToSpotlight)

        /**
         * The filter array is nullable and defaults to null; resetFilter defaults to false. An
         * empty array and null are forwarded as distinct values.
         */
        public fun actionGlobalStationListFragment(resetFilter: Boolean = false, featuresFilterIds: Array<String>? = null):
                NavDirections = NavGraphHomeDirections.actionGlobalStationListFragment(resetFilter, featuresFilterIds)

        public fun actionGlobalStreetParkingReceiptFragment(data: ReceiptOrderStreetParkingResponse,
                referenceId: String): NavDirections =
                NavGraphHomeDirections.actionGlobalStreetParkingReceiptFragment(data, referenceId)

        /**
         * The two amounts are required. Omitting the rest forwards TopupSource.DEFAULT, null
         * insufficient-balance data and the fixed cancel key "KEY_TOP_UP_CANCEL". A caller that
         * listens for cancellation on a different key must pass that key here.
         */
        public fun actionGlobalTopupFragment(
            amountTopup: BigDecimal,
            amountFuel: BigDecimal,
            source: TopupSource = TopupSource.DEFAULT,
            insufficientBalanceData: Parcelable? = null,
            topUpCancelRequestKey: String = "KEY_TOP_UP_CANCEL"
        ): NavDirections = NavGraphHomeDirections.actionGlobalTopupFragment(amountTopup, amountFuel, source,
                insufficientBalanceData, topUpCancelRequestKey)

        /**
         * errorMessage, referenceId and errorMeta are nullable but have no defaults, so they must
         * be passed explicitly, even as null. The remaining four fall back to PENDING, false,
         * TopupSource.DEFAULT and false.
         */
        public fun actionGlobalTopupStatusBottomSheetDialogFragment(
            amount: BigDecimal,
            errorMessage: String?,
            referenceId: String?,
            errorMeta: TransactionDto.PaymentErrorMeta?,
            state: TopupState = TopupState.PENDING,
            isPayTabFragment: Boolean = false,
            source: TopupSource = TopupSource.DEFAULT,
            isSetelOutage: Boolean = false
        ): NavDirections = NavGraphHomeDirections.actionGlobalTopupStatusBottomSheetDialogFragment(amount, errorMessage, referenceId,
                errorMeta, state, isPayTabFragment, source, isSetelOutage)

        /**
         * Only the amount is required; the voucher source falls back to VoucherSource.DEFAULT.
         */
        public fun actionGlobalTopupVoucher(amount: BigDecimal, source: VoucherSource = VoucherSource.DEFAULT):
                NavDirections = NavGraphHomeDirections.actionGlobalTopupVoucher(amount, source)

        public fun actionGlobalUserPreferencesFragment():
                NavDirections = NavGraphHomeDirections.actionGlobalUserPreferencesFragment()
    }
}
