/*
 * Builds the navigation requests (NavDirections) that the pay tab passes to a NavController. Two
 * actions carry payloads and are backed by private data classes that pack them into a Bundle. One
 * action carries only an action id. Every other factory forwards its arguments and defaults
 * unchanged to NavGraphHomeDirections, so the pay tab reaches those global destinations exactly as
 * other screens do. Nothing here holds state: each call returns a new object, and payloads are
 * only written into a Bundle when its arguments property is read.
 */
package com.alsaria.zap.pay

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
import com.alsaria.zap.data.entity.SetelReceipt
import com.alsaria.zap.db.model.PaymentEvent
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
 * The private constructor means this class is never instantiated; callers use only the companion
 * factories, which return plain NavDirections so the concrete classes below stay hidden.
 */
class PayFragmentDirections private constructor() {
  /**
   * Direction to the parking QR graph carrying one PaymentEvent; as a data class, two instances
   * with equal events are equal and hash alike.
   */
  private data class ActionPayTabToNavGraphParkingQr(
    public val responsePaymentEvent: PaymentEvent
  ) : NavDirections {
    /**
     * Fixed resource id of the pay-tab-to-parking-QR action; it does not depend on the payload.
     */
    public override val actionId: Int = R.id.action_payTab_to_nav_graph_parking_qr

    /**
     * A getter rather than a stored value, so a fresh Bundle is built on every read and the event
     * is packed only when navigation asks for it.
     */
    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // The check is on the declared PaymentEvent type, not the runtime object, so every
        // instance takes the same branch; Parcelable is tried first, so a type implementing both
        // interfaces is stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PaymentEvent::class.java)) {
          result.putParcelable("responsePaymentEvent", this.responsePaymentEvent as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentEvent::class.java)) {
          // Serializable is the fallback when PaymentEvent is not Parcelable; the value is still
          // stored under the same "responsePaymentEvent" key.
          result.putSerializable("responsePaymentEvent", this.responsePaymentEvent as Serializable)
        } else {
          // Thrown only when arguments is read, not when the direction is created, so a type that
          // fits neither interface fails at navigation time.
          throw UnsupportedOperationException(PaymentEvent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Direction to the store purchase graph carrying the receipt as a JSON string; the text is
   * passed through without parsing or validation here.
   */
  private data class ActionPayTabToNavGraphStorePurchase(
    public val receiptDtoJson: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_payTab_to_nav_graph_store_purchase

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // A String needs no type check and goes straight into the Bundle under "receiptDtoJson"; a
        // null cannot reach this point because the property is non-nullable.
        result.putString("receiptDtoJson", this.receiptDtoJson)
        return result
      }
  }

  /**
   * Factories the pay tab calls to get a NavDirections value; only the last two build the private
   * classes above.
   */
  public companion object {
    /**
     * ActionOnlyNavDirections carries just the action id and an empty Bundle, so the
     * link-mobile-number screen receives no arguments.
     */
    public fun actionPayTabToLinkMobileNumberFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_payTab_to_linkMobileNumberFragment)

    /**
     * From here on, each global action delegates to NavGraphHomeDirections with the same
     * parameters, so defaults stay the same whichever screen starts the navigation.
     */
    public fun actionGlobalMesraSettingsFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalMesraSettingsFragment()

    public fun actionGlobalCashTopupGuideBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalCashTopupGuideBottomSheetFragment()

    /**
     * Called with no arguments, this opens payment history with Source.NONE and isSlideFromBottom
     * false.
     */
    public fun actionGlobalPaymentHistoryFragment(
      source: PaymentHistoryFragment.Source = PaymentHistoryFragment.Source.NONE,
      isSlideFromBottom: Boolean = false,
    ): NavDirections = NavGraphHomeDirections.actionGlobalPaymentHistoryFragment(source,
        isSlideFromBottom)

    public fun actionGlobalDeliver2me(
      showStoreSelection: Boolean = false,
      trigger: StoreTriggerEventEnum = StoreTriggerEventEnum.SHOP_ONLY,
      isFromHome: Boolean = false,
      catalogueId: String = "\"\"",
    ): NavDirections = NavGraphHomeDirections.actionGlobalDeliver2me(showStoreSelection, trigger,
        isFromHome, catalogueId)

    /**
     * Both amounts are required BigDecimal values; insufficientBalanceData accepts any Parcelable
     * or null, and unless a caller overrides it the cancel result is keyed "KEY_TOP_UP_CANCEL".
     */
    public fun actionGlobalTopupFragment(
      amountTopup: BigDecimal,
      amountFuel: BigDecimal,
      source: TopupSource = TopupSource.DEFAULT,
      insufficientBalanceData: Parcelable? = null,
      topUpCancelRequestKey: String = "KEY_TOP_UP_CANCEL",
    ): NavDirections = NavGraphHomeDirections.actionGlobalTopupFragment(amountTopup, amountFuel,
        source, insufficientBalanceData, topUpCancelRequestKey)

    public fun actionGlobalUserPreferencesFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalUserPreferencesFragment()

    public fun actionGlobalFuelCompleteFragment(receipt: ReceiptPresentationModel,
        isFromHome: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalFuelCompleteFragment(receipt, isFromHome)

    public fun actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection: Boolean = false,
        isOneTapAutoEnable: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection,
        isOneTapAutoEnable)

    public fun actionGlobalParkingFreeBottomSheetFragment(streetParkingData: StreetParkingData):
        NavDirections = NavGraphHomeDirections.actionGlobalParkingFreeBottomSheetFragment(streetParkingData)

    public fun actionGlobalProxyCashTransferFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalProxyCashTransferFragment()

    public fun actionGlobalParking(): NavDirections = NavGraphHomeDirections.actionGlobalParking()

    public fun actionGlobalRegistrationAlroVio(source: String): NavDirections =
        NavGraphHomeDirections.actionGlobalRegistrationAlroVio(source)

    public fun actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod: CoolingPeriodDto):
        NavDirections = NavGraphHomeDirections.actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod)

    public fun actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession:
        ProxyCashTransferSession): NavDirections =
        NavGraphHomeDirections.actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession)

    public fun actionGlobalCafeMesraOrderDetails(orderDetails: String, isFromDeeplink: Boolean =
        false): NavDirections = NavGraphHomeDirections.actionGlobalCafeMesraOrderDetails(orderDetails,
        isFromDeeplink)

    /**
     * amount is required; errorMessage, referenceId and errorMeta are nullable but have no
     * default, so each caller must pass them explicitly, even as null; state defaults to PENDING.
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

    /**
     * descriptionResId is passed through as a plain Int; nothing here checks that it names a real
     * resource.
     */
    public fun actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId: Int):
        NavDirections = NavGraphHomeDirections.actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId)

    public fun actionGlobalMiniAppAllServicesBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment()

    public fun actionGlobalOutletUnavailable(): NavDirections =
        NavGraphHomeDirections.actionGlobalOutletUnavailable()

    public fun actionGlobalStreetParkingReceiptFragment(data: ReceiptOrderStreetParkingResponse,
        referenceId: String): NavDirections =
        NavGraphHomeDirections.actionGlobalStreetParkingReceiptFragment(data, referenceId)

    public fun actionGlobalMembershipTierFragment(isFromLevelUp: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalMembershipTierFragment(isFromLevelUp)

    /**
     * All four arguments are required; the two request keys are plain strings the caller chooses
     * and pass through unchanged.
     */
    public fun actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData:
        StreetParkingData, parkingUserSession: ParkingUserSession, addNewSessionRequestKey: String,
        extendSessionRequestKey: String): NavDirections =
        NavGraphHomeDirections.actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData,
        parkingUserSession, addNewSessionRequestKey, extendSessionRequestKey)

    public fun actionGlobalPlacesFragment(initialInfo: PlaceScreenInitialInfo): NavDirections =
        NavGraphHomeDirections.actionGlobalPlacesFragment(initialInfo)

    public fun actionGlobalOnboarding(): NavDirections = NavGraphHomeDirections.actionGlobalOnboarding()

    public fun actionGlobalStationDetailsFragment(stationId: String, scrollToSpotlight: Boolean):
        NavDirections = NavGraphHomeDirections.actionGlobalStationDetailsFragment(stationId,
        scrollToSpotlight)

    /**
     * Every parameter has a default, so a bare call opens the selector with source HOME, no cash
     * wallet added or selected, AddEditCardStatus.DEFAULT and both rule objects null.
     */
    public fun actionGlobalSelectPaymentMethodBottomSheetFragment(
      source: PassThroughSource = PassThroughSource.HOME,
      isCashWalletAdded: Boolean = false,
      isCashWalletSelected: Boolean = false,
      addEditCardStatus: AddEditCardStatus = AddEditCardStatus.DEFAULT,
      smartpayRestrictionStatus: SmartpayRestrictionStatus? = null,
      fuelSubsidyPaymentMethodRule: FuelSubsidyPaymentMethodRule? = null,
    ): NavDirections =
        NavGraphHomeDirections.actionGlobalSelectPaymentMethodBottomSheetFragment(source,
        isCashWalletAdded, isCashWalletSelected, addEditCardStatus, smartpayRestrictionStatus,
        fuelSubsidyPaymentMethodRule)

    public fun actionGlobalSafetyReminderBottomSheetDialogFragment(stationId: String,
        fromOneTapFuel: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalSafetyReminderBottomSheetDialogFragment(stationId,
        fromOneTapFuel)

    /**
     * The card-revalidation sheet defaults its source to PassThroughSource.DEFAULT, while the
     * full-screen variant below defaults to AddCreditCardSource.REVALIDATE_CARD.
     */
    public fun actionGlobalRevalidateCardBottomSheetFragment(creditCard: PaymentMethod, source:
        PassThroughSource = PassThroughSource.DEFAULT): NavDirections =
        NavGraphHomeDirections.actionGlobalRevalidateCardBottomSheetFragment(creditCard, source)

    public fun actionGlobalRevalidateCreditCardFragment(
      creditCard: PaymentMethod,
      isShowSnackbar: Boolean = false,
      source: AddCreditCardSource = AddCreditCardSource.REVALIDATE_CARD,
    ): NavDirections =
        NavGraphHomeDirections.actionGlobalRevalidateCreditCardFragment(creditCard, isShowSnackbar,
        source)

    public fun actionGlobalInboxDetailsFragment(inboxMessage: InboxMessage): NavDirections =
        NavGraphHomeDirections.actionGlobalInboxDetailsFragment(inboxMessage)

    /**
     * featuresFilterIds may be null, which is also its default.
     */
    public fun actionGlobalStationListFragment(resetFilter: Boolean = false,
        featuresFilterIds: Array<String>? = null): NavDirections =
        NavGraphHomeDirections.actionGlobalStationListFragment(resetFilter, featuresFilterIds)

    public fun actionGlobalPaymentMethods(isOpenFromDeepLink: Boolean = false, slideFromBottom:
        Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalPaymentMethods(isOpenFromDeepLink, slideFromBottom)

    public fun actionGlobalTopupVoucher(amount: BigDecimal, source: VoucherSource =
        VoucherSource.DEFAULT): NavDirections =
        NavGraphHomeDirections.actionGlobalTopupVoucher(amount, source)

    public fun actionGlobalDuitnowId(): NavDirections = NavGraphHomeDirections.actionGlobalDuitnowId()

    public fun actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction: Boolean = false):
        NavDirections =
        NavGraphHomeDirections.actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction)

    public fun actionGlobalCafeMesra(isShowCatalogue: Boolean = false, subCategory: String? = null):
        NavDirections = NavGraphHomeDirections.actionGlobalCafeMesra(isShowCatalogue, subCategory)

    /**
     * All four parameters are optional; both ids default to null, so a bare call passes neither a
     * station id nor an order id.
     */
    public fun actionGlobalFuelPurchase(
      stationId: String? = null,
      orderId: String? = null,
      isErrorAfterDismiss: Boolean = false,
      isOneTapFuel: Boolean = false,
    ): NavDirections = NavGraphHomeDirections.actionGlobalFuelPurchase(stationId, orderId,
        isErrorAfterDismiss, isOneTapFuel)

    public fun actionGlobalReceiptFragment(receipt: SetelReceipt): NavDirections =
        NavGraphHomeDirections.actionGlobalReceiptFragment(receipt)

    public fun actionGlobalShopInCarTutorialBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalShopInCarTutorialBottomSheetFragment()

    public fun actionGlobalShopInCarOrderCollectionFragment(orderDtoJson: String): NavDirections =
        NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(orderDtoJson)

    /**
     * Wraps the event in the private parking-QR direction; any Parcelable or Serializable problem
     * shows only later, when arguments is read.
     */
    public fun actionPayTabToNavGraphParkingQr(responsePaymentEvent: PaymentEvent): NavDirections =
        ActionPayTabToNavGraphParkingQr(responsePaymentEvent)

    /**
     * Wraps the receipt JSON in the private store-purchase direction; equal strings give
     * directions that compare equal.
     */
    public fun actionPayTabToNavGraphStorePurchase(receiptDtoJson: String): NavDirections =
        ActionPayTabToNavGraphStorePurchase(receiptDtoJson)
  }
}
