/*
 * Builds the navigation directions available from the payment-method selection sheet, each
 * returned as a NavDirections value that a navigation controller can consume. A private data class
 * carries the single screen-local action, to card revalidation; its actionId names the destination
 * and its arguments property packs the card, the snackbar flag and the source into a Bundle each
 * time it is read. The companion object is the only entry point: its first factory builds that
 * local action, and every other factory passes its parameters unchanged to the matching global
 * action in NavGraphHomeDirections. No state is shared between calls, so factories can be called
 * in any order.
 */
package com.alsaria.zap.passthrough

import android.os.Bundle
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
import com.alsaria.zap.payments.AddCreditCardSource
import com.alsaria.zap.payments.addcard.AddEditCardStatus
import com.alsaria.zap.payments.history.PaymentHistoryFragment
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.search.PlaceScreenInitialInfo
import com.alsaria.zap.topup.voucher.VoucherSource
import com.alsaria.zap.ui.presentationmodel.ReceiptPresentationModel
import my.setel.client.model.blacklist.CoolingPeriodDto
import my.setel.client.model.parking.streetparking.ParkingUserSession
import my.setel.client.model.parking.streetparking.ReceiptOrderStreetParkingResponse
import my.setel.client.model.parking.streetparking.StreetParkingData
import my.setel.client.model.payments.TransactionDto
import my.setel.client.model.stores.StoreTriggerEventEnum
import java.io.Serializable
import java.math.BigDecimal

/**
 * The private constructor means the class is never instantiated; callers reach the factories only
 * through the companion object.
 */
class SelectPaymentMethodBottomSheetFragmentDirections private constructor() {
  /**
   * Being private, this type never escapes the file, so callers see only NavDirections and cannot
   * build it with other field values except through the companion factory.
   */
  private data class ActionSelectPaymentMethodBottomSheetFragmentToRevalidateCreditCardFragment(
    public val creditCard: PaymentMethod,
    public val isShowSnackbar: Boolean = false,
    public val source: AddCreditCardSource = AddCreditCardSource.REVALIDATE_CARD
  ) : NavDirections {
    /**
     * This id selects the local action from the selection sheet to card revalidation, not the
     * global revalidation route used further down.
     */
    public override val actionId: Int =
        com.alsaria.zap.R.id.action_selectPaymentMethodBottomSheetFragment_to_revalidateCreditCardFragment

    /**
     * A getter, so each read builds a fresh Bundle from the current fields, and changes made to
     * one returned Bundle do not affect later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class PaymentMethod, not on the runtime object, so a
        // subclass instance that implements Parcelable does not change the branch taken.
        // Parcelable is tested first, so a type that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
          result.putParcelable("creditCard", this.creditCard as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
          result.putSerializable("creditCard", this.creditCard as Serializable)
        } else {
          // Reached only when PaymentMethod implements neither interface, so the failure surfaces
          // when arguments is read, not when the action is created.
          throw UnsupportedOperationException(PaymentMethod::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key strings here are the names a reader must use to look up each value in the
        // Bundle; renaming one on either side breaks the lookup.
        result.putBoolean("isShowSnackbar", this.isShowSnackbar)
        // Unlike creditCard there is no throwing branch, so a source type that is neither
        // Parcelable nor Serializable leaves the "source" key out of the Bundle. An enum is
        // Serializable, so an enum type would take the second branch.
        if (Parcelable::class.java.isAssignableFrom(AddCreditCardSource::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddCreditCardSource::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        }
        return result
      }

    /**
     * Equality compares all three fields in the same order as the constructor, so two actions
     * built from equal arguments are equal. This explicit override takes the place of the equals
     * the data class would otherwise supply.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionSelectPaymentMethodBottomSheetFragmentToRevalidateCreditCardFragment) return false
      if (this.creditCard != other.creditCard) return false
      if (this.isShowSnackbar != other.isShowSnackbar) return false
      if (this.source != other.source) return false
      return true
    }

    /**
     * Hash uses the usual 31-multiplier fold over the same three fields as equals, which keeps
     * equal actions hashing equal. On the JVM a Boolean hashes to 1231 for true and 1237 for
     * false. So with creditCard hashing to 5 and isShowSnackbar false, the partial result is
     * 31*5+1237 = 1392, and the source hash h then gives 31*1392+h = 43152+h.
     */
    public override fun hashCode(): Int {
      var result = creditCard.hashCode()
      result = 31 * result + isShowSnackbar.hashCode()
      result = 31 * result + source.hashCode()
      return result
    }

    /**
     * The text lists the field values in constructor order, so it changes whenever PaymentMethod
     * or AddCreditCardSource change their own toString.
     */
    public override fun toString(): String =
        "ActionSelectPaymentMethodBottomSheetFragmentToRevalidateCreditCardFragment(creditCard=${this.creditCard}, isShowSnackbar=${this.isShowSnackbar}, source=${this.source})"
  }

  /**
   * Every factory returns the NavDirections interface, which keeps the concrete action types
   * hidden from callers.
   */
  public companion object {
    /**
     * The defaults match the data class, so omitting isShowSnackbar and source yields false and
     * REVALIDATE_CARD in both places.
     */
    public fun actionSelectPaymentMethodBottomSheetFragmentToRevalidateCreditCardFragment(creditCard: PaymentMethod, isShowSnackbar: Boolean = false, source: AddCreditCardSource = AddCreditCardSource.REVALIDATE_CARD): NavDirections =
        ActionSelectPaymentMethodBottomSheetFragmentToRevalidateCreditCardFragment(creditCard, isShowSnackbar, source)

    /**
     * From here on each factory delegates to NavGraphHomeDirections with identical parameters. The
     * defaults are repeated in each signature, so changing a default here does not change it for
     * callers that use NavGraphHomeDirections directly.
     */
    public fun actionGlobalParking(): NavDirections =
        NavGraphHomeDirections.actionGlobalParking()

    public fun actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection: Boolean = false,
        isOneTapAutoEnable: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection,
            isOneTapAutoEnable)

    public fun actionGlobalOutletUnavailable(): NavDirections =
        NavGraphHomeDirections.actionGlobalOutletUnavailable()

    public fun actionGlobalParkingFreeBottomSheetFragment(streetParkingData: StreetParkingData): NavDirections =
        NavGraphHomeDirections.actionGlobalParkingFreeBottomSheetFragment(streetParkingData)

    public fun actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId: Int):
        NavDirections =
        NavGraphHomeDirections.actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId)

    public fun actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData: StreetParkingData,
        parkingUserSession: ParkingUserSession, addNewSessionRequestKey: String,
        extendSessionRequestKey: String): NavDirections =
        NavGraphHomeDirections.actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData,
            parkingUserSession, addNewSessionRequestKey, extendSessionRequestKey)

    public fun actionGlobalCafeMesraOrderDetails(orderDetails: String, isFromDeeplink: Boolean =
        false): NavDirections =
        NavGraphHomeDirections.actionGlobalCafeMesraOrderDetails(orderDetails, isFromDeeplink)

    public fun actionGlobalCafeMesra(isShowCatalogue: Boolean = false, subCategory: String? = null):
        NavDirections = NavGraphHomeDirections.actionGlobalCafeMesra(isShowCatalogue, subCategory)

    public fun actionGlobalMiniAppAllServicesBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment()

    public fun actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction: Boolean = false):
        NavDirections =
        NavGraphHomeDirections.actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction)

    /**
     * A global action into this same selection sheet, so the sheet can be opened again with new
     * arguments. All six parameters have defaults; with none given, source is HOME, both wallet
     * flags are false, addEditCardStatus is DEFAULT and the two restriction values are null.
     */
    public fun actionGlobalSelectPaymentMethodBottomSheetFragment(source: PassThroughSource =
        PassThroughSource.HOME, isCashWalletAdded: Boolean = false, isCashWalletSelected: Boolean =
        false, addEditCardStatus: AddEditCardStatus = AddEditCardStatus.DEFAULT,
        smartpayRestrictionStatus: SmartpayRestrictionStatus? = null,
        fuelSubsidyPaymentMethodRule: FuelSubsidyPaymentMethodRule? = null): NavDirections =
        NavGraphHomeDirections.actionGlobalSelectPaymentMethodBottomSheetFragment(source,
            isCashWalletAdded, isCashWalletSelected, addEditCardStatus, smartpayRestrictionStatus,
            fuelSubsidyPaymentMethodRule)

    /**
     * amount, errorMessage, referenceId and errorMeta have no defaults and must be passed, even as
     * null for the three nullable ones; only state, isPayTabFragment, source and isSetelOutage can
     * be omitted.
     */
    public fun actionGlobalTopupStatusBottomSheetDialogFragment(amount: BigDecimal, errorMessage:
        String?, referenceId: String?, errorMeta: TransactionDto.PaymentErrorMeta?, state: TopupState =
        TopupState.PENDING, isPayTabFragment: Boolean = false, source: TopupSource =
        TopupSource.DEFAULT, isSetelOutage: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalTopupStatusBottomSheetDialogFragment(amount,
            errorMessage, referenceId, errorMeta, state, isPayTabFragment, source, isSetelOutage)

    public fun actionGlobalRegistrationAlroVio(source: String): NavDirections =
        NavGraphHomeDirections.actionGlobalRegistrationAlroVio(source)

    public fun actionGlobalOnboarding(): NavDirections = NavGraphHomeDirections.actionGlobalOnboarding()

    public fun actionGlobalCashTopupGuideBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalCashTopupGuideBottomSheetFragment()

    public fun actionGlobalTopupVoucher(amount: BigDecimal, source: VoucherSource =
        VoucherSource.DEFAULT): NavDirections =
        NavGraphHomeDirections.actionGlobalTopupVoucher(amount, source)

    /**
     * When the caller does not name a request key, topUpCancelRequestKey falls back to
     * "KEY_TOP_UP_CANCEL", so any two callers that omit it share the same key.
     */
    public fun actionGlobalTopupFragment(amountTopup: BigDecimal, amountFuel: BigDecimal, source:
        TopupSource = TopupSource.DEFAULT, insufficientBalanceData: Parcelable? = null,
        topUpCancelRequestKey: String = "KEY_TOP_UP_CANCEL"): NavDirections =
        NavGraphHomeDirections.actionGlobalTopupFragment(amountTopup, amountFuel, source,
            insufficientBalanceData, topUpCancelRequestKey)

    /**
     * All four parameters are optional, so a call with no arguments uses the defaults shown,
     * passed through unchanged.
     */
    public fun actionGlobalDeliver2me(showStoreSelection: Boolean = false, trigger:
        StoreTriggerEventEnum = StoreTriggerEventEnum.SHOP_ONLY, isFromHome: Boolean = false,
        catalogueId: String = "\"\""): NavDirections =
        NavGraphHomeDirections.actionGlobalDeliver2me(showStoreSelection, trigger, isFromHome,
            catalogueId)

    public fun actionGlobalInboxDetailsFragment(inboxMessage: InboxMessage): NavDirections =
        NavGraphHomeDirections.actionGlobalInboxDetailsFragment(inboxMessage)

    public fun actionGlobalDuitnowId(): NavDirections = NavGraphHomeDirections.actionGlobalDuitnowId()

    public fun actionGlobalStreetParkingReceiptFragment(data: ReceiptOrderStreetParkingResponse,
        referenceId: String): NavDirections =
        NavGraphHomeDirections.actionGlobalStreetParkingReceiptFragment(data, referenceId)

    /**
     * scrollToSpotlight has no default, so each caller must decide whether the station screen
     * scrolls, unlike most boolean flags in this object.
     */
    public fun actionGlobalStationDetailsFragment(stationId: String, scrollToSpotlight: Boolean):
        NavDirections =
        NavGraphHomeDirections.actionGlobalStationDetailsFragment(stationId, scrollToSpotlight)

    public fun actionGlobalPlacesFragment(initialInfo: PlaceScreenInitialInfo): NavDirections =
        NavGraphHomeDirections.actionGlobalPlacesFragment(initialInfo)

    public fun actionGlobalSafetyReminderBottomSheetDialogFragment(stationId: String,
        fromOneTapFuel: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalSafetyReminderBottomSheetDialogFragment(stationId,
            fromOneTapFuel)

    public fun actionGlobalFuelCompleteFragment(receipt: ReceiptPresentationModel, isFromHome:
        Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalFuelCompleteFragment(receipt, isFromHome)

    public fun actionGlobalFuelPurchase(stationId: String? = null, orderId: String? = null,
        isErrorAfterDismiss: Boolean = false, isOneTapFuel: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalFuelPurchase(stationId, orderId, isErrorAfterDismiss,
            isOneTapFuel)

    public fun actionGlobalProxyCashTransferFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalProxyCashTransferFragment()

    public fun actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession:
        ProxyCashTransferSession): NavDirections =
        NavGraphHomeDirections.actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession)

    /**
     * featuresFilterIds is nullable with a null default, so callers can leave the filter list out
     * entirely rather than pass an empty array.
     */
    public fun actionGlobalStationListFragment(resetFilter: Boolean = false, featuresFilterIds:
        Array<String>? = null): NavDirections =
        NavGraphHomeDirections.actionGlobalStationListFragment(resetFilter, featuresFilterIds)

    public fun actionGlobalMesraSettingsFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalMesraSettingsFragment()

    public fun actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod: CoolingPeriodDto):
        NavDirections =
        NavGraphHomeDirections.actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod)

    public fun actionGlobalShopInCarOrderCollectionFragment(orderDtoJson: String): NavDirections =
        NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(orderDtoJson)

    public fun actionGlobalShopInCarTutorialBottomSheetFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalShopInCarTutorialBottomSheetFragment()

    public fun actionGlobalPaymentHistoryFragment(source: PaymentHistoryFragment.Source =
        PaymentHistoryFragment.Source.NONE, isSlideFromBottom: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalPaymentHistoryFragment(source, isSlideFromBottom)

    public fun actionGlobalMembershipTierFragment(isFromLevelUp: Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalMembershipTierFragment(isFromLevelUp)

    public fun actionGlobalPaymentMethods(isOpenFromDeepLink: Boolean = false, slideFromBottom:
        Boolean = false): NavDirections =
        NavGraphHomeDirections.actionGlobalPaymentMethods(isOpenFromDeepLink, slideFromBottom)

    public fun actionGlobalUserPreferencesFragment(): NavDirections =
        NavGraphHomeDirections.actionGlobalUserPreferencesFragment()

    /**
     * This opens the revalidation bottom sheet and takes a PassThroughSource, whereas the next
     * factory opens the full revalidation screen with an AddCreditCardSource.
     */
    public fun actionGlobalRevalidateCardBottomSheetFragment(creditCard: PaymentMethod, source:
        PassThroughSource = PassThroughSource.DEFAULT): NavDirections =
        NavGraphHomeDirections.actionGlobalRevalidateCardBottomSheetFragment(creditCard, source)

    /**
     * Same parameters and defaults as the local factory at the top of the companion object, but it
     * resolves through the home graph's global action rather than the action id defined in this
     * file, so the two may differ in back-stack handling.
     */
    public fun actionGlobalRevalidateCreditCardFragment(creditCard: PaymentMethod, isShowSnackbar:
        Boolean = false, source: AddCreditCardSource = AddCreditCardSource.REVALIDATE_CARD):
        NavDirections =
        NavGraphHomeDirections.actionGlobalRevalidateCreditCardFragment(creditCard, isShowSnackbar,
            source)

    /**
     * Last delegating factory: the receipt object goes straight to the global receipt action, with
     * no default to fall back on.
     */
    public fun actionGlobalReceiptFragment(receipt: SetelReceipt): NavDirections =
        NavGraphHomeDirections.actionGlobalReceiptFragment(receipt)
  }
}
