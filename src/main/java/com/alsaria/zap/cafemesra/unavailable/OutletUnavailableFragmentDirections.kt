/*
 * Exposes a fixed set of global navigation actions reachable from the outlet-unavailable screen,
 * each returned as an androidx NavDirections value that carries a destination action and its
 * arguments. Every function forwards its parameters, unchanged and in the same order, to the
 * function of the same name on NavGraphHomeDirections and returns that result. No state is kept
 * and calls need no particular order, so any function can be called at any time. A caller sees the
 * defaults declared here, and these defaults, not any on NavGraphHomeDirections, are what get
 * forwarded when an argument is omitted.
 */
package com.alsaria.zap.cafemesra.unavailable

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
 * The private constructor blocks instantiation, so the class works only as a namespace, and every
 * action is reached through the companion object, for example
 * OutletUnavailableFragmentDirections.actionGlobalParking(). Adding, removing or renaming an
 * action here has to stay in step with NavGraphHomeDirections, because each body calls the
 * matching member there by name with a matching argument list.
 */
class OutletUnavailableFragmentDirections private constructor() {
    /**
     * Each member is a single-expression delegation, so behaviour such as argument validation or
     * bundling happens in NavGraphHomeDirections, not here. Optional arguments are filled in
     * before forwarding. For example, actionGlobalFuelPurchase(stationId = "S1") forwards ("S1",
     * null, false, false). actionGlobalTopupFragment(a, b) forwards (a, b, TopupSource.DEFAULT,
     * null, "KEY_TOP_UP_CANCEL"). actionGlobalDeliver2me() forwards a catalogueId made of two
     * double-quote characters, which is a two-character string and not an empty one. Some
     * parameters are nullable yet have no default, such as errorMessage, referenceId and errorMeta
     * on actionGlobalTopupStatusBottomSheetDialogFragment, so callers must pass them explicitly,
     * even as null.
     */
    public companion object {
        /**
         * Generated navigation action `actionGlobalCafeMesra`, see
         * [com.alsaria.zap.NavGraphHomeDirections.actionGlobalCafeMesra].
         */
        public fun actionGlobalCafeMesra(isShowCatalogue: Boolean = false, subCategory: String? =
                null): NavDirections = NavGraphHomeDirections.actionGlobalCafeMesra(isShowCatalogue,
                subCategory)

        /**
         * Generated navigation action `actionGlobalCafeMesraOrderDetails`, see
         * [com.alsaria.zap.NavGraphHomeDirections.actionGlobalCafeMesraOrderDetails].
         */
        public fun actionGlobalCafeMesraOrderDetails(orderDetails: String, isFromDeeplink: Boolean =
                false): NavDirections = NavGraphHomeDirections.actionGlobalCafeMesraOrderDetails(orderDetails,
                isFromDeeplink)

        /**
         * Generated navigation action `actionGlobalCashTopupGuideBottomSheetFragment`, see
         * [com.alsaria.zap.NavGraphHomeDirections.actionGlobalCashTopupGuideBottomSheetFragment].
         */
        public fun actionGlobalCashTopupGuideBottomSheetFragment(): NavDirections =
                NavGraphHomeDirections.actionGlobalCashTopupGuideBottomSheetFragment()

        /**
         * Generated navigation action `actionGlobalCoolingPeriodBottomSheetFragment`, see
         * [com.alsaria.zap.NavGraphHomeDirections.actionGlobalCoolingPeriodBottomSheetFragment].
         */
        public fun actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod: CoolingPeriodDto):
                NavDirections = NavGraphHomeDirections.actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod)

        /**
         * Generated navigation action `actionGlobalDeliver2me`, see
         * [com.alsaria.zap.NavGraphHomeDirections.actionGlobalDeliver2me].
         */
        public fun actionGlobalDeliver2me(
            showStoreSelection: Boolean = false,
            trigger: StoreTriggerEventEnum = StoreTriggerEventEnum.SHOP_ONLY,
            isFromHome: Boolean = false,
            catalogueId: String = "\"\""
        ): NavDirections = NavGraphHomeDirections.actionGlobalDeliver2me(showStoreSelection, trigger,
                isFromHome, catalogueId)

        /**
         * Generated navigation action `actionGlobalDuitnowId`, see
         * [com.alsaria.zap.NavGraphHomeDirections.actionGlobalDuitnowId].
         */
        public fun actionGlobalDuitnowId(): NavDirections = NavGraphHomeDirections.actionGlobalDuitnowId()

        /**
         * Generated navigation action `actionGlobalDuitnowWalletChargeRestriction`, see
         * [com.alsaria.zap.NavGraphHomeDirections.actionGlobalDuitnowWalletChargeRestriction].
         */
        public fun actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction: Boolean =
                false): NavDirections = NavGraphHomeDirections.actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction)

        /**
         * Generated navigation action `actionGlobalFuelCompleteFragment`, see
         * [com.alsaria.zap.NavGraphHomeDirections.actionGlobalFuelCompleteFragment].
         */
        public fun actionGlobalFuelCompleteFragment(receipt: ReceiptPresentationModel,
                isFromHome: Boolean = false): NavDirections =
                NavGraphHomeDirections.actionGlobalFuelCompleteFragment(receipt, isFromHome)

        /**
         * Generated navigation action `actionGlobalFuelPurchase`, see
         * [com.alsaria.zap.NavGraphHomeDirections.actionGlobalFuelPurchase].
         */
        public fun actionGlobalFuelPurchase(
            stationId: String? = null,
            orderId: String? = null,
            isErrorAfterDismiss: Boolean = false,
            isOneTapFuel: Boolean = false
        ): NavDirections = NavGraphHomeDirections.actionGlobalFuelPurchase(stationId,
                orderId, isErrorAfterDismiss, isOneTapFuel)

        /**
         * Generated navigation action `actionGlobalInboxDetailsFragment`, see
         * [com.alsaria.zap.NavGraphHomeDirections.actionGlobalInboxDetailsFragment].
         */
        public fun actionGlobalInboxDetailsFragment(inboxMessage: InboxMessage): NavDirections =
                NavGraphHomeDirections.actionGlobalInboxDetailsFragment(inboxMessage)

        /**
         * Generated navigation action `actionGlobalMembershipTierFragment`, see
         * [com.alsaria.zap.NavGraphHomeDirections.actionGlobalMembershipTierFragment].
         */
        public fun actionGlobalMembershipTierFragment(isFromLevelUp: Boolean = false): NavDirections =
                NavGraphHomeDirections.actionGlobalMembershipTierFragment(isFromLevelUp)

        /**
         * Generated navigation action `actionGlobalMesraSettingsFragment`, see
         * [com.alsaria.zap.NavGraphHomeDirections.actionGlobalMesraSettingsFragment].
         */
        public fun actionGlobalMesraSettingsFragment(): NavDirections =
                NavGraphHomeDirections.actionGlobalMesraSettingsFragment()

        /**
         * Generated navigation action `actionGlobalMiniAppAllServicesBottomSheetFragment`, see
         * [com.alsaria.zap.NavGraphHomeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment].
         */
        public fun actionGlobalMiniAppAllServicesBottomSheetFragment(): NavDirections =
                NavGraphHomeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment()

        /**
         * Generated navigation action `actionGlobalOnboarding`, see
         * [com.alsaria.zap.NavGraphHomeDirections.actionGlobalOnboarding].
         */
        public fun actionGlobalOnboarding(): NavDirections = NavGraphHomeDirections.actionGlobalOnboarding()

        /**
         * Generated navigation action `actionGlobalOneTapFuelSettingsFragment`, see
         * [com.alsaria.zap.NavGraphHomeDirections.actionGlobalOneTapFuelSettingsFragment].
         */
        public fun actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection: Boolean = false,
                isOneTapAutoEnable: Boolean = false): NavDirections =
                NavGraphHomeDirections.actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection, isOneTapAutoEnable)

        /**
         * Generated navigation action `actionGlobalOutletUnavailable`, see
         * [com.alsaria.zap.NavGraphHomeDirections.actionGlobalOutletUnavailable].
         */
        public fun actionGlobalOutletUnavailable(): NavDirections =
                NavGraphHomeDirections.actionGlobalOutletUnavailable()

        /**
         * Generated navigation action `actionGlobalParking`, see
         * [com.alsaria.zap.NavGraphHomeDirections.actionGlobalParking].
         */
        public fun actionGlobalParking(): NavDirections = NavGraphHomeDirections.actionGlobalParking()

        /**
         * Generated navigation action `actionGlobalParkingFreeBottomSheetFragment`, see
         * [com.alsaria.zap.NavGraphHomeDirections.actionGlobalParkingFreeBottomSheetFragment].
         */
        public fun actionGlobalParkingFreeBottomSheetFragment(streetParkingData: StreetParkingData):
                NavDirections = NavGraphHomeDirections.actionGlobalParkingFreeBottomSheetFragment(streetParkingData)

        /**
         * Generated navigation action `actionGlobalParkingMultipleActiveSessionsBottomSheetFragment`,
         * see
         * [com.alsaria.zap.NavGraphHomeDirections.actionGlobalParkingMultipleActiveSessionsBottomSheetFragment].
         */
        public fun actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData: StreetParkingData,
                parkingUserSession: ParkingUserSession, addNewSessionRequestKey: String,
                extendSessionRequestKey: String): NavDirections =
                NavGraphHomeDirections.actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData,
                parkingUserSession, addNewSessionRequestKey, extendSessionRequestKey)

        /**
         * Generated navigation action `actionGlobalParkingPaymentProcessingWarningBottomSheetFragment`,
         * see
         * [com.alsaria.zap.NavGraphHomeDirections.actionGlobalParkingPaymentProcessingWarningBottomSheetFragment].
         */
        public fun actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId: Int):
                NavDirections =
                NavGraphHomeDirections.actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId)

        /**
         * Generated navigation action `actionGlobalPaymentHistoryFragment`, see
         * [com.alsaria.zap.NavGraphHomeDirections.actionGlobalPaymentHistoryFragment].
         */
        public fun actionGlobalPaymentHistoryFragment(source: PaymentHistoryFragment.Source = PaymentHistoryFragment.Source.NONE,
                isSlideFromBottom: Boolean = false): NavDirections =
                NavGraphHomeDirections.actionGlobalPaymentHistoryFragment(source, isSlideFromBottom)

        /**
         * Generated navigation action `actionGlobalPaymentMethods`, see
         * [com.alsaria.zap.NavGraphHomeDirections.actionGlobalPaymentMethods].
         */
        public fun actionGlobalPaymentMethods(isOpenFromDeepLink: Boolean = false,
                slideFromBottom: Boolean = false): NavDirections =
                NavGraphHomeDirections.actionGlobalPaymentMethods(isOpenFromDeepLink, slideFromBottom)

        /**
         * Generated navigation action `actionGlobalPlacesFragment`, see
         * [com.alsaria.zap.NavGraphHomeDirections.actionGlobalPlacesFragment].
         */
        public fun actionGlobalPlacesFragment(initialInfo: PlaceScreenInitialInfo): NavDirections =
                NavGraphHomeDirections.actionGlobalPlacesFragment(initialInfo)

        /**
         * Generated navigation action `actionGlobalProxyCashTransferFragment`, see
         * [com.alsaria.zap.NavGraphHomeDirections.actionGlobalProxyCashTransferFragment].
         */
        public fun actionGlobalProxyCashTransferFragment(): NavDirections =
                NavGraphHomeDirections.actionGlobalProxyCashTransferFragment()

        /**
         * Generated navigation action `actionGlobalProxyCashTransferSuccessFragment`, see
         * [com.alsaria.zap.NavGraphHomeDirections.actionGlobalProxyCashTransferSuccessFragment].
         */
        public fun actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession:
                ProxyCashTransferSession): NavDirections =
                NavGraphHomeDirections.actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession)

        /**
         * Generated navigation action `actionGlobalReceiptFragment`, see
         * [com.alsaria.zap.NavGraphHomeDirections.actionGlobalReceiptFragment].
         */
        public fun actionGlobalReceiptFragment(receipt: SetelReceipt): NavDirections =
                NavGraphHomeDirections.actionGlobalReceiptFragment(receipt)

        /**
         * Generated navigation action `actionGlobalRegistrationAlroVio`, see
         * [com.alsaria.zap.NavGraphHomeDirections.actionGlobalRegistrationAlroVio].
         */
        public fun actionGlobalRegistrationAlroVio(source: String): NavDirections =
                NavGraphHomeDirections.actionGlobalRegistrationAlroVio(source)

        /**
         * Generated navigation action `actionGlobalRevalidateCardBottomSheetFragment`, see
         * [com.alsaria.zap.NavGraphHomeDirections.actionGlobalRevalidateCardBottomSheetFragment].
         */
        public fun actionGlobalRevalidateCardBottomSheetFragment(creditCard: PaymentMethod, source:
                PassThroughSource = PassThroughSource.DEFAULT): NavDirections =
                NavGraphHomeDirections.actionGlobalRevalidateCardBottomSheetFragment(creditCard,
                source)

        /**
         * Generated navigation action `actionGlobalRevalidateCreditCardFragment`, see
         * [com.alsaria.zap.NavGraphHomeDirections.actionGlobalRevalidateCreditCardFragment].
         */
        public fun actionGlobalRevalidateCreditCardFragment(creditCard: PaymentMethod,
                isShowSnackbar: Boolean = false, source: AddCreditCardSource =
                        AddCreditCardSource.REVALIDATE_CARD): NavDirections =
                NavGraphHomeDirections.actionGlobalRevalidateCreditCardFragment(creditCard,
                isShowSnackbar, source)

        /**
         * Generated navigation action `actionGlobalSafetyReminderBottomSheetDialogFragment`, see
         * [com.alsaria.zap.NavGraphHomeDirections.actionGlobalSafetyReminderBottomSheetDialogFragment].
         */
        public fun actionGlobalSafetyReminderBottomSheetDialogFragment(stationId: String,
                fromOneTapFuel: Boolean = false): NavDirections =
                NavGraphHomeDirections.actionGlobalSafetyReminderBottomSheetDialogFragment(stationId,
                fromOneTapFuel)

        /**
         * Generated navigation action `actionGlobalSelectPaymentMethodBottomSheetFragment`, see
         * [com.alsaria.zap.NavGraphHomeDirections.actionGlobalSelectPaymentMethodBottomSheetFragment].
         */
        public fun actionGlobalSelectPaymentMethodBottomSheetFragment(
            source: PassThroughSource = PassThroughSource.HOME,
            isCashWalletAdded: Boolean = false,
            isCashWalletSelected: Boolean = false,
            addEditCardStatus: AddEditCardStatus = AddEditCardStatus.DEFAULT,
            smartpayRestrictionStatus: SmartpayRestrictionStatus? = null,
            fuelSubsidyPaymentMethodRule: FuelSubsidyPaymentMethodRule? = null
        ): NavDirections = NavGraphHomeDirections.actionGlobalSelectPaymentMethodBottomSheetFragment(source,
                isCashWalletAdded, isCashWalletSelected, addEditCardStatus,
                smartpayRestrictionStatus, fuelSubsidyPaymentMethodRule)

        /**
         * Generated navigation action `actionGlobalShopInCarOrderCollectionFragment`, see
         * [com.alsaria.zap.NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment].
         */
        public fun actionGlobalShopInCarOrderCollectionFragment(orderDtoJson: String): NavDirections =
                NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(orderDtoJson)

        /**
         * Generated navigation action `actionGlobalShopInCarTutorialBottomSheetFragment`, see
         * [com.alsaria.zap.NavGraphHomeDirections.actionGlobalShopInCarTutorialBottomSheetFragment].
         */
        public fun actionGlobalShopInCarTutorialBottomSheetFragment(): NavDirections =
                NavGraphHomeDirections.actionGlobalShopInCarTutorialBottomSheetFragment()

        /**
         * Generated navigation action `actionGlobalStationDetailsFragment`, see
         * [com.alsaria.zap.NavGraphHomeDirections.actionGlobalStationDetailsFragment].
         */
        public fun actionGlobalStationDetailsFragment(stationId: String, scrollToSpotlight: Boolean):
                NavDirections = NavGraphHomeDirections.actionGlobalStationDetailsFragment(stationId,
                scrollToSpotlight)

        /**
         * Generated navigation action `actionGlobalStationListFragment`, see
         * [com.alsaria.zap.NavGraphHomeDirections.actionGlobalStationListFragment].
         */
        public fun actionGlobalStationListFragment(resetFilter: Boolean = false, featuresFilterIds:
                Array<String>? = null): NavDirections =
                NavGraphHomeDirections.actionGlobalStationListFragment(resetFilter,
                featuresFilterIds)

        /**
         * Generated navigation action `actionGlobalStreetParkingReceiptFragment`, see
         * [com.alsaria.zap.NavGraphHomeDirections.actionGlobalStreetParkingReceiptFragment].
         */
        public fun actionGlobalStreetParkingReceiptFragment(data: ReceiptOrderStreetParkingResponse,
                referenceId: String): NavDirections =
                NavGraphHomeDirections.actionGlobalStreetParkingReceiptFragment(data, referenceId)

        /**
         * Generated navigation action `actionGlobalTopupFragment`, see
         * [com.alsaria.zap.NavGraphHomeDirections.actionGlobalTopupFragment].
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
         * Generated navigation action `actionGlobalTopupStatusBottomSheetDialogFragment`, see
         * [com.alsaria.zap.NavGraphHomeDirections.actionGlobalTopupStatusBottomSheetDialogFragment].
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
        ): NavDirections = NavGraphHomeDirections.actionGlobalTopupStatusBottomSheetDialogFragment(amount,
                errorMessage, referenceId, errorMeta, state, isPayTabFragment, source,
                isSetelOutage)

        /**
         * Generated navigation action `actionGlobalTopupVoucher`, see
         * [com.alsaria.zap.NavGraphHomeDirections.actionGlobalTopupVoucher].
         */
        public fun actionGlobalTopupVoucher(amount: BigDecimal, source: VoucherSource =
                VoucherSource.DEFAULT): NavDirections =
                NavGraphHomeDirections.actionGlobalTopupVoucher(amount, source)

        /**
         * Generated navigation action `actionGlobalUserPreferencesFragment`, see
         * [com.alsaria.zap.NavGraphHomeDirections.actionGlobalUserPreferencesFragment].
         */
        public fun actionGlobalUserPreferencesFragment(): NavDirections =
                NavGraphHomeDirections.actionGlobalUserPreferencesFragment()
    }
}
