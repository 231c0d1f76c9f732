/*
 * Builds navigation actions for the safety reminder bottom sheet by passing every call on to the
 * function of the same name on NavGraphHomeDirections. This lets that screen reach the home
 * graph's global destinations without naming the other class. Each function fills in any argument
 * the caller leaves out from its own Kotlin default. It then passes all arguments in their
 * declared order and returns the result unchanged as a NavDirections. No state is kept between
 * calls, and no function checks, converts or reorders its arguments, so the order of calls does
 * not matter.
 */
package com.alsaria.zap.fuel.safetyinfo.dialog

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
 * The class has no instance members of its own, so callers reach the functions through the class
 * name, not through an instance.
 */
class SafetyReminderBottomSheetDialogFragmentDirections {

    /**
     * Each function here is a single expression that passes every parameter explicitly. So the
     * defaults declared in this object are the ones the target receives, and changing a default
     * here changes what callers that leave that argument out will send.
     */
    companion object {
        /**
         * A call with no arguments sends false and null, so the catalogue flag is off and no
         * subCategory is given.
         */
        public fun actionGlobalCafeMesra(
            isShowCatalogue: Boolean = false,
            subCategory: String? = null,
        ): NavDirections = NavGraphHomeDirections.actionGlobalCafeMesra(isShowCatalogue,
            subCategory)

        /**
         * orderDetails is required and is passed on as given; only isFromDeeplink has a default,
         * false.
         */
        public fun actionGlobalCafeMesraOrderDetails(orderDetails: String, isFromDeeplink: Boolean =
                false): NavDirections = NavGraphHomeDirections.actionGlobalCafeMesraOrderDetails(orderDetails, isFromDeeplink)

        public fun actionGlobalCashTopupGuideBottomSheetFragment(): NavDirections =
                NavGraphHomeDirections.actionGlobalCashTopupGuideBottomSheetFragment()

        /**
         * The CoolingPeriodDto goes through unchanged; nothing here checks it.
         */
        public fun actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod: CoolingPeriodDto):
                NavDirections = NavGraphHomeDirections.actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod)

        /**
         * All four parameters have defaults, so a call with no arguments sends false, SHOP_ONLY,
         * false and the catalogueId default. That default is a two-character string made of two
         * double-quote marks, not an empty string, so a receiver that tests it with isEmpty gets
         * false.
         */
        public fun actionGlobalDeliver2me(
            showStoreSelection: Boolean = false,
            trigger: StoreTriggerEventEnum = StoreTriggerEventEnum.SHOP_ONLY,
            isFromHome: Boolean = false,
            catalogueId: String = "\"\"",
        ): NavDirections = NavGraphHomeDirections.actionGlobalDeliver2me(showStoreSelection, trigger,
            isFromHome, catalogueId)

        public fun actionGlobalDuitnowId(): NavDirections =
                NavGraphHomeDirections.actionGlobalDuitnowId()

        /**
         * The flag defaults to false, so callers must pass true to set isTransferRestriction.
         */
        public fun actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction: Boolean =
                false): NavDirections = NavGraphHomeDirections.actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction)

        /**
         * receipt has no default and must always be supplied; isFromHome defaults to false.
         */
        public fun actionGlobalFuelCompleteFragment(
            receipt: ReceiptPresentationModel,
            isFromHome: Boolean = false,
        ): NavDirections = NavGraphHomeDirections.actionGlobalFuelCompleteFragment(receipt,
            isFromHome)

        /**
         * All four arguments are optional, and a call with no arguments sends null for both IDs
         * and false for both flags. For example, actionGlobalFuelPurchase(stationId = "s1") sends
         * "s1", null, false, false.
         */
        public fun actionGlobalFuelPurchase(
            stationId: String? = null,
            orderId: String? = null,
            isErrorAfterDismiss: Boolean = false,
            isOneTapFuel: Boolean = false,
        ): NavDirections = NavGraphHomeDirections.actionGlobalFuelPurchase(stationId, orderId,
            isErrorAfterDismiss, isOneTapFuel)

        public fun actionGlobalInboxDetailsFragment(inboxMessage: InboxMessage): NavDirections =
                NavGraphHomeDirections.actionGlobalInboxDetailsFragment(inboxMessage)

        public fun actionGlobalMembershipTierFragment(isFromLevelUp: Boolean = false): NavDirections =
                NavGraphHomeDirections.actionGlobalMembershipTierFragment(isFromLevelUp)

        public fun actionGlobalMesraSettingsFragment(): NavDirections =
                NavGraphHomeDirections.actionGlobalMesraSettingsFragment()

        public fun actionGlobalMiniAppAllServicesBottomSheetFragment(): NavDirections =
                NavGraphHomeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment()

        public fun actionGlobalOnboarding(): NavDirections =
                NavGraphHomeDirections.actionGlobalOnboarding()

        /**
         * Both flags default to false and are passed in declared order. Because both are Boolean,
         * swapping them by position at a call site still compiles but swaps their meanings; named
         * arguments prevent this.
         */
        public fun actionGlobalOneTapFuelSettingsFragment(
            isFromPumpSelection: Boolean = false,
            isOneTapAutoEnable: Boolean = false,
        ): NavDirections = NavGraphHomeDirections.actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection,
            isOneTapAutoEnable)

        public fun actionGlobalOutletUnavailable(): NavDirections =
                NavGraphHomeDirections.actionGlobalOutletUnavailable()

        public fun actionGlobalParking(): NavDirections =
                NavGraphHomeDirections.actionGlobalParking()

        public fun actionGlobalParkingFreeBottomSheetFragment(streetParkingData: StreetParkingData):
                NavDirections = NavGraphHomeDirections.actionGlobalParkingFreeBottomSheetFragment(streetParkingData)

        /**
         * All four arguments are required. The two String request keys share a type, so passing
         * them in the wrong order compiles but gives each key the other's role.
         */
        public fun actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(
            streetParkingData: StreetParkingData,
            parkingUserSession: ParkingUserSession,
            addNewSessionRequestKey: String,
            extendSessionRequestKey: String,
        ): NavDirections =
                NavGraphHomeDirections.actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData,
                        parkingUserSession, addNewSessionRequestKey, extendSessionRequestKey)

        /**
         * descriptionResId is a plain Int that is passed on untouched; nothing here checks what it
         * refers to.
         */
        public
                fun actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId: Int):
                NavDirections =
                NavGraphHomeDirections.actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId)

        /**
         * A call with no arguments sends PaymentHistoryFragment.Source.NONE and false for
         * isSlideFromBottom.
         */
        public fun actionGlobalPaymentHistoryFragment(
            source: PaymentHistoryFragment.Source =
                    PaymentHistoryFragment.Source.NONE,
            isSlideFromBottom: Boolean = false,
        ): NavDirections = NavGraphHomeDirections.actionGlobalPaymentHistoryFragment(source, isSlideFromBottom)

        /**
         * Both flags default to false, and each is sent only as the caller sets it.
         */
        public fun actionGlobalPaymentMethods(
            isOpenFromDeepLink: Boolean = false,
            slideFromBottom: Boolean = false,
        ): NavDirections = NavGraphHomeDirections.actionGlobalPaymentMethods(isOpenFromDeepLink,
            slideFromBottom)

        public fun actionGlobalPlacesFragment(initialInfo: PlaceScreenInitialInfo): NavDirections =
                NavGraphHomeDirections.actionGlobalPlacesFragment(initialInfo)

        public fun actionGlobalProxyCashTransferFragment(): NavDirections =
                NavGraphHomeDirections.actionGlobalProxyCashTransferFragment()

        public fun actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession:
                ProxyCashTransferSession): NavDirections =
                NavGraphHomeDirections.actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession)

        public fun actionGlobalReceiptFragment(receipt: SetelReceipt): NavDirections =
                NavGraphHomeDirections.actionGlobalReceiptFragment(receipt)

        public fun actionGlobalRegistrationAlroVio(source: String): NavDirections =
                NavGraphHomeDirections.actionGlobalRegistrationAlroVio(source)

        /**
         * creditCard is required, and source defaults to PassThroughSource.DEFAULT. The
         * payment-method selection function below defaults the same type to HOME instead.
         */
        public fun actionGlobalRevalidateCardBottomSheetFragment(creditCard: PaymentMethod, source:
                PassThroughSource = PassThroughSource.DEFAULT): NavDirections =
                NavGraphHomeDirections.actionGlobalRevalidateCardBottomSheetFragment(creditCard, source)

        /**
         * A call that passes only the card sends isShowSnackbar as false and source as
         * AddCreditCardSource.REVALIDATE_CARD.
         */
        public fun actionGlobalRevalidateCreditCardFragment(
            creditCard: PaymentMethod,
            isShowSnackbar: Boolean = false,
            source: AddCreditCardSource =
                    AddCreditCardSource.REVALIDATE_CARD,
        ): NavDirections = NavGraphHomeDirections.actionGlobalRevalidateCreditCardFragment(creditCard,
            isShowSnackbar, source)

        /**
         * stationId is required; fromOneTapFuel defaults to false.
         */
        public fun actionGlobalSafetyReminderBottomSheetDialogFragment(
            stationId: String,
            fromOneTapFuel: Boolean = false,
        ): NavDirections = NavGraphHomeDirections.actionGlobalSafetyReminderBottomSheetDialogFragment(stationId,
            fromOneTapFuel)

        /**
         * All six arguments are optional and are passed in declared order. A call with no
         * arguments sends HOME, false, false, AddEditCardStatus.DEFAULT, null, null. The last two
         * parameters are nullable and default to null, so leaving them out sends no restriction
         * status and no subsidy rule.
         */
        public fun actionGlobalSelectPaymentMethodBottomSheetFragment(
            source: PassThroughSource = PassThroughSource.HOME,
            isCashWalletAdded: Boolean = false,
            isCashWalletSelected: Boolean = false,
            addEditCardStatus: AddEditCardStatus = AddEditCardStatus.DEFAULT,
            smartpayRestrictionStatus: SmartpayRestrictionStatus? = null,
            fuelSubsidyPaymentMethodRule: FuelSubsidyPaymentMethodRule? = null,
        ): NavDirections = NavGraphHomeDirections.actionGlobalSelectPaymentMethodBottomSheetFragment(source,
            isCashWalletAdded, isCashWalletSelected, addEditCardStatus, smartpayRestrictionStatus,
            fuelSubsidyPaymentMethodRule)

        public fun actionGlobalShopInCarOrderCollectionFragment(orderDtoJson: String): NavDirections =
                NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(orderDtoJson)

        public fun actionGlobalShopInCarTutorialBottomSheetFragment(): NavDirections =
                NavGraphHomeDirections.actionGlobalShopInCarTutorialBottomSheetFragment()

        /**
         * Both arguments are required, including scrollToSpotlight, which has no default here.
         */
        public fun actionGlobalStationDetailsFragment(stationId: String, scrollToSpotlight: Boolean):
                NavDirections = NavGraphHomeDirections.actionGlobalStationDetailsFragment(stationId,
            scrollToSpotlight)

        /**
         * featuresFilterIds is passed on here as the same array object, without a copy. Null means
         * no array is sent, which is not the same as sending an empty array.
         */
        public fun actionGlobalStationListFragment(
            resetFilter: Boolean = false,
            featuresFilterIds: Array<String>? = null,
        ): NavDirections = NavGraphHomeDirections.actionGlobalStationListFragment(resetFilter,
            featuresFilterIds)

        /**
         * Both the response and referenceId are required and are passed on unchanged.
         */
        public fun actionGlobalStreetParkingReceiptFragment(data:
                ReceiptOrderStreetParkingResponse, referenceId: String): NavDirections =
                NavGraphHomeDirections.actionGlobalStreetParkingReceiptFragment(data, referenceId)

        /**
         * Both amounts are required BigDecimal values and are not rounded or rescaled here. source
         * defaults to TopupSource.DEFAULT, insufficientBalanceData to null, and
         * topUpCancelRequestKey to "KEY_TOP_UP_CANCEL". So every caller that leaves the key out
         * sends that same value.
         */
        public fun actionGlobalTopupFragment(
            amountTopup: BigDecimal,
            amountFuel: BigDecimal,
            source: TopupSource = TopupSource.DEFAULT,
            insufficientBalanceData: Parcelable? = null,
            topUpCancelRequestKey: String = "KEY_TOP_UP_CANCEL",
        ): NavDirections = NavGraphHomeDirections.actionGlobalTopupFragment(amountTopup, amountFuel,
            source, insufficientBalanceData, topUpCancelRequestKey)

        /**
         * None of the first four parameters has a default, although three of them are nullable.
         * Callers must therefore pass null explicitly when there is no error message, reference ID
         * or error meta. The other four default to PENDING, false, TopupSource.DEFAULT and false.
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
                NavGraphHomeDirections.actionGlobalTopupStatusBottomSheetDialogFragment(amount,
                        errorMessage, referenceId, errorMeta, state, isPayTabFragment, source,
                        isSetelOutage)

        /**
         * amount is required and passed as given; source defaults to VoucherSource.DEFAULT.
         */
        public fun actionGlobalTopupVoucher(amount: BigDecimal, source: VoucherSource =
                VoucherSource.DEFAULT): NavDirections =
                NavGraphHomeDirections.actionGlobalTopupVoucher(amount, source)

        /**
         * Takes no arguments, so every call builds the same action with no arguments attached.
         */
        public fun actionGlobalUserPreferencesFragment(): NavDirections =
                NavGraphHomeDirections.actionGlobalUserPreferencesFragment()
    }
}
