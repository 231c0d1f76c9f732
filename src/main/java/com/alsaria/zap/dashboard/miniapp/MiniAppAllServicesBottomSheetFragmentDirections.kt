/*
 * Exposes the app's global navigation actions under this bottom sheet's own directions type, so
 * code in the mini-app services screen can build navigation targets without referring to the home
 * graph's directions directly. Every function forwards its arguments unchanged, in the same order,
 * to the identically named function on NavGraphHomeDirections and returns that result. The
 * functions hold no state and need no call order; each call yields a fresh NavDirections value,
 * the type that NavController.navigate accepts. Default argument values are written out again
 * here, so a caller going through this class gets the defaults declared in this file.
 */
package com.alsaria.zap.dashboard.miniapp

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
 * Holds the navigation helpers only as companion functions; the private constructor means no
 * instance can be created, so callers always write
 * MiniAppAllServicesBottomSheetFragmentDirections.actionGlobalX(...) and nothing per-instance can
 * be shared between calls.
 */
class MiniAppAllServicesBottomSheetFragmentDirections private constructor() {
    /**
     * Each member here is a one-expression delegate with no branching or validation, so changing a
     * default or a parameter list of an action means editing both this file and
     * NavGraphHomeDirections, or the two entry points will silently disagree about what an omitted
     * argument means.
     */
    companion object {
        /**
         * @param isShowCatalogue the default value is false
         */
        fun actionGlobalCafeMesra(isShowCatalogue: Boolean = false, subCategory: String? = null): NavDirections =
            NavGraphHomeDirections.actionGlobalCafeMesra(isShowCatalogue, subCategory)

        /**
         * @param isFromDeeplink the default value is false
         */
        fun actionGlobalCafeMesraOrderDetails(orderDetails: String, isFromDeeplink: Boolean = false): NavDirections =
            NavGraphHomeDirections.actionGlobalCafeMesraOrderDetails(orderDetails, isFromDeeplink)

        /**
         * Takes no arguments, so every call returns directions that carry nothing beyond the
         * action itself.
         */
        fun actionGlobalCashTopupGuideBottomSheetFragment(): NavDirections =
            NavGraphHomeDirections.actionGlobalCashTopupGuideBottomSheetFragment()

        /**
         * The cooling period object is required and non-null by its Kotlin type, so a caller with
         * no CoolingPeriodDto cannot reach this action through this helper at all.
         */
        fun actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod: CoolingPeriodDto): NavDirections =
            NavGraphHomeDirections.actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod)

        /**
         * @param showStoreSelection the default value is false
         * @param trigger the default value is SHOP_ONLY
         * @param isFromHome the default value is false
         * @param catalogueId the default value is ""
         */
        fun actionGlobalDeliver2me(
            showStoreSelection: Boolean = false,
            trigger: StoreTriggerEventEnum = StoreTriggerEventEnum.SHOP_ONLY,
            isFromHome: Boolean = false,
            catalogueId: String = "\"\""
        ): NavDirections = NavGraphHomeDirections.actionGlobalDeliver2me(
                showStoreSelection,
                trigger,
                isFromHome,
                catalogueId
            )

        /**
         * Argument-free forward; the resulting directions depend on nothing the caller supplies.
         */
        fun actionGlobalDuitnowId(): NavDirections = NavGraphHomeDirections.actionGlobalDuitnowId()

        /**
         * @param isTransferRestriction the default value is false
         */
        fun actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction: Boolean = false): NavDirections =
            NavGraphHomeDirections.actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction)

        /**
         * @param isFromHome the default value is false
         */
        fun actionGlobalFuelCompleteFragment(receipt: ReceiptPresentationModel, isFromHome: Boolean = false):
                NavDirections = NavGraphHomeDirections.actionGlobalFuelCompleteFragment(receipt, isFromHome)

        /**
         * @param stationId the default value is null
         * @param orderId the default value is null
         * @param isErrorAfterDismiss the default value is false
         * @param isOneTapFuel the default value is false
         */
        fun actionGlobalFuelPurchase(
            stationId: String? = null,
            orderId: String? = null,
            isErrorAfterDismiss: Boolean = false,
            isOneTapFuel: Boolean = false
        ): NavDirections = NavGraphHomeDirections.actionGlobalFuelPurchase(
                stationId,
                orderId,
                isErrorAfterDismiss,
                isOneTapFuel
            )

        /**
         * The InboxMessage is passed through as given; nothing here copies, checks or trims it
         * before it becomes part of the directions.
         */
        fun actionGlobalInboxDetailsFragment(inboxMessage: InboxMessage): NavDirections =
            NavGraphHomeDirections.actionGlobalInboxDetailsFragment(inboxMessage)

        /**
         * @param isFromLevelUp the default value is false
         */
        fun actionGlobalMembershipTierFragment(isFromLevelUp: Boolean = false): NavDirections =
            NavGraphHomeDirections.actionGlobalMembershipTierFragment(isFromLevelUp)

        /**
         * Argument-free forward to the matching home-graph action.
         */
        fun actionGlobalMesraSettingsFragment(): NavDirections =
            NavGraphHomeDirections.actionGlobalMesraSettingsFragment()

        /**
         * Returns directions for the action bearing this class's own screen name, built exactly as
         * any other screen would build it through NavGraphHomeDirections.
         */
        fun actionGlobalMiniAppAllServicesBottomSheetFragment(): NavDirections =
            NavGraphHomeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment()

        /**
         * Argument-free forward; no flag or source value is attached by this helper.
         */
        fun actionGlobalOnboarding(): NavDirections = NavGraphHomeDirections.actionGlobalOnboarding()

        /**
         * Argument-free forward; any decision about when this action is appropriate sits with the
         * caller.
         */
        fun actionGlobalOutletUnavailable(): NavDirections =
            NavGraphHomeDirections.actionGlobalOutletUnavailable()

        /**
         * Argument-free forward, unlike the street-parking helpers below, which all require data
         * objects.
         */
        fun actionGlobalParking(): NavDirections = NavGraphHomeDirections.actionGlobalParking()

        /**
         * @param isFromPumpSelection default value is false
         * @param isOneTapAutoEnable default value is false
         */
        fun actionGlobalOneTapFuelSettingsFragment(
            isFromPumpSelection: Boolean = false,
            isOneTapAutoEnable: Boolean = false
        ): NavDirections = NavGraphHomeDirections.actionGlobalOneTapFuelSettingsFragment(
                isFromPumpSelection,
                isOneTapAutoEnable
            )

        /**
         * All four arguments are required and forwarded positionally. The two request keys are
         * both plain Strings, so swapping them at a call site still compiles but hands the add-new
         * key into the extend slot and the extend key into the add-new slot; keep the order
         * addNewSessionRequestKey, extendSessionRequestKey.
         */
        fun actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(
            streetParkingData: StreetParkingData,
            parkingUserSession: ParkingUserSession,
            addNewSessionRequestKey: String,
            extendSessionRequestKey: String
        ): NavDirections =
            NavGraphHomeDirections.actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(
                streetParkingData,
                parkingUserSession,
                addNewSessionRequestKey,
                extendSessionRequestKey
            )

        /**
         * Requires only the StreetParkingData, unlike the multiple-sessions action, which also
         * needs a user session and two request keys.
         */
        fun actionGlobalParkingFreeBottomSheetFragment(streetParkingData: StreetParkingData):
                NavDirections =
            NavGraphHomeDirections.actionGlobalParkingFreeBottomSheetFragment(streetParkingData)

        /**
         * Any Int is accepted and forwarded; nothing at this point confirms that the value is a
         * valid resource id, so a wrong id would only show up wherever the value is later
         * resolved.
         */
        fun actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId: Int):
                NavDirections =
            NavGraphHomeDirections.actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(
                descriptionResId
            )

        /**
         * @param source the default value is PaymentHistoryFragment.Source.NONE
         * @param isSlideFromBottom the default value is false
         */
        fun actionGlobalPaymentHistoryFragment(
            source: PaymentHistoryFragment.Source = PaymentHistoryFragment.Source.NONE,
            isSlideFromBottom: Boolean = false
        ): NavDirections = NavGraphHomeDirections.actionGlobalPaymentHistoryFragment(
                source,
                isSlideFromBottom
            )

        /**
         * @param isOpenFromDeepLink the default value is false
         * @param slideFromBottom the default value is false
         */
        fun actionGlobalPaymentMethods(isOpenFromDeepLink: Boolean = false, slideFromBottom: Boolean = false): NavDirections = NavGraphHomeDirections.actionGlobalPaymentMethods(isOpenFromDeepLink, slideFromBottom)

        /**
         * The PlaceScreenInitialInfo has no default, so every caller must build one before
         * navigating.
         */
        fun actionGlobalPlacesFragment(initialInfo: PlaceScreenInitialInfo): NavDirections =
            NavGraphHomeDirections.actionGlobalPlacesFragment(initialInfo)

        /**
         * Argument-free forward; the success counterpart below is the one that carries a session.
         */
        fun actionGlobalProxyCashTransferFragment(): NavDirections =
            NavGraphHomeDirections.actionGlobalProxyCashTransferFragment()

        /**
         * The ProxyCashTransferSession is required and forwarded as the sole argument; nothing
         * here inspects its contents.
         */
        fun actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession: ProxyCashTransferSession):
                NavDirections = NavGraphHomeDirections.actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession)

        /**
         * Forwards the SetelReceipt unchanged; the street-parking receipt helper further down
         * takes a different response type plus a reference id instead.
         */
        fun actionGlobalReceiptFragment(receipt: SetelReceipt): NavDirections =
            NavGraphHomeDirections.actionGlobalReceiptFragment(receipt)

        /**
         * The source here is a free-form String, whereas most other source parameters in this file
         * use typed values such as PassThroughSource, TopupSource or VoucherSource, so the
         * compiler cannot restrict which values are passed.
         */
        fun actionGlobalRegistrationAlroVio(source: String): NavDirections =
            NavGraphHomeDirections.actionGlobalRegistrationAlroVio(source)

        /**
         * @param source the default value is PassThroughSource.DEFAULT
         */
        fun actionGlobalRevalidateCardBottomSheetFragment(creditCard: PaymentMethod, source: PassThroughSource =
            PassThroughSource.DEFAULT): NavDirections =
            NavGraphHomeDirections.actionGlobalRevalidateCardBottomSheetFragment(creditCard, source)

        /**
         * @param isShowSnackbar the default value is false
         * @param source the default value is AddCreditCardSource.REVALIDATE_CARD
         */
        fun actionGlobalRevalidateCreditCardFragment(
            creditCard: PaymentMethod,
            isShowSnackbar: Boolean = false,
            source: AddCreditCardSource = AddCreditCardSource.REVALIDATE_CARD
        ): NavDirections = NavGraphHomeDirections.actionGlobalRevalidateCreditCardFragment(
                creditCard,
                isShowSnackbar,
                source
            )

        /**
         * @param fromOneTapFuel the default value is false
         */
        fun actionGlobalSafetyReminderBottomSheetDialogFragment(stationId: String, fromOneTapFuel: Boolean = false): NavDirections = NavGraphHomeDirections.actionGlobalSafetyReminderBottomSheetDialogFragment(stationId, fromOneTapFuel)

        /**
         * @param source the default value is PassThroughSource.HOME
         * @param isCashWalletAdded the default value is false
         * @param isCashWalletSelected the default value is false
         * @param addEditCardStatus the default value is AddEditCardStatus.DEFAULT
         * @param smartpayRestrictionStatus the default value is null
         * @param fuelSubsidyPaymentMethodRule the default value is null
         */
        fun actionGlobalSelectPaymentMethodBottomSheetFragment(
            source: PassThroughSource = PassThroughSource.HOME,
            isCashWalletAdded: Boolean = false,
            isCashWalletSelected: Boolean = false,
            addEditCardStatus: AddEditCardStatus = AddEditCardStatus.DEFAULT,
            smartpayRestrictionStatus: SmartpayRestrictionStatus? = null,
            fuelSubsidyPaymentMethodRule: FuelSubsidyPaymentMethodRule? = null
        ): NavDirections = NavGraphHomeDirections.actionGlobalSelectPaymentMethodBottomSheetFragment(
                source,
                isCashWalletAdded,
                isCashWalletSelected,
                addEditCardStatus,
                smartpayRestrictionStatus,
                fuelSubsidyPaymentMethodRule
            )

        /**
         * The order is passed as a JSON string and is not parsed here, so malformed or empty input
         * is not detected when the directions are built.
         */
        fun actionGlobalShopInCarOrderCollectionFragment(orderDtoJson: String): NavDirections =
            NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(orderDtoJson)

        /**
         * Argument-free forward; nothing from the caller travels with this action.
         */
        fun actionGlobalShopInCarTutorialBottomSheetFragment(): NavDirections =
            NavGraphHomeDirections.actionGlobalShopInCarTutorialBottomSheetFragment()

        /**
         * Both arguments are required, including scrollToSpotlight, which has no default unlike
         * most Boolean flags in this file; every caller must decide explicitly, for example
         * passing false to open the station without scrolling.
         */
        fun actionGlobalStationDetailsFragment(stationId: String, scrollToSpotlight: Boolean):
                NavDirections = NavGraphHomeDirections.actionGlobalStationDetailsFragment(stationId, scrollToSpotlight)

        /**
         * @param resetFilter the default value is false
         * @param featuresFilterIds the default value is null
         */
        fun actionGlobalStationListFragment(
            resetFilter: Boolean = false,
            featuresFilterIds: Array<String>? = null
        ): NavDirections = NavGraphHomeDirections.actionGlobalStationListFragment(
                resetFilter,
                featuresFilterIds
            )

        /**
         * Both the response data and the reference id are required and forwarded positionally;
         * because they have different types, the compiler catches a swapped order here, unlike the
         * two String keys of the multiple-sessions action.
         */
        fun actionGlobalStreetParkingReceiptFragment(
            data: ReceiptOrderStreetParkingResponse,
            referenceId: String
        ): NavDirections =
            NavGraphHomeDirections.actionGlobalStreetParkingReceiptFragment(data, referenceId)

        /**
         * @param insufficientBalanceData the default value is null
         * @param topUpCancelRequestKey the default value is "KEY_TOP_UP_CANCEL"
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
                source, insufficientBalanceData, topUpCancelRequestKey
            )

        /**
         * @param state default value is [TopupState.PENDING]
         * @param isPayTabFragment default value is false
         * @param source default value is [TopupSource.DEFAULT]
         * @param isSetelOutage default value is false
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
        ): NavDirections =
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
         * @param source the default value is VoucherSource.DEFAULT
         */
        fun actionGlobalTopupVoucher(amount: BigDecimal, source: VoucherSource = VoucherSource.DEFAULT):
                NavDirections = NavGraphHomeDirections.actionGlobalTopupVoucher(amount, source)

        /**
         * Argument-free forward and the last action; any new global action added to the home graph
         * needs its own delegate in this companion to be reachable through this class.
         */
        fun actionGlobalUserPreferencesFragment(): NavDirections =
            NavGraphHomeDirections.actionGlobalUserPreferencesFragment()
    }
}
