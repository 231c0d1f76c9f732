/*
 * Builds the navigation actions that the station details screen can start by forwarding each call
 * to the factory of the same name on NavGraphHomeDirections, which holds the home graph's global
 * actions. Each function returns a NavDirections value that a caller hands to a NavController;
 * nothing here keeps state, checks arguments or changes them, and arguments are forwarded in their
 * declared order. Default values are written out again in this file and passed on explicitly.
 * Changing a default in NavGraphHomeDirections therefore does not change what callers of this
 * class get, and the two sets of defaults must be kept in step by hand.
 */
package com.alsaria.zap.dashboard.stationDetails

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
 * The private constructor means no instance can be created, so every action is reached through the
 * companion, as in StationDetailsFragmentDirections.actionGlobalParking().
 */
class StationDetailsFragmentDirections private constructor() {
    /**
     * Companion functions are resolved at compile time, so renaming or removing one breaks every
     * caller that builds directions from the station details screen.
     */
    companion object {
        /**
         * Both arguments are optional. A call with no arguments forwards false and null, which are
         * the same values written as this function's defaults.
         */
        fun actionGlobalCafeMesra(isShowCatalogue: Boolean = false, subCategory: String? = null): NavDirections =
            NavGraphHomeDirections.actionGlobalCafeMesra(isShowCatalogue, subCategory)

        fun actionGlobalCafeMesraOrderDetails(orderDetails: String, isFromDeeplink: Boolean = false): NavDirections =
            NavGraphHomeDirections.actionGlobalCafeMesraOrderDetails(orderDetails, isFromDeeplink)

        fun actionGlobalCashTopupGuideBottomSheetFragment(): NavDirections = NavGraphHomeDirections.actionGlobalCashTopupGuideBottomSheetFragment()

        /**
         * The cooling period object is passed by reference with no null or content check here. Any
         * handling of its fields happens in the destination's factory.
         */
        fun actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod: CoolingPeriodDto): NavDirections =
            NavGraphHomeDirections.actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod)

        /**
         * The catalogueId default is a two-character string made of two double-quote marks, not an
         * empty string. A caller that omits it passes that exact text on, so a check for emptiness
         * further along would see it as non-empty.
         */
        fun actionGlobalDeliver2me(
            showStoreSelection: Boolean = false,
            trigger: StoreTriggerEventEnum = StoreTriggerEventEnum.SHOP_ONLY,
            isFromHome: Boolean = false,
            catalogueId: String = "\"\"",
        ): NavDirections = NavGraphHomeDirections.actionGlobalDeliver2me(showStoreSelection, trigger, isFromHome, catalogueId)

        fun actionGlobalDuitnowId(): NavDirections = NavGraphHomeDirections.actionGlobalDuitnowId()

        fun actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction: Boolean = false): NavDirections =
            NavGraphHomeDirections.actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction)

        /**
         * Only the receipt is required. isFromHome is false unless the caller sets it, so calls
         * from this screen must opt in explicitly to mark the home origin.
         */
        fun actionGlobalFuelCompleteFragment(receipt: ReceiptPresentationModel, isFromHome: Boolean = false): NavDirections =
            NavGraphHomeDirections.actionGlobalFuelCompleteFragment(receipt, isFromHome)

        /**
         * Every parameter has a default, so a bare call forwards null, null, false, false. Because
         * stationId is nullable, this function does not tie the purchase flow to the station being
         * shown.
         */
        fun actionGlobalFuelPurchase(
            stationId: String? = null,
            orderId: String? = null,
            isErrorAfterDismiss: Boolean = false,
            isOneTapFuel: Boolean = false,
        ): NavDirections = NavGraphHomeDirections.actionGlobalFuelPurchase(stationId, orderId, isErrorAfterDismiss, isOneTapFuel)

        fun actionGlobalInboxDetailsFragment(inboxMessage: InboxMessage): NavDirections =
            NavGraphHomeDirections.actionGlobalInboxDetailsFragment(inboxMessage)

        fun actionGlobalMembershipTierFragment(isFromLevelUp: Boolean = false): NavDirections =
            NavGraphHomeDirections.actionGlobalMembershipTierFragment(isFromLevelUp)

        fun actionGlobalMesraSettingsFragment(): NavDirections = NavGraphHomeDirections.actionGlobalMesraSettingsFragment()

        fun actionGlobalMiniAppAllServicesBottomSheetFragment(): NavDirections =
            NavGraphHomeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment()

        fun actionGlobalOnboarding(): NavDirections = NavGraphHomeDirections.actionGlobalOnboarding()

        fun actionGlobalOneTapFuelSettingsFragment(
            isFromPumpSelection: Boolean = false,
            isOneTapAutoEnable: Boolean = false,
        ): NavDirections = NavGraphHomeDirections.actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection, isOneTapAutoEnable)

        fun actionGlobalOutletUnavailable(): NavDirections = NavGraphHomeDirections.actionGlobalOutletUnavailable()

        fun actionGlobalParking(): NavDirections = NavGraphHomeDirections.actionGlobalParking()

        fun actionGlobalParkingFreeBottomSheetFragment(streetParkingData: StreetParkingData): NavDirections =
            NavGraphHomeDirections.actionGlobalParkingFreeBottomSheetFragment(streetParkingData)

        /**
         * All four arguments are required, and the two request keys are plain strings forwarded
         * unchanged. The keys are not compared with each other here, so passing the same string
         * for both is not rejected by this function.
         */
        fun actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(
            streetParkingData: StreetParkingData,
            parkingUserSession: ParkingUserSession,
            addNewSessionRequestKey: String,
            extendSessionRequestKey: String,
        ): NavDirections = NavGraphHomeDirections.actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(
            streetParkingData,
            parkingUserSession,
            addNewSessionRequestKey,
            extendSessionRequestKey,
        )

        /**
         * The Int is forwarded with no range or validity check, so a value of zero or any other
         * number reaches the destination factory as given.
         */
        fun actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId: Int): NavDirections =
            NavGraphHomeDirections.actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId)

        /**
         * The defaults Source.NONE and false are evaluated at this call site. A caller that passes
         * nothing gets these two values even if the destination's own defaults differ.
         */
        fun actionGlobalPaymentHistoryFragment(
            source: PaymentHistoryFragment.Source = PaymentHistoryFragment.Source.NONE,
            isSlideFromBottom: Boolean = false,
        ): NavDirections = NavGraphHomeDirections.actionGlobalPaymentHistoryFragment(source, isSlideFromBottom)

        fun actionGlobalPaymentMethods(isOpenFromDeepLink: Boolean = false, slideFromBottom: Boolean = false): NavDirections =
            NavGraphHomeDirections.actionGlobalPaymentMethods(isOpenFromDeepLink, slideFromBottom)

        fun actionGlobalPlacesFragment(initialInfo: PlaceScreenInitialInfo): NavDirections =
            NavGraphHomeDirections.actionGlobalPlacesFragment(initialInfo)

        fun actionGlobalProxyCashTransferFragment(): NavDirections = NavGraphHomeDirections.actionGlobalProxyCashTransferFragment()

        fun actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession: ProxyCashTransferSession): NavDirections =
            NavGraphHomeDirections.actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession)

        fun actionGlobalReceiptFragment(receipt: SetelReceipt): NavDirections =
            NavGraphHomeDirections.actionGlobalReceiptFragment(receipt)

        /**
         * source is a required, non-null String with no default, unlike the enum-typed sources
         * used by other actions in this object.
         */
        fun actionGlobalRegistrationAlroVio(source: String): NavDirections =
            NavGraphHomeDirections.actionGlobalRegistrationAlroVio(source)

        /**
         * creditCard has no default, and source falls back to PassThroughSource.DEFAULT. The
         * companion function at 143 instead defaults its source to PassThroughSource.HOME.
         */
        fun actionGlobalRevalidateCardBottomSheetFragment(
            creditCard: PaymentMethod,
            source: PassThroughSource = PassThroughSource.DEFAULT,
        ): NavDirections = NavGraphHomeDirections.actionGlobalRevalidateCardBottomSheetFragment(creditCard, source)

        /**
         * The three arguments keep their order when forwarded. Only creditCard is required; the
         * snackbar flag and AddCreditCardSource.REVALIDATE_CARD fill in when omitted.
         */
        fun actionGlobalRevalidateCreditCardFragment(
            creditCard: PaymentMethod,
            isShowSnackbar: Boolean = false,
            source: AddCreditCardSource = AddCreditCardSource.REVALIDATE_CARD,
        ): NavDirections = NavGraphHomeDirections.actionGlobalRevalidateCreditCardFragment(creditCard, isShowSnackbar, source)

        fun actionGlobalSafetyReminderBottomSheetDialogFragment(
            stationId: String,
            fromOneTapFuel: Boolean = false,
        ): NavDirections = NavGraphHomeDirections.actionGlobalSafetyReminderBottomSheetDialogFragment(stationId, fromOneTapFuel)

        /**
         * There are six optional arguments, and the last two are nullable and default to null. A
         * caller that sets only addEditCardStatus must use named arguments, because the boolean
         * flags come before it.
         */
        fun actionGlobalSelectPaymentMethodBottomSheetFragment(
            source: PassThroughSource = PassThroughSource.HOME,
            isCashWalletAdded: Boolean = false,
            isCashWalletSelected: Boolean = false,
            addEditCardStatus: AddEditCardStatus = AddEditCardStatus.DEFAULT,
            smartpayRestrictionStatus: SmartpayRestrictionStatus? = null,
            fuelSubsidyPaymentMethodRule: FuelSubsidyPaymentMethodRule? = null,
        ): NavDirections = NavGraphHomeDirections.actionGlobalSelectPaymentMethodBottomSheetFragment(
            source,
            isCashWalletAdded,
            isCashWalletSelected,
            addEditCardStatus,
            smartpayRestrictionStatus,
            fuelSubsidyPaymentMethodRule,
        )

        /**
         * The order is passed as a single String, orderDtoJson, and no parsing happens here, so an
         * invalid string is not caught at this point.
         */
        fun actionGlobalShopInCarOrderCollectionFragment(orderDtoJson: String): NavDirections =
            NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(orderDtoJson)

        fun actionGlobalShopInCarTutorialBottomSheetFragment(): NavDirections =
            NavGraphHomeDirections.actionGlobalShopInCarTutorialBottomSheetFragment()

        /**
         * This is one of the few actions here with no default at all. Both stationId and
         * scrollToSpotlight must be supplied even when scrolling is not wanted.
         */
        fun actionGlobalStationDetailsFragment(stationId: String, scrollToSpotlight: Boolean): NavDirections =
            NavGraphHomeDirections.actionGlobalStationDetailsFragment(stationId, scrollToSpotlight)

        /**
         * When featuresFilterIds is omitted it is forwarded as null, not as an empty array. This
         * function passes along the same array reference it receives and does not copy it.
         */
        fun actionGlobalStationListFragment(resetFilter: Boolean = false, featuresFilterIds: Array<String>? = null): NavDirections =
            NavGraphHomeDirections.actionGlobalStationListFragment(resetFilter, featuresFilterIds)

        fun actionGlobalStreetParkingReceiptFragment(data: ReceiptOrderStreetParkingResponse, referenceId: String): NavDirections =
            NavGraphHomeDirections.actionGlobalStreetParkingReceiptFragment(data, referenceId)

        /**
         * The two amounts have no defaults and are not checked for sign or scale. For example,
         * amountTopup 0 and amountFuel 50 are forwarded exactly as given. The cancel request key
         * defaults to the literal KEY_TOP_UP_CANCEL.
         */
        fun actionGlobalTopupFragment(
            amountTopup: BigDecimal,
            amountFuel: BigDecimal,
            source: TopupSource = TopupSource.DEFAULT,
            insufficientBalanceData: Parcelable? = null,
            topUpCancelRequestKey: String = "KEY_TOP_UP_CANCEL",
        ): NavDirections = NavGraphHomeDirections.actionGlobalTopupFragment(
            amountTopup,
            amountFuel,
            source,
            insufficientBalanceData,
            topUpCancelRequestKey,
        )

        /**
         * errorMessage, referenceId and errorMeta are nullable but have no defaults, so every
         * caller must write null explicitly for any it lacks. The state defaults to
         * TopupState.PENDING when it is left out.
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
        ): NavDirections = NavGraphHomeDirections.actionGlobalTopupStatusBottomSheetDialogFragment(
            amount,
            errorMessage,
            referenceId,
            errorMeta,
            state,
            isPayTabFragment,
            source,
            isSetelOutage,
        )

        /**
         * amount is required. source falls back to VoucherSource.DEFAULT and is forwarded with the
         * amount in the same order.
         */
        fun actionGlobalTopupVoucher(amount: BigDecimal, source: VoucherSource = VoucherSource.DEFAULT): NavDirections =
            NavGraphHomeDirections.actionGlobalTopupVoucher(amount, source)

        fun actionGlobalUserPreferencesFragment(): NavDirections = NavGraphHomeDirections.actionGlobalUserPreferencesFragment()
    }
}
