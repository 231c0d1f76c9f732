/*
 * Collects the navigation actions available from the DuitNow wallet charge restriction screen.
 * Each function in the companion object takes its arguments, fills in the same defaults, and
 * passes them unchanged and in the same order to the matching NavGraphHomeDirections function,
 * returning its NavDirections. Nothing is stored between calls. A change to any argument list must
 * be made both here and in NavGraphHomeDirections, keeping the same order, or the delegation stops
 * compiling or passes values to the wrong parameter.
 */
package com.alsaria.zap.cstore.purchase.duitnow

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
 * The private constructor means no instance can exist, so the class works only as a namespace for
 * its companion functions.
 */
class DuitNowWalletChargeRestrictionFragmentDirections private constructor() {
    /**
     * Callers use the class name directly, for example
     * DuitNowWalletChargeRestrictionFragmentDirections.actionGlobalDuitnowId(), and get back a
     * NavDirections ready to hand to a navigate call.
     */
    companion object {
        /**
         * Both parameters are optional, so a call with no arguments forwards false and null.
         */
        fun actionGlobalCafeMesra(
            isShowCatalogue: Boolean = false,
            subCategory: String? = null,
        ): NavDirections = NavGraphHomeDirections.actionGlobalCafeMesra(isShowCatalogue, subCategory)

        /**
         * orderDetails is a required String with no default, while isFromDeeplink falls back to
         * false.
         */
        fun actionGlobalCafeMesraOrderDetails(
            orderDetails: String,
            isFromDeeplink: Boolean = false,
        ): NavDirections = NavGraphHomeDirections.actionGlobalCafeMesraOrderDetails(orderDetails, isFromDeeplink)

        fun actionGlobalCashTopupGuideBottomSheetFragment(): NavDirections = NavGraphHomeDirections.actionGlobalCashTopupGuideBottomSheetFragment()

        /**
         * The cooling period object has no default, so this action can only be built once the
         * caller holds a CoolingPeriodDto.
         */
        fun actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod: CoolingPeriodDto): NavDirections =
            NavGraphHomeDirections.actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod)

        /**
         * The four values are forwarded by position. Calling with only showStoreSelection = true
         * still sends SHOP_ONLY as the trigger and false for isFromHome.
         */
        fun actionGlobalDeliver2me(
            showStoreSelection: Boolean = false,
            trigger: StoreTriggerEventEnum = StoreTriggerEventEnum.SHOP_ONLY,
            isFromHome: Boolean = false,
            catalogueId: String = "\"\"",
        ): NavDirections = NavGraphHomeDirections.actionGlobalDeliver2me(showStoreSelection, trigger, isFromHome, catalogueId)

        fun actionGlobalDuitnowId(): NavDirections = NavGraphHomeDirections.actionGlobalDuitnowId()

        /**
         * This builds the same action that opens the restriction screen, so the screen can open
         * itself again. Passing true switches it to the transfer case; omitting the argument
         * forwards false.
         */
        fun actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction: Boolean = false): NavDirections =
            NavGraphHomeDirections.actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction)

        fun actionGlobalFuelCompleteFragment(
            receipt: ReceiptPresentationModel,
            isFromHome: Boolean = false,
        ): NavDirections = NavGraphHomeDirections.actionGlobalFuelCompleteFragment(receipt, isFromHome)

        /**
         * stationId and orderId are both String? and sit next to each other, so swapping them
         * would still compile. Their positional order must match NavGraphHomeDirections exactly.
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

        fun actionGlobalMiniAppAllServicesBottomSheetFragment(): NavDirections = NavGraphHomeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment()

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
         * All four arguments are required. The two request-key Strings share a type, so only their
         * position separates the add-new key from the extend key.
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
            extendSessionRequestKey
        )

        /**
         * The description id is a plain Int, and nothing here checks its value before forwarding
         * it.
         */
        fun actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(
            descriptionResId: Int,
        ): NavDirections = NavGraphHomeDirections.actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId)

        /**
         * With no arguments, this opens payment history with Source.NONE and without the
         * slide-from-bottom flag.
         */
        fun actionGlobalPaymentHistoryFragment(
            source: PaymentHistoryFragment.Source = PaymentHistoryFragment.Source.NONE,
            isSlideFromBottom: Boolean = false,
        ): NavDirections = NavGraphHomeDirections.actionGlobalPaymentHistoryFragment(source, isSlideFromBottom)

        fun actionGlobalPaymentMethods(
            isOpenFromDeepLink: Boolean = false,
            slideFromBottom: Boolean = false,
        ): NavDirections = NavGraphHomeDirections.actionGlobalPaymentMethods(isOpenFromDeepLink, slideFromBottom)

        fun actionGlobalPlacesFragment(initialInfo: PlaceScreenInitialInfo): NavDirections =
            NavGraphHomeDirections.actionGlobalPlacesFragment(initialInfo)

        fun actionGlobalProxyCashTransferFragment(): NavDirections = NavGraphHomeDirections.actionGlobalProxyCashTransferFragment()

        fun actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession: ProxyCashTransferSession): NavDirections =
            NavGraphHomeDirections.actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession)

        fun actionGlobalReceiptFragment(receipt: SetelReceipt): NavDirections =
            NavGraphHomeDirections.actionGlobalReceiptFragment(receipt)

        fun actionGlobalRegistrationAlroVio(source: String): NavDirections =
            NavGraphHomeDirections.actionGlobalRegistrationAlroVio(source)

        /**
         * The PassThroughSource default here is DEFAULT, whereas
         * actionGlobalSelectPaymentMethodBottomSheetFragment defaults to HOME. Callers relying on
         * defaults therefore send different sources to the two screens.
         */
        fun actionGlobalRevalidateCardBottomSheetFragment(
            creditCard: PaymentMethod,
            source: PassThroughSource = PassThroughSource.DEFAULT,
        ): NavDirections = NavGraphHomeDirections.actionGlobalRevalidateCardBottomSheetFragment(creditCard, source)

        /**
         * If the caller gives only the card, the action carries isShowSnackbar = false and
         * AddCreditCardSource.REVALIDATE_CARD.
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
         * Every one of the six parameters has a default, so a bare call forwards HOME, false,
         * false, AddEditCardStatus.DEFAULT, null and null. The two rule objects stay null unless a
         * fuel flow supplies them.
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
            fuelSubsidyPaymentMethodRule
        )

        fun actionGlobalShopInCarOrderCollectionFragment(orderDtoJson: String): NavDirections =
            NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(orderDtoJson)

        fun actionGlobalShopInCarTutorialBottomSheetFragment(): NavDirections =
            NavGraphHomeDirections.actionGlobalShopInCarTutorialBottomSheetFragment()

        /**
         * Unlike most flags in this class, scrollToSpotlight has no default, so every caller must
         * choose a value explicitly.
         */
        fun actionGlobalStationDetailsFragment(
            stationId: String,
            scrollToSpotlight: Boolean,
        ): NavDirections = NavGraphHomeDirections.actionGlobalStationDetailsFragment(stationId, scrollToSpotlight)

        /**
         * The filter id array is nullable and defaults to null; resetFilter defaults to false.
         */
        fun actionGlobalStationListFragment(
            resetFilter: Boolean = false,
            featuresFilterIds: Array<String>? = null,
        ): NavDirections = NavGraphHomeDirections.actionGlobalStationListFragment(resetFilter, featuresFilterIds)

        /**
         * Both the parking receipt response and its reference id are required.
         */
        fun actionGlobalStreetParkingReceiptFragment(
            data: ReceiptOrderStreetParkingResponse,
            referenceId: String,
        ): NavDirections = NavGraphHomeDirections.actionGlobalStreetParkingReceiptFragment(data, referenceId)

        /**
         * amountTopup and amountFuel are both required BigDecimals placed side by side, so only
         * their order tells them apart. insufficientBalanceData accepts any Parcelable or null.
         * Every caller that omits topUpCancelRequestKey gets the same fixed key,
         * "KEY_TOP_UP_CANCEL".
         */
        fun actionGlobalTopupFragment(
            amountTopup: BigDecimal,
            amountFuel: BigDecimal,
            source: TopupSource = TopupSource.DEFAULT,
            insufficientBalanceData: Parcelable? = null,
            topUpCancelRequestKey: String = "KEY_TOP_UP_CANCEL"
        ): NavDirections = NavGraphHomeDirections.actionGlobalTopupFragment(
            amountTopup,
            amountFuel,
            source,
            insufficientBalanceData,
            topUpCancelRequestKey
        )

        /**
         * errorMessage, referenceId and errorMeta are nullable but have no defaults, so callers
         * must pass null for them explicitly. The trailing four parameters fall back to PENDING,
         * false, TopupSource.DEFAULT and false.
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
        ): NavDirections = NavGraphHomeDirections.actionGlobalTopupStatusBottomSheetDialogFragment(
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
         * The amount is required; the voucher source falls back to VoucherSource.DEFAULT when
         * omitted.
         */
        fun actionGlobalTopupVoucher(
            amount: BigDecimal,
            source: VoucherSource = VoucherSource.DEFAULT,
        ): NavDirections = NavGraphHomeDirections.actionGlobalTopupVoucher(amount, source)

        /**
         * Takes no arguments and forwards straight to the home graph action.
         */
        fun actionGlobalUserPreferencesFragment(): NavDirections = NavGraphHomeDirections.actionGlobalUserPreferencesFragment()
    }
}
