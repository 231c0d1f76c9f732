/*
 * Exposes, for the appearance settings screen, the app-wide navigation actions by forwarding each
 * call to NavGraphHomeDirections. Every function takes the destination's arguments and fills in
 * any omitted ones with its own default values. It then passes them in the same order to the
 * matching NavGraphHomeDirections function and returns that result unchanged. No state is kept, so
 * calls can be made in any order, and callers reach the functions through the companion object
 * because the class itself cannot be instantiated.
 */
package com.alsaria.zap.settings.appearance

import android.os.Parcelable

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
 * The private constructor leaves the companion as the only entry point; nothing here needs an
 * instance.
 */
class AppearanceFragmentDirections private constructor() {
    companion object {
        /**
         * Every function body follows this pattern: an expression body whose return type is
         * inferred from the NavGraphHomeDirections call, so a change to that return type flows
         * through without edits here. With no arguments this forwards isShowCatalogue = false and
         * subCategory = null.
         */
        fun actionGlobalCafeMesra(isShowCatalogue: Boolean=false, subCategory: String?=null) = NavGraphHomeDirections.actionGlobalCafeMesra(isShowCatalogue, subCategory)

        /**
         * orderDetails is a required String; only isFromDeeplink may be omitted, and it defaults
         * to false.
         */
        fun actionGlobalCafeMesraOrderDetails(orderDetails: String, isFromDeeplink: Boolean=false) = NavGraphHomeDirections.actionGlobalCafeMesraOrderDetails(orderDetails, isFromDeeplink)

        fun actionGlobalCashTopupGuideBottomSheetFragment() = NavGraphHomeDirections.actionGlobalCashTopupGuideBottomSheetFragment()

        /**
         * The cooling-period object is passed through as given, and the non-null type keeps
         * callers from passing null.
         */
        fun actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod: CoolingPeriodDto) = NavGraphHomeDirections.actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod)

        /**
         * Defaults resolve here, so a bare call forwards false, StoreTriggerEventEnum.SHOP_ONLY,
         * false and a catalogueId made of two double-quote characters, which is a two-character
         * string rather than an empty one.
         */
        fun actionGlobalDeliver2me(showStoreSelection: Boolean=false, trigger: StoreTriggerEventEnum=StoreTriggerEventEnum.SHOP_ONLY, isFromHome: Boolean=false, catalogueId: String="\"\"") = NavGraphHomeDirections.actionGlobalDeliver2me(showStoreSelection, trigger, isFromHome, catalogueId)

        fun actionGlobalDuitnowId() = NavGraphHomeDirections.actionGlobalDuitnowId()

        fun actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction: Boolean=false) = NavGraphHomeDirections.actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction)

        fun actionGlobalFuelCompleteFragment(receipt: ReceiptPresentationModel, isFromHome: Boolean=false) = NavGraphHomeDirections.actionGlobalFuelCompleteFragment(receipt, isFromHome)

        /**
         * Every parameter has a default, so actionGlobalFuelPurchase() forwards null station and
         * order ids and false for both flags. The order must stay stationId, orderId,
         * isErrorAfterDismiss, isOneTapFuel, because the call is positional.
         */
        fun actionGlobalFuelPurchase(
            stationId: String? = null,
            orderId: String? = null,
            isErrorAfterDismiss: Boolean = false,
            isOneTapFuel: Boolean = false,
        ) = NavGraphHomeDirections.actionGlobalFuelPurchase(stationId, orderId, isErrorAfterDismiss, isOneTapFuel)

        fun actionGlobalInboxDetailsFragment(inboxMessage: InboxMessage) = NavGraphHomeDirections.actionGlobalInboxDetailsFragment(inboxMessage)

        fun actionGlobalMembershipTierFragment(isFromLevelUp: Boolean=false) = NavGraphHomeDirections.actionGlobalMembershipTierFragment(isFromLevelUp)

        fun actionGlobalMesraSettingsFragment() = NavGraphHomeDirections.actionGlobalMesraSettingsFragment()

        fun actionGlobalMiniAppAllServicesBottomSheetFragment() = NavGraphHomeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment()

        fun actionGlobalOnboarding() = NavGraphHomeDirections.actionGlobalOnboarding()

        fun actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection: Boolean=false, isOneTapAutoEnable: Boolean=false) = NavGraphHomeDirections.actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection, isOneTapAutoEnable)

        fun actionGlobalOutletUnavailable() = NavGraphHomeDirections.actionGlobalOutletUnavailable()

        fun actionGlobalParking() = NavGraphHomeDirections.actionGlobalParking()

        fun actionGlobalParkingFreeBottomSheetFragment(streetParkingData: StreetParkingData) = NavGraphHomeDirections.actionGlobalParkingFreeBottomSheetFragment(streetParkingData)

        /**
         * None of the four arguments has a default. The two request-key strings are handed on
         * unchanged, so the caller decides which keys the destination receives.
         */
        fun actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(
            streetParkingData: StreetParkingData,
            parkingUserSession: ParkingUserSession,
            addNewSessionRequestKey: String,
            extendSessionRequestKey: String,
        ) = NavGraphHomeDirections.actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData, parkingUserSession, addNewSessionRequestKey, extendSessionRequestKey)

        /**
         * descriptionResId is a plain Int and is forwarded without any check here.
         */
        fun actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId: Int) = NavGraphHomeDirections.actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId)

        /**
         * With no arguments the source is PaymentHistoryFragment.Source.NONE and isSlideFromBottom
         * is false.
         */
        fun actionGlobalPaymentHistoryFragment(source: PaymentHistoryFragment.Source=PaymentHistoryFragment.Source.NONE, isSlideFromBottom: Boolean=false) = NavGraphHomeDirections.actionGlobalPaymentHistoryFragment(source, isSlideFromBottom)

        fun actionGlobalPaymentMethods(isOpenFromDeepLink: Boolean=false, slideFromBottom: Boolean=false) = NavGraphHomeDirections.actionGlobalPaymentMethods(isOpenFromDeepLink, slideFromBottom)

        fun actionGlobalPlacesFragment(initialInfo: PlaceScreenInitialInfo) = NavGraphHomeDirections.actionGlobalPlacesFragment(initialInfo)

        fun actionGlobalProxyCashTransferFragment() = NavGraphHomeDirections.actionGlobalProxyCashTransferFragment()

        fun actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession: ProxyCashTransferSession) = NavGraphHomeDirections.actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession)

        fun actionGlobalReceiptFragment(receipt: SetelReceipt) = NavGraphHomeDirections.actionGlobalReceiptFragment(receipt)

        fun actionGlobalRegistrationAlroVio(source: String) = NavGraphHomeDirections.actionGlobalRegistrationAlroVio(source)

        /**
         * This revalidation route defaults source to PassThroughSource.DEFAULT, while the next one
         * defaults to AddCreditCardSource.REVALIDATE_CARD. The two source types differ, so values
         * cannot be swapped between them.
         */
        fun actionGlobalRevalidateCardBottomSheetFragment(creditCard: PaymentMethod, source: PassThroughSource=PassThroughSource.DEFAULT) = NavGraphHomeDirections.actionGlobalRevalidateCardBottomSheetFragment(creditCard, source)

        fun actionGlobalRevalidateCreditCardFragment(creditCard: PaymentMethod, isShowSnackbar: Boolean=false, source: AddCreditCardSource=AddCreditCardSource.REVALIDATE_CARD) = NavGraphHomeDirections.actionGlobalRevalidateCreditCardFragment(creditCard, isShowSnackbar, source)

        fun actionGlobalSafetyReminderBottomSheetDialogFragment(stationId: String, fromOneTapFuel: Boolean=false) = NavGraphHomeDirections.actionGlobalSafetyReminderBottomSheetDialogFragment(stationId, fromOneTapFuel)

        /**
         * All six parameters have defaults, and the rule and restriction status default to null. A
         * caller naming only isCashWalletAdded = true still forwards PassThroughSource.HOME,
         * false, AddEditCardStatus.DEFAULT, null and null for the rest.
         */
        fun actionGlobalSelectPaymentMethodBottomSheetFragment(
            source: PassThroughSource = PassThroughSource.HOME,
            isCashWalletAdded: Boolean = false,
            isCashWalletSelected: Boolean = false,
            addEditCardStatus: AddEditCardStatus = AddEditCardStatus.DEFAULT,
            smartpayRestrictionStatus: SmartpayRestrictionStatus? = null,
            fuelSubsidyPaymentMethodRule: FuelSubsidyPaymentMethodRule? = null,
        ) = NavGraphHomeDirections.actionGlobalSelectPaymentMethodBottomSheetFragment(
            source,
            isCashWalletAdded,
            isCashWalletSelected,
            addEditCardStatus,
            smartpayRestrictionStatus,
            fuelSubsidyPaymentMethodRule,
        )

        fun actionGlobalShopInCarOrderCollectionFragment(orderDtoJson: String) = NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(orderDtoJson)

        fun actionGlobalShopInCarTutorialBottomSheetFragment() = NavGraphHomeDirections.actionGlobalShopInCarTutorialBottomSheetFragment()

        /**
         * Unlike most flags here, scrollToSpotlight has no default, so every caller must pass it.
         */
        fun actionGlobalStationDetailsFragment(stationId: String, scrollToSpotlight: Boolean) = NavGraphHomeDirections.actionGlobalStationDetailsFragment(stationId, scrollToSpotlight)

        /**
         * The array reference, or null, is forwarded as is, and resetFilter defaults to false.
         */
        fun actionGlobalStationListFragment(resetFilter: Boolean=false, featuresFilterIds: Array<String>?=null) = NavGraphHomeDirections.actionGlobalStationListFragment(resetFilter, featuresFilterIds)

        fun actionGlobalStreetParkingReceiptFragment(data: ReceiptOrderStreetParkingResponse, referenceId: String) = NavGraphHomeDirections.actionGlobalStreetParkingReceiptFragment(data, referenceId)

        /**
         * Both amounts are required BigDecimal values. A call with just the two amounts forwards
         * TopupSource.DEFAULT, a null insufficientBalanceData and the request key
         * "KEY_TOP_UP_CANCEL". insufficientBalanceData is typed only as Parcelable, so any
         * parcelable object type-checks here.
         */
        fun actionGlobalTopupFragment(amountTopup: BigDecimal, amountFuel: BigDecimal, source: TopupSource=TopupSource.DEFAULT, insufficientBalanceData: Parcelable?=null, topUpCancelRequestKey: String="KEY_TOP_UP_CANCEL") = NavGraphHomeDirections.actionGlobalTopupFragment(amountTopup, amountFuel, source, insufficientBalanceData, topUpCancelRequestKey)

        /**
         * errorMessage, referenceId and errorMeta are nullable but have no defaults, so callers
         * must pass them, even as null. The last four fall back to TopupState.PENDING, false,
         * TopupSource.DEFAULT and false.
         */
        fun actionGlobalTopupStatusBottomSheetDialogFragment(amount: BigDecimal, errorMessage: String?, referenceId: String?, errorMeta: TransactionDto.PaymentErrorMeta?, state: TopupState=TopupState.PENDING, isPayTabFragment: Boolean=false, source: TopupSource=TopupSource.DEFAULT, isSetelOutage: Boolean=false) = NavGraphHomeDirections.actionGlobalTopupStatusBottomSheetDialogFragment(amount, errorMessage, referenceId, errorMeta, state, isPayTabFragment, source, isSetelOutage)

        /**
         * amount is required; source defaults to VoucherSource.DEFAULT.
         */
        fun actionGlobalTopupVoucher(amount: BigDecimal, source: VoucherSource=VoucherSource.DEFAULT) = NavGraphHomeDirections.actionGlobalTopupVoucher(amount, source)

        fun actionGlobalUserPreferencesFragment() = NavGraphHomeDirections.actionGlobalUserPreferencesFragment()
    }
}
