/*
 * Builds navigation requests from the inbox tab screen, each returned as a NavDirections that a
 * navigation controller consumes for its action id and argument Bundle. Almost every companion
 * function only forwards its arguments, with the same defaults, to the matching
 * NavGraphHomeDirections factory, so those requests come from the home graph's global actions. The
 * one local action wraps an InboxMessage in a private data class that builds its Bundle only when
 * arguments is read. Callers never construct anything themselves; they call a companion function
 * and pass the result on to navigate.
 */
package com.alsaria.zap.inbox

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
import com.alsaria.zap.data.entity.SetelReceipt
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.ewallet.duitnow.ProxyCashTransferSession
import com.alsaria.zap.ewallet.model.TopupState
import com.alsaria.zap.fuel.purchase.SmartpayRestrictionStatus
import com.alsaria.zap.fuel.purchase.select.FuelSubsidyPaymentMethodRule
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
 * The private constructor means no instance can exist, so every entry point is a companion
 * function.
 */
public class InboxTabFragmentDirections private constructor() {
  /**
   * Kept private so callers only see it as a NavDirections from
   * actionInboxTabToInboxDetailsFragment. Being a data class, two instances holding equal messages
   * compare equal and share a hash code.
   */
  private data class ActionInboxTabToInboxDetailsFragment(
    public val inboxMessage: InboxMessage,
  ) : NavDirections {
    /**
     * This local action id is distinct from the one behind actionGlobalInboxDetailsFragment, even
     * though both carry the same InboxMessage argument.
     */
    override public val actionId: Int = R.id.action_inbox_tab_to_inbox_details_fragment

    /**
     * The getter builds a new Bundle on every read, so later changes to that Bundle do not affect
     * this object or other readers.
     */
    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // The type test runs on the declared class InboxMessage, not on the runtime value, so
        // every message takes the same branch. Parcelable is checked first, so a type implementing
        // both interfaces is stored as a Parcelable. The key "inboxMessage" is the name the
        // receiving screen reads the argument under.
        if (Parcelable::class.java.isAssignableFrom(InboxMessage::class.java)) {
          result.putParcelable("inboxMessage", this.inboxMessage as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InboxMessage::class.java)) {
          result.putSerializable("inboxMessage", this.inboxMessage as Serializable)
        } else {
          // This branch is only reached if InboxMessage implements neither interface. The failure
          // then happens when arguments is read during navigation, not when the action object is
          // created.
          throw UnsupportedOperationException(InboxMessage::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Calling with no arguments sends isShowCatalogue = false and subCategory = null to the home
     * graph action.
     */
    public fun actionGlobalCafeMesra(isShowCatalogue: Boolean = false, subCategory: String? =
        null): NavDirections = NavGraphHomeDirections.actionGlobalCafeMesra(isShowCatalogue, subCategory)

    /**
     * orderDetails is a required String that is passed on unchanged; only isFromDeeplink has a
     * default.
     */
    public fun actionGlobalCafeMesraOrderDetails(orderDetails: String, isFromDeeplink: Boolean = false):
        NavDirections = NavGraphHomeDirections.actionGlobalCafeMesraOrderDetails(orderDetails, isFromDeeplink)

    public fun actionGlobalCashTopupGuideBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalCashTopupGuideBottomSheetFragment()

    public fun actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod: CoolingPeriodDto): NavDirections =
        NavGraphHomeDirections.actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod)

    /**
     * The default catalogueId is the two-character string made of a pair of quotation marks, not
     * an empty string, so the destination receives those characters unless the caller supplies
     * another id.
     */
    public fun actionGlobalDeliver2me(showStoreSelection: Boolean = false, trigger:
        StoreTriggerEventEnum = StoreTriggerEventEnum.SHOP_ONLY, isFromHome: Boolean = false,
        catalogueId: String = "\"\""): NavDirections = NavGraphHomeDirections.actionGlobalDeliver2me(showStoreSelection,
        trigger, isFromHome, catalogueId)

    public fun actionGlobalDuitnowId(): NavDirections = NavGraphHomeDirections.actionGlobalDuitnowId()

    public fun actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction: Boolean = false):
        NavDirections = NavGraphHomeDirections.actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction)

    /**
     * receipt is required and is forwarded unchanged to the home graph action; isFromHome defaults
     * to false.
     */
    public fun actionGlobalFuelCompleteFragment(receipt: ReceiptPresentationModel,
        isFromHome: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalFuelCompleteFragment(receipt, isFromHome)

    /**
     * Every parameter has a default, so a no-argument call sends null station and order ids and
     * false for both flags.
     */
    public fun actionGlobalFuelPurchase(stationId: String? = null, orderId: String? =
        null, isErrorAfterDismiss: Boolean = false, isOneTapFuel: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalFuelPurchase(stationId, orderId,
        isErrorAfterDismiss, isOneTapFuel)

    /**
     * This reaches the same details screen as actionInboxTabToInboxDetailsFragment, but through
     * the home graph's global action id instead of this screen's local one.
     */
    public fun actionGlobalInboxDetailsFragment(inboxMessage: InboxMessage): NavDirections =
        NavGraphHomeDirections.actionGlobalInboxDetailsFragment(inboxMessage)

    public fun actionGlobalMembershipTierFragment(isFromLevelUp: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalMembershipTierFragment(isFromLevelUp)

    public fun actionGlobalMesraSettingsFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalMesraSettingsFragment()

    public fun actionGlobalMiniAppAllServicesBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment()

    public fun actionGlobalOnboarding(): NavDirections = NavGraphHomeDirections.actionGlobalOnboarding()

    public fun actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection: Boolean = false,
        isOneTapAutoEnable: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection,
        isOneTapAutoEnable)

    public fun actionGlobalOutletUnavailable(): NavDirections =
        NavGraphHomeDirections.actionGlobalOutletUnavailable()

    public fun actionGlobalParking(): NavDirections = NavGraphHomeDirections.actionGlobalParking()

    public fun actionGlobalParkingFreeBottomSheetFragment(streetParkingData: StreetParkingData): NavDirections
        = NavGraphHomeDirections.actionGlobalParkingFreeBottomSheetFragment(streetParkingData)

    /**
     * Both request-key strings are required and passed through as given; nothing here checks that
     * they differ or are non-empty.
     */
    public fun actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData:
        StreetParkingData, parkingUserSession: ParkingUserSession, addNewSessionRequestKey: String,
        extendSessionRequestKey: String): NavDirections =
        NavGraphHomeDirections.actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData,
        parkingUserSession, addNewSessionRequestKey, extendSessionRequestKey)

    /**
     * descriptionResId is a plain Int and is forwarded without any check here that it refers to an
     * existing resource.
     */
    public fun actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId: Int):
        NavDirections =
        NavGraphHomeDirections.actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId)

    /**
     * Omitting both arguments yields Source.NONE and no slide-from-bottom flag.
     */
    public fun actionGlobalPaymentHistoryFragment(source: PaymentHistoryFragment.Source =
        PaymentHistoryFragment.Source.NONE, isSlideFromBottom:
        Boolean = false): NavDirections = NavGraphHomeDirections.actionGlobalPaymentHistoryFragment(source,
        isSlideFromBottom)

    public fun actionGlobalPaymentMethods(isOpenFromDeepLink: Boolean = false, slideFromBottom: Boolean
        = false): NavDirections = NavGraphHomeDirections.actionGlobalPaymentMethods(isOpenFromDeepLink,
        slideFromBottom)

    public fun actionGlobalPlacesFragment(initialInfo: PlaceScreenInitialInfo): NavDirections =
        NavGraphHomeDirections.actionGlobalPlacesFragment(initialInfo)

    public fun actionGlobalProxyCashTransferFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalProxyCashTransferFragment()

    public fun actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession:
        ProxyCashTransferSession): NavDirections =
        NavGraphHomeDirections.actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession)

    public fun actionGlobalReceiptFragment(receipt: SetelReceipt): NavDirections =
        NavGraphHomeDirections.actionGlobalReceiptFragment(receipt)

    public fun actionGlobalRegistrationAlroVio(source: String): NavDirections =
        NavGraphHomeDirections.actionGlobalRegistrationAlroVio(source)

    public fun actionGlobalRevalidateCardBottomSheetFragment(creditCard: PaymentMethod, source:
        PassThroughSource = PassThroughSource.DEFAULT): NavDirections =
        NavGraphHomeDirections.actionGlobalRevalidateCardBottomSheetFragment(creditCard, source)

    public fun actionGlobalRevalidateCreditCardFragment(creditCard: PaymentMethod, isShowSnackbar:
        Boolean = false, source: AddCreditCardSource = AddCreditCardSource.REVALIDATE_CARD): NavDirections =
        NavGraphHomeDirections.actionGlobalRevalidateCreditCardFragment(creditCard, isShowSnackbar,
        source)

    public fun actionGlobalSafetyReminderBottomSheetDialogFragment(stationId: String,
        fromOneTapFuel: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalSafetyReminderBottomSheetDialogFragment(stationId,
        fromOneTapFuel)

    /**
     * Six parameters, all defaulted: source is HOME, both cash-wallet flags are false, the card
     * status is DEFAULT and both rule objects are null. Named arguments let a caller override just
     * one of them.
     */
    public fun actionGlobalSelectPaymentMethodBottomSheetFragment(source: PassThroughSource =
        PassThroughSource.HOME, isCashWalletAdded: Boolean = false, isCashWalletSelected: Boolean =
        false, addEditCardStatus: AddEditCardStatus = AddEditCardStatus.DEFAULT,
        smartpayRestrictionStatus: SmartpayRestrictionStatus? = null, fuelSubsidyPaymentMethodRule:
        FuelSubsidyPaymentMethodRule? = null): NavDirections =
        NavGraphHomeDirections.actionGlobalSelectPaymentMethodBottomSheetFragment(source, isCashWalletAdded,
        isCashWalletSelected, addEditCardStatus, smartpayRestrictionStatus, fuelSubsidyPaymentMethodRule)

    public fun actionGlobalShopInCarOrderCollectionFragment(orderDtoJson: String): NavDirections =
        NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(orderDtoJson)

    public fun actionGlobalShopInCarTutorialBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalShopInCarTutorialBottomSheetFragment()

    /**
     * Unlike most forwards here, scrollToSpotlight has no default, so each caller must choose it
     * explicitly.
     */
    public fun actionGlobalStationDetailsFragment(stationId: String, scrollToSpotlight: Boolean):
        NavDirections = NavGraphHomeDirections.actionGlobalStationDetailsFragment(stationId,
        scrollToSpotlight)

    /**
     * featuresFilterIds may be null, which is its default. The array reference is forwarded as-is
     * rather than copied here.
     */
    public fun actionGlobalStationListFragment(resetFilter: Boolean = false, featuresFilterIds:
        Array<String>? = null): NavDirections =
        NavGraphHomeDirections.actionGlobalStationListFragment(resetFilter, featuresFilterIds)

    public fun actionGlobalStreetParkingReceiptFragment(data: ReceiptOrderStreetParkingResponse,
        referenceId: String): NavDirections =
        NavGraphHomeDirections.actionGlobalStreetParkingReceiptFragment(data, referenceId)

    /**
     * amountTopup and amountFuel are required BigDecimal values. insufficientBalanceData accepts
     * any Parcelable or null, and the cancel request key defaults to the literal
     * "KEY_TOP_UP_CANCEL" unless the caller names another.
     */
    public fun actionGlobalTopupFragment(amountTopup: BigDecimal, amountFuel: BigDecimal, source:
        TopupSource = TopupSource.DEFAULT, insufficientBalanceData: Parcelable? = null,
        topUpCancelRequestKey: String = "KEY_TOP_UP_CANCEL"): NavDirections =
        NavGraphHomeDirections.actionGlobalTopupFragment(amountTopup, amountFuel, source,
        insufficientBalanceData, topUpCancelRequestKey)

    /**
     * errorMessage, referenceId and errorMeta are nullable but have no defaults, so a caller must
     * pass them positionally or by name, even when the value is null. The remaining parameters
     * default to PENDING, false, DEFAULT and false.
     */
    public fun actionGlobalTopupStatusBottomSheetDialogFragment(amount: BigDecimal, errorMessage:
        String?, referenceId: String?, errorMeta: TransactionDto.PaymentErrorMeta?, state: TopupState =
        TopupState.PENDING, isPayTabFragment: Boolean = false, source: TopupSource =
        TopupSource.DEFAULT, isSetelOutage: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalTopupStatusBottomSheetDialogFragment(amount, errorMessage,
        referenceId, errorMeta, state, isPayTabFragment, source, isSetelOutage)

    /**
     * source defaults to VoucherSource.DEFAULT; amount must always be given.
     */
    public fun actionGlobalTopupVoucher(amount: BigDecimal, source: VoucherSource =
        VoucherSource.DEFAULT): NavDirections =
        NavGraphHomeDirections.actionGlobalTopupVoucher(amount, source)

    public fun actionGlobalUserPreferencesFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalUserPreferencesFragment()

    /**
     * Each call returns a new local-action object. Because it is a data class, two calls with
     * equal messages produce equal directions.
     */
    public fun actionInboxTabToInboxDetailsFragment(inboxMessage: InboxMessage): NavDirections =
        ActionInboxTabToInboxDetailsFragment(inboxMessage)
  }
}
