/*
 * Exposes the navigation actions reachable from the cash top-up guide bottom sheet as factory
 * functions that each return a NavDirections. Each function forwards its arguments unchanged, in
 * the same order, to the same-named function on NavGraphHomeDirections, so the destination and
 * argument bundle come from there. This class adds only its own default parameter values. It holds
 * no state and its functions can be called in any order; the caller hands the returned
 * NavDirections to a NavController to navigate.
 */
package com.alsaria.zap.payments.topup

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
 * The private constructor allows no instances, so every action is reached through the companion
 * object only.
 */
class CashTopupGuideBottomSheetFragmentDirections private constructor() {
    companion object {
        /**
         * With no arguments this forwards false and null, so the catalogue flag is off and no
         * sub-category is chosen.
         */
        fun actionGlobalCafeMesra(isShowCatalogue: Boolean = false, subCategory: String? = null): NavDirections = NavGraphHomeDirections.actionGlobalCafeMesra(isShowCatalogue, subCategory)
    
        fun actionGlobalCafeMesraOrderDetails(orderDetails: String, isFromDeeplink: Boolean = false): NavDirections = NavGraphHomeDirections.actionGlobalCafeMesraOrderDetails(orderDetails, isFromDeeplink)
    
        /**
         * Returns a direction to the same cash top-up guide sheet this class is named for, with no
         * arguments to pass.
         */
        fun actionGlobalCashTopupGuideBottomSheetFragment(): NavDirections = NavGraphHomeDirections.actionGlobalCashTopupGuideBottomSheetFragment()
    
        /**
         * The cooling period has no default, so a caller must already hold a CoolingPeriodDto
         * before it can build this direction.
         */
        fun actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod: CoolingPeriodDto): NavDirections = NavGraphHomeDirections.actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod)
    
        /**
         * The catalogueId default is a two-character string of double-quote marks, not an empty
         * string, and it is forwarded as is. A check such as isEmpty on the receiving side would
         * therefore see a value. The trigger defaults to SHOP_ONLY and both flags default to
         * false.
         */
        fun actionGlobalDeliver2me(showStoreSelection: Boolean = false, trigger: StoreTriggerEventEnum = StoreTriggerEventEnum.SHOP_ONLY, isFromHome: Boolean = false, catalogueId: String = "\"\""): NavDirections = NavGraphHomeDirections.actionGlobalDeliver2me(showStoreSelection, trigger, isFromHome, catalogueId)
    
        fun actionGlobalDuitnowId(): NavDirections = NavGraphHomeDirections.actionGlobalDuitnowId()
    
        /**
         * Defaults to false when the caller gives no restriction kind.
         */
        fun actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction: Boolean = false): NavDirections = NavGraphHomeDirections.actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction)
    
        /**
         * The receipt is required while isFromHome defaults to false.
         */
        fun actionGlobalFuelCompleteFragment(receipt: ReceiptPresentationModel, isFromHome: Boolean = false): NavDirections = NavGraphHomeDirections.actionGlobalFuelCompleteFragment(receipt, isFromHome)
    
        /**
         * All four parameters are optional, so a bare call forwards two null ids and two false
         * flags.
         */
        fun actionGlobalFuelPurchase(stationId: String? = null, orderId: String? = null, isErrorAfterDismiss: Boolean = false, isOneTapFuel: Boolean = false): NavDirections = NavGraphHomeDirections.actionGlobalFuelPurchase(stationId, orderId, isErrorAfterDismiss, isOneTapFuel)
    
        fun actionGlobalInboxDetailsFragment(inboxMessage: InboxMessage): NavDirections = NavGraphHomeDirections.actionGlobalInboxDetailsFragment(inboxMessage)
    
        fun actionGlobalMembershipTierFragment(isFromLevelUp: Boolean = false): NavDirections = NavGraphHomeDirections.actionGlobalMembershipTierFragment(isFromLevelUp)
    
        fun actionGlobalMesraSettingsFragment(): NavDirections = NavGraphHomeDirections.actionGlobalMesraSettingsFragment()
    
        fun actionGlobalMiniAppAllServicesBottomSheetFragment(): NavDirections = NavGraphHomeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment()
    
        fun actionGlobalOnboarding(): NavDirections = NavGraphHomeDirections.actionGlobalOnboarding()
    
        fun actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection: Boolean = false, isOneTapAutoEnable: Boolean = false): NavDirections = NavGraphHomeDirections.actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection, isOneTapAutoEnable)
    
        fun actionGlobalOutletUnavailable(): NavDirections = NavGraphHomeDirections.actionGlobalOutletUnavailable()
    
        fun actionGlobalParking(): NavDirections = NavGraphHomeDirections.actionGlobalParking()
    
        fun actionGlobalParkingFreeBottomSheetFragment(streetParkingData: StreetParkingData): NavDirections = NavGraphHomeDirections.actionGlobalParkingFreeBottomSheetFragment(streetParkingData)
    
        /**
         * All four arguments are required. The two request-key strings are passed through
         * unchanged, and nothing here checks that they differ.
         */
        fun actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData: StreetParkingData, parkingUserSession: ParkingUserSession, addNewSessionRequestKey: String, extendSessionRequestKey: String): NavDirections = NavGraphHomeDirections.actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData, parkingUserSession, addNewSessionRequestKey, extendSessionRequestKey)
    
        /**
         * The description is a raw Int resource id forwarded without any check here that it refers
         * to an existing resource.
         */
        fun actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId: Int): NavDirections = NavGraphHomeDirections.actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId)
    
        /**
         * Defaults to Source.NONE with no slide-from-bottom animation flag set.
         */
        fun actionGlobalPaymentHistoryFragment(source: PaymentHistoryFragment.Source = PaymentHistoryFragment.Source.NONE, isSlideFromBottom: Boolean = false): NavDirections = NavGraphHomeDirections.actionGlobalPaymentHistoryFragment(source, isSlideFromBottom)
    
        fun actionGlobalPaymentMethods(isOpenFromDeepLink: Boolean = false, slideFromBottom: Boolean = false): NavDirections = NavGraphHomeDirections.actionGlobalPaymentMethods(isOpenFromDeepLink, slideFromBottom)
    
        fun actionGlobalPlacesFragment(initialInfo: PlaceScreenInitialInfo): NavDirections = NavGraphHomeDirections.actionGlobalPlacesFragment(initialInfo)
    
        fun actionGlobalProxyCashTransferFragment(): NavDirections = NavGraphHomeDirections.actionGlobalProxyCashTransferFragment()
    
        fun actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession: ProxyCashTransferSession): NavDirections = NavGraphHomeDirections.actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession)
    
        fun actionGlobalReceiptFragment(receipt: SetelReceipt): NavDirections = NavGraphHomeDirections.actionGlobalReceiptFragment(receipt)
    
        fun actionGlobalRegistrationAlroVio(source: String): NavDirections = NavGraphHomeDirections.actionGlobalRegistrationAlroVio(source)
    
        /**
         * The source here defaults to PassThroughSource.DEFAULT, whereas the payment-method
         * selector below defaults to HOME. Callers relying on defaults get different sources for
         * the two actions.
         */
        fun actionGlobalRevalidateCardBottomSheetFragment(creditCard: PaymentMethod, source: PassThroughSource = PassThroughSource.DEFAULT): NavDirections = NavGraphHomeDirections.actionGlobalRevalidateCardBottomSheetFragment(creditCard, source)
    
        /**
         * Only the card is required. The snackbar flag defaults to false and the source defaults
         * to REVALIDATE_CARD.
         */
        fun actionGlobalRevalidateCreditCardFragment(creditCard: PaymentMethod, isShowSnackbar: Boolean = false, source: AddCreditCardSource = AddCreditCardSource.REVALIDATE_CARD): NavDirections = NavGraphHomeDirections.actionGlobalRevalidateCreditCardFragment(creditCard, isShowSnackbar, source)
    
        fun actionGlobalSafetyReminderBottomSheetDialogFragment(stationId: String, fromOneTapFuel: Boolean = false): NavDirections = NavGraphHomeDirections.actionGlobalSafetyReminderBottomSheetDialogFragment(stationId, fromOneTapFuel)
    
        /**
         * All six parameters have defaults: HOME source, both cash-wallet flags false, DEFAULT
         * card status, and null for the restriction status and subsidy rule. A bare call is valid,
         * and named arguments let a caller set one value without passing the rest.
         */
        fun actionGlobalSelectPaymentMethodBottomSheetFragment(source: PassThroughSource = PassThroughSource.HOME, isCashWalletAdded: Boolean = false, isCashWalletSelected: Boolean = false, addEditCardStatus: AddEditCardStatus = AddEditCardStatus.DEFAULT, smartpayRestrictionStatus: SmartpayRestrictionStatus? = null, fuelSubsidyPaymentMethodRule: FuelSubsidyPaymentMethodRule? = null): NavDirections = NavGraphHomeDirections.actionGlobalSelectPaymentMethodBottomSheetFragment(source, isCashWalletAdded, isCashWalletSelected, addEditCardStatus, smartpayRestrictionStatus, fuelSubsidyPaymentMethodRule)
    
        fun actionGlobalShopInCarOrderCollectionFragment(orderDtoJson: String): NavDirections = NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(orderDtoJson)
    
        fun actionGlobalShopInCarTutorialBottomSheetFragment(): NavDirections = NavGraphHomeDirections.actionGlobalShopInCarTutorialBottomSheetFragment()
    
        /**
         * Unlike most boolean flags in this class, scrollToSpotlight has no default and must
         * always be given explicitly.
         */
        fun actionGlobalStationDetailsFragment(stationId: String, scrollToSpotlight: Boolean): NavDirections = NavGraphHomeDirections.actionGlobalStationDetailsFragment(stationId, scrollToSpotlight)
    
        /**
         * The filter ids are nullable and default to null, while resetFilter defaults to false.
         */
        fun actionGlobalStationListFragment(resetFilter: Boolean = false, featuresFilterIds: Array<String>? = null): NavDirections = NavGraphHomeDirections.actionGlobalStationListFragment(resetFilter, featuresFilterIds)
    
        /**
         * Both the receipt response and the reference id are required and are forwarded without
         * checks.
         */
        fun actionGlobalStreetParkingReceiptFragment(data: ReceiptOrderStreetParkingResponse, referenceId: String): NavDirections = NavGraphHomeDirections.actionGlobalStreetParkingReceiptFragment(data, referenceId)
    
        /**
         * Both amounts are required and are not checked here for zero or negative values. The
         * source defaults to DEFAULT and insufficientBalanceData to null. Unless overridden, the
         * cancel request key is the literal KEY_TOP_UP_CANCEL, so a listener must use that same
         * string to receive the result.
         */
        fun actionGlobalTopupFragment(amountTopup: BigDecimal, amountFuel: BigDecimal, source: TopupSource = TopupSource.DEFAULT, insufficientBalanceData: Parcelable? = null, topUpCancelRequestKey: String = "KEY_TOP_UP_CANCEL"): NavDirections = NavGraphHomeDirections.actionGlobalTopupFragment(amountTopup, amountFuel, source, insufficientBalanceData, topUpCancelRequestKey)
    
        /**
         * The error message, reference id and error meta are nullable but have no defaults. A
         * caller must pass them, possibly as null, before reaching the defaulted ones. The state
         * starts as PENDING and all three flags are false.
         */
        fun actionGlobalTopupStatusBottomSheetDialogFragment(amount: BigDecimal, errorMessage: String?, referenceId: String?, errorMeta: TransactionDto.PaymentErrorMeta?, state: TopupState = TopupState.PENDING, isPayTabFragment: Boolean = false, source: TopupSource = TopupSource.DEFAULT, isSetelOutage: Boolean = false): NavDirections = NavGraphHomeDirections.actionGlobalTopupStatusBottomSheetDialogFragment(amount, errorMessage, referenceId, errorMeta, state, isPayTabFragment, source, isSetelOutage)
    
        /**
         * The amount is required and the voucher source defaults to DEFAULT.
         */
        fun actionGlobalTopupVoucher(amount: BigDecimal, source: VoucherSource = VoucherSource.DEFAULT): NavDirections = NavGraphHomeDirections.actionGlobalTopupVoucher(amount, source)
    
        fun actionGlobalUserPreferencesFragment(): NavDirections = NavGraphHomeDirections.actionGlobalUserPreferencesFragment()
    
    }
}
