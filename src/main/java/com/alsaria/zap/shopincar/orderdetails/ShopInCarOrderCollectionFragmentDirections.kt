/*
 * Exposes the app-wide navigation actions from the order collection screen by forwarding each call
 * to NavGraphHomeDirections with the same arguments. Each companion function takes the
 * destination's arguments, fills in its own defaults where the caller leaves them out, and returns
 * whatever NavGraphHomeDirections builds for that action. Nothing is stored between calls, and no
 * call depends on another having run first.
 */
package com.alsaria.zap.shopincar.orderdetails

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
 * The private constructor means the class is never instantiated; callers reach every action
 * through the companion, as in ShopInCarOrderCollectionFragmentDirections.actionGlobalParking().
 */
class ShopInCarOrderCollectionFragmentDirections private constructor() {
    /**
     * Every function below passes its arguments by position, so their order must match the
     * parameter list of the NavGraphHomeDirections function it calls. Swapping two arguments of
     * the same type, such as two Booleans, still compiles but sends each value to the other
     * parameter.
     */
    companion object {
        fun actionGlobalRegistrationAlroVio(source: String) = NavGraphHomeDirections.actionGlobalRegistrationAlroVio(source)
        fun actionGlobalOnboarding() = NavGraphHomeDirections.actionGlobalOnboarding()

        /**
         * Both filters are optional. With no arguments this forwards resetFilter = false and a
         * null feature list, which is passed on as null rather than as an empty array.
         */
        fun actionGlobalStationListFragment(
            resetFilter: Boolean = false,
            featuresFilterIds: Array<String>? = null,
        ) = NavGraphHomeDirections.actionGlobalStationListFragment(resetFilter, featuresFilterIds)

        fun actionGlobalUserPreferencesFragment() = NavGraphHomeDirections.actionGlobalUserPreferencesFragment()

        fun actionGlobalStationDetailsFragment(stationId: String, scrollToSpotlight: Boolean) =
            NavGraphHomeDirections.actionGlobalStationDetailsFragment(stationId, scrollToSpotlight)

        /**
         * The two amounts are required and passed on unchanged as BigDecimal, so their scale is
         * kept: 10 and 10.00 arrive as given. insufficientBalanceData accepts any Parcelable, and
         * topUpCancelRequestKey is "KEY_TOP_UP_CANCEL" unless the caller supplies another key.
         */
        fun actionGlobalTopupFragment(
            amountTopup: BigDecimal,
            amountFuel: BigDecimal,
            source: TopupSource = TopupSource.DEFAULT,
            insufficientBalanceData: Parcelable? = null,
            topUpCancelRequestKey: String = "KEY_TOP_UP_CANCEL",
        ) = NavGraphHomeDirections.actionGlobalTopupFragment(amountTopup, amountFuel, source, insufficientBalanceData, topUpCancelRequestKey)

        /**
         * Defaults are resolved here, not in NavGraphHomeDirections. A call with no arguments
         * always forwards false for both flags, so changing a default on the other side has no
         * effect on calls made through this class.
         */
        fun actionGlobalPaymentMethods(isOpenFromDeepLink: Boolean = false, slideFromBottom: Boolean = false) =
            NavGraphHomeDirections.actionGlobalPaymentMethods(isOpenFromDeepLink, slideFromBottom)

        fun actionGlobalParking() = NavGraphHomeDirections.actionGlobalParking()

        fun actionGlobalMiniAppAllServicesBottomSheetFragment() =
            NavGraphHomeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment()

        fun actionGlobalMesraSettingsFragment() = NavGraphHomeDirections.actionGlobalMesraSettingsFragment()

        fun actionGlobalCafeMesraOrderDetails(orderDetails: String, isFromDeeplink: Boolean = false) =
            NavGraphHomeDirections.actionGlobalCafeMesraOrderDetails(orderDetails, isFromDeeplink)

        fun actionGlobalCafeMesra(isShowCatalogue: Boolean = false, subCategory: String? = null) =
            NavGraphHomeDirections.actionGlobalCafeMesra(isShowCatalogue, subCategory)

        fun actionGlobalPlacesFragment(initialInfo: PlaceScreenInitialInfo) =
            NavGraphHomeDirections.actionGlobalPlacesFragment(initialInfo)

        fun actionGlobalStreetParkingReceiptFragment(data: ReceiptOrderStreetParkingResponse, referenceId: String) =
            NavGraphHomeDirections.actionGlobalStreetParkingReceiptFragment(data, referenceId)

        fun actionGlobalShopInCarTutorialBottomSheetFragment() =
            NavGraphHomeDirections.actionGlobalShopInCarTutorialBottomSheetFragment()

        fun actionGlobalMembershipTierFragment(isFromLevelUp: Boolean = false) =
            NavGraphHomeDirections.actionGlobalMembershipTierFragment(isFromLevelUp)

        fun actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod: CoolingPeriodDto) =
            NavGraphHomeDirections.actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod)

        /**
         * All four arguments are optional. A call with none forwards two nulls and two falses,
         * leaving it to the destination to decide what a missing station or order means.
         */
        fun actionGlobalFuelPurchase(
            stationId: String? = null,
            orderId: String? = null,
            isErrorAfterDismiss: Boolean = false,
            isOneTapFuel: Boolean = false,
        ) = NavGraphHomeDirections.actionGlobalFuelPurchase(stationId, orderId, isErrorAfterDismiss, isOneTapFuel)

        /**
         * Amount, error message, reference id and error meta have no defaults and must be given,
         * although the last three may be null. The state is TopupState.PENDING unless another
         * state is passed, the source is TopupSource.DEFAULT, and both flags default to false.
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
        ) = NavGraphHomeDirections.actionGlobalTopupStatusBottomSheetDialogFragment(
            amount,
            errorMessage,
            referenceId,
            errorMeta,
            state,
            isPayTabFragment,
            source,
            isSetelOutage,
        )

        /**
         * Targets the same destination this class belongs to. The order is passed as a single
         * String and forwarded unparsed, so any encoding happens before this call.
         */
        fun actionGlobalShopInCarOrderCollectionFragment(orderDtoJson: String) =
            NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(orderDtoJson)

        /**
         * Card revalidation has two actions, this one and the next, and both take the
         * PaymentMethod and a source. Their default sources differ: PassThroughSource.DEFAULT here
         * and AddCreditCardSource.REVALIDATE_CARD below.
         */
        fun actionGlobalRevalidateCardBottomSheetFragment(
            creditCard: PaymentMethod,
            source: PassThroughSource = PassThroughSource.DEFAULT,
        ) = NavGraphHomeDirections.actionGlobalRevalidateCardBottomSheetFragment(creditCard, source)

        fun actionGlobalRevalidateCreditCardFragment(
            creditCard: PaymentMethod,
            isShowSnackbar: Boolean = false,
            source: AddCreditCardSource = AddCreditCardSource.REVALIDATE_CARD,
        ) = NavGraphHomeDirections.actionGlobalRevalidateCreditCardFragment(creditCard, isShowSnackbar, source)

        /**
         * With no arguments the source is PaymentHistoryFragment.Source.NONE and isSlideFromBottom
         * is false.
         */
        fun actionGlobalPaymentHistoryFragment(
            source: PaymentHistoryFragment.Source = PaymentHistoryFragment.Source.NONE,
            isSlideFromBottom: Boolean = false,
        ) = NavGraphHomeDirections.actionGlobalPaymentHistoryFragment(source, isSlideFromBottom)

        /**
         * catalogueId defaults to a two-character string made of two double-quote marks, not to an
         * empty string, so a check for emptiness treats the default as a value. trigger defaults
         * to StoreTriggerEventEnum.SHOP_ONLY, and both flags default to false.
         */
        fun actionGlobalDeliver2me(
            showStoreSelection: Boolean = false,
            trigger: StoreTriggerEventEnum = StoreTriggerEventEnum.SHOP_ONLY,
            isFromHome: Boolean = false,
            catalogueId: String = "\"\"",
        ) = NavGraphHomeDirections.actionGlobalDeliver2me(showStoreSelection, trigger, isFromHome, catalogueId)

        fun actionGlobalInboxDetailsFragment(inboxMessage: InboxMessage) =
            NavGraphHomeDirections.actionGlobalInboxDetailsFragment(inboxMessage)

        fun actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction: Boolean = false) =
            NavGraphHomeDirections.actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction)

        fun actionGlobalCashTopupGuideBottomSheetFragment() = NavGraphHomeDirections.actionGlobalCashTopupGuideBottomSheetFragment()

        fun actionGlobalTopupVoucher(amount: BigDecimal, source: VoucherSource = VoucherSource.DEFAULT) =
            NavGraphHomeDirections.actionGlobalTopupVoucher(amount, source)

        fun actionGlobalDuitnowId() = NavGraphHomeDirections.actionGlobalDuitnowId()

        /**
         * The receipt arrives already as a ReceiptPresentationModel, so any conversion from raw
         * receipt data happens before this call. isFromHome is false unless set.
         */
        fun actionGlobalFuelCompleteFragment(receipt: ReceiptPresentationModel, isFromHome: Boolean = false) =
            NavGraphHomeDirections.actionGlobalFuelCompleteFragment(receipt, isFromHome)

        /**
         * Every argument is optional. With no arguments the source is PassThroughSource.HOME, both
         * wallet flags are false, the card status is AddEditCardStatus.DEFAULT and the two rule
         * arguments are null.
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

        fun actionGlobalOutletUnavailable() = NavGraphHomeDirections.actionGlobalOutletUnavailable()

        fun actionGlobalOneTapFuelSettingsFragment(
            isFromPumpSelection: Boolean = false,
            isOneTapAutoEnable: Boolean = false,
        ) = NavGraphHomeDirections.actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection, isOneTapAutoEnable)

        /**
         * Both request keys are required and have no default, so each caller names its own keys
         * for adding and extending a session, and they are passed on as given.
         */
        fun actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(
            streetParkingData: StreetParkingData,
            parkingUserSession: ParkingUserSession,
            addNewSessionRequestKey: String,
            extendSessionRequestKey: String,
        ) = NavGraphHomeDirections.actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(
            streetParkingData,
            parkingUserSession,
            addNewSessionRequestKey,
            extendSessionRequestKey,
        )

        /**
         * stationId is required, and fromOneTapFuel is false unless the caller sets it.
         */
        fun actionGlobalSafetyReminderBottomSheetDialogFragment(stationId: String, fromOneTapFuel: Boolean = false) =
            NavGraphHomeDirections.actionGlobalSafetyReminderBottomSheetDialogFragment(stationId, fromOneTapFuel)

        fun actionGlobalParkingFreeBottomSheetFragment(streetParkingData: StreetParkingData) =
            NavGraphHomeDirections.actionGlobalParkingFreeBottomSheetFragment(streetParkingData)

        /**
         * descriptionResId is a plain Int forwarded without any check, so the caller must pass an
         * id that exists in the app's resources.
         */
        fun actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId: Int) =
            NavGraphHomeDirections.actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId)

        fun actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession: ProxyCashTransferSession) =
            NavGraphHomeDirections.actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession)

        fun actionGlobalProxyCashTransferFragment() = NavGraphHomeDirections.actionGlobalProxyCashTransferFragment()

        /**
         * Takes a SetelReceipt entity, unlike the fuel completion action above, which takes a
         * ReceiptPresentationModel. The two receipt screens are therefore reached with different
         * types.
         */
        fun actionGlobalReceiptFragment(receipt: SetelReceipt) = NavGraphHomeDirections.actionGlobalReceiptFragment(receipt)
    }
}
