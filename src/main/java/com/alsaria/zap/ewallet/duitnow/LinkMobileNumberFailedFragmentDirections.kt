/*
 * Exposes the home graph's global navigation actions to code on the link-mobile-number-failed
 * screen. Each companion function passes its arguments unchanged, in the same order, to the
 * same-named function on NavGraphHomeDirections and returns that NavDirections. The class keeps no
 * state, and nothing navigates until a NavController receives the returned object. Every argument
 * is passed on explicitly, so the defaults declared here are the ones that apply when a caller
 * leaves an argument out.
 */
package com.alsaria.zap.ewallet.duitnow

import android.os.Parcelable

import androidx.navigation.NavDirections

import com.alsaria.zap.NavGraphHomeDirections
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
 * The private constructor means no instance can be made, so every action is reached through the
 * companion, e.g. LinkMobileNumberFailedFragmentDirections.actionGlobalParking().
 */
public class LinkMobileNumberFailedFragmentDirections private constructor() {
    /**
     * Each function here builds and returns a NavDirections and does nothing else. Calling one has
     * no effect on the back stack.
     */
    public companion object {
        /**
         * With no arguments, isShowCatalogue is false and subCategory is null, and both are
         * forwarded as they are.
         */
        public fun actionGlobalCafeMesra(isShowCatalogue: Boolean = false, subCategory: String? =
                null): NavDirections = NavGraphHomeDirections.actionGlobalCafeMesra(isShowCatalogue,
                subCategory)

        /**
         * orderDetails is a required String that is passed through unchecked. isFromDeeplink is
         * false unless the caller sets it.
         */
        public fun actionGlobalCafeMesraOrderDetails(orderDetails: String, isFromDeeplink: Boolean =
                false): NavDirections = NavGraphHomeDirections.actionGlobalCafeMesraOrderDetails(orderDetails,
                isFromDeeplink)

        public fun actionGlobalCashTopupGuideBottomSheetFragment(): NavDirections =
                NavGraphHomeDirections.actionGlobalCashTopupGuideBottomSheetFragment()

        /**
         * The cooling-period object is forwarded as the destination's argument. It must be
         * non-null because the parameter type allows no null.
         */
        public fun actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod: CoolingPeriodDto):
                NavDirections = NavGraphHomeDirections.actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod)

        /**
         * catalogueId defaults to a two-character string of quotation marks, not to an empty
         * string. A caller that omits it therefore sends a non-empty value. trigger defaults to
         * StoreTriggerEventEnum.SHOP_ONLY.
         */
        public fun actionGlobalDeliver2me(
            showStoreSelection: Boolean = false,
            trigger: StoreTriggerEventEnum = StoreTriggerEventEnum.SHOP_ONLY,
            isFromHome: Boolean = false,
            catalogueId: String = "\"\"",
        ): NavDirections = NavGraphHomeDirections.actionGlobalDeliver2me(showStoreSelection,
                trigger, isFromHome, catalogueId)

        public fun actionGlobalDuitnowId(): NavDirections = NavGraphHomeDirections.actionGlobalDuitnowId()

        /**
         * Passing true marks the restriction as a transfer restriction. With no argument, false is
         * sent.
         */
        public fun actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction: Boolean =
                false): NavDirections =
                NavGraphHomeDirections.actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction)

        /**
         * receipt is required. isFromHome defaults to false, so a call with only a receipt
         * forwards (receipt, false).
         */
        public fun actionGlobalFuelCompleteFragment(receipt: ReceiptPresentationModel,
                isFromHome: Boolean = false): NavDirections =
                NavGraphHomeDirections.actionGlobalFuelCompleteFragment(receipt, isFromHome)

        /**
         * All four arguments are optional. A bare call forwards (null, null, false, false), so
         * neither a station nor an order is preselected.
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

        public fun actionGlobalOnboarding(): NavDirections = NavGraphHomeDirections.actionGlobalOnboarding()

        /**
         * Both flags default to false. For example,
         * actionGlobalOneTapFuelSettingsFragment(isOneTapAutoEnable = true) forwards (false,
         * true).
         */
        public fun actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection: Boolean = false,
                isOneTapAutoEnable: Boolean = false): NavDirections =
                NavGraphHomeDirections.actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection,
                isOneTapAutoEnable)

        public fun actionGlobalOutletUnavailable(): NavDirections =
                NavGraphHomeDirections.actionGlobalOutletUnavailable()

        public fun actionGlobalParking(): NavDirections = NavGraphHomeDirections.actionGlobalParking()

        public fun actionGlobalParkingFreeBottomSheetFragment(streetParkingData: StreetParkingData):
                NavDirections = NavGraphHomeDirections.actionGlobalParkingFreeBottomSheetFragment(streetParkingData)

        /**
         * All four arguments are required and have no defaults. The two request-key strings are
         * forwarded as given, so they must match whatever keys the caller listens on for the
         * results.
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
         * descriptionResId is forwarded as a raw Int. Nothing here checks that it names a real
         * resource.
         */
        public fun actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId:
                Int): NavDirections =
                NavGraphHomeDirections.actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId)

        /**
         * With no arguments, this forwards (PaymentHistoryFragment.Source.NONE, false).
         */
        public fun actionGlobalPaymentHistoryFragment(source: PaymentHistoryFragment.Source =
                PaymentHistoryFragment.Source.NONE,
                isSlideFromBottom: Boolean = false): NavDirections =
                NavGraphHomeDirections.actionGlobalPaymentHistoryFragment(source, isSlideFromBottom)

        public fun actionGlobalPaymentMethods(isOpenFromDeepLink: Boolean = false,
                slideFromBottom: Boolean = false): NavDirections =
                NavGraphHomeDirections.actionGlobalPaymentMethods(isOpenFromDeepLink,
                slideFromBottom)

        public fun actionGlobalPlacesFragment(initialInfo: PlaceScreenInitialInfo): NavDirections =
                NavGraphHomeDirections.actionGlobalPlacesFragment(initialInfo)

        public fun actionGlobalProxyCashTransferFragment(): NavDirections =
                NavGraphHomeDirections.actionGlobalProxyCashTransferFragment()

        /**
         * The session object is required and is forwarded as the only argument.
         */
        public fun actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession:
                ProxyCashTransferSession): NavDirections =
                NavGraphHomeDirections.actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession)

        public fun actionGlobalReceiptFragment(receipt: SetelReceipt): NavDirections =
                NavGraphHomeDirections.actionGlobalReceiptFragment(receipt)

        public fun actionGlobalRegistrationAlroVio(source: String): NavDirections =
                NavGraphHomeDirections.actionGlobalRegistrationAlroVio(source)

        /**
         * source defaults to PassThroughSource.DEFAULT. This differs from the
         * select-payment-method action below, which defaults to PassThroughSource.HOME.
         */
        public fun actionGlobalRevalidateCardBottomSheetFragment(
            creditCard: PaymentMethod,
            source: PassThroughSource = PassThroughSource.DEFAULT,
        ): NavDirections = NavGraphHomeDirections.actionGlobalRevalidateCardBottomSheetFragment(creditCard,
                source)

        /**
         * Only creditCard is required. A one-argument call forwards (creditCard, false,
         * AddCreditCardSource.REVALIDATE_CARD).
         */
        public fun actionGlobalRevalidateCreditCardFragment(
            creditCard: PaymentMethod,
            isShowSnackbar: Boolean = false,
            source: AddCreditCardSource = AddCreditCardSource.REVALIDATE_CARD,
        ): NavDirections =
                NavGraphHomeDirections.actionGlobalRevalidateCreditCardFragment(creditCard,
                isShowSnackbar, source)

        /**
         * stationId is required. fromOneTapFuel defaults to false.
         */
        public fun actionGlobalSafetyReminderBottomSheetDialogFragment(stationId: String,
                fromOneTapFuel: Boolean = false): NavDirections =
                NavGraphHomeDirections.actionGlobalSafetyReminderBottomSheetDialogFragment(stationId,
                fromOneTapFuel)

        /**
         * This action has six parameters and all of them are optional. A bare call forwards
         * (PassThroughSource.HOME, false, false, AddEditCardStatus.DEFAULT, null, null). Both
         * restriction and subsidy-rule values are null unless a caller supplies them.
         */
        public fun actionGlobalSelectPaymentMethodBottomSheetFragment(
            source: PassThroughSource = PassThroughSource.HOME,
            isCashWalletAdded: Boolean = false,
            isCashWalletSelected: Boolean = false,
            addEditCardStatus: AddEditCardStatus = AddEditCardStatus.DEFAULT,
            smartpayRestrictionStatus: SmartpayRestrictionStatus? = null,
            fuelSubsidyPaymentMethodRule: FuelSubsidyPaymentMethodRule? = null,
        ): NavDirections = NavGraphHomeDirections.actionGlobalSelectPaymentMethodBottomSheetFragment(source,
                isCashWalletAdded, isCashWalletSelected, addEditCardStatus,
                smartpayRestrictionStatus, fuelSubsidyPaymentMethodRule)

        public fun actionGlobalShopInCarOrderCollectionFragment(orderDtoJson: String): NavDirections =
                NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(orderDtoJson)

        public fun actionGlobalShopInCarTutorialBottomSheetFragment(): NavDirections =
                NavGraphHomeDirections.actionGlobalShopInCarTutorialBottomSheetFragment()

        /**
         * Both arguments are required. scrollToSpotlight has no default, unlike most Boolean flags
         * in this class.
         */
        public fun actionGlobalStationDetailsFragment(stationId: String, scrollToSpotlight:
                Boolean): NavDirections = NavGraphHomeDirections.actionGlobalStationDetailsFragment(stationId,
                scrollToSpotlight)

        /**
         * With no arguments, this forwards (false, null). featuresFilterIds may be null or any
         * array, and it is passed on without being copied here.
         */
        public fun actionGlobalStationListFragment(resetFilter: Boolean = false,
                featuresFilterIds: Array<String>? = null): NavDirections =
                NavGraphHomeDirections.actionGlobalStationListFragment(resetFilter, featuresFilterIds)

        /**
         * The receipt response and referenceId are both required and are forwarded unchanged.
         */
        public fun actionGlobalStreetParkingReceiptFragment(data:
                ReceiptOrderStreetParkingResponse, referenceId: String): NavDirections =
                NavGraphHomeDirections.actionGlobalStreetParkingReceiptFragment(data, referenceId)

        /**
         * The two amounts are required. For example, actionGlobalTopupFragment(BigDecimal("50"),
         * BigDecimal("30")) forwards (50, 30, TopupSource.DEFAULT, null, "KEY_TOP_UP_CANCEL"). The
         * cancel key is a fixed literal unless the caller overrides it.
         */
        public fun actionGlobalTopupFragment(
            amountTopup: BigDecimal,
            amountFuel: BigDecimal,
            source: TopupSource = TopupSource.DEFAULT,
            insufficientBalanceData: Parcelable? = null,
            topUpCancelRequestKey: String = "KEY_TOP_UP_CANCEL",
        ): NavDirections = NavGraphHomeDirections.actionGlobalTopupFragment(amountTopup, amountFuel, source,
                insufficientBalanceData, topUpCancelRequestKey)

        /**
         * amount is required. errorMessage, referenceId and errorMeta have no defaults, so they
         * must be given even when null. state defaults to TopupState.PENDING, and the remaining
         * flags default to false with source at TopupSource.DEFAULT.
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
        ): NavDirections = NavGraphHomeDirections.actionGlobalTopupStatusBottomSheetDialogFragment(amount,
                errorMessage, referenceId, errorMeta, state, isPayTabFragment, source,
                isSetelOutage)

        /**
         * amount is required and source defaults to VoucherSource.DEFAULT.
         */
        public fun actionGlobalTopupVoucher(amount: BigDecimal, source: VoucherSource =
                VoucherSource.DEFAULT): NavDirections =
                NavGraphHomeDirections.actionGlobalTopupVoucher(amount, source)

        /**
         * This takes no arguments and returns the destination's NavDirections directly.
         */
        public fun actionGlobalUserPreferencesFragment(): NavDirections =
                NavGraphHomeDirections.actionGlobalUserPreferencesFragment()
    }
}
