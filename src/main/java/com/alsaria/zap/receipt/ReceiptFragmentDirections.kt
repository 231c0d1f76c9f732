/*
 * Exposes the app's graph-level navigation actions to the receipt screen as NavDirections
 * factories. Every function passes its arguments, in the same order, to the function of the same
 * name on NavGraphHomeDirections and returns that result unchanged. Nothing is stored or shared
 * between calls, so the functions can be called in any order. Each parameter list and its defaults
 * are written out again here rather than derived, so changing a destination's arguments means
 * editing both this class and NavGraphHomeDirections.
 */
package com.alsaria.zap.receipt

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
 * The constructor is private and everything else sits in the companion, so the class cannot be
 * instantiated and only groups the factory functions.
 */
class ReceiptFragmentDirections private constructor() {
    /**
     * Every argument is passed explicitly, so the default values written in this companion are the
     * ones that take effect. Defaults declared on the NavGraphHomeDirections side are never
     * reached through this class.
     */
    companion object {
        @JvmStatic
        public fun actionGlobalMesraSettingsFragment(): NavDirections = NavGraphHomeDirections.actionGlobalMesraSettingsFragment()

        /**
         * Both arguments are optional. A bare call forwards false and null, and a Kotlin caller
         * names only the arguments it wants to change.
         */
        @JvmStatic
        public fun actionGlobalCafeMesra(isShowCatalogue: Boolean = false, subCategory: String? = null): NavDirections =
            NavGraphHomeDirections.actionGlobalCafeMesra(isShowCatalogue, subCategory)

        /**
         * With no arguments this forwards null, null, false, false. Nothing here checks the two
         * flags against each other or against the ids.
         */
        @JvmStatic
        public fun actionGlobalFuelPurchase(
            stationId: String? = null,
            orderId: String? = null,
            isErrorAfterDismiss: Boolean = false,
            isOneTapFuel: Boolean = false,
        ): NavDirections =
            NavGraphHomeDirections.actionGlobalFuelPurchase(stationId, orderId, isErrorAfterDismiss, isOneTapFuel)

        /**
         * The single flag defaults to false when omitted.
         */
        @JvmStatic
        public fun actionGlobalMembershipTierFragment(isFromLevelUp: Boolean = false): NavDirections =
            NavGraphHomeDirections.actionGlobalMembershipTierFragment(isFromLevelUp)

        /**
         * The receipt has no default and is passed straight through, so the receipt screen can
         * open another receipt through the global action.
         */
        @JvmStatic
        public fun actionGlobalReceiptFragment(receipt: SetelReceipt): NavDirections =
            NavGraphHomeDirections.actionGlobalReceiptFragment(receipt)

        @JvmStatic
        public fun actionGlobalUserPreferencesFragment(): NavDirections = NavGraphHomeDirections.actionGlobalUserPreferencesFragment()

        /**
         * The catalogueId default is a two-character string holding two double-quote characters,
         * not an empty string, and it is forwarded exactly as written.
         */
        @JvmStatic
        public fun actionGlobalDeliver2me(
            showStoreSelection: Boolean = false,
            trigger: StoreTriggerEventEnum = StoreTriggerEventEnum.SHOP_ONLY,
            isFromHome: Boolean = false,
            catalogueId: String = "\"\"",
        ): NavDirections =
            NavGraphHomeDirections.actionGlobalDeliver2me(showStoreSelection, trigger, isFromHome, catalogueId)

        /**
         * The receipt model is required, while isFromHome falls back to false.
         */
        @JvmStatic
        public fun actionGlobalFuelCompleteFragment(receipt: ReceiptPresentationModel, isFromHome: Boolean = false): NavDirections =
            NavGraphHomeDirections.actionGlobalFuelCompleteFragment(receipt, isFromHome)

        /**
         * featuresFilterIds defaults to null. An array the caller supplies is handed on by this
         * function without copying it.
         */
        @JvmStatic
        public fun actionGlobalStationListFragment(
            resetFilter: Boolean = false,
            featuresFilterIds: Array<String>? = null,
        ): NavDirections =
            NavGraphHomeDirections.actionGlobalStationListFragment(resetFilter, featuresFilterIds)

        @JvmStatic
        public fun actionGlobalCashTopupGuideBottomSheetFragment(): NavDirections =
            NavGraphHomeDirections.actionGlobalCashTopupGuideBottomSheetFragment()

        /**
         * The amount is required and forwarded with whatever scale the caller gave it, since no
         * rounding or range check happens here. The source defaults to VoucherSource.DEFAULT.
         */
        @JvmStatic
        public fun actionGlobalTopupVoucher(amount: BigDecimal, source: VoucherSource = VoucherSource.DEFAULT): NavDirections =
            NavGraphHomeDirections.actionGlobalTopupVoucher(amount, source)

        /**
         * This action takes no arguments.
         */
        @JvmStatic
        public fun actionGlobalDuitnowId(): NavDirections = NavGraphHomeDirections.actionGlobalDuitnowId()

        /**
         * The initial info has no default, so every caller must build one.
         */
        @JvmStatic
        public fun actionGlobalPlacesFragment(initialInfo: PlaceScreenInitialInfo): NavDirections =
            NavGraphHomeDirections.actionGlobalPlacesFragment(initialInfo)

        /**
         * The return type wraps onto the next line. Both flags default to false.
         */
        @JvmStatic
        public fun actionGlobalPaymentMethods(isOpenFromDeepLink: Boolean = false, slideFromBottom: Boolean = false):
            NavDirections = NavGraphHomeDirections.actionGlobalPaymentMethods(isOpenFromDeepLink, slideFromBottom)

        /**
         * stationId is a required non-null String, but it is not checked for emptiness before
         * forwarding.
         */
        @JvmStatic
        public fun actionGlobalSafetyReminderBottomSheetDialogFragment(stationId: String, fromOneTapFuel: Boolean = false):
            NavDirections =
            NavGraphHomeDirections.actionGlobalSafetyReminderBottomSheetDialogFragment(stationId, fromOneTapFuel)

        @JvmStatic
        public fun actionGlobalParking(): NavDirections = NavGraphHomeDirections.actionGlobalParking()

        /**
         * The message object is forwarded as the destination's only argument.
         */
        @JvmStatic
        public fun actionGlobalInboxDetailsFragment(inboxMessage: InboxMessage): NavDirections =
            NavGraphHomeDirections.actionGlobalInboxDetailsFragment(inboxMessage)

        /**
         * Both the response data and the reference id are required, with no defaults.
         */
        @JvmStatic
        public fun actionGlobalStreetParkingReceiptFragment(data: ReceiptOrderStreetParkingResponse, referenceId: String):
            NavDirections = NavGraphHomeDirections.actionGlobalStreetParkingReceiptFragment(data, referenceId)

        /**
         * The source defaults to PaymentHistoryFragment.Source.NONE and the slide flag defaults to
         * false.
         */
        @JvmStatic
        public fun actionGlobalPaymentHistoryFragment(
            source: PaymentHistoryFragment.Source = PaymentHistoryFragment.Source.NONE,
            isSlideFromBottom: Boolean = false,
        ): NavDirections = NavGraphHomeDirections.actionGlobalPaymentHistoryFragment(source, isSlideFromBottom)

        /**
         * source is a plain required String rather than an enum, so any text is accepted and
         * forwarded.
         */
        @JvmStatic
        public fun actionGlobalRegistrationAlroVio(source: String): NavDirections =
            NavGraphHomeDirections.actionGlobalRegistrationAlroVio(source)

        @JvmStatic
        public fun actionGlobalOutletUnavailable(): NavDirections = NavGraphHomeDirections.actionGlobalOutletUnavailable()

        /**
         * The flag defaults to false when the caller does not set it.
         */
        @JvmStatic
        public fun actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction: Boolean = false): NavDirections =
            NavGraphHomeDirections.actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction)

        /**
         * Both amounts are required. insufficientBalanceData accepts any Parcelable or null. When
         * omitted, topUpCancelRequestKey is the fixed string "KEY_TOP_UP_CANCEL"; a caller that
         * passes its own key gets that value forwarded instead.
         */
        @JvmStatic
        public fun actionGlobalTopupFragment(
            amountTopup: BigDecimal,
            amountFuel: BigDecimal,
            source: TopupSource = TopupSource.DEFAULT,
            insufficientBalanceData: Parcelable? = null,
            topUpCancelRequestKey: String = "KEY_TOP_UP_CANCEL",
        ): NavDirections =
            NavGraphHomeDirections.actionGlobalTopupFragment(amountTopup, amountFuel, source, insufficientBalanceData,
                    topUpCancelRequestKey)

        /**
         * errorMessage, referenceId and errorMeta are nullable but have no defaults, so even a
         * null must be passed explicitly. A call giving only the first four arguments forwards
         * TopupState.PENDING, false, TopupSource.DEFAULT and false for the rest.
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
            NavGraphHomeDirections.actionGlobalTopupStatusBottomSheetDialogFragment(amount, errorMessage, referenceId, errorMeta,
                    state, isPayTabFragment, source, isSetelOutage)

        @JvmStatic
        public fun actionGlobalMiniAppAllServicesBottomSheetFragment(): NavDirections =
            NavGraphHomeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment()

        @JvmStatic
        public fun actionGlobalShopInCarTutorialBottomSheetFragment(): NavDirections =
            NavGraphHomeDirections.actionGlobalShopInCarTutorialBottomSheetFragment()

        /**
         * The order arrives as a JSON string and is passed on unparsed.
         */
        @JvmStatic
        public fun actionGlobalShopInCarOrderCollectionFragment(orderDtoJson: String): NavDirections =
            NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(orderDtoJson)

        @JvmStatic
        public fun actionGlobalParkingFreeBottomSheetFragment(streetParkingData: StreetParkingData): NavDirections =
            NavGraphHomeDirections.actionGlobalParkingFreeBottomSheetFragment(streetParkingData)

        /**
         * All four arguments are required. The two request keys are separate strings chosen by the
         * caller and forwarded unchanged.
         */
        @JvmStatic
        public fun actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(
            streetParkingData: StreetParkingData,
            parkingUserSession: ParkingUserSession,
            addNewSessionRequestKey: String,
            extendSessionRequestKey: String,
        ): NavDirections =
            NavGraphHomeDirections.actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData, parkingUserSession,
                    addNewSessionRequestKey, extendSessionRequestKey)

        /**
         * descriptionResId is a raw Int, and this function does not check that it names an
         * existing resource.
         */
        @JvmStatic
        public fun actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId: Int):
            NavDirections = NavGraphHomeDirections.actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId)

        /**
         * The source defaults to PassThroughSource.DEFAULT. The payment-method sheet below instead
         * defaults it to PassThroughSource.HOME, so omitting it gives different values on the two
         * actions.
         */
        @JvmStatic
        public fun actionGlobalRevalidateCardBottomSheetFragment(
            creditCard: PaymentMethod,
            source: PassThroughSource = PassThroughSource.DEFAULT,
        ): NavDirections = NavGraphHomeDirections.actionGlobalRevalidateCardBottomSheetFragment(creditCard, source)

        /**
         * orderDetails is a required String, while the deeplink flag defaults to false.
         */
        @JvmStatic
        public fun actionGlobalCafeMesraOrderDetails(orderDetails: String, isFromDeeplink: Boolean = false): NavDirections =
            NavGraphHomeDirections.actionGlobalCafeMesraOrderDetails(orderDetails, isFromDeeplink)

        /**
         * All six arguments have defaults. A bare call forwards HOME, false, false,
         * AddEditCardStatus.DEFAULT, null and null.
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
            NavGraphHomeDirections.actionGlobalSelectPaymentMethodBottomSheetFragment(source, isCashWalletAdded, isCashWalletSelected,
                    addEditCardStatus, smartpayRestrictionStatus, fuelSubsidyPaymentMethodRule)

        /**
         * The cooling period object is the only argument and has no default.
         */
        @JvmStatic
        public fun actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod: CoolingPeriodDto): NavDirections =
            NavGraphHomeDirections.actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod)

        @JvmStatic
        public fun actionGlobalOnboarding(): NavDirections = NavGraphHomeDirections.actionGlobalOnboarding()

        /**
         * The session is required and forwarded as the destination's only argument.
         */
        @JvmStatic
        public fun actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession: ProxyCashTransferSession): NavDirections =
            NavGraphHomeDirections.actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession)

        @JvmStatic
        public fun actionGlobalProxyCashTransferFragment(): NavDirections = NavGraphHomeDirections.actionGlobalProxyCashTransferFragment()

        /**
         * The credit card is required. The source defaults to AddCreditCardSource.REVALIDATE_CARD,
         * which differs in type from the PassThroughSource used by the revalidate-card bottom
         * sheet above.
         */
        @JvmStatic
        public fun actionGlobalRevalidateCreditCardFragment(
            creditCard: PaymentMethod,
            isShowSnackbar: Boolean = false,
            source: AddCreditCardSource = AddCreditCardSource.REVALIDATE_CARD,
        ): NavDirections = NavGraphHomeDirections.actionGlobalRevalidateCreditCardFragment(creditCard, isShowSnackbar, source)

        /**
         * Both flags default to false and are forwarded independently.
         */
        @JvmStatic
        public fun actionGlobalOneTapFuelSettingsFragment(
            isFromPumpSelection: Boolean = false,
            isOneTapAutoEnable: Boolean = false,
        ): NavDirections =
            NavGraphHomeDirections.actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection, isOneTapAutoEnable)

        /**
         * Unlike most flags in this class, scrollToSpotlight has no default, so every caller must
         * choose it explicitly.
         */
        @JvmStatic
        public fun actionGlobalStationDetailsFragment(stationId: String, scrollToSpotlight: Boolean): NavDirections =
            NavGraphHomeDirections.actionGlobalStationDetailsFragment(stationId, scrollToSpotlight)
    }
}
