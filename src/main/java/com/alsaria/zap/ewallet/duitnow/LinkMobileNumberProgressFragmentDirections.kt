/*
 * Builds the navigation directions available from the link-mobile-number progress screen. Only one
 * action is defined here: the move to the link-mobile-number failed screen, built by a private
 * data class that packs an optional error code into a Bundle under its action id. Every other
 * companion function forwards its arguments, in the same order, to the matching global action on
 * NavGraphHomeDirections, so the home graph's global destinations can be reached from this screen
 * through one entry point. Callers get each action as a plain NavDirections value and never see
 * the concrete type behind it.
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
import java.math.BigDecimal
import my.setel.client.model.blacklist.CoolingPeriodDto
import my.setel.client.model.parking.streetparking.ParkingUserSession
import my.setel.client.model.parking.streetparking.ReceiptOrderStreetParkingResponse
import my.setel.client.model.parking.streetparking.StreetParkingData
import my.setel.client.model.payments.TransactionDto
import my.setel.client.model.stores.StoreTriggerEventEnum

/**
 * The private constructor blocks instances, so all use goes through the companion object's
 * functions.
 */
public class LinkMobileNumberProgressFragmentDirections private constructor() {
  /**
   * Being private, this class can only be created through the companion factory below. Being a
   * data class, two instances with the same errorCode are equal and share a hash code.
   */
  private data class LinkMobileNumberFailedAction(
    public val errorCode: String?,
  ) : NavDirections {
    /**
     * This resource id names the failed-screen action in the navigation graph, and it is the same
     * for every instance whatever the error code.
     */
    public override val actionId: Int = R.id.action_linkMobileNumberProgressFragment_to_linkMobileNumberFailedFragment

    /**
     * The getter builds a fresh Bundle on every read, so changing the returned Bundle never alters
     * the action. The "errorCode" key is how the receiving screen finds the value. A null
     * errorCode is still stored under that key as null; for example, errorCode "E01" gives a
     * Bundle holding errorCode = "E01".
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("errorCode", this.errorCode)
        return result
      }

    /**
     * This replaces the data-class toString so printed output names the action rather than the
     * private class, while still showing the error code.
     */
    public override fun toString(): String =
        "ActionLinkMobileNumberProgressFragmentToLinkMobileNumberFailedFragment(errorCode=$errorCode)"
  }

  /**
   * Every function here returns NavDirections. All except the first wrap a NavGraphHomeDirections
   * call, so their defaults are applied here before the arguments are passed on.
   */
  public companion object {
    /**
     * Takes a nullable error code, so a failure with no code can still reach the failed screen.
     */
    public fun actionLinkMobileNumberProgressFragmentToLinkMobileNumberFailedFragment(
      errorCode: String?,
    ): NavDirections = LinkMobileNumberFailedAction(errorCode)

    /**
     * With no arguments, the call forwards false and null, which means no catalogue flag and no
     * sub-category.
     */
    public fun actionGlobalCafeMesra(isShowCatalogue: Boolean = false, subCategory: String? = null):
        NavDirections = NavGraphHomeDirections.actionGlobalCafeMesra(isShowCatalogue, subCategory)

    /**
     * orderDetails is required. isFromDeeplink is false unless the caller sets it.
     */
    public fun actionGlobalCafeMesraOrderDetails(orderDetails: String, isFromDeeplink: Boolean =
        false): NavDirections = NavGraphHomeDirections.actionGlobalCafeMesraOrderDetails(orderDetails,
        isFromDeeplink)

    public fun actionGlobalCashTopupGuideBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalCashTopupGuideBottomSheetFragment()

    /**
     * The cooling-period object is passed through as is, with no check here.
     */
    public fun actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod: CoolingPeriodDto):
        NavDirections = NavGraphHomeDirections.actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod)

    /**
     * The catalogueId default is a two-character string made of two quote marks, not an empty
     * string, so code that tests for an empty id will not treat this default as empty.
     */
    public fun actionGlobalDeliver2me(
      showStoreSelection: Boolean = false,
      trigger: StoreTriggerEventEnum = StoreTriggerEventEnum.SHOP_ONLY,
      isFromHome: Boolean = false,
      catalogueId: String = "\"\"",
    ): NavDirections = NavGraphHomeDirections.actionGlobalDeliver2me(showStoreSelection, trigger,
        isFromHome, catalogueId)

    public fun actionGlobalDuitnowId(): NavDirections = NavGraphHomeDirections.actionGlobalDuitnowId()

    /**
     * When omitted, isTransferRestriction forwards as false.
     */
    public fun actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction: Boolean = false):
        NavDirections =
        NavGraphHomeDirections.actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction)

    /**
     * The receipt model is required. isFromHome defaults to false.
     */
    public fun actionGlobalFuelCompleteFragment(receipt: ReceiptPresentationModel,
        isFromHome: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalFuelCompleteFragment(receipt, isFromHome)

    /**
     * All four parameters are optional, so a bare call forwards null, null, false, false.
     */
    public fun actionGlobalFuelPurchase(
      stationId: String? = null,
      orderId: String? = null,
      isErrorAfterDismiss: Boolean = false,
      isOneTapFuel: Boolean = false,
    ): NavDirections = NavGraphHomeDirections.actionGlobalFuelPurchase(stationId, orderId,
        isErrorAfterDismiss, isOneTapFuel)

    public fun actionGlobalInboxDetailsFragment(inboxMessage: InboxMessage): NavDirections =
        NavGraphHomeDirections.actionGlobalInboxDetailsFragment(inboxMessage)

    public fun actionGlobalMembershipTierFragment(isFromLevelUp: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalMembershipTierFragment(isFromLevelUp)

    public fun actionGlobalMesraSettingsFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalMesraSettingsFragment()

    public fun actionGlobalMiniAppAllServicesBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment()

    public fun actionGlobalOnboarding(): NavDirections = NavGraphHomeDirections.actionGlobalOnboarding()

    /**
     * Both flags default to false and are forwarded in declared order, so swapping the two
     * arguments by position would change the meaning without any compile error.
     */
    public fun actionGlobalOneTapFuelSettingsFragment(
      isFromPumpSelection: Boolean = false,
      isOneTapAutoEnable: Boolean = false,
    ): NavDirections = NavGraphHomeDirections.actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection,
        isOneTapAutoEnable)

    public fun actionGlobalOutletUnavailable(): NavDirections =
        NavGraphHomeDirections.actionGlobalOutletUnavailable()

    public fun actionGlobalParking(): NavDirections = NavGraphHomeDirections.actionGlobalParking()

    public fun actionGlobalParkingFreeBottomSheetFragment(streetParkingData: StreetParkingData):
        NavDirections =
        NavGraphHomeDirections.actionGlobalParkingFreeBottomSheetFragment(streetParkingData)

    /**
     * All four parameters are required and forwarded in the same order. The two request keys are
     * plain Strings, so mixing them up compiles cleanly.
     */
    public fun actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(
      streetParkingData: StreetParkingData,
      parkingUserSession: ParkingUserSession,
      addNewSessionRequestKey: String,
      extendSessionRequestKey: String,
    ): NavDirections =
        NavGraphHomeDirections.actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData,
        parkingUserSession, addNewSessionRequestKey, extendSessionRequestKey)

    /**
     * The resource id is forwarded as a raw Int, and nothing here checks that it points to a
     * string.
     */
    public fun actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId: Int):
        NavDirections =
        NavGraphHomeDirections.actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId)

    /**
     * With no arguments, the call forwards Source.NONE and no slide-from-bottom.
     */
    public fun actionGlobalPaymentHistoryFragment(source: PaymentHistoryFragment.Source =
        PaymentHistoryFragment.Source.NONE, isSlideFromBottom: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalPaymentHistoryFragment(source, isSlideFromBottom)

    public fun actionGlobalPaymentMethods(isOpenFromDeepLink: Boolean = false, slideFromBottom: Boolean =
        false): NavDirections = NavGraphHomeDirections.actionGlobalPaymentMethods(isOpenFromDeepLink,
        slideFromBottom)

    public fun actionGlobalPlacesFragment(initialInfo: PlaceScreenInitialInfo): NavDirections =
        NavGraphHomeDirections.actionGlobalPlacesFragment(initialInfo)

    public fun actionGlobalProxyCashTransferFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalProxyCashTransferFragment()

    /**
     * ProxyCashTransferSession has no import, so it comes from this same package.
     */
    public fun actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession:
        ProxyCashTransferSession): NavDirections =
        NavGraphHomeDirections.actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession)

    public fun actionGlobalReceiptFragment(receipt: SetelReceipt): NavDirections =
        NavGraphHomeDirections.actionGlobalReceiptFragment(receipt)

    public fun actionGlobalRegistrationAlroVio(source: String): NavDirections =
        NavGraphHomeDirections.actionGlobalRegistrationAlroVio(source)

    /**
     * source falls back to PassThroughSource.DEFAULT when the caller leaves it out.
     */
    public fun actionGlobalRevalidateCardBottomSheetFragment(creditCard: PaymentMethod, source:
        PassThroughSource = PassThroughSource.DEFAULT): NavDirections =
        NavGraphHomeDirections.actionGlobalRevalidateCardBottomSheetFragment(creditCard, source)

    /**
     * Only creditCard is required. The snackbar flag defaults to false and the source to
     * REVALIDATE_CARD.
     */
    public fun actionGlobalRevalidateCreditCardFragment(
      creditCard: PaymentMethod,
      isShowSnackbar: Boolean = false,
      source: AddCreditCardSource = AddCreditCardSource.REVALIDATE_CARD,
    ): NavDirections = NavGraphHomeDirections.actionGlobalRevalidateCreditCardFragment(creditCard,
        isShowSnackbar, source)

    /**
     * stationId is required. fromOneTapFuel is false unless the caller sets it.
     */
    public fun actionGlobalSafetyReminderBottomSheetDialogFragment(stationId: String, fromOneTapFuel:
        Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalSafetyReminderBottomSheetDialogFragment(stationId,
        fromOneTapFuel)

    /**
     * All six parameters have defaults, so a bare call opens from HOME with both cash-wallet flags
     * false, AddEditCardStatus.DEFAULT, and null restriction and subsidy rules.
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

    public fun actionGlobalShopInCarOrderCollectionFragment(orderDtoJson: String): NavDirections =
        NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(orderDtoJson)

    public fun actionGlobalShopInCarTutorialBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalShopInCarTutorialBottomSheetFragment()

    /**
     * Both parameters are required; scrollToSpotlight has no default, unlike most flags here.
     */
    public fun actionGlobalStationDetailsFragment(stationId: String, scrollToSpotlight: Boolean):
        NavDirections = NavGraphHomeDirections.actionGlobalStationDetailsFragment(stationId,
        scrollToSpotlight)

    /**
     * Leaving featuresFilterIds out forwards null rather than an empty array.
     */
    public fun actionGlobalStationListFragment(resetFilter: Boolean = false, featuresFilterIds:
        Array<String>? = null): NavDirections =
        NavGraphHomeDirections.actionGlobalStationListFragment(resetFilter, featuresFilterIds)

    /**
     * The receipt response and the reference id are both required and passed through unchanged.
     */
    public fun actionGlobalStreetParkingReceiptFragment(data: ReceiptOrderStreetParkingResponse,
        referenceId: String): NavDirections =
        NavGraphHomeDirections.actionGlobalStreetParkingReceiptFragment(data, referenceId)

    /**
     * Both amounts are required BigDecimals. When the caller leaves out topUpCancelRequestKey, the
     * literal "KEY_TOP_UP_CANCEL" is forwarded.
     */
    public fun actionGlobalTopupFragment(
      amountTopup: BigDecimal,
      amountFuel: BigDecimal,
      source: TopupSource = TopupSource.DEFAULT,
      insufficientBalanceData: Parcelable? = null,
      topUpCancelRequestKey: String = "KEY_TOP_UP_CANCEL",
    ): NavDirections = NavGraphHomeDirections.actionGlobalTopupFragment(amountTopup, amountFuel,
        source, insufficientBalanceData, topUpCancelRequestKey)

    /**
     * errorMessage, referenceId and errorMeta are nullable but have no defaults, so callers must
     * pass them, even as null. state defaults to PENDING, and the last three flags and source
     * default to false or DEFAULT.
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
     * amount is required. source falls back to VoucherSource.DEFAULT.
     */
    public fun actionGlobalTopupVoucher(amount: BigDecimal, source: VoucherSource =
        VoucherSource.DEFAULT): NavDirections = NavGraphHomeDirections.actionGlobalTopupVoucher(amount,
        source)

    /**
     * Takes no arguments and just returns the home graph's user-preferences action.
     */
    public
        fun actionGlobalUserPreferencesFragment(): NavDirections = NavGraphHomeDirections.actionGlobalUserPreferencesFragment()
  }
}
