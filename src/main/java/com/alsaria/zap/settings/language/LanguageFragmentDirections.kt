/*
 * Builds navigation actions as factory functions that each return an androidx NavDirections value.
 * Every function passes its arguments unchanged, in the same order, to the function of the same
 * name on NavGraphHomeDirections, and returns that result. The class keeps no state and adds no
 * logic beyond its own parameter defaults. A caller gets a NavDirections here and hands it to a
 * NavController to navigate; the action id and the argument bundle come from the delegate.
 * Defaults are applied here before the call is forwarded, so changing a default in
 * NavGraphHomeDirections does not change what calls through this class send.
 */
package com.alsaria.zap.settings.language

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
 * The private constructor prevents any instance; all access goes through the companion's
 * functions.
 */
class LanguageFragmentDirections private constructor() {
    /**
     * Callers reach these as LanguageFragmentDirections.actionX(...) without an instance. No
     * function reads or writes shared state, so they can be called in any order and any number of
     * times.
     */
    public companion object {
        /**
         * Takes no arguments, so the returned directions carry only what the delegate puts into
         * them.
         */
        public fun actionGlobalParking(): NavDirections =
            NavGraphHomeDirections.actionGlobalParking()

        /**
         * The street parking data is non-null by type, so Kotlin rejects a null argument at
         * compile time; it is forwarded as given.
         */
        public fun actionGlobalParkingFreeBottomSheetFragment(streetParkingData: StreetParkingData): NavDirections =
            NavGraphHomeDirections.actionGlobalParkingFreeBottomSheetFragment(streetParkingData)

        /**
         * All four arguments are required and forwarded by position. The two request keys share
         * the String type, so swapping them still compiles but sends each key into the other's
         * slot.
         */
        public fun actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(
            streetParkingData: StreetParkingData,
            parkingUserSession: ParkingUserSession,
            addNewSessionRequestKey: String,
            extendSessionRequestKey: String,
        ): NavDirections =
            NavGraphHomeDirections.actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData, parkingUserSession, addNewSessionRequestKey, extendSessionRequestKey)

        /**
         * descriptionResId is a plain Int with no range or validity check here; it is forwarded as
         * is.
         */
        public fun actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId: Int): NavDirections =
            NavGraphHomeDirections.actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId)

        /**
         * Both the response and referenceId are required, and the delegate receives them in this
         * order.
         */
        public fun actionGlobalStreetParkingReceiptFragment(
            data: ReceiptOrderStreetParkingResponse,
            referenceId: String,
        ): NavDirections =
            NavGraphHomeDirections.actionGlobalStreetParkingReceiptFragment(data, referenceId)

        /**
         * Called with no arguments, this forwards (null, null, false, false): no station, no
         * order, and both flags off.
         */
        public fun actionGlobalFuelPurchase(
            stationId: String? = null,
            orderId: String? = null,
            isErrorAfterDismiss: Boolean = false,
            isOneTapFuel: Boolean = false,
        ): NavDirections =
            NavGraphHomeDirections.actionGlobalFuelPurchase(stationId, orderId, isErrorAfterDismiss, isOneTapFuel)

        /**
         * Both flags default to false; a call with only isOneTapAutoEnable = true forwards (false,
         * true).
         */
        public fun actionGlobalOneTapFuelSettingsFragment(
            isFromPumpSelection: Boolean = false,
            isOneTapAutoEnable: Boolean = false,
        ): NavDirections =
            NavGraphHomeDirections.actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection, isOneTapAutoEnable)

        /**
         * stationId is required and non-null, while fromOneTapFuel falls back to false.
         */
        public fun actionGlobalSafetyReminderBottomSheetDialogFragment(
            stationId: String,
            fromOneTapFuel: Boolean = false,
        ): NavDirections =
            NavGraphHomeDirections.actionGlobalSafetyReminderBottomSheetDialogFragment(stationId, fromOneTapFuel)

        /**
         * isFromHome defaults to false, so only callers that pass true send true.
         */
        public fun actionGlobalFuelCompleteFragment(
            receipt: ReceiptPresentationModel,
            isFromHome: Boolean = false,
        ): NavDirections =
            NavGraphHomeDirections.actionGlobalFuelCompleteFragment(receipt, isFromHome)

        /**
         * A null featuresFilterIds means no ids are sent. An empty array is a different value and
         * is forwarded as an empty array.
         */
        public fun actionGlobalStationListFragment(
            resetFilter: Boolean = false,
            featuresFilterIds: Array<String>? = null,
        ): NavDirections =
            NavGraphHomeDirections.actionGlobalStationListFragment(resetFilter, featuresFilterIds)

        /**
         * Both amounts are required BigDecimal values and are forwarded with no rounding or scale
         * change. For example, a call with only the two amounts forwards TopupSource.DEFAULT, null
         * balance data and the key "KEY_TOP_UP_CANCEL"; a caller that expects a different key must
         * pass it explicitly.
         */
        public fun actionGlobalTopupFragment(
            amountTopup: BigDecimal,
            amountFuel: BigDecimal,
            source: TopupSource = TopupSource.DEFAULT,
            insufficientBalanceData: Parcelable? = null,
            topUpCancelRequestKey: String = "KEY_TOP_UP_CANCEL",
        ): NavDirections =
            NavGraphHomeDirections.actionGlobalTopupFragment(amountTopup, amountFuel, source, insufficientBalanceData, topUpCancelRequestKey)

        /**
         * source falls back to VoucherSource.DEFAULT when omitted; amount is required.
         */
        public fun actionGlobalTopupVoucher(
            amount: BigDecimal,
            source: VoucherSource = VoucherSource.DEFAULT,
        ): NavDirections =
            NavGraphHomeDirections.actionGlobalTopupVoucher(amount, source)

        /**
         * The four leading nullable parameters have no defaults, so every caller must supply them,
         * even if only as null. The last four default to TopupState.PENDING, false,
         * TopupSource.DEFAULT and false, and all eight are forwarded in declaration order.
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
        ): NavDirections =
            NavGraphHomeDirections.actionGlobalTopupStatusBottomSheetDialogFragment(amount, errorMessage, referenceId, errorMeta, state, isPayTabFragment, source, isSetelOutage)

        /**
         * Both flags default to false and are forwarded in declaration order.
         */
        public fun actionGlobalPaymentMethods(
            isOpenFromDeepLink: Boolean = false,
            slideFromBottom: Boolean = false,
        ): NavDirections =
            NavGraphHomeDirections.actionGlobalPaymentMethods(isOpenFromDeepLink, slideFromBottom)

        /**
         * Every parameter has a default. A bare call forwards PassThroughSource.HOME, false for
         * both cash-wallet flags, AddEditCardStatus.DEFAULT, and null for the restriction status
         * and the rule.
         */
        public fun actionGlobalSelectPaymentMethodBottomSheetFragment(
            source: PassThroughSource = PassThroughSource.HOME,
            isCashWalletAdded: Boolean = false,
            isCashWalletSelected: Boolean = false,
            addEditCardStatus: AddEditCardStatus = AddEditCardStatus.DEFAULT,
            smartpayRestrictionStatus: SmartpayRestrictionStatus? = null,
            fuelSubsidyPaymentMethodRule: FuelSubsidyPaymentMethodRule? = null,
        ): NavDirections =
            NavGraphHomeDirections.actionGlobalSelectPaymentMethodBottomSheetFragment(source, isCashWalletAdded, isCashWalletSelected, addEditCardStatus, smartpayRestrictionStatus, fuelSubsidyPaymentMethodRule)

        /**
         * source is a non-null String, and nothing here checks its value.
         */
        public fun actionGlobalRegistrationAlroVio(source: String):
            NavDirections =
            NavGraphHomeDirections.actionGlobalRegistrationAlroVio(source)

        /**
         * Takes no arguments; the result depends only on the delegate.
         */
        public fun actionGlobalOnboarding(): NavDirections =
            NavGraphHomeDirections.actionGlobalOnboarding()

        /**
         * The cooling-period object is required and is passed through untouched.
         */
        public fun actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod: CoolingPeriodDto):
            NavDirections =
            NavGraphHomeDirections.actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod)

        /**
         * A bare call forwards PaymentHistoryFragment.Source.NONE and false for isSlideFromBottom.
         */
        public fun actionGlobalPaymentHistoryFragment(
            source: PaymentHistoryFragment.Source = PaymentHistoryFragment.Source.NONE,
            isSlideFromBottom: Boolean = false,
        ): NavDirections =
            NavGraphHomeDirections.actionGlobalPaymentHistoryFragment(source, isSlideFromBottom)

        /**
         * catalogueId defaults to a two-character string of double-quote marks, not an empty
         * string, so an isEmpty check on the received value returns false when the caller omits
         * it. trigger defaults to StoreTriggerEventEnum.SHOP_ONLY.
         */
        public fun actionGlobalDeliver2me(
            showStoreSelection: Boolean = false,
            trigger: StoreTriggerEventEnum = StoreTriggerEventEnum.SHOP_ONLY,
            isFromHome: Boolean = false,
            catalogueId: String = "\"\"",
        ): NavDirections =
            NavGraphHomeDirections.actionGlobalDeliver2me(showStoreSelection, trigger, isFromHome, catalogueId)

        /**
         * Takes no arguments and only forwards the call.
         */
        public fun actionGlobalMesraSettingsFragment():
            NavDirections =
            NavGraphHomeDirections.actionGlobalMesraSettingsFragment()

        /**
         * subCategory may be null, and isShowCatalogue defaults to false.
         */
        public fun actionGlobalCafeMesra(
            isShowCatalogue: Boolean = false,
            subCategory: String? = null,
        ): NavDirections =
            NavGraphHomeDirections.actionGlobalCafeMesra(isShowCatalogue, subCategory)

        /**
         * initialInfo is required and is forwarded unchanged as the only argument.
         */
        public fun actionGlobalPlacesFragment(initialInfo: PlaceScreenInitialInfo): NavDirections =
            NavGraphHomeDirections.actionGlobalPlacesFragment(initialInfo)

        /**
         * The message object is the single required argument and is forwarded as is.
         */
        public fun actionGlobalInboxDetailsFragment(inboxMessage: InboxMessage): NavDirections =
            NavGraphHomeDirections.actionGlobalInboxDetailsFragment(inboxMessage)

        /**
         * The receipt is required and non-null.
         */
        public fun actionGlobalReceiptFragment(receipt: SetelReceipt): NavDirections =
            NavGraphHomeDirections.actionGlobalReceiptFragment(receipt)

        /**
         * orderDetails is a required String forwarded without parsing; isFromDeeplink defaults to
         * false.
         */
        public fun actionGlobalCafeMesraOrderDetails(
            orderDetails: String,
            isFromDeeplink: Boolean = false,
        ): NavDirections =
            NavGraphHomeDirections.actionGlobalCafeMesraOrderDetails(orderDetails, isFromDeeplink)

        /**
         * No arguments are carried beyond what the delegate adds.
         */
        public fun actionGlobalShopInCarTutorialBottomSheetFragment(): NavDirections =
            NavGraphHomeDirections.actionGlobalShopInCarTutorialBottomSheetFragment()

        /**
         * Argument-free, like the action above.
         */
        public fun actionGlobalMiniAppAllServicesBottomSheetFragment(): NavDirections =
            NavGraphHomeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment()

        /**
         * Takes no arguments.
         */
        public fun actionGlobalOutletUnavailable(): NavDirections =
            NavGraphHomeDirections.actionGlobalOutletUnavailable()

        /**
         * Neither argument has a default, so every caller must choose scrollToSpotlight
         * explicitly.
         */
        public fun actionGlobalStationDetailsFragment(
            stationId: String,
            scrollToSpotlight: Boolean,
        ): NavDirections =
            NavGraphHomeDirections.actionGlobalStationDetailsFragment(stationId, scrollToSpotlight)

        /**
         * No arguments; the call is forwarded directly.
         */
        public fun actionGlobalUserPreferencesFragment(): NavDirections =
            NavGraphHomeDirections.actionGlobalUserPreferencesFragment()

        /**
         * Here source defaults to PassThroughSource.DEFAULT, unlike the select-payment-method
         * action, whose default is HOME.
         */
        public fun actionGlobalRevalidateCardBottomSheetFragment(
            creditCard: PaymentMethod,
            source: PassThroughSource = PassThroughSource.DEFAULT,
        ): NavDirections =
            NavGraphHomeDirections.actionGlobalRevalidateCardBottomSheetFragment(creditCard, source)

        /**
         * The card comes first; isShowSnackbar defaults to false and source to
         * AddCreditCardSource.REVALIDATE_CARD.
         */
        public fun actionGlobalRevalidateCreditCardFragment(
            creditCard: PaymentMethod,
            isShowSnackbar: Boolean = false,
            source: AddCreditCardSource = AddCreditCardSource.REVALIDATE_CARD,
        ): NavDirections =
            NavGraphHomeDirections.actionGlobalRevalidateCreditCardFragment(creditCard, isShowSnackbar, source)

        /**
         * Takes no arguments.
         */
        public fun actionGlobalProxyCashTransferFragment(): NavDirections =
            NavGraphHomeDirections.actionGlobalProxyCashTransferFragment()

        /**
         * The session object is required and is the only argument forwarded.
         */
        public fun actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession:
                ProxyCashTransferSession): NavDirections =
            NavGraphHomeDirections.actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession)

        /**
         * isFromLevelUp defaults to false when omitted.
         */
        public fun actionGlobalMembershipTierFragment(isFromLevelUp: Boolean = false):
            NavDirections =
            NavGraphHomeDirections.actionGlobalMembershipTierFragment(isFromLevelUp)

        /**
         * orderDtoJson is forwarded as a raw String; nothing here parses or validates it.
         */
        public fun actionGlobalShopInCarOrderCollectionFragment(orderDtoJson: String):
            NavDirections =
            NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(orderDtoJson)

        /**
         * No arguments are needed for this action.
         */
        public fun actionGlobalCashTopupGuideBottomSheetFragment(): NavDirections =
            NavGraphHomeDirections.actionGlobalCashTopupGuideBottomSheetFragment()

        /**
         * Forwards the argument-free action.
         */
        public fun actionGlobalDuitnowId(): NavDirections =
            NavGraphHomeDirections.actionGlobalDuitnowId()

        /**
         * isTransferRestriction defaults to false, so omitting it forwards false.
         */
        public fun actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction: Boolean =
            false): NavDirections =
            NavGraphHomeDirections.actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction)
    }
}
