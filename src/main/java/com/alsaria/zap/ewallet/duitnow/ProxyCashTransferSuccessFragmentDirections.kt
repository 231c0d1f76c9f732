/*
 * Builds the navigation actions for the proxy cash transfer success screen; each result is a
 * NavDirections value for a NavController to navigate with. Every companion function except the
 * last forwards its arguments unchanged to the function of the same name on
 * NavGraphHomeDirections, so global actions of the home graph can be reached from this screen.
 * Each of those forwarding calls passes every parameter explicitly, so the defaults declared here,
 * not any declared on NavGraphHomeDirections, are what callers get when they leave an argument
 * out. The functions keep no state and need no call order; each call builds a new directions
 * value.
 */
package com.alsaria.zap.ewallet.duitnow

import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
import com.alsaria.zap.data.entity.SetelReceipt
import com.alsaria.zap.db.model.PaymentMethod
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
 * The private constructor means no instance is ever made, so callers use only the companion
 * functions.
 */
class ProxyCashTransferSuccessFragmentDirections private constructor() {
    companion object {
        /**
         * Both arguments are optional: the catalogue flag defaults to false and subCategory to
         * null, and both are forwarded as given.
         */
        fun actionGlobalCafeMesra(isShowCatalogue: Boolean = false, subCategory: String? = null) =
            NavGraphHomeDirections.actionGlobalCafeMesra(isShowCatalogue, subCategory)
        /**
         * orderDetails is a required String with no default; only isFromDeeplink can be left out,
         * and it defaults to false.
         */
        fun actionGlobalCafeMesraOrderDetails(orderDetails: String, isFromDeeplink: Boolean = false) =
            NavGraphHomeDirections.actionGlobalCafeMesraOrderDetails(orderDetails, isFromDeeplink)
        fun actionGlobalCashTopupGuideBottomSheetFragment() = NavGraphHomeDirections.actionGlobalCashTopupGuideBottomSheetFragment()
        fun actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod: CoolingPeriodDto) =
            NavGraphHomeDirections.actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod)
        /**
         * catalogueId defaults to a string of two double-quote characters, not to an empty string,
         * and that value is forwarded as is; trigger defaults to SHOP_ONLY.
         */
        fun actionGlobalDeliver2me(showStoreSelection: Boolean = false,
                trigger: StoreTriggerEventEnum = StoreTriggerEventEnum.SHOP_ONLY,
                isFromHome: Boolean = false,
                catalogueId: String = "\"\"") =
            NavGraphHomeDirections.actionGlobalDeliver2me(showStoreSelection, trigger, isFromHome, catalogueId)
        fun actionGlobalDuitnowId() = NavGraphHomeDirections.actionGlobalDuitnowId()
        /**
         * Leaving the argument out forwards false for isTransferRestriction.
         */
        fun actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction: Boolean = false) =
            NavGraphHomeDirections.actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction)
        fun actionGlobalFuelCompleteFragment(receipt: ReceiptPresentationModel, isFromHome: Boolean = false) =
            NavGraphHomeDirections.actionGlobalFuelCompleteFragment(receipt, isFromHome)
        /**
         * All four parameters are optional, so a call with no arguments forwards null for both ids
         * and false for both flags.
         */
        fun actionGlobalFuelPurchase(
            stationId: String? = null,
            orderId: String? = null,
            isErrorAfterDismiss: Boolean = false,
            isOneTapFuel: Boolean = false
        ) = NavGraphHomeDirections.actionGlobalFuelPurchase(stationId, orderId, isErrorAfterDismiss, isOneTapFuel)
        fun actionGlobalInboxDetailsFragment(inboxMessage: InboxMessage) = NavGraphHomeDirections.actionGlobalInboxDetailsFragment(inboxMessage)
        fun actionGlobalMembershipTierFragment(isFromLevelUp: Boolean = false) =
            NavGraphHomeDirections.actionGlobalMembershipTierFragment(isFromLevelUp)
        fun actionGlobalMesraSettingsFragment() = NavGraphHomeDirections.actionGlobalMesraSettingsFragment()
        fun actionGlobalMiniAppAllServicesBottomSheetFragment() =
            NavGraphHomeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment()
        fun actionGlobalOnboarding() = NavGraphHomeDirections.actionGlobalOnboarding()
        /**
         * With no arguments, false is forwarded for both isFromPumpSelection and
         * isOneTapAutoEnable.
         */
        fun actionGlobalOneTapFuelSettingsFragment(
            isFromPumpSelection: Boolean = false,
            isOneTapAutoEnable: Boolean = false
        ) =
            NavGraphHomeDirections.actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection, isOneTapAutoEnable)

        fun actionGlobalOutletUnavailable() = NavGraphHomeDirections.actionGlobalOutletUnavailable()
        fun actionGlobalParking() = NavGraphHomeDirections.actionGlobalParking()
        fun actionGlobalParkingFreeBottomSheetFragment(streetParkingData: StreetParkingData) =
            NavGraphHomeDirections.actionGlobalParkingFreeBottomSheetFragment(streetParkingData)
        /**
         * None of the four parameters has a default, so a caller must supply the parking data, the
         * session and both request keys, in this order.
         */
        fun actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(
            streetParkingData: StreetParkingData,
            parkingUserSession: ParkingUserSession,
            addNewSessionRequestKey: String,
            extendSessionRequestKey: String
        ) = NavGraphHomeDirections.actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(
                streetParkingData,
                parkingUserSession,
                addNewSessionRequestKey,
                extendSessionRequestKey
            )

        /**
         * descriptionResId is a plain Int that is passed through without any check.
         */
        fun actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId: Int) = NavGraphHomeDirections.actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId)
        /**
         * With no arguments, this forwards source NONE and isSlideFromBottom false.
         */
        fun actionGlobalPaymentHistoryFragment(
            source: PaymentHistoryFragment.Source = PaymentHistoryFragment.Source.NONE,
            isSlideFromBottom: Boolean = false
        ) =
            NavGraphHomeDirections.actionGlobalPaymentHistoryFragment(source, isSlideFromBottom)

        fun actionGlobalPaymentMethods(isOpenFromDeepLink: Boolean = false,
                slideFromBottom: Boolean = false) =
            NavGraphHomeDirections.actionGlobalPaymentMethods(isOpenFromDeepLink, slideFromBottom)
        fun actionGlobalPlacesFragment(initialInfo: PlaceScreenInitialInfo) =
            NavGraphHomeDirections.actionGlobalPlacesFragment(initialInfo)
        fun actionGlobalProxyCashTransferFragment() =
            NavGraphHomeDirections.actionGlobalProxyCashTransferFragment()
        /**
         * ProxyCashTransferSession is not imported, so it resolves from this same package; the
         * action leads to a success screen built from the given session.
         */
        fun actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession: ProxyCashTransferSession) =
            NavGraphHomeDirections.actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession)
        fun actionGlobalReceiptFragment(receipt: SetelReceipt) =
            NavGraphHomeDirections.actionGlobalReceiptFragment(receipt)
        fun actionGlobalRegistrationAlroVio(source: String) =
            NavGraphHomeDirections.actionGlobalRegistrationAlroVio(source)
        /**
         * source defaults to PassThroughSource.DEFAULT here, while the payment method sheet below
         * defaults to PassThroughSource.HOME, so the two are not interchangeable when the argument
         * is left out.
         */
        fun actionGlobalRevalidateCardBottomSheetFragment(creditCard: PaymentMethod, source: PassThroughSource = PassThroughSource.DEFAULT) =
            NavGraphHomeDirections.actionGlobalRevalidateCardBottomSheetFragment(creditCard, source)
        /**
         * Only creditCard is required; leaving out the rest forwards isShowSnackbar false and
         * source REVALIDATE_CARD.
         */
        fun actionGlobalRevalidateCreditCardFragment(
            creditCard: PaymentMethod,
            isShowSnackbar: Boolean = false,
            source: AddCreditCardSource = AddCreditCardSource.REVALIDATE_CARD
        ) =
            NavGraphHomeDirections.actionGlobalRevalidateCreditCardFragment(
                creditCard,
                isShowSnackbar,
                source
            )

        /**
         * stationId is required and fromOneTapFuel defaults to false.
         */
        fun actionGlobalSafetyReminderBottomSheetDialogFragment(
            stationId: String,
            fromOneTapFuel: Boolean =false
        ) = NavGraphHomeDirections.actionGlobalSafetyReminderBottomSheetDialogFragment(stationId, fromOneTapFuel)

        /**
         * All six parameters have defaults; the last two are nullable and default to null, so a
         * call with no arguments forwards HOME, false, false, DEFAULT, null and null, in that
         * order.
         */
        fun actionGlobalSelectPaymentMethodBottomSheetFragment(
            source: PassThroughSource = PassThroughSource.HOME,
            isCashWalletAdded: Boolean = false,
            isCashWalletSelected: Boolean = false,
            addEditCardStatus: AddEditCardStatus = AddEditCardStatus.DEFAULT,
            smartpayRestrictionStatus: SmartpayRestrictionStatus? = null,
            fuelSubsidyPaymentMethodRule: FuelSubsidyPaymentMethodRule? = null
        ) =
            NavGraphHomeDirections.actionGlobalSelectPaymentMethodBottomSheetFragment(
                source,
                isCashWalletAdded,
                isCashWalletSelected,
                addEditCardStatus,
                smartpayRestrictionStatus,
                fuelSubsidyPaymentMethodRule
            )

        fun actionGlobalShopInCarOrderCollectionFragment(orderDtoJson: String) =
            NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(orderDtoJson)
        fun actionGlobalShopInCarTutorialBottomSheetFragment() = NavGraphHomeDirections.actionGlobalShopInCarTutorialBottomSheetFragment()
        /**
         * Unlike most flags in this object, scrollToSpotlight has no default and must always be
         * passed.
         */
        fun actionGlobalStationDetailsFragment(stationId: String, scrollToSpotlight: Boolean) =
            NavGraphHomeDirections.actionGlobalStationDetailsFragment(stationId, scrollToSpotlight)
        /**
         * featuresFilterIds defaults to null rather than to an empty array, and the array
         * reference is forwarded as given.
         */
        fun actionGlobalStationListFragment(resetFilter: Boolean = false, featuresFilterIds: Array<String>? = null) =
            NavGraphHomeDirections.actionGlobalStationListFragment(resetFilter, featuresFilterIds)
        /**
         * Both the receipt data and referenceId are required.
         */
        fun actionGlobalStreetParkingReceiptFragment(data: ReceiptOrderStreetParkingResponse, referenceId: String) =
            NavGraphHomeDirections.actionGlobalStreetParkingReceiptFragment(data, referenceId)
        /**
         * Both amounts are required BigDecimals with no default; insufficientBalanceData may be
         * any Parcelable or null, and topUpCancelRequestKey is forwarded as "KEY_TOP_UP_CANCEL"
         * unless the caller passes its own key.
         */
        fun actionGlobalTopupFragment(
            amountTopup: BigDecimal,
            amountFuel: BigDecimal,
            source: TopupSource = TopupSource.DEFAULT,
            insufficientBalanceData: Parcelable? = null,
            topUpCancelRequestKey: String = "KEY_TOP_UP_CANCEL"
        ) =
            NavGraphHomeDirections.actionGlobalTopupFragment(
                amountTopup,
                amountFuel,
                source,
                insufficientBalanceData,
                topUpCancelRequestKey
            )

        /**
         * errorMessage, referenceId and errorMeta are nullable but have no defaults, so a caller
         * must pass them, even as null; only state (PENDING), the two flags (false) and source
         * (DEFAULT) can be left out.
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
        ) =
            NavGraphHomeDirections.actionGlobalTopupStatusBottomSheetDialogFragment(
                amount,
                errorMessage,
                referenceId,
                errorMeta,
                state,
                isPayTabFragment,
                source,
                isSetelOutage
            )

        /**
         * amount is required and source defaults to VoucherSource.DEFAULT.
         */
        fun actionGlobalTopupVoucher(amount: BigDecimal, source: VoucherSource = VoucherSource.DEFAULT) =
            NavGraphHomeDirections.actionGlobalTopupVoucher(amount, source)
        fun actionGlobalUserPreferencesFragment() = NavGraphHomeDirections.actionGlobalUserPreferencesFragment()

        /**
         * Unlike the forwarding functions above, this builds an ActionOnlyNavDirections from a
         * local action id, so the target gets an empty argument bundle; if that id is not an
         * action reachable from the current destination, NavController.navigate throws
         * IllegalArgumentException.
         */
        fun actionProxyCashTransferSuccessFragmentToLinkMobileNumberFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.proxy_cash_transfer_success_fragment_directions_id)
    }
}
