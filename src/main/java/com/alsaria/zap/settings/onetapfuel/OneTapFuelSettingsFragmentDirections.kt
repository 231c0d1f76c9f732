package com.alsaria.zap.settings.onetapfuel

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
 * Navigation entry points reachable from the one-tap fuel settings screen. Every method delegates
 * to NavGraphHomeDirections with its arguments passed unchanged, in the same order, so the action
 * ids, defaults and argument bundles are defined once there. If an argument is added, removed or
 * reordered on the shared side, the matching method here has to change with it, or a call from
 * this screen will not compile or will pass values into the wrong slots. The private constructor
 * means the class has no instances, and callers reach the methods only through the companion
 * object.
 */
class OneTapFuelSettingsFragmentDirections private constructor() {
  companion object {
    /**
     * Action Global Fuel Purchase
     *
     * @return [NavDirections]
     */
    public fun actionGlobalFuelPurchase(
      stationId: String? = null,
      orderId: String? = null,
      isErrorAfterDismiss: Boolean = false,
      isOneTapFuel: Boolean = false
    ): NavDirections = NavGraphHomeDirections.actionGlobalFuelPurchase(stationId, orderId, isErrorAfterDismiss, isOneTapFuel)

    /**
     * Action Global Onboarding
     *
     * @return [NavDirections]
     */
    public fun actionGlobalOnboarding(): NavDirections = NavGraphHomeDirections.actionGlobalOnboarding()

    /**
     * Action Global Station Details Fragment
     *
     * @param stationId The argument for Station Details with type [String].
     * @param scrollToSpotlight The argument `scrollToSpotlight` for Station Details with type [Boolean].
     * @return [NavDirections]
     */
    public fun actionGlobalStationDetailsFragment(stationId: String, scrollToSpotlight: Boolean):
        NavDirections = NavGraphHomeDirections.actionGlobalStationDetailsFragment(stationId, scrollToSpotlight)

    /**
     * Action Global Station List Fragment
     *
     * @param resetFilter The argument `resetFilter` for Station List with type [Boolean].
     * @param featuresFilterIds The argument `featuresFilterIds` for Station List with type [Array<String>].
     * @return [NavDirections]
     */
    public fun actionGlobalStationListFragment(
      resetFilter: Boolean = false,
      featuresFilterIds: Array<String>? = null
    ): NavDirections = NavGraphHomeDirections.actionGlobalStationListFragment(resetFilter, featuresFilterIds)

    /**
     * Action Global Fuel Complete Fragment
     *
     * @param receipt The argument for Fuel Complete with type [ReceiptPresentationModel].
     * @param isFromHome The argument `isFromHome` for Fuel Complete with type [Boolean].
     * @return [NavDirections]
     */
    public fun actionGlobalFuelCompleteFragment(receipt: ReceiptPresentationModel, isFromHome:
        Boolean = false): NavDirections = NavGraphHomeDirections.actionGlobalFuelCompleteFragment(receipt,
        isFromHome)

    /**
     * Action Global Topup Fragment
     *
     * @param amountTopup The argument `amountTopup` for Topup with type [BigDecimal].
     * @param amountFuel The argument `amountFuel` for Topup with type [BigDecimal].
     * @param source The argument for Topup with type [TopupSource].
     * @param insufficientBalanceData The argument `insufficientBalanceData` for Topup with type [Parcelable].
     * @param topUpCancelRequestKey The argument `topUpCancelRequestKey` for Topup with type [String].
     * @return [NavDirections]
     */
    public fun actionGlobalTopupFragment(
      amountTopup: BigDecimal,
      amountFuel: BigDecimal,
      source: TopupSource = TopupSource.DEFAULT,
      insufficientBalanceData: Parcelable? = null,
      topUpCancelRequestKey: String = "KEY_TOP_UP_CANCEL"
    ): NavDirections = NavGraphHomeDirections.actionGlobalTopupFragment(amountTopup, amountFuel, source, insufficientBalanceData, topUpCancelRequestKey)

    /**
     * Action Global Top Up Status
     *
     * @param amount The argument for Top Up Status with type [BigDecimal].
     * @param errorMessage The argument `errorMessage` for Top Up Status with type [String].
     * @param referenceId The argument `referenceId` for Top Up Status with type [String].
     * @param errorMeta The argument `errorMeta` for Top Up Status with type [my.setel.client.model.payments.TransactionDto.PaymentErrorMeta].
     * @param state The argument `state` for Top Up Status with type [TopupState].
     * @param isPayTabFragment The argument `isPayTabFragment` for Top Up Status with type [Boolean].
     * @param source The argument for Top Up Status with type [TopupSource].
     * @param isSetelOutage The argument `isSetelOutage` for Top Up Status with type [Boolean].
     * @return [NavDirections]
     */
    public fun actionGlobalTopupStatusBottomSheetDialogFragment(
      amount: BigDecimal,
      errorMessage: String?,
      referenceId: String?,
      errorMeta: TransactionDto.PaymentErrorMeta?,
      state: TopupState = TopupState.PENDING,
      isPayTabFragment: Boolean = false,
      source: TopupSource = TopupSource.DEFAULT,
      isSetelOutage: Boolean = false
    ): NavDirections = NavGraphHomeDirections.actionGlobalTopupStatusBottomSheetDialogFragment(amount,
        errorMessage, referenceId, errorMeta, state, isPayTabFragment, source, isSetelOutage)

    /**
     * Action Global Select Payment Method Bottom Sheet Fragment
     *
     * @return [NavDirections]
     */
    public fun actionGlobalSelectPaymentMethodBottomSheetFragment(
      source: PassThroughSource = PassThroughSource.HOME,
      isCashWalletAdded: Boolean = false,
      isCashWalletSelected: Boolean = false,
      addEditCardStatus: AddEditCardStatus = AddEditCardStatus.DEFAULT,
      smartpayRestrictionStatus: SmartpayRestrictionStatus? = null,
      fuelSubsidyPaymentMethodRule: FuelSubsidyPaymentMethodRule? = null
    ): NavDirections = NavGraphHomeDirections.actionGlobalSelectPaymentMethodBottomSheetFragment(source,
        isCashWalletAdded, isCashWalletSelected, addEditCardStatus, smartpayRestrictionStatus,
        fuelSubsidyPaymentMethodRule)

    /**
     * Action Global Parking
     *
     * @return [NavDirections]
     */
    public fun actionGlobalParking(): NavDirections = NavGraphHomeDirections.actionGlobalParking()

    /**
     * Action Global Revalidate Card Bottom Sheet Fragment
     *
     * @param creditCard The argument for Revalidate Card Bottom Sheet with type [PaymentMethod].
     * @param source The argument for Revalidate Card Bottom Sheet with type [PassThroughSource].
     * @return [NavDirections]
     */
    public fun actionGlobalRevalidateCardBottomSheetFragment(creditCard: PaymentMethod, source: PassThroughSource = PassThroughSource.DEFAULT):
        NavDirections = NavGraphHomeDirections.actionGlobalRevalidateCardBottomSheetFragment(creditCard,
        source)

    /**
     * Action Global Registration Video Onboarding
     *
     * @param source The argument `source` for Registration Video Onboarding with type [String].
     * @return [NavDirections]
     */
    public fun actionGlobalRegistrationAlroVio(source: String): NavDirections =
        NavGraphHomeDirections.actionGlobalRegistrationAlroVio(source)

    /**
     * Action Global Safety Reminder
     *
     * @param stationId The argument `stationId` for Safety Reminder with type [String].
     * @param fromOneTapFuel The argument `fromOneTapFuel` for Safety Reminder with type [Boolean].
     * @return [NavDirections]
     */
    public fun actionGlobalSafetyReminderBottomSheetDialogFragment(stationId: String, fromOneTapFuel: Boolean = false):
        NavDirections = NavGraphHomeDirections.actionGlobalSafetyReminderBottomSheetDialogFragment(stationId,
        fromOneTapFuel)

    /**
     * Action Global Places
     *
     * @return [NavDirections]
     */
    public fun actionGlobalPlacesFragment(initialInfo: PlaceScreenInitialInfo): NavDirections =
        NavGraphHomeDirections.actionGlobalPlacesFragment(initialInfo)

    /**
     * Action Global Inbox Details
     *
     * @param inboxMessage The argument for Inbox Details with type [InboxMessage].
     * @return [NavDirections]
     */
    public fun actionGlobalInboxDetailsFragment(inboxMessage: InboxMessage): NavDirections =
        NavGraphHomeDirections.actionGlobalInboxDetailsFragment(inboxMessage)

    /**
     * Action Global Payment History Fragment
     *
     * @param source The argument for Payment History with type [PaymentHistoryFragment.Source].
     * @param isSlideFromBottom The argument `isSlideFromBottom` for Payment History with type [Boolean].
     * @return [NavDirections]
     */
    public fun actionGlobalPaymentHistoryFragment(source: PaymentHistoryFragment.Source =
        PaymentHistoryFragment.Source.NONE, isSlideFromBottom: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalPaymentHistoryFragment(source, isSlideFromBottom)

    /**
     * Action Global Proxy Cash Transfer Success
     *
     * @param proxyCashTransferSession The argument for Proxy Cash Transfer Success with type [ProxyCashTransferSession].
     * @return [NavDirections]
     */
    public fun actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession:
        ProxyCashTransferSession): NavDirections =
        NavGraphHomeDirections.actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession)

    /**
     * Action Global Parking Free Bottom Sheet
     *
     * @param streetParkingData The argument for Parking Free Bottom Sheet with type [StreetParkingData].
     * @return [NavDirections]
     */
    public fun actionGlobalParkingFreeBottomSheetFragment(streetParkingData: StreetParkingData):
        NavDirections = NavGraphHomeDirections.actionGlobalParkingFreeBottomSheetFragment(streetParkingData)

    /**
     * Action Global Mesra Settings
     *
     * @return [NavDirections]
     */
    public fun actionGlobalMesraSettingsFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalMesraSettingsFragment()

    /**
     * Action Global Cash Topup Guide Bottom Sheet
     *
     * @return [NavDirections]
     */
    public fun actionGlobalCashTopupGuideBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalCashTopupGuideBottomSheetFragment()

    /**
     * Action Global Membership Tier
     *
     * @param isFromLevelUp The argument `isFromLevelUp` for Membership Tier with type [Boolean].
     * @return [NavDirections]
     */
    public fun actionGlobalMembershipTierFragment(isFromLevelUp: Boolean = false): NavDirections
        = NavGraphHomeDirections.actionGlobalMembershipTierFragment(isFromLevelUp)

    /**
     * Action Global Duitnow Id
     *
     * @return [NavDirections]
     */
    public fun actionGlobalDuitnowId(): NavDirections =
        NavGraphHomeDirections.actionGlobalDuitnowId()

    /**
     * Action Global Cooling Period Bottom Sheet
     *
     * @param coolingPeriod The argument for Cooling Period Bottom Sheet with type [CoolingPeriodDto].
     * @return [NavDirections]
     */
    public fun actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod: CoolingPeriodDto):
        NavDirections = NavGraphHomeDirections.actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod)

    /**
     * Action Global Shop In Car Tutorial Bottom Sheet
     *
     * @return [NavDirections]
     */
    public fun actionGlobalShopInCarTutorialBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalShopInCarTutorialBottomSheetFragment()

    /**
     * Action Global Street Parking Receipt
     *
     * @param data The argument for Street Parking Receipt with type [ReceiptOrderStreetParkingResponse].
     * @param referenceId The argument `referenceId` for Street Parking Receipt with type [String].
     * @return [NavDirections]
     */
    public fun actionGlobalStreetParkingReceiptFragment(data: ReceiptOrderStreetParkingResponse,
        referenceId: String): NavDirections =
        NavGraphHomeDirections.actionGlobalStreetParkingReceiptFragment(data, referenceId)

    /**
     * Action Global Outlet Unavailable
     *
     * @return [NavDirections]
     */
    public fun actionGlobalOutletUnavailable(): NavDirections =
        NavGraphHomeDirections.actionGlobalOutletUnavailable()

    /**
     * Action Global Payment Methods
     *
     * @return [NavDirections]
     */
    public fun actionGlobalPaymentMethods(isOpenFromDeepLink: Boolean = false,
        slideFromBottom: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalPaymentMethods(isOpenFromDeepLink, slideFromBottom)

    /**
     * Action Global Multiple Active Sessions Bottom Sheet
     *
     * @param streetParkingData The argument for Multiple Active Sessions Bottom Sheet with type [StreetParkingData].
     * @param parkingUserSession The argument for Multiple Active Sessions Bottom Sheet with type [ParkingUserSession].
     * @param addNewSessionRequestKey The argument `addNewSessionRequestKey` for Multiple Active Sessions Bottom Sheet with type [String].
     * @param extendSessionRequestKey The argument `extendSessionRequestKey` for Multiple Active Sessions Bottom Sheet with type [String].
     * @return [NavDirections]
     */
    public fun actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData:
        StreetParkingData, parkingUserSession: ParkingUserSession, addNewSessionRequestKey: String,
        extendSessionRequestKey: String): NavDirections =
        NavGraphHomeDirections.actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData,
        parkingUserSession, addNewSessionRequestKey, extendSessionRequestKey)

    /**
     * Action Global Topup Voucher
     *
     * @param amount The argument for Topup Voucher with type [BigDecimal].
     * @param source The argument for Topup Voucher with type [VoucherSource].
     * @return [NavDirections]
     */
    public fun actionGlobalTopupVoucher(amount: BigDecimal, source: VoucherSource =
        VoucherSource.DEFAULT): NavDirections =
        NavGraphHomeDirections.actionGlobalTopupVoucher(amount, source)

    /**
     * Action Global Revalidate Credit Card Fragment
     *
     * @param creditCard The argument for Revalidate Credit Card with type [PaymentMethod].
     * @param isShowSnackbar The argument `isShowSnackbar` for Revalidate Credit Card with type [Boolean].
     * @param source The argument `source` for Revalidate Credit Card with type [AddCreditCardSource].
     * @return [NavDirections]
     */
    public fun actionGlobalRevalidateCreditCardFragment(
      creditCard: PaymentMethod,
      isShowSnackbar: Boolean = false,
      source: AddCreditCardSource = AddCreditCardSource.REVALIDATE_CARD
    ): NavDirections = NavGraphHomeDirections.actionGlobalRevalidateCreditCardFragment(creditCard, isShowSnackbar, source)

    /**
     * Action Global Duitnow Wallet Charge Restriction
     *
     * @param isTransferRestriction The argument `isTransferRestriction` for Duitnow Wallet Charge Restriction with type [Boolean].
     * @return [NavDirections]
     */
    public fun actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction: Boolean = false):
        NavDirections =
        NavGraphHomeDirections.actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction)

    /**
     * Action Global Proxy Cash Transfer
     *
     * @return [NavDirections]
     */
    public fun actionGlobalProxyCashTransferFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalProxyCashTransferFragment()

    /**
     * Action Global Deliver 2Me
     *
     * @param showStoreSelection The argument for Deliver 2Me with type [Boolean].
     * @param trigger The argument for Deliver 2Me with type [StoreTriggerEventEnum].
     * @param isFromHome The argument `isFromHome` for Deliver 2Me with type [Boolean].
     * @param catalogueId The argument `catalogueId` for Deliver 2Me with type [String].
     * @return [NavDirections]
     */
    public fun actionGlobalDeliver2me(showStoreSelection: Boolean = false, trigger: StoreTriggerEventEnum =
        StoreTriggerEventEnum.SHOP_ONLY, isFromHome: Boolean = false, catalogueId: String = "\"\""): NavDirections =
        NavGraphHomeDirections.actionGlobalDeliver2me(showStoreSelection, trigger, isFromHome, catalogueId)

    /**
     * Action Global Cafe Mesra
     *
     * @param isShowCatalogue The argument `isShowCatalogue` for Cafe Mesra with type [Boolean].
     * @param subCategory The argument `subCategory` for Cafe Mesra with type [String].
     * @return [NavDirections]
     */
    public fun actionGlobalCafeMesra(isShowCatalogue: Boolean = false, subCategory: String? =
        null): NavDirections =
        NavGraphHomeDirections.actionGlobalCafeMesra(isShowCatalogue, subCategory)

    /**
     * Action Global Cafe Mesra Order Details
     *
     * @param orderDetails The argument for Cafe Mesra Order Details with type [String].
     * @param isFromDeeplink The argument `isFromDeeplink` for Cafe Mesra Order Details with type [Boolean].
     * @return [NavDirections]
     */
    public fun actionGlobalCafeMesraOrderDetails(orderDetails: String, isFromDeeplink: Boolean =
        false): NavDirections =
        NavGraphHomeDirections.actionGlobalCafeMesraOrderDetails(orderDetails, isFromDeeplink)

    /**
     * Action Global Parking Payment Processing Warning Bottom Sheet
     *
     * @param descriptionResId The argument `descriptionResId` for Parking Payment Processing Warning Bottom Sheet with type [Int].
     * @return [NavDirections]
     */
    public fun actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId:
        Int): NavDirections =
        NavGraphHomeDirections.actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId)

    /**
     * Action Global Mini App All Services Bottom Sheet
     *
     * @return [NavDirections]
     */
    public fun actionGlobalMiniAppAllServicesBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment()

    /**
     * Action Global Shop In Car Order Collection Fragment
     *
     * @param orderDtoJson The argument for Shop In Car Order Collection with type [String].
     * @return [NavDirections]
     */
    public fun actionGlobalShopInCarOrderCollectionFragment(orderDtoJson: String): NavDirections =
        NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(orderDtoJson)

    /**
     * Action Global One Tap Fuel Settings Fragment
     *
     * @param isFromPumpSelection The argument `isFromPumpSelection` for One Tap Fuel Settings with type [Boolean].
     * @param isOneTapAutoEnable The argument `isOneTapAutoEnable` for One Tap Fuel Settings with type [Boolean].
     * @return [NavDirections]
     */
    public fun actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection: Boolean = false,
        isOneTapAutoEnable: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection, isOneTapAutoEnable)

    /**
     * Action Global User Preferences
     *
     * @return [NavDirections]
     */
    public fun actionGlobalUserPreferencesFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalUserPreferencesFragment()

    /**
     * Action Global Receipt
     *
     * @param receipt The argument for Receipt with type [SetelReceipt].
     * @return [NavDirections]
     */
    public fun actionGlobalReceiptFragment(receipt: SetelReceipt): NavDirections =
        NavGraphHomeDirections.actionGlobalReceiptFragment(receipt)
  }
}
