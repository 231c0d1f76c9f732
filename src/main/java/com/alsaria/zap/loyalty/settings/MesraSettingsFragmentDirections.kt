/*
 * Exposes a set of global navigation actions as plain functions, each of which builds a
 * NavDirections object for a NavController to navigate with. None of the functions builds anything
 * itself. Each one forwards its arguments unchanged, in the order received, to the function of the
 * same name on NavGraphHomeDirections, and returns that result. Default argument values are
 * declared here, so a caller who leaves out an argument gets this file's default, whatever the
 * graph-level function declares. No state is held, and the functions can be called in any order.
 */
package com.alsaria.zap.loyalty.settings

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
 * The private constructor blocks instances, and all members live in the companion object, so every
 * call takes the form MesraSettingsFragmentDirections.actionGlobalX(...).
 */
class MesraSettingsFragmentDirections private constructor() {
    public companion object {
        /**
         * With no arguments, this forwards isShowCatalogue = false and subCategory = null.
         */
        public fun actionGlobalCafeMesra(isShowCatalogue: Boolean = false,
                subCategory: String? = null): NavDirections =
                NavGraphHomeDirections.actionGlobalCafeMesra(isShowCatalogue, subCategory)

        /**
         * orderDetails is a required String and is passed through without being read here; only
         * the deeplink flag has a default.
         */
        public fun actionGlobalCafeMesraOrderDetails(orderDetails: String,
                isFromDeeplink: Boolean = false): NavDirections =
                NavGraphHomeDirections.actionGlobalCafeMesraOrderDetails(orderDetails,
                        isFromDeeplink)

        /**
         * Takes no arguments, so every call returns directions with no arguments.
         */
        public fun actionGlobalCashTopupGuideBottomSheetFragment(): NavDirections =
                NavGraphHomeDirections.actionGlobalCashTopupGuideBottomSheetFragment()

        /**
         * The CoolingPeriodDto is required and handed over as given; this function does not look
         * at its contents.
         */
        public fun actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod: CoolingPeriodDto):
                NavDirections = NavGraphHomeDirections.actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod)

        /**
         * The catalogueId default is a two-character string made of two quote marks, not an empty
         * string, so a call that omits it sends those two characters. trigger defaults to
         * StoreTriggerEventEnum.SHOP_ONLY, and both flags default to false.
         */
        public fun actionGlobalDeliver2me(showStoreSelection: Boolean = false, trigger: StoreTriggerEventEnum
                = StoreTriggerEventEnum.SHOP_ONLY, isFromHome: Boolean = false, catalogueId: String =
                "\"\"") : NavDirections = NavGraphHomeDirections.actionGlobalDeliver2me(showStoreSelection,
                trigger, isFromHome, catalogueId)

        public fun actionGlobalDuitnowId(): NavDirections =
                NavGraphHomeDirections.actionGlobalDuitnowId()

        /**
         * isTransferRestriction defaults to false, so a bare call forwards false.
         */
        public fun actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction: Boolean = false):
                NavDirections = NavGraphHomeDirections.actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction)

        /**
         * The receipt model is required, while isFromHome defaults to false.
         */
        public fun actionGlobalFuelCompleteFragment(receipt: ReceiptPresentationModel,
                isFromHome: Boolean = false): NavDirections =
                NavGraphHomeDirections.actionGlobalFuelCompleteFragment(receipt, isFromHome)

        /**
         * All four arguments are optional, so a bare call forwards null, null, false and false, in
         * that order.
         */
        public fun actionGlobalFuelPurchase(stationId: String? = null, orderId: String? = null,
                isErrorAfterDismiss: Boolean = false, isOneTapFuel: Boolean = false) :
                NavDirections = NavGraphHomeDirections.actionGlobalFuelPurchase(stationId,
                orderId, isErrorAfterDismiss, isOneTapFuel)

        /**
         * The InboxMessage is required and forwarded as is.
         */
        public fun actionGlobalInboxDetailsFragment(inboxMessage: InboxMessage): NavDirections =
                NavGraphHomeDirections.actionGlobalInboxDetailsFragment(inboxMessage)

        /**
         * isFromLevelUp defaults to false.
         */
        public fun actionGlobalMembershipTierFragment(isFromLevelUp: Boolean = false):
                NavDirections =
                NavGraphHomeDirections.actionGlobalMembershipTierFragment(isFromLevelUp)

        public fun actionGlobalMesraSettingsFragment(): NavDirections =
                NavGraphHomeDirections.actionGlobalMesraSettingsFragment()

        public fun actionGlobalMiniAppAllServicesBottomSheetFragment(): NavDirections =
                NavGraphHomeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment()

        public fun actionGlobalOnboarding(): NavDirections =
                NavGraphHomeDirections.actionGlobalOnboarding()

        /**
         * Both flags default to false, so a bare call forwards false and false.
         */
        public fun actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection: Boolean = false,
                isOneTapAutoEnable: Boolean = false): NavDirections =
                NavGraphHomeDirections.actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection,
                        isOneTapAutoEnable)

        public fun actionGlobalOutletUnavailable(): NavDirections =
                NavGraphHomeDirections.actionGlobalOutletUnavailable()

        public fun actionGlobalParking(): NavDirections =
                NavGraphHomeDirections.actionGlobalParking()

        /**
         * Requires a StreetParkingData value and adds no other argument.
         */
        public fun actionGlobalParkingFreeBottomSheetFragment(streetParkingData: StreetParkingData):
                NavDirections =
                NavGraphHomeDirections.actionGlobalParkingFreeBottomSheetFragment(streetParkingData)

        /**
         * All four arguments are required. The two key strings are forwarded in the order addNew
         * and then extend, and nothing here checks that they differ.
         */
        public fun actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData:
                StreetParkingData, parkingUserSession: ParkingUserSession, addNewSessionRequestKey:
                String, extendSessionRequestKey: String): NavDirections =
                NavGraphHomeDirections.actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData,
                        parkingUserSession, addNewSessionRequestKey, extendSessionRequestKey)

        /**
         * descriptionResId is a plain Int with no annotation here, so any Int value is accepted
         * and forwarded.
         */
        public fun actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId:
                Int): NavDirections =
                NavGraphHomeDirections.actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId)

        /**
         * source defaults to PaymentHistoryFragment.Source.NONE and isSlideFromBottom to false.
         */
        public fun actionGlobalPaymentHistoryFragment(source: PaymentHistoryFragment.Source =
                PaymentHistoryFragment.Source.NONE, isSlideFromBottom: Boolean = false) :
                NavDirections = NavGraphHomeDirections.actionGlobalPaymentHistoryFragment(source,
                isSlideFromBottom)

        /**
         * Both flags default to false. They are passed positionally, so swapping them here would
         * swap their meaning at the destination.
         */
        public fun actionGlobalPaymentMethods(isOpenFromDeepLink: Boolean = false, slideFromBottom: Boolean =
                false) : NavDirections = NavGraphHomeDirections.actionGlobalPaymentMethods(isOpenFromDeepLink,
                slideFromBottom)

        /**
         * Requires a PlaceScreenInitialInfo and forwards it unchanged.
         */
        public fun actionGlobalPlacesFragment(initialInfo: PlaceScreenInitialInfo):
                NavDirections =
                NavGraphHomeDirections.actionGlobalPlacesFragment(initialInfo)

        public fun actionGlobalProxyCashTransferFragment(): NavDirections =
                NavGraphHomeDirections.actionGlobalProxyCashTransferFragment()

        /**
         * The transfer session is required and handed over as given.
         */
        public fun actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession:
                ProxyCashTransferSession): NavDirections =
                NavGraphHomeDirections.actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession)

        public fun actionGlobalReceiptFragment(receipt: SetelReceipt): NavDirections =
                NavGraphHomeDirections.actionGlobalReceiptFragment(receipt)

        /**
         * source is a required free-form String, and it is not checked here.
         */
        public fun actionGlobalRegistrationAlroVio(source: String): NavDirections =
                NavGraphHomeDirections.actionGlobalRegistrationAlroVio(source)

        /**
         * source defaults to PassThroughSource.DEFAULT, while the payment-method picker below
         * defaults to PassThroughSource.HOME.
         */
        public fun actionGlobalRevalidateCardBottomSheetFragment(creditCard: PaymentMethod,
                source: PassThroughSource = PassThroughSource.DEFAULT) : NavDirections =
                NavGraphHomeDirections.actionGlobalRevalidateCardBottomSheetFragment(creditCard, source)

        /**
         * source defaults to AddCreditCardSource.REVALIDATE_CARD and isShowSnackbar to false, so
         * only the card is required.
         */
        public fun actionGlobalRevalidateCreditCardFragment(creditCard: PaymentMethod, isShowSnackbar: Boolean =
                false, source: AddCreditCardSource = AddCreditCardSource.REVALIDATE_CARD) : NavDirections =
                NavGraphHomeDirections.actionGlobalRevalidateCreditCardFragment(creditCard, isShowSnackbar, source)

        /**
         * stationId is required, and fromOneTapFuel defaults to false.
         */
        public fun actionGlobalSafetyReminderBottomSheetDialogFragment(stationId: String,
                fromOneTapFuel: Boolean = false) : NavDirections =
                NavGraphHomeDirections.actionGlobalSafetyReminderBottomSheetDialogFragment(stationId,
                        fromOneTapFuel)

        /**
         * Six optional arguments are forwarded positionally. A bare call passes HOME, false,
         * false, AddEditCardStatus.DEFAULT, null and null, so the two nullable rule and
         * restriction values stay unset unless a caller supplies them.
         */
        public fun actionGlobalSelectPaymentMethodBottomSheetFragment(source: PassThroughSource =
                PassThroughSource.HOME, isCashWalletAdded: Boolean = false, isCashWalletSelected: Boolean = false,
                addEditCardStatus: AddEditCardStatus = AddEditCardStatus.DEFAULT, smartpayRestrictionStatus:
                SmartpayRestrictionStatus? = null, fuelSubsidyPaymentMethodRule: FuelSubsidyPaymentMethodRule? = null) :
                NavDirections =
                NavGraphHomeDirections.actionGlobalSelectPaymentMethodBottomSheetFragment(source, isCashWalletAdded,
                        isCashWalletSelected, addEditCardStatus, smartpayRestrictionStatus, fuelSubsidyPaymentMethodRule)

        /**
         * orderDtoJson is forwarded as raw text and is not parsed or validated here.
         */
        public fun actionGlobalShopInCarOrderCollectionFragment(orderDtoJson: String):
                NavDirections =
                NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(orderDtoJson)

        public fun actionGlobalShopInCarTutorialBottomSheetFragment(): NavDirections =
                NavGraphHomeDirections.actionGlobalShopInCarTutorialBottomSheetFragment()

        /**
         * scrollToSpotlight has no default, unlike most flags in this object, so every caller must
         * choose true or false.
         */
        public fun actionGlobalStationDetailsFragment(stationId: String, scrollToSpotlight: Boolean) :
                NavDirections = NavGraphHomeDirections.actionGlobalStationDetailsFragment(stationId,
                scrollToSpotlight)

        /**
         * resetFilter defaults to false and featuresFilterIds to null, so omitting both forwards
         * no filter ids.
         */
        public fun actionGlobalStationListFragment(resetFilter: Boolean = false, featuresFilterIds:
                Array<String>? = null) : NavDirections =
                NavGraphHomeDirections.actionGlobalStationListFragment(resetFilter, featuresFilterIds)

        /**
         * Both the parking receipt response and referenceId are required.
         */
        public fun actionGlobalStreetParkingReceiptFragment(data: ReceiptOrderStreetParkingResponse,
                referenceId: String) : NavDirections =
                NavGraphHomeDirections.actionGlobalStreetParkingReceiptFragment(data, referenceId)

        /**
         * Both BigDecimal amounts are required. insufficientBalanceData takes any Parcelable or
         * null. topUpCancelRequestKey defaults to "KEY_TOP_UP_CANCEL", so a caller that waits for
         * the cancel result has to use the same key it passed, or that default.
         */
        public fun actionGlobalTopupFragment(amountTopup: BigDecimal, amountFuel: BigDecimal, source: TopupSource = TopupSource.DEFAULT, insufficientBalanceData: Parcelable? = null, topUpCancelRequestKey: String = "KEY_TOP_UP_CANCEL") : NavDirections =
            NavGraphHomeDirections.actionGlobalTopupFragment(amountTopup, amountFuel, source, insufficientBalanceData, topUpCancelRequestKey)

        /**
         * errorMessage, referenceId and errorMeta are nullable but have no defaults, so callers
         * must pass them, even as null. state defaults to TopupState.PENDING, source to
         * TopupSource.DEFAULT, and both flags to false.
         */
        public fun actionGlobalTopupStatusBottomSheetDialogFragment(amount: BigDecimal,
                errorMessage: String?, referenceId: String?, errorMeta: TransactionDto.PaymentErrorMeta?, state:
                TopupState = TopupState.PENDING, isPayTabFragment: Boolean = false, source: TopupSource =
                TopupSource.DEFAULT, isSetelOutage: Boolean = false) : NavDirections =
                NavGraphHomeDirections.actionGlobalTopupStatusBottomSheetDialogFragment(amount,
                        errorMessage, referenceId, errorMeta, state, isPayTabFragment, source,
                        isSetelOutage)

        /**
         * Only the amount is required, and source defaults to VoucherSource.DEFAULT.
         */
        public fun actionGlobalTopupVoucher(amount: BigDecimal, source: VoucherSource =
                VoucherSource.DEFAULT) : NavDirections =
                NavGraphHomeDirections.actionGlobalTopupVoucher(amount, source)

        /**
         * Takes no arguments and forwards the bare call.
         */
        public fun actionGlobalUserPreferencesFragment(): NavDirections =
                NavGraphHomeDirections.actionGlobalUserPreferencesFragment()
    }
}
