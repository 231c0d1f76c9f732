/*
 * Builds navigation actions, each a NavDirections object carrying an action id and an argument
 * Bundle, for the screens this dashboard tab can open. Only the class's static factory functions
 * are used, because the class itself cannot be instantiated. Two actions are defined here. The
 * appearance action has no arguments. The places action packs a PlaceScreenInitialInfo into a
 * Bundle when its arguments are read. Every other factory forwards its parameters unchanged to the
 * matching function in NavGraphHomeDirections, so those destinations share the global actions of
 * the home graph.
 */
package com.alsaria.zap.dashboard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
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
import java.io.Serializable
import java.math.BigDecimal
import my.setel.client.model.blacklist.CoolingPeriodDto
import my.setel.client.model.parking.streetparking.ParkingUserSession
import my.setel.client.model.parking.streetparking.ReceiptOrderStreetParkingResponse
import my.setel.client.model.parking.streetparking.StreetParkingData
import my.setel.client.model.payments.TransactionDto
import my.setel.client.model.stores.StoreTriggerEventEnum

/**
 * The private constructor blocks instances, so every action comes from the companion functions.
 */
class DiscoveryFragmentDirections private constructor() {
    /**
     * The data class holds the argument until the Bundle is requested, and its equality and
     * hashCode depend only on initialInfo.
     */
    private data class ActionDashboardTabToPlacesFragment(
        val initialInfo: PlaceScreenInitialInfo
    ) : NavDirections {
        /**
         * This resource id selects the local action in the navigation graph, not the global places
         * action used by actionGlobalPlacesFragment.
         */
        override val actionId = R.id.action_dashboard_tab_to_places_fragment

        /**
         * A new Bundle is built on every read of this property, and nothing is cached. Two reads
         * give two separate Bundles with the same content.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check tests the declared class PlaceScreenInitialInfo, not the runtime
                // object. The same branch is therefore chosen on every call, and the cast below
                // relies on that class-level answer.
                if (Parcelable::class.java.isAssignableFrom(PlaceScreenInitialInfo::class.java)) {
                    // The key "initialInfo" is the argument name, so anything reading this Bundle
                    // must use exactly that string.
                    result.putParcelable("initialInfo", this.initialInfo as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PlaceScreenInitialInfo::class.java)) {
                    // Serializable is tried only when the class is not Parcelable, so a type
                    // implementing both is always stored as Parcelable.
                    result.putSerializable("initialInfo", this.initialInfo as Serializable)
                } else {
                    // The exception is raised when arguments are read, not when the action is
                    // created. A type that fits neither branch goes unnoticed until navigation
                    // asks for the Bundle.
                    throw UnsupportedOperationException(PlaceScreenInitialInfo::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * The factories here are the only way to get actions. Default values are declared on each
     * function and passed explicitly, so the defaults inside NavGraphHomeDirections are never used
     * from here.
     */
    companion object {
        /**
         * With no arguments, ActionOnlyNavDirections is enough: it carries the action id with an
         * empty Bundle.
         */
        fun actionDashboardTabToAppearanceFragment(): NavDirections =
            androidx.navigation.ActionOnlyNavDirections(R.id.action_dashboard_tab_to_appearance_fragment)

        /**
         * The private data class is returned typed as NavDirections, so callers cannot see or
         * build it directly.
         */
        fun actionDashboardTabToPlacesFragment(initialInfo: PlaceScreenInitialInfo):
            NavDirections = ActionDashboardTabToPlacesFragment(initialInfo)

        /**
         * Both parameters are optional here. With no values given, the action receives false and
         * null.
         */
        fun actionGlobalCafeMesra(isShowCatalogue: Boolean = false, subCategory: String? = null):
            NavDirections = NavGraphHomeDirections.actionGlobalCafeMesra(isShowCatalogue, subCategory)

        /**
         * orderDetails is a required String, and only isFromDeeplink has a default.
         */
        fun actionGlobalCafeMesraOrderDetails(orderDetails: String, isFromDeeplink: Boolean =
            false): NavDirections = NavGraphHomeDirections.actionGlobalCafeMesraOrderDetails(orderDetails,
                isFromDeeplink)

        fun actionGlobalCashTopupGuideBottomSheetFragment(): NavDirections =
            NavGraphHomeDirections.actionGlobalCashTopupGuideBottomSheetFragment()

        /**
         * The CoolingPeriodDto is passed through unchanged, and this function does no conversion.
         */
        fun actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod: CoolingPeriodDto):
            NavDirections = NavGraphHomeDirections.actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod)

        /**
         * The default catalogueId is a two-character string made of two quotation marks, not an
         * empty string. A caller comparing against "" will not match the default.
         */
        fun actionGlobalDeliver2me(
            showStoreSelection: Boolean = false,
            trigger: StoreTriggerEventEnum = StoreTriggerEventEnum.SHOP_ONLY,
            isFromHome: Boolean = false,
            catalogueId: String = "\"\""
        ): NavDirections =
            NavGraphHomeDirections.actionGlobalDeliver2me(showStoreSelection, trigger,
                isFromHome, catalogueId)

        fun actionGlobalDuitnowId(): NavDirections = NavGraphHomeDirections.actionGlobalDuitnowId()

        /**
         * isTransferRestriction defaults to false when the caller leaves it out.
         */
        fun actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction: Boolean = false):
            NavDirections =
            NavGraphHomeDirections.actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction)

        /**
         * The receipt is required, while isFromHome falls back to false.
         */
        fun actionGlobalFuelCompleteFragment(receipt: ReceiptPresentationModel, isFromHome:
            Boolean = false): NavDirections = NavGraphHomeDirections.actionGlobalFuelCompleteFragment(receipt,
                isFromHome)

        /**
         * All four parameters are optional. For example, calling actionGlobalFuelPurchase()
         * forwards null, null, false, false.
         */
        fun actionGlobalFuelPurchase(
            stationId: String? = null,
            orderId: String? = null,
            isErrorAfterDismiss: Boolean = false,
            isOneTapFuel: Boolean = false
        ): NavDirections = NavGraphHomeDirections.actionGlobalFuelPurchase(stationId, orderId,
                isErrorAfterDismiss, isOneTapFuel)

        fun actionGlobalInboxDetailsFragment(inboxMessage: InboxMessage):
            NavDirections = NavGraphHomeDirections.actionGlobalInboxDetailsFragment(inboxMessage)

        fun actionGlobalMembershipTierFragment(isFromLevelUp: Boolean = false):
            NavDirections = NavGraphHomeDirections.actionGlobalMembershipTierFragment(isFromLevelUp)

        fun actionGlobalMesraSettingsFragment(): NavDirections =
            NavGraphHomeDirections.actionGlobalMesraSettingsFragment()

        fun actionGlobalMiniAppAllServicesBottomSheetFragment(): NavDirections =
            NavGraphHomeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment()

        fun actionGlobalOnboarding(): NavDirections = NavGraphHomeDirections.actionGlobalOnboarding()

        fun actionGlobalOneTapFuelSettingsFragment(
            isFromPumpSelection: Boolean = false,
            isOneTapAutoEnable: Boolean = false
        ): NavDirections = NavGraphHomeDirections.actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection,
                isOneTapAutoEnable)

        fun actionGlobalOutletUnavailable(): NavDirections =
            NavGraphHomeDirections.actionGlobalOutletUnavailable()

        fun actionGlobalParking(): NavDirections = NavGraphHomeDirections.actionGlobalParking()

        fun actionGlobalParkingFreeBottomSheetFragment(streetParkingData: StreetParkingData):
            NavDirections = NavGraphHomeDirections.actionGlobalParkingFreeBottomSheetFragment(streetParkingData)

        /**
         * All four arguments are required. The two request-key strings are forwarded as given, and
         * nothing here checks that they differ.
         */
        fun actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(
            streetParkingData: StreetParkingData,
            parkingUserSession: ParkingUserSession,
            addNewSessionRequestKey: String,
            extendSessionRequestKey: String
        ): NavDirections =
            NavGraphHomeDirections.actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData,
                parkingUserSession, addNewSessionRequestKey, extendSessionRequestKey)

        /**
         * The Int is forwarded as a plain number, and nothing here checks that it is a valid
         * resource id.
         */
        fun actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId:
            Int): NavDirections =
            NavGraphHomeDirections.actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId)

        /**
         * When no source is given, PaymentHistoryFragment.Source.NONE is forwarded, with
         * isSlideFromBottom false.
         */
        fun actionGlobalPaymentHistoryFragment(source: PaymentHistoryFragment.Source = PaymentHistoryFragment.Source.NONE,
            isSlideFromBottom: Boolean = false): NavDirections =
            NavGraphHomeDirections.actionGlobalPaymentHistoryFragment(source, isSlideFromBottom)

        fun actionGlobalPaymentMethods(isOpenFromDeepLink: Boolean = false, slideFromBottom: Boolean = false): NavDirections = NavGraphHomeDirections.actionGlobalPaymentMethods(isOpenFromDeepLink, slideFromBottom)

        /**
         * This takes the same PlaceScreenInitialInfo as actionDashboardTabToPlacesFragment but
         * uses the home graph's global action rather than the local action id.
         */
        fun actionGlobalPlacesFragment(initialInfo: PlaceScreenInitialInfo): NavDirections =
            NavGraphHomeDirections.actionGlobalPlacesFragment(initialInfo)

        fun actionGlobalProxyCashTransferFragment(): NavDirections =
            NavGraphHomeDirections.actionGlobalProxyCashTransferFragment()

        fun actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession:
            ProxyCashTransferSession): NavDirections =
            NavGraphHomeDirections.actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession)

        fun actionGlobalReceiptFragment(receipt: SetelReceipt): NavDirections =
            NavGraphHomeDirections.actionGlobalReceiptFragment(receipt)

        fun actionGlobalRegistrationAlroVio(source: String): NavDirections =
            NavGraphHomeDirections.actionGlobalRegistrationAlroVio(source)

        /**
         * The default source here is PassThroughSource.DEFAULT, while
         * actionGlobalSelectPaymentMethodBottomSheetFragment defaults to PassThroughSource.HOME.
         */
        fun actionGlobalRevalidateCardBottomSheetFragment(creditCard: PaymentMethod, source: PassThroughSource = PassThroughSource.DEFAULT): NavDirections = NavGraphHomeDirections.actionGlobalRevalidateCardBottomSheetFragment(creditCard, source)

        /**
         * Only creditCard is required. isShowSnackbar defaults to false and source defaults to
         * AddCreditCardSource.REVALIDATE_CARD.
         */
        fun actionGlobalRevalidateCreditCardFragment(creditCard: PaymentMethod, isShowSnackbar: Boolean = false, source: AddCreditCardSource = AddCreditCardSource.REVALIDATE_CARD): NavDirections = NavGraphHomeDirections.actionGlobalRevalidateCreditCardFragment(creditCard, isShowSnackbar, source)

        /**
         * stationId is required and fromOneTapFuel defaults to false.
         */
        fun actionGlobalSafetyReminderBottomSheetDialogFragment(
            stationId: String,
            fromOneTapFuel: Boolean = false
        ): NavDirections = NavGraphHomeDirections.actionGlobalSafetyReminderBottomSheetDialogFragment(stationId, fromOneTapFuel)

        /**
         * All six parameters have defaults. The two nullable rule and status parameters default to
         * null, and all six are forwarded in the same order.
         */
        fun actionGlobalSelectPaymentMethodBottomSheetFragment(
            source: PassThroughSource = PassThroughSource.HOME,
            isCashWalletAdded: Boolean = false,
            isCashWalletSelected: Boolean = false,
            addEditCardStatus: AddEditCardStatus = AddEditCardStatus.DEFAULT,
            smartpayRestrictionStatus: SmartpayRestrictionStatus? = null,
            fuelSubsidyPaymentMethodRule: FuelSubsidyPaymentMethodRule? = null
        ): NavDirections =
            NavGraphHomeDirections.actionGlobalSelectPaymentMethodBottomSheetFragment(source,
                isCashWalletAdded, isCashWalletSelected, addEditCardStatus, smartpayRestrictionStatus, fuelSubsidyPaymentMethodRule)

        fun actionGlobalShopInCarOrderCollectionFragment(orderDtoJson: String): NavDirections =
            NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(orderDtoJson)

        fun actionGlobalShopInCarTutorialBottomSheetFragment(): NavDirections =
            NavGraphHomeDirections.actionGlobalShopInCarTutorialBottomSheetFragment()

        /**
         * Neither parameter has a default, so callers must always say whether to scroll to the
         * spotlight.
         */
        fun actionGlobalStationDetailsFragment(stationId: String, scrollToSpotlight: Boolean):
            NavDirections = NavGraphHomeDirections.actionGlobalStationDetailsFragment(stationId,
                scrollToSpotlight)

        /**
         * featuresFilterIds may be null, which is also the default. The array is forwarded as the
         * same reference.
         */
        fun actionGlobalStationListFragment(resetFilter: Boolean = false, featuresFilterIds:
            Array<String>? = null): NavDirections =
            NavGraphHomeDirections.actionGlobalStationListFragment(resetFilter, featuresFilterIds)

        /**
         * Both the receipt response and the reference id are required and forwarded unchanged.
         */
        fun actionGlobalStreetParkingReceiptFragment(data: ReceiptOrderStreetParkingResponse,
            referenceId: String): NavDirections =
            NavGraphHomeDirections.actionGlobalStreetParkingReceiptFragment(data, referenceId)

        /**
         * Both amounts are required BigDecimal values. insufficientBalanceData accepts any
         * Parcelable or null, and the cancel request key defaults to the string
         * "KEY_TOP_UP_CANCEL".
         */
        fun actionGlobalTopupFragment(
            amountTopup: BigDecimal,
            amountFuel: BigDecimal,
            source: TopupSource = TopupSource.DEFAULT,
            insufficientBalanceData: Parcelable? = null,
            topUpCancelRequestKey: String = "KEY_TOP_UP_CANCEL"
        ): NavDirections = NavGraphHomeDirections.actionGlobalTopupFragment(amountTopup, amountFuel,
                source,
                insufficientBalanceData, topUpCancelRequestKey)

        /**
         * errorMessage, referenceId and errorMeta are nullable but have no default, so a caller
         * must pass null explicitly. state defaults to TopupState.PENDING.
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
            NavGraphHomeDirections.actionGlobalTopupStatusBottomSheetDialogFragment(amount,
                errorMessage, referenceId, errorMeta, state, isPayTabFragment, source, isSetelOutage)

        /**
         * The amount is required and source defaults to VoucherSource.DEFAULT.
         */
        fun actionGlobalTopupVoucher(amount: BigDecimal, source: VoucherSource =
            VoucherSource.DEFAULT): NavDirections = NavGraphHomeDirections.actionGlobalTopupVoucher(amount, source)

        /**
         * This action takes no arguments, like the other parameterless global actions here.
         */
        fun actionGlobalUserPreferencesFragment(): NavDirections =
            NavGraphHomeDirections.actionGlobalUserPreferencesFragment()
    }
}
