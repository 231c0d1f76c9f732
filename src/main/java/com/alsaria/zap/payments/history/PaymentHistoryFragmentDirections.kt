/*
 * Exposes the app's global navigation actions to the payment history screen by forwarding each
 * call to NavGraphHomeDirections. Each function takes the arguments of one global action and
 * passes every one of them on, in the same order, to the function of the same name. It returns the
 * resulting NavDirections, for use with NavController.navigate. Nothing is stored, so calls can be
 * made in any order. Because every parameter is forwarded explicitly, the default values declared
 * here are the ones in effect for callers of this class, whatever defaults the delegate declares.
 */
package com.alsaria.zap.payments.history

import android.os.Parcelable

import androidx.navigation.NavDirections

import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.data.entity.SetelReceipt
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.ewallet.duitnow.ProxyCashTransferSession
import com.alsaria.zap.ewallet.model.TopupState
import com.alsaria.zap.inbox.InboxMessage
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.payments.AddCreditCardSource
import com.alsaria.zap.payments.addcard.AddEditCardStatus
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
 * The private constructor blocks instances, so every action is reached through the class name via
 * the companion object.
 */
class PaymentHistoryFragmentDirections private constructor() {
    companion object {
        fun actionGlobalOnboarding(): NavDirections =
            NavGraphHomeDirections.actionGlobalOnboarding()
        fun actionGlobalCafeMesra(isShowCatalogue: Boolean = false,
          subCategory: String? = null): NavDirections =
            NavGraphHomeDirections.actionGlobalCafeMesra(isShowCatalogue, subCategory)
        fun actionGlobalReceiptFragment(receipt: SetelReceipt): NavDirections =
            NavGraphHomeDirections.actionGlobalReceiptFragment(receipt)
        fun actionGlobalRegistrationAlroVio(source: String): NavDirections =
            NavGraphHomeDirections.actionGlobalRegistrationAlroVio(source)
        /**
         * The Source type is nested in PaymentHistoryFragment and written fully qualified. Calling
         * with no arguments forwards Source.NONE and isSlideFromBottom = false.
         */
        fun actionGlobalPaymentHistoryFragment(source: com.alsaria.zap.payments.history.PaymentHistoryFragment.Source =
           com.alsaria.zap.payments.history.PaymentHistoryFragment.Source.NONE,
          isSlideFromBottom: Boolean = false): NavDirections =
            NavGraphHomeDirections.actionGlobalPaymentHistoryFragment(source, isSlideFromBottom)
        fun actionGlobalInboxDetailsFragment(inboxMessage: InboxMessage): NavDirections =
            NavGraphHomeDirections.actionGlobalInboxDetailsFragment(inboxMessage)
        /**
         * showStoreSelection and isFromHome are both Boolean, so a positional call that swaps them
         * still compiles. Named arguments keep them apart. The catalogueId default is forwarded
         * exactly as written.
         */
        fun actionGlobalDeliver2me(showStoreSelection: Boolean = false,
          trigger: StoreTriggerEventEnum = StoreTriggerEventEnum.SHOP_ONLY, isFromHome: Boolean =
          false, catalogueId: String = "\"\""): NavDirections =
            NavGraphHomeDirections.actionGlobalDeliver2me(showStoreSelection, trigger, isFromHome,
            catalogueId)
        /**
         * Both flags default to false, so actionGlobalPaymentMethods() forwards (false, false).
         */
        fun actionGlobalPaymentMethods(isOpenFromDeepLink: Boolean = false, slideFromBottom: Boolean
          = false): NavDirections =
            NavGraphHomeDirections.actionGlobalPaymentMethods(isOpenFromDeepLink, slideFromBottom)
        fun actionGlobalMembershipTierFragment(isFromLevelUp: Boolean = false): NavDirections =
            NavGraphHomeDirections.actionGlobalMembershipTierFragment(isFromLevelUp)
        /**
         * featuresFilterIds may be null and is null by default. It is forwarded unchanged
         * alongside resetFilter.
         */
        fun actionGlobalStationListFragment(resetFilter: Boolean = false, featuresFilterIds: Array<String>? = null): NavDirections =
            NavGraphHomeDirections.actionGlobalStationListFragment(resetFilter, featuresFilterIds)
        fun actionGlobalMesraSettingsFragment(): NavDirections =
            NavGraphHomeDirections.actionGlobalMesraSettingsFragment()
        /**
         * StreetParkingData has no default, so every caller must supply one.
         */
        fun actionGlobalParkingFreeBottomSheetFragment(streetParkingData: StreetParkingData):
          NavDirections =
           NavGraphHomeDirections.actionGlobalParkingFreeBottomSheetFragment(streetParkingData)
        /**
         * Unlike most flags in this class, scrollToSpotlight has no default, so the caller must
         * always choose true or false.
         */
        fun actionGlobalStationDetailsFragment(stationId: String, scrollToSpotlight: Boolean):
          NavDirections =
           NavGraphHomeDirections.actionGlobalStationDetailsFragment(stationId, scrollToSpotlight)
        fun actionGlobalCafeMesraOrderDetails(orderDetails: String, isFromDeeplink: Boolean =
          false): NavDirections =
           NavGraphHomeDirections.actionGlobalCafeMesraOrderDetails(orderDetails, isFromDeeplink)
        /**
         * descriptionResId is a required Int with no default. It is forwarded as given, with no
         * range check here.
         */
        fun actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId: Int):
          NavDirections =
          NavGraphHomeDirections.actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId)
        fun actionGlobalUserPreferencesFragment(): NavDirections =
            NavGraphHomeDirections.actionGlobalUserPreferencesFragment()
        fun actionGlobalParking(): NavDirections = NavGraphHomeDirections.actionGlobalParking()
        fun actionGlobalShopInCarOrderCollectionFragment(orderDtoJson: String): NavDirections =
            NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(orderDtoJson)
        fun actionGlobalShopInCarTutorialBottomSheetFragment(): NavDirections =
            NavGraphHomeDirections.actionGlobalShopInCarTutorialBottomSheetFragment()
        /**
         * stationId and orderId are both String? and placed next to each other, so passing them in
         * the wrong order still compiles. All four parameters are optional. With no arguments the
         * call forwards (null, null, false, false).
         */
        fun actionGlobalFuelPurchase(stationId: String? = null, orderId: String? = null,
          isErrorAfterDismiss: Boolean = false, isOneTapFuel: Boolean = false): NavDirections =
           NavGraphHomeDirections.actionGlobalFuelPurchase(stationId, orderId, isErrorAfterDismiss, isOneTapFuel)
        fun actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection: Boolean = false,
          isOneTapAutoEnable: Boolean = false): NavDirections =
          NavGraphHomeDirections.actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection, isOneTapAutoEnable)
        fun actionGlobalCashTopupGuideBottomSheetFragment(): NavDirections =
            NavGraphHomeDirections.actionGlobalCashTopupGuideBottomSheetFragment()
        /**
         * The receipt payload and referenceId have different types, so the compiler catches a swap
         * here.
         */
        fun actionGlobalStreetParkingReceiptFragment(data: ReceiptOrderStreetParkingResponse,
          referenceId: String): NavDirections =
          NavGraphHomeDirections.actionGlobalStreetParkingReceiptFragment(data, referenceId)
        fun actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod: CoolingPeriodDto):
          NavDirections =
          NavGraphHomeDirections.actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod)
        fun actionGlobalMiniAppAllServicesBottomSheetFragment(): NavDirections =
           NavGraphHomeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment()
        /**
         * addNewSessionRequestKey and extendSessionRequestKey are both required Strings placed
         * side by side. Swapping them compiles but hands each key to the other role.
         */
        fun actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData:
          StreetParkingData, parkingUserSession: ParkingUserSession, addNewSessionRequestKey: String,
          extendSessionRequestKey: String): NavDirections =
          NavGraphHomeDirections.actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData,
          parkingUserSession, addNewSessionRequestKey, extendSessionRequestKey)
        fun actionGlobalOutletUnavailable(): NavDirections =
            NavGraphHomeDirections.actionGlobalOutletUnavailable()
        /**
         * Both amounts are required BigDecimal values. insufficientBalanceData is typed only as
         * Parcelable, so any parcelable object or null is accepted. If topUpCancelRequestKey is
         * omitted, the literal "KEY_TOP_UP_CANCEL" is forwarded.
         */
        fun actionGlobalTopupFragment(amountTopup: BigDecimal, amountFuel: BigDecimal, source:
          com.alsaria.zap.payments.topup.TopupSource =
          com.alsaria.zap.payments.topup.TopupSource.DEFAULT, insufficientBalanceData: Parcelable? =
           null,
          topUpCancelRequestKey: String = "KEY_TOP_UP_CANCEL"): NavDirections =
          NavGraphHomeDirections.actionGlobalTopupFragment(amountTopup, amountFuel, source,
          insufficientBalanceData, topUpCancelRequestKey)
        /**
         * All six parameters are defaulted. A bare call forwards (PassThroughSource.HOME, false,
         * false, AddEditCardStatus.DEFAULT, null, null). The two fuel purchase types are nullable
         * and written fully qualified.
         */
        fun actionGlobalSelectPaymentMethodBottomSheetFragment(source: PassThroughSource =
         PassThroughSource.HOME, isCashWalletAdded: Boolean = false, isCashWalletSelected:
          Boolean = false, addEditCardStatus: AddEditCardStatus = AddEditCardStatus.DEFAULT,
          smartpayRestrictionStatus: com.alsaria.zap.fuel.purchase.SmartpayRestrictionStatus? =
            null, fuelSubsidyPaymentMethodRule:
          com.alsaria.zap.fuel.purchase.select.FuelSubsidyPaymentMethodRule? = null):
          NavDirections =
           NavGraphHomeDirections.actionGlobalSelectPaymentMethodBottomSheetFragment(source,
          isCashWalletAdded, isCashWalletSelected, addEditCardStatus, smartpayRestrictionStatus,
          fuelSubsidyPaymentMethodRule)
        /**
         * The receipt is a presentation model, not the SetelReceipt taken by
         * actionGlobalReceiptFragment. isFromHome defaults to false.
         */
        fun actionGlobalFuelCompleteFragment(receipt: ReceiptPresentationModel, isFromHome: Boolean =
           false): NavDirections =
           NavGraphHomeDirections.actionGlobalFuelCompleteFragment(receipt, isFromHome)
        /**
         * The transfer session is required and forwarded unchanged.
         */
        fun actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession:
          ProxyCashTransferSession): NavDirections =
          NavGraphHomeDirections.actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession)
        fun actionGlobalDuitnowId(): NavDirections =
            NavGraphHomeDirections.actionGlobalDuitnowId()
        fun actionGlobalPlacesFragment(initialInfo: PlaceScreenInitialInfo): NavDirections =
            NavGraphHomeDirections.actionGlobalPlacesFragment(initialInfo)
        /**
         * stationId is required, while fromOneTapFuel defaults to false.
         */
        fun actionGlobalSafetyReminderBottomSheetDialogFragment(stationId: String, fromOneTapFuel:
          Boolean = false): NavDirections =
           NavGraphHomeDirections.actionGlobalSafetyReminderBottomSheetDialogFragment(stationId, fromOneTapFuel)
        /**
         * amount is required, and source falls back to VoucherSource.DEFAULT.
         */
        fun actionGlobalTopupVoucher(amount: BigDecimal, source: VoucherSource =
          VoucherSource.DEFAULT): NavDirections =
            NavGraphHomeDirections.actionGlobalTopupVoucher(amount, source)
        /**
         * errorMessage, referenceId and errorMeta are nullable but have no defaults, so callers
         * must pass them, even as explicit nulls. For example, a call with (amount, null, null,
         * null) also forwards state = TopupState.PENDING, isPayTabFragment = false, source =
         * TopupSource.DEFAULT and isSetelOutage = false.
         */
        fun actionGlobalTopupStatusBottomSheetDialogFragment(amount: BigDecimal, errorMessage: String?,
          referenceId: String?, errorMeta: TransactionDto.PaymentErrorMeta?, state: TopupState =
          TopupState.PENDING, isPayTabFragment: Boolean = false, source:
          com.alsaria.zap.payments.topup.TopupSource =
          com.alsaria.zap.payments.topup.TopupSource.DEFAULT, isSetelOutage: Boolean = false):
          NavDirections =
          NavGraphHomeDirections.actionGlobalTopupStatusBottomSheetDialogFragment(amount, errorMessage,
          referenceId, errorMeta, state, isPayTabFragment, source, isSetelOutage)
        /**
         * The source default here is AddCreditCardSource.REVALIDATE_CARD, while the bottom-sheet
         * variant below defaults to a PassThroughSource. The two revalidation actions therefore
         * take different source types for the same PaymentMethod.
         */
        fun actionGlobalRevalidateCreditCardFragment(creditCard: PaymentMethod, isShowSnackbar:
          Boolean = false, source: AddCreditCardSource =
          AddCreditCardSource.REVALIDATE_CARD): NavDirections =
          NavGraphHomeDirections.actionGlobalRevalidateCreditCardFragment(creditCard, isShowSnackbar, source)
        /**
         * isTransferRestriction defaults to false, so a bare call forwards false.
         */
        fun actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction: Boolean = false):
          NavDirections =
          NavGraphHomeDirections.actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction)
        fun actionGlobalProxyCashTransferFragment(): NavDirections =
            NavGraphHomeDirections.actionGlobalProxyCashTransferFragment()
        /**
         * Takes the same required PaymentMethod as actionGlobalRevalidateCreditCardFragment, but
         * without the snackbar flag. The source defaults to PassThroughSource.DEFAULT.
         */
        fun actionGlobalRevalidateCardBottomSheetFragment(creditCard: PaymentMethod, source:
          PassThroughSource = PassThroughSource.DEFAULT): NavDirections =
           NavGraphHomeDirections.actionGlobalRevalidateCardBottomSheetFragment(creditCard, source)
    }
}
