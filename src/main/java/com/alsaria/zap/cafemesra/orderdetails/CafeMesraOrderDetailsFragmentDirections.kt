/*
 * Gives the Cafe Mesra order-details screen a set of navigation actions that all belong to the
 * home navigation graph. Every function in the companion passes its arguments, unchanged and in
 * the same order, to the same-named function on NavGraphHomeDirections and returns the
 * NavDirections it gets back. No state is kept and no call depends on another, so any action can
 * be used on its own. The defaults declared here decide what is sent when a caller leaves an
 * argument out, so changing one changes what every such caller sends.
 */
package com.alsaria.zap.cafemesra.orderdetails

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
 * The private constructor means no instance can be created, so the companion is the only way in.
 */
class CafeMesraOrderDetailsFragmentDirections private constructor() {
    /**
     * Holding the actions in the companion lets call sites write
     * CafeMesraOrderDetailsFragmentDirections.actionGlobalX(...) without an object.
     */
    companion object {
        /**
         * orderDetails is required and isFromDeeplink falls back to false, so a call that passes
         * only orderDetails sends (orderDetails, false).
         */
        fun actionGlobalCafeMesraOrderDetails(orderDetails: String, isFromDeeplink: Boolean = false): NavDirections =
            NavGraphHomeDirections.actionGlobalCafeMesraOrderDetails(orderDetails, isFromDeeplink)

        /**
         * Both parameters are optional. With no arguments this sends (false, null), and
         * subCategory stays nullable all the way through.
         */
        fun actionGlobalCafeMesra(isShowCatalogue: Boolean = false, subCategory: String? = null): NavDirections =
            NavGraphHomeDirections.actionGlobalCafeMesra(isShowCatalogue, subCategory)

        fun actionGlobalCashTopupGuideBottomSheetFragment(): NavDirections =
            NavGraphHomeDirections.actionGlobalCashTopupGuideBottomSheetFragment()

        fun actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod: CoolingPeriodDto): NavDirections =
            NavGraphHomeDirections.actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod)

        /**
         * With every argument left out this sends (false, SHOP_ONLY, false, catalogueId). The
         * catalogueId default is made of two quotation-mark characters rather than nothing, and it
         * is passed on exactly as written.
         */
        fun actionGlobalDeliver2me(showStoreSelection: Boolean = false, trigger: StoreTriggerEventEnum = StoreTriggerEventEnum.SHOP_ONLY, isFromHome: Boolean = false, catalogueId: String = "\"\""): NavDirections =
            NavGraphHomeDirections.actionGlobalDeliver2me(showStoreSelection, trigger, isFromHome, catalogueId)

        fun actionGlobalDuitnowId(): NavDirections = NavGraphHomeDirections.actionGlobalDuitnowId()

        fun actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction: Boolean = false): NavDirections =
            NavGraphHomeDirections.actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction)

        fun actionGlobalFuelCompleteFragment(receipt: ReceiptPresentationModel, isFromHome: Boolean = false): NavDirections =
            NavGraphHomeDirections.actionGlobalFuelCompleteFragment(receipt, isFromHome)

        /**
         * All four arguments are optional. A bare call sends (null, null, false, false), so
         * NavGraphHomeDirections gets null for both the station id and the order id.
         */
        fun actionGlobalFuelPurchase(stationId: String? = null, orderId: String? = null, isErrorAfterDismiss: Boolean = false, isOneTapFuel: Boolean = false): NavDirections =
            NavGraphHomeDirections.actionGlobalFuelPurchase(stationId, orderId, isErrorAfterDismiss, isOneTapFuel)

        fun actionGlobalInboxDetailsFragment(inboxMessage: InboxMessage): NavDirections =
            NavGraphHomeDirections.actionGlobalInboxDetailsFragment(inboxMessage)

        fun actionGlobalMembershipTierFragment(isFromLevelUp: Boolean = false): NavDirections =
            NavGraphHomeDirections.actionGlobalMembershipTierFragment(isFromLevelUp)

        fun actionGlobalMesraSettingsFragment(): NavDirections =
            NavGraphHomeDirections.actionGlobalMesraSettingsFragment()

        fun actionGlobalMiniAppAllServicesBottomSheetFragment(): NavDirections =
            NavGraphHomeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment()

        fun actionGlobalOnboarding(): NavDirections = NavGraphHomeDirections.actionGlobalOnboarding()

        fun actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection: Boolean = false, isOneTapAutoEnable: Boolean = false): NavDirections =
            NavGraphHomeDirections.actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection, isOneTapAutoEnable)

        fun actionGlobalOutletUnavailable(): NavDirections = NavGraphHomeDirections.actionGlobalOutletUnavailable()

        fun actionGlobalParking(): NavDirections = NavGraphHomeDirections.actionGlobalParking()

        fun actionGlobalParkingFreeBottomSheetFragment(streetParkingData: StreetParkingData): NavDirections =
            NavGraphHomeDirections.actionGlobalParkingFreeBottomSheetFragment(streetParkingData)

        /**
         * Nothing here has a default, so the parking data, the session and both request keys must
         * all be given. The keys are passed in a fixed order, add-new-session first and
         * extend-session second, and swapping them at a call site would go unnoticed because both
         * are Strings.
         */
        fun actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData: StreetParkingData, parkingUserSession: ParkingUserSession, addNewSessionRequestKey: String, extendSessionRequestKey: String): NavDirections =
            NavGraphHomeDirections.actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData, parkingUserSession, addNewSessionRequestKey, extendSessionRequestKey)

        /**
         * descriptionResId is an Int passed on untouched, and nothing here checks that it names a
         * real resource.
         */
        fun actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId: Int): NavDirections =
            NavGraphHomeDirections.actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId)

        /**
         * The defaults are PaymentHistoryFragment.Source.NONE and no slide from the bottom, so
         * actionGlobalPaymentHistoryFragment() sends (NONE, false).
         */
        fun actionGlobalPaymentHistoryFragment(source: PaymentHistoryFragment.Source = PaymentHistoryFragment.Source.NONE, isSlideFromBottom: Boolean = false): NavDirections =
            NavGraphHomeDirections.actionGlobalPaymentHistoryFragment(source, isSlideFromBottom)

        fun actionGlobalPaymentMethods(isOpenFromDeepLink: Boolean = false, slideFromBottom: Boolean = false): NavDirections =
            NavGraphHomeDirections.actionGlobalPaymentMethods(isOpenFromDeepLink, slideFromBottom)

        fun actionGlobalPlacesFragment(initialInfo: PlaceScreenInitialInfo): NavDirections =
            NavGraphHomeDirections.actionGlobalPlacesFragment(initialInfo)

        fun actionGlobalProxyCashTransferFragment(): NavDirections =
            NavGraphHomeDirections.actionGlobalProxyCashTransferFragment()

        fun actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession: ProxyCashTransferSession): NavDirections =
            NavGraphHomeDirections.actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession)

        fun actionGlobalReceiptFragment(receipt: SetelReceipt): NavDirections =
            NavGraphHomeDirections.actionGlobalReceiptFragment(receipt)

        fun actionGlobalRegistrationAlroVio(source: String): NavDirections =
            NavGraphHomeDirections.actionGlobalRegistrationAlroVio(source)

        /**
         * creditCard is required and source defaults to PassThroughSource.DEFAULT. The credit-card
         * revalidation action below uses a different source type with a different default.
         */
        fun actionGlobalRevalidateCardBottomSheetFragment(creditCard: PaymentMethod, source: PassThroughSource = PassThroughSource.DEFAULT): NavDirections =
            NavGraphHomeDirections.actionGlobalRevalidateCardBottomSheetFragment(creditCard, source)

        /**
         * creditCard is required. With the other two left out this sends (creditCard, false,
         * AddCreditCardSource.REVALIDATE_CARD).
         */
        fun actionGlobalRevalidateCreditCardFragment(creditCard: PaymentMethod, isShowSnackbar: Boolean = false, source: AddCreditCardSource = AddCreditCardSource.REVALIDATE_CARD): NavDirections =
            NavGraphHomeDirections.actionGlobalRevalidateCreditCardFragment(creditCard, isShowSnackbar, source)

        fun actionGlobalSafetyReminderBottomSheetDialogFragment(stationId: String, fromOneTapFuel: Boolean = false): NavDirections =
            NavGraphHomeDirections.actionGlobalSafetyReminderBottomSheetDialogFragment(stationId, fromOneTapFuel)

        /**
         * All six arguments are optional, and a call with none sends (HOME, false, false,
         * AddEditCardStatus.DEFAULT, null, null). The forwarded call is positional, so reordering
         * these parameters without matching NavGraphHomeDirections would quietly swap the two
         * wallet Booleans.
         */
        fun actionGlobalSelectPaymentMethodBottomSheetFragment(source: PassThroughSource = PassThroughSource.HOME, isCashWalletAdded: Boolean = false, isCashWalletSelected: Boolean = false, addEditCardStatus: AddEditCardStatus = AddEditCardStatus.DEFAULT, smartpayRestrictionStatus: SmartpayRestrictionStatus? = null, fuelSubsidyPaymentMethodRule: FuelSubsidyPaymentMethodRule? = null): NavDirections =
            NavGraphHomeDirections.actionGlobalSelectPaymentMethodBottomSheetFragment(source, isCashWalletAdded, isCashWalletSelected, addEditCardStatus, smartpayRestrictionStatus, fuelSubsidyPaymentMethodRule)

        fun actionGlobalShopInCarOrderCollectionFragment(orderDtoJson: String): NavDirections =
            NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(orderDtoJson)

        fun actionGlobalShopInCarTutorialBottomSheetFragment(): NavDirections =
            NavGraphHomeDirections.actionGlobalShopInCarTutorialBottomSheetFragment()

        /**
         * scrollToSpotlight is the only Boolean in this file without a default, so every caller
         * must choose it explicitly.
         */
        fun actionGlobalStationDetailsFragment(stationId: String, scrollToSpotlight: Boolean): NavDirections =
            NavGraphHomeDirections.actionGlobalStationDetailsFragment(stationId, scrollToSpotlight)

        /**
         * featuresFilterIds defaults to null, so a bare call sends (false, null). When an array is
         * given, the same array reference is passed on.
         */
        fun actionGlobalStationListFragment(resetFilter: Boolean = false, featuresFilterIds: Array<String>? = null): NavDirections =
            NavGraphHomeDirections.actionGlobalStationListFragment(resetFilter, featuresFilterIds)

        fun actionGlobalStreetParkingReceiptFragment(data: ReceiptOrderStreetParkingResponse, referenceId: String): NavDirections =
            NavGraphHomeDirections.actionGlobalStreetParkingReceiptFragment(data, referenceId)

        /**
         * Both amounts are required BigDecimals. If the rest are left out, source is
         * TopupSource.DEFAULT, insufficientBalanceData is null and the cancel request key is the
         * literal KEY_TOP_UP_CANCEL. Anything matching on that key must use the same text unless
         * the caller supplies its own key.
         */
        fun actionGlobalTopupFragment(amountTopup: BigDecimal, amountFuel: BigDecimal, source: TopupSource = TopupSource.DEFAULT, insufficientBalanceData: Parcelable? = null, topUpCancelRequestKey: String = "KEY_TOP_UP_CANCEL"): NavDirections =
            NavGraphHomeDirections.actionGlobalTopupFragment(amountTopup, amountFuel, source, insufficientBalanceData, topUpCancelRequestKey)

        /**
         * The first four parameters have no defaults even though three of them are nullable, so
         * callers must pass null explicitly. State defaults to TopupState.PENDING, and the
         * trailing flags and source fall back to false and TopupSource.DEFAULT.
         */
        fun actionGlobalTopupStatusBottomSheetDialogFragment(amount: BigDecimal, errorMessage: String?, referenceId: String?, errorMeta: TransactionDto.PaymentErrorMeta?, state: TopupState = TopupState.PENDING, isPayTabFragment: Boolean = false, source: TopupSource = TopupSource.DEFAULT, isSetelOutage: Boolean = false): NavDirections =
            NavGraphHomeDirections.actionGlobalTopupStatusBottomSheetDialogFragment(amount, errorMessage, referenceId, errorMeta, state, isPayTabFragment, source, isSetelOutage)

        /**
         * amount is required and source falls back to VoucherSource.DEFAULT, so a one-argument
         * call sends (amount, DEFAULT).
         */
        fun actionGlobalTopupVoucher(amount: BigDecimal, source: VoucherSource = VoucherSource.DEFAULT): NavDirections =
            NavGraphHomeDirections.actionGlobalTopupVoucher(amount, source)

        /**
         * This action takes no arguments and passes none on, like the other no-argument actions in
         * this object.
         */
        fun actionGlobalUserPreferencesFragment(): NavDirections = NavGraphHomeDirections.actionGlobalUserPreferencesFragment()
    }
}
