/*
 * Supplies the parking payment processing warning bottom sheet with factory functions that each
 * return a NavDirections for a global navigation action. Every function passes all of its
 * arguments, unchanged and in the same order, to the function of the same name on
 * NavGraphHomeDirections, which builds the actual action. The defaults declared here are what
 * callers get when they leave an argument out. Because every argument is always passed explicitly,
 * these defaults are what reach NavGraphHomeDirections, not any defaults it declares. No state is
 * kept and the calls need no particular order.
 */
package com.alsaria.zap.parking.onstreet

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
 * The private constructor stops anyone creating an instance, so callers use only the companion
 * functions.
 */
class ParkingPaymentProcessingWarningBottomSheetFragmentDirections private constructor() {
    companion object {
        /**
         * Both amounts have no default and must always be supplied. If this list is changed, it
         * must be kept in the same order as the delegate's parameters, because they are forwarded
         * by position.
         */
        fun actionGlobalTopupFragment(
            amountTopup: BigDecimal,
            amountFuel: BigDecimal,
            source: TopupSource = TopupSource.DEFAULT,
            insufficientBalanceData: Parcelable? = null,
            topUpCancelRequestKey: String = "KEY_TOP_UP_CANCEL"
        ) : NavDirections  = NavGraphHomeDirections.actionGlobalTopupFragment(amountTopup,
                amountFuel, source, insufficientBalanceData, topUpCancelRequestKey)

        fun actionGlobalTopupVoucher(amount: BigDecimal, source: VoucherSource =
                VoucherSource.DEFAULT) : NavDirections  =
                NavGraphHomeDirections.actionGlobalTopupVoucher(amount, source)

        /**
         * errorMessage, referenceId and errorMeta are nullable but have no default, so callers
         * must pass them, even if only as null. If the caller leaves state out, it is PENDING.
         */
        fun actionGlobalTopupStatusBottomSheetDialogFragment(
            amount: BigDecimal,
            errorMessage: String?,
            referenceId: String?,
            errorMeta: TransactionDto.PaymentErrorMeta?,
            state: TopupState = TopupState.PENDING,
            isPayTabFragment: Boolean = false,
            source: TopupSource = TopupSource.DEFAULT,
            isSetelOutage: Boolean = false
        ) : NavDirections  =
                NavGraphHomeDirections.actionGlobalTopupStatusBottomSheetDialogFragment(amount,
                        errorMessage, referenceId, errorMeta, state, isPayTabFragment, source, isSetelOutage)

        /**
         * The catalogueId default is a two-character string made of two double-quote characters.
         * It is forwarded exactly as written.
         */
        fun actionGlobalDeliver2me(
            showStoreSelection: Boolean = false,
            trigger: StoreTriggerEventEnum = StoreTriggerEventEnum.SHOP_ONLY,
            isFromHome: Boolean = false,
            catalogueId: String = "\"\""
        ) : NavDirections  = NavGraphHomeDirections.actionGlobalDeliver2me(showStoreSelection,
                trigger, isFromHome, catalogueId)

        /**
         * initialInfo is required and is forwarded without any check.
         */
        fun actionGlobalPlacesFragment(initialInfo: PlaceScreenInitialInfo) : NavDirections  =
                NavGraphHomeDirections.actionGlobalPlacesFragment(initialInfo)

        /**
         * inboxMessage is required and is handed on as given.
         */
        fun actionGlobalInboxDetailsFragment(inboxMessage: InboxMessage) : NavDirections  =
                NavGraphHomeDirections.actionGlobalInboxDetailsFragment(inboxMessage)

        fun actionGlobalCashTopupGuideBottomSheetFragment() : NavDirections  =
                NavGraphHomeDirections.actionGlobalCashTopupGuideBottomSheetFragment()

        fun actionGlobalMiniAppAllServicesBottomSheetFragment() : NavDirections  =
                NavGraphHomeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment()

        fun actionGlobalOnboarding() : NavDirections  = NavGraphHomeDirections.actionGlobalOnboarding()

        /**
         * source is a plain String with no default, so no value is checked or filled in here.
         */
        fun actionGlobalRegistrationAlroVio(source: String) : NavDirections  =
                NavGraphHomeDirections.actionGlobalRegistrationAlroVio(source)

        fun actionGlobalDuitnowId() : NavDirections  = NavGraphHomeDirections.actionGlobalDuitnowId()

        /**
         * Unlike most Boolean parameters in this class, scrollToSpotlight has no default, so
         * callers must choose it every time.
         */
        fun actionGlobalStationDetailsFragment(stationId: String, scrollToSpotlight: Boolean) : NavDirections  =
                NavGraphHomeDirections.actionGlobalStationDetailsFragment(stationId,
                        scrollToSpotlight)

        /**
         * Every parameter has a default, so a call with no arguments is valid. It forwards two
         * null ids and false for both flags.
         */
        fun actionGlobalFuelPurchase(
            stationId: String? = null,
            orderId: String? = null,
            isErrorAfterDismiss: Boolean = false,
            isOneTapFuel: Boolean = false
        ) : NavDirections  = NavGraphHomeDirections.actionGlobalFuelPurchase(stationId, orderId,
                isErrorAfterDismiss, isOneTapFuel)

        fun actionGlobalShopInCarTutorialBottomSheetFragment() : NavDirections  =
                NavGraphHomeDirections.actionGlobalShopInCarTutorialBottomSheetFragment()

        /**
         * featuresFilterIds is nullable and defaults to null. This function does not copy the
         * array; it hands on the same reference.
         */
        fun actionGlobalStationListFragment(
            resetFilter: Boolean = false,
            featuresFilterIds: Array<String>? = null
        ) : NavDirections  = NavGraphHomeDirections.actionGlobalStationListFragment(resetFilter,
                featuresFilterIds)

        /**
         * subCategory may be null, and it is null when left out.
         */
        fun actionGlobalCafeMesra(isShowCatalogue: Boolean = false, subCategory: String? = null) :
                NavDirections  = NavGraphHomeDirections.actionGlobalCafeMesra(isShowCatalogue, subCategory)

        /**
         * orderDetails is a required String, and this function does not parse it.
         */
        fun actionGlobalCafeMesraOrderDetails(orderDetails: String, isFromDeeplink: Boolean =
                false) : NavDirections  =
                NavGraphHomeDirections.actionGlobalCafeMesraOrderDetails(orderDetails, isFromDeeplink)

        fun actionGlobalMesraSettingsFragment() : NavDirections  =
                NavGraphHomeDirections.actionGlobalMesraSettingsFragment()

        fun actionGlobalUserPreferencesFragment() : NavDirections  =
                NavGraphHomeDirections.actionGlobalUserPreferencesFragment()

        /**
         * Here source defaults to PassThroughSource.DEFAULT. The next function uses a different
         * source type with its own default.
         */
        fun actionGlobalRevalidateCardBottomSheetFragment(
            creditCard: PaymentMethod,
            source: PassThroughSource = PassThroughSource.DEFAULT
        ) : NavDirections  = NavGraphHomeDirections.actionGlobalRevalidateCardBottomSheetFragment(creditCard,
                source)

        /**
         * If the caller leaves it out, source is REVALIDATE_CARD and isShowSnackbar is false.
         */
        fun actionGlobalRevalidateCreditCardFragment(
            creditCard: PaymentMethod,
            isShowSnackbar: Boolean = false,
            source: AddCreditCardSource = AddCreditCardSource.REVALIDATE_CARD
        ) : NavDirections  = NavGraphHomeDirections.actionGlobalRevalidateCreditCardFragment(creditCard,
                isShowSnackbar, source)

        /**
         * isFromHome defaults to false, so a call that only passes receipt forwards false.
         */
        fun actionGlobalFuelCompleteFragment(receipt: ReceiptPresentationModel, isFromHome: Boolean =
                false) : NavDirections  =
                NavGraphHomeDirections.actionGlobalFuelCompleteFragment(receipt, isFromHome)

        /**
         * The cooling period object is required and is forwarded unchanged.
         */
        fun actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod: CoolingPeriodDto) : NavDirections
                = NavGraphHomeDirections.actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod)

        fun actionGlobalReceiptFragment(receipt: SetelReceipt) : NavDirections  =
                NavGraphHomeDirections.actionGlobalReceiptFragment(receipt)

        /**
         * isFromLevelUp is false unless the caller sets it.
         */
        fun actionGlobalMembershipTierFragment(isFromLevelUp: Boolean = false) : NavDirections  =
                NavGraphHomeDirections.actionGlobalMembershipTierFragment(isFromLevelUp)

        fun actionGlobalOutletUnavailable()  : NavDirections  = NavGraphHomeDirections.actionGlobalOutletUnavailable()

        /**
         * Both flags default to false. Because they are positional Booleans of the same type,
         * swapping them at a call site would not be caught by the compiler.
         */
        fun actionGlobalPaymentMethods(isOpenFromDeepLink: Boolean = false, slideFromBottom: Boolean =
                false)  : NavDirections  = NavGraphHomeDirections.actionGlobalPaymentMethods(isOpenFromDeepLink,
                slideFromBottom)

        fun actionGlobalParking()  : NavDirections  = NavGraphHomeDirections.actionGlobalParking()

        /**
         * streetParkingData is required and has no default.
         */
        fun actionGlobalParkingFreeBottomSheetFragment(streetParkingData: StreetParkingData) : NavDirections
                = NavGraphHomeDirections.actionGlobalParkingFreeBottomSheetFragment(streetParkingData)

        /**
         * Both request-key Strings are required and have no default. Since they share a type,
         * passing them in the wrong order would still compile.
         */
        fun actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(
            streetParkingData: StreetParkingData,
            parkingUserSession: ParkingUserSession,
            addNewSessionRequestKey: String,
            extendSessionRequestKey: String
        ) : NavDirections  = NavGraphHomeDirections.actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData,
                parkingUserSession, addNewSessionRequestKey, extendSessionRequestKey)

        /**
         * The order is passed as a JSON String and forwarded without being parsed or checked.
         */
        fun actionGlobalShopInCarOrderCollectionFragment(orderDtoJson: String) : NavDirections  =
                NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(orderDtoJson)

        /**
         * descriptionResId is an Int that is forwarded unchanged, so the destination receives
         * exactly the value the caller gives.
         */
        fun actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId:
                Int) : NavDirections  =
                NavGraphHomeDirections.actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId)

        /**
         * isTransferRestriction defaults to false.
         */
        fun actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction: Boolean = false) :
                NavDirections  = NavGraphHomeDirections.actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction)

        fun actionGlobalProxyCashTransferFragment() : NavDirections  =
                NavGraphHomeDirections.actionGlobalProxyCashTransferFragment()

        /**
         * The session object is required and is passed through as the only argument.
         */
        fun actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession:
                ProxyCashTransferSession) : NavDirections  =
                NavGraphHomeDirections.actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession)

        /**
         * source defaults to PassThroughSource.HOME, not DEFAULT as in
         * actionGlobalRevalidateCardBottomSheetFragment. The two restriction and rule objects
         * default to null, so a call with no arguments forwards HOME, false, false,
         * AddEditCardStatus.DEFAULT, null and null.
         */
        fun actionGlobalSelectPaymentMethodBottomSheetFragment(
            source: PassThroughSource = PassThroughSource.HOME,
            isCashWalletAdded: Boolean = false,
            isCashWalletSelected: Boolean = false,
            addEditCardStatus: AddEditCardStatus = AddEditCardStatus.DEFAULT,
            smartpayRestrictionStatus: SmartpayRestrictionStatus? = null,
            fuelSubsidyPaymentMethodRule: FuelSubsidyPaymentMethodRule? = null
        ) : NavDirections  =
                NavGraphHomeDirections.actionGlobalSelectPaymentMethodBottomSheetFragment(source,
                        isCashWalletAdded, isCashWalletSelected, addEditCardStatus,
                        smartpayRestrictionStatus, fuelSubsidyPaymentMethodRule)

        /**
         * The source type is the enum nested in PaymentHistoryFragment, and it defaults to NONE.
         */
        fun actionGlobalPaymentHistoryFragment(
            source: PaymentHistoryFragment.Source = PaymentHistoryFragment.Source.NONE,
            isSlideFromBottom: Boolean = false
        ) : NavDirections  = NavGraphHomeDirections.actionGlobalPaymentHistoryFragment(source,
                isSlideFromBottom)

        /**
         * Both the receipt response and referenceId are required, and both are forwarded in that
         * order.
         */
        fun actionGlobalStreetParkingReceiptFragment(data: ReceiptOrderStreetParkingResponse, referenceId: String) : NavDirections  =
                NavGraphHomeDirections.actionGlobalStreetParkingReceiptFragment(data, referenceId)

        /**
         * stationId is required. fromOneTapFuel is false unless the caller sets it.
         */
        fun actionGlobalSafetyReminderBottomSheetDialogFragment(stationId: String, fromOneTapFuel: Boolean = false) : NavDirections  =
                NavGraphHomeDirections.actionGlobalSafetyReminderBottomSheetDialogFragment(stationId, fromOneTapFuel)

        /**
         * Both flags default to false and are forwarded by position, so their order must match the
         * delegate's order.
         */
        fun actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection: Boolean = false, isOneTapAutoEnable: Boolean = false) : NavDirections  =
                NavGraphHomeDirections.actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection, isOneTapAutoEnable)
    }

}
