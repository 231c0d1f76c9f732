/*
 * Builds the navigation directions available from the link-mobile-number screen. Each result is a
 * NavDirections, which carries an action id and an arguments Bundle for NavController.navigate.
 * The class cannot be instantiated, so every entry point is a companion function. All but the last
 * function forward their arguments unchanged to NavGraphHomeDirections, which builds the app-wide
 * actions. The last function builds a local action through a private data class that packs a
 * LinkMobileNumberStatus into the Bundle under one fixed key.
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
 * The private constructor blocks instances, so the class acts only as a namespace for its
 * companion functions.
 */
public class LinkMobileNumberFragmentDirections private constructor() {
  /**
   * Being a data class, two instances are equal when their linkMobileNumberStatus values are
   * equal. Being private, it can only be created through the factory function at the bottom of the
   * companion object.
   */
  private data class ActionLinkMobileNumberFragmentToLinkMobileNumberBottomSheetFragment(
    public val linkMobileNumberStatus: LinkMobileNumberStatus,
  ) : NavDirections {
    /**
     * The action id is the same for every instance; only the arguments Bundle depends on the
     * status passed in.
     */
    public override val actionId: Int = R.id.action_link_mobile_number_fragment_to_link_mobile_number_bottom_sheet_fragment

    /**
     * The getter runs on every read, so each access builds and returns a new Bundle rather than a
     * cached one.
     */
    public override val arguments: Bundle
      /**
       * The suppression covers the two casts below. Each cast is only reached after the
       * isAssignableFrom test for that interface has passed.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a status type implementing both is stored
        // with putParcelable. Both branches use the same key string, so a reader looks up one key
        // whichever branch ran.
        if (Parcelable::class.java.isAssignableFrom(LinkMobileNumberStatus::class.java)) {
          result.putParcelable("linkMobileNumberStatus", this.linkMobileNumberStatus as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LinkMobileNumberStatus::class.java)) {
          // Kotlin enum classes extend java.lang.Enum, which implements Serializable. An enum
          // status therefore takes this branch, which is why the error message below can mention
          // Enum without a separate enum branch.
          result.putSerializable("linkMobileNumberStatus", this.linkMobileNumberStatus as
              Serializable)
        } else {
          // The exception is raised only when the status type is neither Parcelable nor
          // Serializable. It surfaces when the arguments are read, not when the direction object
          // is constructed.
          throw UnsupportedOperationException(LinkMobileNumberStatus::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * The global-action functions add no logic of their own. Defaults declared here apply when a
     * caller omits an argument, and the values are passed on as they stand.
     */
    public fun actionGlobalParking(): NavDirections = NavGraphHomeDirections.actionGlobalParking()

    /**
     * With no arguments, the call forwards resetFilter as false and featuresFilterIds as null.
     */
    public fun actionGlobalStationListFragment(resetFilter: Boolean = false,
        featuresFilterIds: Array<String>? = null): NavDirections =
        NavGraphHomeDirections.actionGlobalStationListFragment(resetFilter, featuresFilterIds)

    public fun actionGlobalStationDetailsFragment(stationId: String, scrollToSpotlight: Boolean):
        NavDirections = NavGraphHomeDirections.actionGlobalStationDetailsFragment(stationId,
        scrollToSpotlight)

    /**
     * All four parameters have defaults, so a bare call forwards null station and order ids with
     * both flags false.
     */
    public fun actionGlobalFuelPurchase(
      stationId: String? = null,
      orderId: String? = null,
      isErrorAfterDismiss: Boolean = false,
      isOneTapFuel: Boolean = false,
    ): NavDirections = NavGraphHomeDirections.actionGlobalFuelPurchase(stationId, orderId,
        isErrorAfterDismiss, isOneTapFuel)

    public fun actionGlobalMiniAppAllServicesBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment()

    public fun actionGlobalPaymentHistoryFragment(
      source: PaymentHistoryFragment.Source = PaymentHistoryFragment.Source.NONE,
      isSlideFromBottom: Boolean = false,
    ): NavDirections = NavGraphHomeDirections.actionGlobalPaymentHistoryFragment(source,
        isSlideFromBottom)

    public fun actionGlobalCafeMesra(isShowCatalogue: Boolean = false, subCategory: String? = null):
        NavDirections = NavGraphHomeDirections.actionGlobalCafeMesra(isShowCatalogue, subCategory)

    public fun actionGlobalCafeMesraOrderDetails(orderDetails: String, isFromDeeplink: Boolean =
        false): NavDirections =
        NavGraphHomeDirections.actionGlobalCafeMesraOrderDetails(orderDetails, isFromDeeplink)

    public fun actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection: Boolean = false,
        isOneTapAutoEnable: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection,
        isOneTapAutoEnable)

    /**
     * Both amounts are required. When the caller does not pass its own key, topUpCancelRequestKey
     * falls back to the literal "KEY_TOP_UP_CANCEL", and that string is what gets forwarded.
     */
    public fun actionGlobalTopupFragment(
      amountTopup: BigDecimal,
      amountFuel: BigDecimal,
      source: TopupSource = TopupSource.DEFAULT,
      insufficientBalanceData: Parcelable? = null,
      topUpCancelRequestKey: String = "KEY_TOP_UP_CANCEL",
    ): NavDirections = NavGraphHomeDirections.actionGlobalTopupFragment(amountTopup, amountFuel,
        source, insufficientBalanceData, topUpCancelRequestKey)

    public fun actionGlobalPaymentMethods(isOpenFromDeepLink: Boolean = false,
        slideFromBottom: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalPaymentMethods(isOpenFromDeepLink, slideFromBottom)

    public fun actionGlobalFuelCompleteFragment(receipt: ReceiptPresentationModel, isFromHome:
        Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalFuelCompleteFragment(receipt, isFromHome)

    public fun actionGlobalReceiptFragment(receipt: SetelReceipt): NavDirections =
        NavGraphHomeDirections.actionGlobalReceiptFragment(receipt)

    /**
     * errorMessage, referenceId and errorMeta are nullable but have no defaults, so callers must
     * pass them explicitly, even as null. The state defaults to PENDING and the source to
     * TopupSource.DEFAULT.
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

    public fun actionGlobalProxyCashTransferFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalProxyCashTransferFragment()

    /**
     * The session object is passed through as is; this function neither checks nor copies it.
     */
    public fun actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession:
        ProxyCashTransferSession): NavDirections =
        NavGraphHomeDirections.actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession)

    public fun actionGlobalDuitnowId(): NavDirections =
        NavGraphHomeDirections.actionGlobalDuitnowId()

    public fun actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction: Boolean = false):
        NavDirections = NavGraphHomeDirections.actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction)

    public fun actionGlobalOnboarding(): NavDirections = NavGraphHomeDirections.actionGlobalOnboarding()

    public fun actionGlobalUserPreferencesFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalUserPreferencesFragment()

    /**
     * The source here defaults to PassThroughSource.DEFAULT. The payment-method picker below
     * defaults to PassThroughSource.HOME instead, so omitting source gives different values on the
     * two paths.
     */
    public fun actionGlobalRevalidateCardBottomSheetFragment(creditCard: PaymentMethod, source: PassThroughSource = PassThroughSource.DEFAULT):
        NavDirections =
        NavGraphHomeDirections.actionGlobalRevalidateCardBottomSheetFragment(creditCard, source)

    /**
     * The source defaults to AddCreditCardSource.REVALIDATE_CARD, so a call that passes only the
     * card forwards that source with isShowSnackbar false.
     */
    public fun actionGlobalRevalidateCreditCardFragment(
      creditCard: PaymentMethod,
      isShowSnackbar: Boolean = false,
      source: AddCreditCardSource = AddCreditCardSource.REVALIDATE_CARD,
    ): NavDirections = NavGraphHomeDirections.actionGlobalRevalidateCreditCardFragment(creditCard,
        isShowSnackbar, source)

    public fun actionGlobalStreetParkingReceiptFragment(data: ReceiptOrderStreetParkingResponse,
        referenceId: String): NavDirections =
        NavGraphHomeDirections.actionGlobalStreetParkingReceiptFragment(data, referenceId)

    /**
     * The caller supplies an Int resource id for the description, and it is forwarded without
     * being resolved here.
     */
    public fun actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId: Int):
        NavDirections =
        NavGraphHomeDirections.actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId)

    public fun actionGlobalInboxDetailsFragment(inboxMessage: InboxMessage): NavDirections =
        NavGraphHomeDirections.actionGlobalInboxDetailsFragment(inboxMessage)

    public fun actionGlobalCashTopupGuideBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalCashTopupGuideBottomSheetFragment()

    public fun actionGlobalTopupVoucher(amount: BigDecimal, source: VoucherSource =
        VoucherSource.DEFAULT): NavDirections =
        NavGraphHomeDirections.actionGlobalTopupVoucher(amount, source)

    /**
     * The two rule parameters are nullable and default to null, so a caller that omits them
     * forwards no restriction or subsidy rule. The boolean flags default to false and
     * addEditCardStatus defaults to AddEditCardStatus.DEFAULT.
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

    /**
     * The catalogueId default is a two-character string made of two double-quote characters, not
     * an empty string. The trigger defaults to StoreTriggerEventEnum.SHOP_ONLY.
     */
    public fun actionGlobalDeliver2me(
      showStoreSelection: Boolean = false,
      trigger: StoreTriggerEventEnum = StoreTriggerEventEnum.SHOP_ONLY,
      isFromHome: Boolean = false,
      catalogueId: String = "\"\"",
    ): NavDirections = NavGraphHomeDirections.actionGlobalDeliver2me(showStoreSelection, trigger,
        isFromHome, catalogueId)

    /**
     * The order arrives as a JSON string rather than an object, and it is forwarded without being
     * parsed here.
     */
    public fun actionGlobalShopInCarOrderCollectionFragment(orderDtoJson: String): NavDirections =
        NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(orderDtoJson)

    public fun actionGlobalShopInCarTutorialBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalShopInCarTutorialBottomSheetFragment()

    public fun actionGlobalOutletUnavailable(): NavDirections =
        NavGraphHomeDirections.actionGlobalOutletUnavailable()

    public fun actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod: CoolingPeriodDto):
        NavDirections =
        NavGraphHomeDirections.actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod)

    public fun actionGlobalMembershipTierFragment(isFromLevelUp: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalMembershipTierFragment(isFromLevelUp)

    public fun actionGlobalPlacesFragment(initialInfo: PlaceScreenInitialInfo): NavDirections =
        NavGraphHomeDirections.actionGlobalPlacesFragment(initialInfo)

    public fun actionGlobalMesraSettingsFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalMesraSettingsFragment()

    /**
     * stationId is required, and fromOneTapFuel defaults to false when omitted.
     */
    public fun actionGlobalSafetyReminderBottomSheetDialogFragment(stationId: String,
        fromOneTapFuel: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalSafetyReminderBottomSheetDialogFragment(stationId,
        fromOneTapFuel)

    public fun actionGlobalRegistrationAlroVio(source: String): NavDirections =
        NavGraphHomeDirections.actionGlobalRegistrationAlroVio(source)

    /**
     * Both request-key strings are required and are forwarded alongside the parking data and user
     * session.
     */
    public fun actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(
      streetParkingData: StreetParkingData,
      parkingUserSession: ParkingUserSession,
      addNewSessionRequestKey: String,
      extendSessionRequestKey: String,
    ): NavDirections =
        NavGraphHomeDirections.actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData,
        parkingUserSession, addNewSessionRequestKey, extendSessionRequestKey)

    public fun actionGlobalParkingFreeBottomSheetFragment(streetParkingData: StreetParkingData):
        NavDirections =
        NavGraphHomeDirections.actionGlobalParkingFreeBottomSheetFragment(streetParkingData)

    /**
     * This is the only function that builds a direction locally instead of delegating. The status
     * has no default, and no Bundle is built until the arguments property of the returned object
     * is read.
     */
    public
        fun actionLinkMobileNumberFragmentToLinkMobileNumberBottomSheetFragment(linkMobileNumberStatus: LinkMobileNumberStatus):
        NavDirections = ActionLinkMobileNumberFragmentToLinkMobileNumberBottomSheetFragment(linkMobileNumberStatus)
  }
}
