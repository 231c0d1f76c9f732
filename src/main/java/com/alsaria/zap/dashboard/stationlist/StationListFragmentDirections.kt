/*
 * Gives the station list screen its own entry point to the home graph's global navigation actions.
 * Each method takes its arguments and passes them unchanged, in the same order, to the function of
 * the same name on NavGraphHomeDirections, then returns the NavDirections it gets back. Only the
 * default values are chosen here, and because every argument is always passed on explicitly, these
 * defaults are the ones that apply to callers of this class. No state is held and the methods can
 * be called in any order.
 */
package com.alsaria.zap.dashboard.stationlist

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
 * The private constructor and the companion object mean the class is never instantiated, so
 * callers write StationListFragmentDirections.actionGlobalX(...) and hand the result to a
 * NavController.
 */
class StationListFragmentDirections private constructor() {
    companion object {
        /**
         * Both parameters are optional, so calling with no arguments passes false and a null
         * subCategory.
         */
        fun actionGlobalCafeMesra(
            isShowCatalogue: Boolean = false,
            subCategory: String? = null,
        ): NavDirections = NavGraphHomeDirections.actionGlobalCafeMesra(isShowCatalogue, subCategory)

        /**
         * orderDetails is a plain String with no default, and it is passed on without being parsed
         * or checked here.
         */
        fun actionGlobalCafeMesraOrderDetails(
            orderDetails: String,
            isFromDeeplink: Boolean = false,
        ): NavDirections = NavGraphHomeDirections.actionGlobalCafeMesraOrderDetails(orderDetails, isFromDeeplink)

        fun actionGlobalCashTopupGuideBottomSheetFragment(): NavDirections =
            NavGraphHomeDirections.actionGlobalCashTopupGuideBottomSheetFragment()

        /**
         * The return type is declared on one line with the delegation, so the whole method is a
         * single expression that builds the directions object.
         */
        fun actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod: CoolingPeriodDto): NavDirections = NavGraphHomeDirections.actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod)

        /**
         * The default catalogueId is a two-character string made of two double-quote characters,
         * not an empty string, so a receiver checking isEmpty() on the default value gets false.
         */
        fun actionGlobalDeliver2me(
            showStoreSelection: Boolean = false,
            trigger: StoreTriggerEventEnum = StoreTriggerEventEnum.SHOP_ONLY,
            isFromHome: Boolean = false,
            catalogueId: String = "\"\"",
        ): NavDirections = NavGraphHomeDirections.actionGlobalDeliver2me(showStoreSelection, trigger, isFromHome, catalogueId)

        fun actionGlobalDuitnowId(): NavDirections = NavGraphHomeDirections.actionGlobalDuitnowId()

        /**
         * The default of false is what callers get when they leave out the argument, because the
         * value is always passed through.
         */
        fun actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction: Boolean = false): NavDirections =
            NavGraphHomeDirections.actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction)

        /**
         * receipt is required and isFromHome defaults to false.
         */
        fun actionGlobalFuelCompleteFragment(
            receipt: ReceiptPresentationModel,
            isFromHome: Boolean = false,
        ): NavDirections = NavGraphHomeDirections.actionGlobalFuelCompleteFragment(receipt, isFromHome)

        /**
         * All four parameters have defaults, so actionGlobalFuelPurchase() with no arguments is
         * valid and sends two nulls and two falses.
         */
        fun actionGlobalFuelPurchase(
            stationId: String? = null,
            orderId: String? = null,
            isErrorAfterDismiss: Boolean = false,
            isOneTapFuel: Boolean = false,
        ): NavDirections = NavGraphHomeDirections.actionGlobalFuelPurchase(stationId, orderId, isErrorAfterDismiss, isOneTapFuel)

        fun actionGlobalInboxDetailsFragment(inboxMessage: InboxMessage): NavDirections = NavGraphHomeDirections.actionGlobalInboxDetailsFragment(inboxMessage)

        fun actionGlobalMembershipTierFragment(isFromLevelUp: Boolean = false): NavDirections =
            NavGraphHomeDirections.actionGlobalMembershipTierFragment(isFromLevelUp)

        fun actionGlobalMesraSettingsFragment(): NavDirections = NavGraphHomeDirections.actionGlobalMesraSettingsFragment()

        fun actionGlobalMiniAppAllServicesBottomSheetFragment(): NavDirections =
            NavGraphHomeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment()

        fun actionGlobalOnboarding(): NavDirections = NavGraphHomeDirections.actionGlobalOnboarding()

        /**
         * The two Booleans sit next to each other and are passed in this order. Swapping them at a
         * call site still compiles, so named arguments keep them apart.
         */
        fun actionGlobalOneTapFuelSettingsFragment(
            isFromPumpSelection: Boolean = false,
            isOneTapAutoEnable: Boolean = false,
        ): NavDirections = NavGraphHomeDirections.actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection, isOneTapAutoEnable)

        fun actionGlobalOutletUnavailable(): NavDirections = NavGraphHomeDirections.actionGlobalOutletUnavailable()

        fun actionGlobalParking(): NavDirections = NavGraphHomeDirections.actionGlobalParking()

        fun actionGlobalParkingFreeBottomSheetFragment(streetParkingData: StreetParkingData): NavDirections =
            NavGraphHomeDirections.actionGlobalParkingFreeBottomSheetFragment(streetParkingData)

        /**
         * All four arguments are required. The two request keys are both Strings, so swapping
         * addNewSessionRequestKey and extendSessionRequestKey compiles without complaint, and they
         * are forwarded in exactly this order.
         */
        fun actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(
            streetParkingData: StreetParkingData,
            parkingUserSession: ParkingUserSession,
            addNewSessionRequestKey: String,
            extendSessionRequestKey: String,
        ): NavDirections =
            NavGraphHomeDirections.actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(
                streetParkingData,
                parkingUserSession,
                addNewSessionRequestKey,
                extendSessionRequestKey
            )

        /**
         * The parameter is a plain Int, so any integer is accepted here. Nothing in this method
         * checks that it names a valid resource.
         */
        fun actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId: Int): NavDirections =
            NavGraphHomeDirections.actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId)

        /**
         * The defaults are Source.NONE and false.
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

        fun actionGlobalReceiptFragment(receipt: SetelReceipt): NavDirections = NavGraphHomeDirections.actionGlobalReceiptFragment(receipt)

        fun actionGlobalRegistrationAlroVio(source: String): NavDirections =
            NavGraphHomeDirections.actionGlobalRegistrationAlroVio(source)

        /**
         * Here the default source is PassThroughSource.DEFAULT, while
         * actionGlobalSelectPaymentMethodBottomSheetFragment defaults to PassThroughSource.HOME. A
         * caller that leaves out the source gets a different value depending on which method it
         * calls.
         */
        fun actionGlobalRevalidateCardBottomSheetFragment(
            creditCard: PaymentMethod,
            source: PassThroughSource = PassThroughSource.DEFAULT,
        ): NavDirections = NavGraphHomeDirections.actionGlobalRevalidateCardBottomSheetFragment(creditCard, source)

        /**
         * Only creditCard is required. By default no snackbar is requested and the source is
         * AddCreditCardSource.REVALIDATE_CARD.
         */
        fun actionGlobalRevalidateCreditCardFragment(
            creditCard: PaymentMethod,
            isShowSnackbar: Boolean = false,
            source: AddCreditCardSource = AddCreditCardSource.REVALIDATE_CARD,
        ): NavDirections = NavGraphHomeDirections.actionGlobalRevalidateCreditCardFragment(creditCard, isShowSnackbar, source)

        /**
         * stationId is required and fromOneTapFuel defaults to false.
         */
        fun actionGlobalSafetyReminderBottomSheetDialogFragment(
            stationId: String,
            fromOneTapFuel: Boolean = false,
        ): NavDirections =
            NavGraphHomeDirections.actionGlobalSafetyReminderBottomSheetDialogFragment(stationId, fromOneTapFuel)

        /**
         * All six parameters are optional. The last two are nullable and default to null. The two
         * cash wallet Booleans are adjacent and easy to swap, so named arguments are the clearer
         * way to call this method.
         */
        fun actionGlobalSelectPaymentMethodBottomSheetFragment(
            source: PassThroughSource = PassThroughSource.HOME,
            isCashWalletAdded: Boolean = false,
            isCashWalletSelected: Boolean = false,
            addEditCardStatus: AddEditCardStatus = AddEditCardStatus.DEFAULT,
            smartpayRestrictionStatus: SmartpayRestrictionStatus? = null,
            fuelSubsidyPaymentMethodRule: FuelSubsidyPaymentMethodRule? = null,
        ): NavDirections =
            NavGraphHomeDirections.actionGlobalSelectPaymentMethodBottomSheetFragment(
                source,
                isCashWalletAdded,
                isCashWalletSelected,
                addEditCardStatus,
                smartpayRestrictionStatus,
                fuelSubsidyPaymentMethodRule
            )

        /**
         * The JSON arrives as a raw String and is forwarded as-is. Any parsing or validation
         * happens wherever this argument is read later.
         */
        fun actionGlobalShopInCarOrderCollectionFragment(orderDtoJson: String): NavDirections =
            NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(orderDtoJson)

        fun actionGlobalShopInCarTutorialBottomSheetFragment(): NavDirections =
            NavGraphHomeDirections.actionGlobalShopInCarTutorialBottomSheetFragment()

        /**
         * scrollToSpotlight has no default, unlike the other flags in this class, so every caller
         * must choose true or false.
         */
        fun actionGlobalStationDetailsFragment(
            stationId: String,
            scrollToSpotlight: Boolean,
        ): NavDirections = NavGraphHomeDirections.actionGlobalStationDetailsFragment(stationId, scrollToSpotlight)

        /**
         * The array may be null. A null array and an empty array are passed on as different values.
         */
        fun actionGlobalStationListFragment(
            resetFilter: Boolean = false,
            featuresFilterIds: Array<String>? = null,
        ): NavDirections = NavGraphHomeDirections.actionGlobalStationListFragment(resetFilter, featuresFilterIds)

        /**
         * Both the response object and the referenceId are required.
         */
        fun actionGlobalStreetParkingReceiptFragment(
            data: ReceiptOrderStreetParkingResponse,
            referenceId: String,
        ): NavDirections = NavGraphHomeDirections.actionGlobalStreetParkingReceiptFragment(data, referenceId)

        /**
         * amountTopup and amountFuel are both BigDecimal and are forwarded in this order, so
         * passing them swapped compiles without error. If the default request key is relied on,
         * any listener must use the same "KEY_TOP_UP_CANCEL" literal. insufficientBalanceData is
         * typed only as Parcelable, so any parcelable object is accepted.
         */
        fun actionGlobalTopupFragment(
            amountTopup: BigDecimal,
            amountFuel: BigDecimal,
            source: TopupSource = TopupSource.DEFAULT,
            insufficientBalanceData: Parcelable? = null,
            topUpCancelRequestKey: String = "KEY_TOP_UP_CANCEL",
        ): NavDirections =
            NavGraphHomeDirections.actionGlobalTopupFragment(
                amountTopup,
                amountFuel,
                source,
                insufficientBalanceData,
                topUpCancelRequestKey
            )

        /**
         * errorMessage, referenceId and errorMeta are nullable but have no defaults, so each call
         * site must name them, even when passing null. The remaining four fall back to
         * TopupState.PENDING, false, TopupSource.DEFAULT and false.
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
         * amount is required and the source defaults to VoucherSource.DEFAULT.
         */
        fun actionGlobalTopupVoucher(
            amount: BigDecimal,
            source: VoucherSource = VoucherSource.DEFAULT,
        ): NavDirections = NavGraphHomeDirections.actionGlobalTopupVoucher(amount, source)

        /**
         * Takes no arguments and simply returns the directions built by the graph-level function.
         */
        fun actionGlobalUserPreferencesFragment(): NavDirections = NavGraphHomeDirections.actionGlobalUserPreferencesFragment()
    }
}
