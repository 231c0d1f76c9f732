/*
 * Provides navigation directions from the link-mobile-number bottom sheet. Each factory function
 * builds a NavDirections value that says where to go and with what arguments, but does not
 * navigate itself. Most functions pass their arguments unchanged to NavGraphHomeDirections, which
 * lets this screen reach the home graph's global actions through this type. One action is built
 * locally: a private data class holds a LinkMobileNumberSession and packs it into a Bundle when
 * its arguments are read. Callers give the returned value to a navigation controller, which looks
 * up actionId from the current destination.
 */
package com.alsaria.zap.ewallet.duitnow

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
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
import java.io.Serializable
import java.math.BigDecimal
import my.setel.client.model.blacklist.CoolingPeriodDto
import my.setel.client.model.parking.streetparking.ParkingUserSession
import my.setel.client.model.parking.streetparking.ReceiptOrderStreetParkingResponse
import my.setel.client.model.parking.streetparking.StreetParkingData
import my.setel.client.model.payments.TransactionDto
import my.setel.client.model.stores.StoreTriggerEventEnum

/**
 * Holds no state and cannot be instantiated because its constructor is private, so all access goes
 * through the companion object's functions.
 */
class LinkMobileNumberBottomSheetFragmentDirections private constructor() {
  /**
   * Carries the one action that belongs to this screen. As a data class, two instances with equal
   * sessions are equal and have the same hash, and every instance uses the same resource id.
   */
  private data class ActionLinkMobileNumberBottomSheetFragmentToLinkMobileNumberProgressFragment(
    public val linkMobileNumberSession: LinkMobileNumberSession
  ) : NavDirections {
    /**
     * The navigation controller looks this id up among the actions reachable from the current
     * destination, so using it from a destination that does not declare the action is rejected
     * there, not here.
     */
    public override val actionId: Int = R.id.action_LinkMobileNumberBottomSheetFragment_to_LinkMobileNumberProgressFragment

    /**
     * Computed on every read: each access builds a new Bundle, so changes made to one returned
     * Bundle do not carry over to the next read.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is on the declared class, not on the instance, so every session takes the same
        // branch. If the class were both Parcelable and Serializable, the Parcelable branch would
        // win because it is tested first.
        if (Parcelable::class.java.isAssignableFrom(LinkMobileNumberSession::class.java)) {
          // The value is stored under the key "linkMobileNumberSession", and the receiving screen
          // must read the argument by this exact name.
          result.putParcelable("linkMobileNumberSession", this.linkMobileNumberSession as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LinkMobileNumberSession::class.java)) {
          result.putSerializable("linkMobileNumberSession",
              this.linkMobileNumberSession as Serializable)
        } else {
          // Thrown only when arguments is read, not when the action is created. A session type
          // that is neither Parcelable nor Serializable therefore passes construction and fails
          // only when navigation reads the Bundle.
          throw UnsupportedOperationException(LinkMobileNumberSession::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Every function here returns directions without navigating. The forwarding functions pass each
   * argument explicitly, so the defaults declared here, not those in NavGraphHomeDirections,
   * decide what an omitted argument becomes.
   */
  public companion object {
    /**
     * For example, calling this with no arguments sends resetFilter = false and featuresFilterIds
     * = null to the home graph action.
     */
    public fun actionGlobalStationListFragment(resetFilter: Boolean = false,
        featuresFilterIds: Array<String>? = null): NavDirections =
        NavGraphHomeDirections.actionGlobalStationListFragment(resetFilter, featuresFilterIds)

    public fun actionGlobalPlacesFragment(initialInfo: PlaceScreenInitialInfo): NavDirections =
        NavGraphHomeDirections.actionGlobalPlacesFragment(initialInfo)

    public fun actionGlobalStationDetailsFragment(stationId: String, scrollToSpotlight: Boolean):
        NavDirections = NavGraphHomeDirections.actionGlobalStationDetailsFragment(stationId,
        scrollToSpotlight)

    /**
     * All four arguments are optional: with none given, stationId and orderId are null and both
     * flags are false.
     */
    public fun actionGlobalFuelPurchase(stationId: String? = null, orderId: String? = null,
        isErrorAfterDismiss: Boolean = false, isOneTapFuel: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalFuelPurchase(stationId, orderId, isErrorAfterDismiss,
        isOneTapFuel)

    public fun actionGlobalFuelCompleteFragment(receipt: ReceiptPresentationModel,
        isFromHome: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalFuelCompleteFragment(receipt, isFromHome)

    public fun actionGlobalOutletUnavailable(): NavDirections =
        NavGraphHomeDirections.actionGlobalOutletUnavailable()

    /**
     * Only the two amounts are required. When the caller leaves out the cancel key,
     * "KEY_TOP_UP_CANCEL" is passed as the request key.
     */
    public fun actionGlobalTopupFragment(
        amountTopup: BigDecimal,
        amountFuel: BigDecimal,
        source: TopupSource = TopupSource.DEFAULT,
        insufficientBalanceData: Parcelable? = null,
        topUpCancelRequestKey: String = "KEY_TOP_UP_CANCEL",
    ): NavDirections = NavGraphHomeDirections.actionGlobalTopupFragment(amountTopup, amountFuel, source,
        insufficientBalanceData, topUpCancelRequestKey)

    public fun actionGlobalTopupVoucher(amount: BigDecimal, source: VoucherSource =
        VoucherSource.DEFAULT): NavDirections = NavGraphHomeDirections.actionGlobalTopupVoucher(amount,
        source)

    /**
     * amount, errorMessage, referenceId and errorMeta have no defaults, so the three nullable ones
     * must still be passed, even if only as null. When state is omitted it is TopupState.PENDING.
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
        errorMessage, referenceId, errorMeta, state, isPayTabFragment, source, isSetelOutage)

    public fun actionGlobalReceiptFragment(receipt: SetelReceipt): NavDirections =
        NavGraphHomeDirections.actionGlobalReceiptFragment(receipt)

    public fun actionGlobalOnboarding(): NavDirections = NavGraphHomeDirections.actionGlobalOnboarding()

    public fun actionGlobalUserPreferencesFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalUserPreferencesFragment()

    public fun actionGlobalRegistrationAlroVio(source: String): NavDirections =
        NavGraphHomeDirections.actionGlobalRegistrationAlroVio(source)

    /**
     * The modifier and fun sit on two lines but form one declaration. With no arguments, source is
     * PaymentHistoryFragment.Source.NONE and the sheet does not slide from the bottom.
     */
    public
        fun actionGlobalPaymentHistoryFragment(source: PaymentHistoryFragment.Source = PaymentHistoryFragment.Source.NONE,
        isSlideFromBottom: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalPaymentHistoryFragment(source, isSlideFromBottom)

    public fun actionGlobalCafeMesra(isShowCatalogue: Boolean = false,
        subCategory: String? = null): NavDirections =
        NavGraphHomeDirections.actionGlobalCafeMesra(isShowCatalogue, subCategory)

    public fun actionGlobalCafeMesraOrderDetails(orderDetails: String,
        isFromDeeplink: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalCafeMesraOrderDetails(orderDetails, isFromDeeplink)

    public fun actionGlobalDuitnowId(): NavDirections = NavGraphHomeDirections.actionGlobalDuitnowId()

    public fun actionGlobalShopInCarTutorialBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalShopInCarTutorialBottomSheetFragment()

    public fun actionGlobalShopInCarOrderCollectionFragment(orderDtoJson: String): NavDirections =
        NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(orderDtoJson)

    /**
     * Six optional arguments are passed on in the same order. With none given, source is
     * PassThroughSource.HOME, both cash wallet flags are false, and both nullable rules are null.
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

    public fun actionGlobalPaymentMethods(isOpenFromDeepLink: Boolean = false,
        slideFromBottom: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalPaymentMethods(isOpenFromDeepLink, slideFromBottom)

    /**
     * Unlike the payment method selection above, source here defaults to PassThroughSource.DEFAULT
     * rather than HOME.
     */
    public fun actionGlobalRevalidateCardBottomSheetFragment(creditCard: PaymentMethod, source:
        PassThroughSource = PassThroughSource.DEFAULT): NavDirections =
        NavGraphHomeDirections.actionGlobalRevalidateCardBottomSheetFragment(creditCard, source)

    public fun actionGlobalCashTopupGuideBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalCashTopupGuideBottomSheetFragment()

    public fun actionGlobalRevalidateCreditCardFragment(
        creditCard: PaymentMethod,
        isShowSnackbar: Boolean = false,
        source: AddCreditCardSource = AddCreditCardSource.REVALIDATE_CARD,
    ): NavDirections = NavGraphHomeDirections.actionGlobalRevalidateCreditCardFragment(creditCard,
        isShowSnackbar, source)

    /**
     * Calling this with no argument passes isTransferRestriction = false.
     */
    public fun actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction: Boolean = false):
        NavDirections =
            NavGraphHomeDirections.actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction)

    /**
     * The catalogueId default is a string made of two double-quote characters, not an empty
     * string, and it is passed on as it is.
     */
    public fun actionGlobalDeliver2me(
        showStoreSelection: Boolean = false,
        trigger: StoreTriggerEventEnum = StoreTriggerEventEnum.SHOP_ONLY,
        isFromHome: Boolean = false,
        catalogueId: String = "\"\"",
    ): NavDirections = NavGraphHomeDirections.actionGlobalDeliver2me(showStoreSelection, trigger, isFromHome,
        catalogueId)

    public fun actionGlobalMembershipTierFragment(isFromLevelUp: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalMembershipTierFragment(isFromLevelUp)

    public fun actionGlobalStreetParkingReceiptFragment(data: ReceiptOrderStreetParkingResponse,
        referenceId: String): NavDirections =
        NavGraphHomeDirections.actionGlobalStreetParkingReceiptFragment(data, referenceId)

    public fun actionGlobalSafetyReminderBottomSheetDialogFragment(stationId: String,
        fromOneTapFuel: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalSafetyReminderBottomSheetDialogFragment(stationId,
        fromOneTapFuel)

    public fun actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection: Boolean = false,
        isOneTapAutoEnable: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection,
        isOneTapAutoEnable)

    public fun actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession:
        ProxyCashTransferSession): NavDirections =
        NavGraphHomeDirections.actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession)

    public fun actionGlobalProxyCashTransferFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalProxyCashTransferFragment()

    public fun actionGlobalParking(): NavDirections = NavGraphHomeDirections.actionGlobalParking()

    public fun actionGlobalMesraSettingsFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalMesraSettingsFragment()

    public fun actionGlobalParkingFreeBottomSheetFragment(streetParkingData: StreetParkingData):
        NavDirections = NavGraphHomeDirections.actionGlobalParkingFreeBottomSheetFragment(streetParkingData)

    /**
     * descriptionResId is passed on as a plain Int, and nothing here checks that it refers to an
     * existing resource.
     */
    public fun actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId:
        Int): NavDirections =
        NavGraphHomeDirections.actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId)

    /**
     * All four arguments are required. The request keys are passed as add-new first and extend
     * second, so swapping them at a call site swaps the keys the sheet receives.
     */
    public fun actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(
        streetParkingData: StreetParkingData,
        parkingUserSession: ParkingUserSession,
        addNewSessionRequestKey: String,
        extendSessionRequestKey: String,
    ): NavDirections =
        NavGraphHomeDirections.actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData,
        parkingUserSession, addNewSessionRequestKey, extendSessionRequestKey)

    public fun actionGlobalInboxDetailsFragment(inboxMessage: InboxMessage): NavDirections =
        NavGraphHomeDirections.actionGlobalInboxDetailsFragment(inboxMessage)

    public fun actionGlobalMiniAppAllServicesBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment()

    /**
     * The only function that builds a local action instead of delegating. The session is stored as
     * given and becomes a Bundle only when arguments is read.
     */
    public fun actionLinkMobileNumberBottomSheetFragmentToLinkMobileNumberProgressFragment(linkMobileNumberSession: LinkMobileNumberSession): NavDirections = ActionLinkMobileNumberBottomSheetFragmentToLinkMobileNumberProgressFragment(linkMobileNumberSession)

    /**
     * Passes the cooling period unchanged to the home graph's global action.
     */
    public fun actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod: CoolingPeriodDto): NavDirections =
        NavGraphHomeDirections.actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod)
  }
}
