/*
 * Builds navigation requests for the global actions of the home navigation graph. Each companion
 * function takes the values a destination needs, fills in any defaults, and returns a
 * NavDirections that a NavController can navigate with. Actions without arguments return
 * ActionOnlyNavDirections carrying only the action id. The others wrap their values in a private
 * immutable data class that writes them into a fresh Bundle under fixed string keys whenever
 * arguments is read. Object-typed values go in through putParcelable or putSerializable, chosen by
 * checking the declared class. Callers only see the NavDirections interface, so these keys and
 * types are the whole contract with each destination.
 */
package com.alsaria.zap

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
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
import com.alsaria.zap.payments.history.PaymentHistoryFragment.Source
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
import my.setel.client.model.payments.TransactionDto.PaymentErrorMeta
import my.setel.client.model.stores.StoreTriggerEventEnum

/**
 * Holds no state, and the private constructor blocks instances, so the companion functions are the
 * only way to obtain these directions. Every function returns the NavDirections interface, which
 * keeps the private action classes out of callers' hands.
 */
class NavGraphHomeDirections private constructor() {
    companion object {
        /**
         * Both arguments are optional. A call with no arguments produces a bundle with
         * isShowCatalogue=false and subCategory stored as a null string, so the key is present but
         * holds null.
         */
        fun actionGlobalCafeMesra(
            isShowCatalogue: Boolean = false,
            subCategory: String? = null,
        ): NavDirections =
            CafeMesraAction(
                isShowCatalogue,
                subCategory,
            )

        /**
         * orderDetails is required and passed through as an opaque string, with no parsing or
         * checking here. isFromDeeplink has its false default only in this function, because the
         * data class declares no defaults for its fields.
         */
        fun actionGlobalCafeMesraOrderDetails(
            orderDetails: String,
            isFromDeeplink: Boolean = false,
        ): NavDirections =
            CafeMesraOrderDetailsAction(
                orderDetails,
                isFromDeeplink,
            )

        /**
         * Carries only the action id. ActionOnlyNavDirections supplies an empty arguments bundle,
         * so the destination receives nothing from this call.
         */
        fun actionGlobalCashTopupGuideBottomSheetFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_cashTopupGuideBottomSheetFragment)

        /**
         * Building the directions never fails. If CoolingPeriodDto is neither Parcelable nor
         * Serializable, the exception appears only later, when something reads arguments.
         */
        fun actionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod: CoolingPeriodDto): NavDirections =
            CoolingPeriodBottomSheetAction(
                coolingPeriod,
            )

        /**
         * The data class repeats these defaults, but this function always passes all four values
         * on. Changing a default here is therefore what changes the bundle, and the data class
         * defaults are never used by this path. catalogueId is stored exactly as given.
         */
        fun actionGlobalDeliver2me(
            showStoreSelection: Boolean = false,
            trigger: StoreTriggerEventEnum = StoreTriggerEventEnum.SHOP_ONLY,
            isFromHome: Boolean = false,
            catalogueId: String = "\"\"",
        ): NavDirections =
            Deliver2meAction(
                showStoreSelection,
                trigger,
                isFromHome,
                catalogueId,
            )

        /**
         * Carries the action id only, with an empty arguments bundle.
         */
        fun actionGlobalDuitnowId(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_duitNowIdActivity)

        /**
         * With no argument, the bundle holds isTransferRestriction=false.
         */
        fun actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction: Boolean = false): NavDirections =
            DuitnowWalletChargeRestrictionAction(isTransferRestriction)

        /**
         * receipt is required; isFromHome defaults to false here only, since FuelCompleteAction
         * declares no defaults.
         */
        fun actionGlobalFuelCompleteFragment(
            receipt: ReceiptPresentationModel,
            isFromHome: Boolean = false,
        ): NavDirections =
            FuelCompleteAction(
                receipt,
                isFromHome,
            )

        /**
         * Every argument is optional. For example, actionGlobalFuelPurchase() yields
         * stationId=null, orderId=null, isErrorAfterDismiss=false, isOneTapFuel=false, and both
         * string keys are present with null values.
         */
        fun actionGlobalFuelPurchase(
            stationId: String? = null,
            orderId: String? = null,
            isErrorAfterDismiss: Boolean = false,
            isOneTapFuel: Boolean = false,
        ): NavDirections =
            FuelPurchaseAction(
                stationId,
                orderId,
                isErrorAfterDismiss,
                isOneTapFuel,
            )

        /**
         * inboxMessage is required and non-null. Its class must be Parcelable or Serializable, or
         * reading arguments throws.
         */
        fun actionGlobalInboxDetailsFragment(inboxMessage: InboxMessage): NavDirections =
            InboxDetailsAction(
                inboxMessage,
            )

        /**
         * With no argument, the bundle holds isFromLevelUp=false.
         */
        fun actionGlobalMembershipTierFragment(isFromLevelUp: Boolean = false): NavDirections =
            MembershipTierAction(
                isFromLevelUp,
            )

        /**
         * Carries the action id only, with no arguments.
         */
        fun actionGlobalMesraSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_mesraSettingsFragment)

        /**
         * Carries the action id only, with no arguments.
         */
        fun actionGlobalMiniAppAllServicesBottomSheetFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_miniAppAllServicesBottomSheetFragment)

        /**
         * Carries the action id only, with no arguments.
         */
        fun actionGlobalOnboarding(): NavDirections = ActionOnlyNavDirections(R.id.action_global_onboarding)

        /**
         * Both flags default to false and are stored as booleans under their own names.
         */
        fun actionGlobalOneTapFuelSettingsFragment(
            isFromPumpSelection: Boolean = false,
            isOneTapAutoEnable: Boolean = false,
        ): NavDirections =
            OneTapFuelSettingsAction(
                isFromPumpSelection,
                isOneTapAutoEnable,
            )

        /**
         * Carries the action id only, with no arguments.
         */
        fun actionGlobalOutletUnavailable(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_outletUnavailable)

        /**
         * Carries the action id only, with no arguments.
         */
        fun actionGlobalParking(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_parking)

        /**
         * streetParkingData is required. The Parcelable or Serializable requirement on its class
         * is enforced only when arguments is read.
         */
        fun actionGlobalParkingFreeBottomSheetFragment(streetParkingData: StreetParkingData): NavDirections =
            ParkingFreeBottomSheetAction(
                streetParkingData,
            )

        /**
         * All four values are required. The two request keys are stored unchanged as strings;
         * nothing here checks that they differ or are non-empty.
         */
        fun actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(
            streetParkingData: StreetParkingData,
            parkingUserSession: ParkingUserSession,
            addNewSessionRequestKey: String,
            extendSessionRequestKey: String,
        ): NavDirections =
            ParkingMultipleActiveSessionsAction(
                streetParkingData,
                parkingUserSession,
                addNewSessionRequestKey,
                extendSessionRequestKey,
            )

        /**
         * The Int is stored with putInt as given, with no range or validity check; any value,
         * including zero, is accepted.
         */
        fun actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId: Int): NavDirections =
            ParkingPaymentProcessingWarningAction(
                descriptionResId,
            )

        /**
         * Source here is the nested type imported from PaymentHistoryFragment, defaulting to NONE.
         * isSlideFromBottom defaults to false.
         */
        fun actionGlobalPaymentHistoryFragment(
            source: Source = Source.NONE,
            isSlideFromBottom: Boolean = false,
        ): NavDirections =
            PaymentHistoryAction(
                source,
                isSlideFromBottom,
            )

        /**
         * Both flags default to false and map one-to-one onto boolean keys of the same names.
         */
        fun actionGlobalPaymentMethods(
            isOpenFromDeepLink: Boolean = false,
            slideFromBottom: Boolean = false,
        ): NavDirections =
            PaymentMethodsAction(
                isOpenFromDeepLink,
                slideFromBottom,
            )

        /**
         * initialInfo is required. Its class must be Parcelable or Serializable, or reading
         * arguments throws.
         */
        fun actionGlobalPlacesFragment(initialInfo: PlaceScreenInitialInfo): NavDirections =
            PlacesAction(
                initialInfo,
            )

        /**
         * Carries the action id only, with no arguments.
         */
        fun actionGlobalProxyCashTransferFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_proxyCashTransferFragment)

        /**
         * The session object is passed through as is and written under the key
         * proxyCashTransferSession when arguments is read.
         */
        fun actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession: ProxyCashTransferSession): NavDirections =
            ProxyCashTransferSuccessAction(
                proxyCashTransferSession,
            )

        /**
         * Uses the same "receipt" key as actionGlobalFuelCompleteFragment but with a SetelReceipt
         * and a different action id. Each destination reads its own type.
         */
        fun actionGlobalReceiptFragment(receipt: SetelReceipt): NavDirections =
            ReceiptAction(
                receipt,
            )

        /**
         * source is a required non-null String, stored with putString, unlike the enum-like
         * sources passed elsewhere in this class.
         */
        fun actionGlobalRegistrationAlroVio(source: String): NavDirections =
            RegistrationAlroVioAction(
                source,
            )

        /**
         * The source default here is PassThroughSource.DEFAULT, whereas
         * actionGlobalSelectPaymentMethodBottomSheetFragment defaults to PassThroughSource.HOME.
         * Callers relying on defaults get different values in the two cases.
         */
        fun actionGlobalRevalidateCardBottomSheetFragment(
            creditCard: PaymentMethod,
            source: PassThroughSource = PassThroughSource.DEFAULT,
        ): NavDirections =
            RevalidateCardBottomSheetAction(
                creditCard,
                source,
            )

        /**
         * Only creditCard is required. isShowSnackbar defaults to false and source to
         * AddCreditCardSource.REVALIDATE_CARD.
         */
        fun actionGlobalRevalidateCreditCardFragment(
            creditCard: PaymentMethod,
            isShowSnackbar: Boolean = false,
            source: AddCreditCardSource = AddCreditCardSource.REVALIDATE_CARD,
        ): NavDirections =
            RevalidateCreditCardAction(
                creditCard,
                isShowSnackbar,
                source,
            )

        /**
         * stationId is required and non-null; fromOneTapFuel defaults to false.
         */
        fun actionGlobalSafetyReminderBottomSheetDialogFragment(
            stationId: String,
            fromOneTapFuel: Boolean = false,
        ): NavDirections =
            SafetyReminderBottomSheetAction(
                stationId,
                fromOneTapFuel,
            )

        /**
         * All six arguments have defaults. Called with none, the bundle holds source=HOME, both
         * wallet flags false, addEditCardStatus=DEFAULT, and null under smartpayRestrictionStatus
         * and fuelSubsidyPaymentMethodRule.
         */
        fun actionGlobalSelectPaymentMethodBottomSheetFragment(
            source: PassThroughSource = PassThroughSource.HOME,
            isCashWalletAdded: Boolean = false,
            isCashWalletSelected: Boolean = false,
            addEditCardStatus: AddEditCardStatus = AddEditCardStatus.DEFAULT,
            smartpayRestrictionStatus: SmartpayRestrictionStatus? = null,
            fuelSubsidyPaymentMethodRule: FuelSubsidyPaymentMethodRule? = null,
        ): NavDirections =
            SelectPaymentMethodBottomSheetAction(
                source,
                isCashWalletAdded,
                isCashWalletSelected,
                addEditCardStatus,
                smartpayRestrictionStatus,
                fuelSubsidyPaymentMethodRule,
            )

        /**
         * orderDtoJson is handed on as a plain string. No JSON is parsed or validated here, so a
         * malformed value only fails wherever it is later read.
         */
        fun actionGlobalShopInCarOrderCollectionFragment(orderDtoJson: String): NavDirections =
            ShopInCarOrderCollectionAction(
                orderDtoJson,
            )

        /**
         * Carries the action id only, with no arguments.
         */
        fun actionGlobalShopInCarTutorialBottomSheetFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_shopInCarTutorialBottomSheetFragment)

        /**
         * Neither argument has a default, so every caller must choose scrollToSpotlight
         * explicitly.
         */
        fun actionGlobalStationDetailsFragment(
            stationId: String,
            scrollToSpotlight: Boolean,
        ): NavDirections =
            StationDetailsAction(
                stationId,
                scrollToSpotlight,
            )

        /**
         * featuresFilterIds defaults to null and is then stored as a null string array, not an
         * empty one.
         */
        fun actionGlobalStationListFragment(
            resetFilter: Boolean = false,
            featuresFilterIds: Array<String>? = null,
        ): NavDirections =
            StationListAction(
                resetFilter,
                featuresFilterIds,
            )

        /**
         * The parameter name is backticked only to use data as an identifier. Its value is written
         * under the key "data".
         */
        fun actionGlobalStreetParkingReceiptFragment(
            `data`: ReceiptOrderStreetParkingResponse,
            referenceId: String,
        ): NavDirections =
            StreetParkingReceiptAction(
                data,
                referenceId,
            )

        /**
         * Both amounts are required. topUpCancelRequestKey defaults to the literal
         * "KEY_TOP_UP_CANCEL", so callers that pass their own key must read results under that key
         * instead.
         */
        fun actionGlobalTopupFragment(
            amountTopup: BigDecimal,
            amountFuel: BigDecimal,
            source: TopupSource = TopupSource.DEFAULT,
            insufficientBalanceData: Parcelable? = null,
            topUpCancelRequestKey: String = "KEY_TOP_UP_CANCEL",
        ): NavDirections =
            TopupAction(
                amountTopup,
                amountFuel,
                source,
                insufficientBalanceData,
                topUpCancelRequestKey,
            )

        /**
         * errorMessage, referenceId and errorMeta are nullable but have no default, so callers
         * pass null explicitly. state defaults to PENDING and source to TopupSource.DEFAULT.
         */
        fun actionGlobalTopupStatusBottomSheetDialogFragment(
            amount: BigDecimal,
            errorMessage: String?,
            referenceId: String?,
            errorMeta: PaymentErrorMeta?,
            state: TopupState = TopupState.PENDING,
            isPayTabFragment: Boolean = false,
            source: TopupSource = TopupSource.DEFAULT,
            isSetelOutage: Boolean = false,
        ): NavDirections =
            TopupStatusBottomSheetAction(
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
         * amount is required; source defaults to VoucherSource.DEFAULT.
         */
        fun actionGlobalTopupVoucher(amount: BigDecimal, source: VoucherSource = VoucherSource.DEFAULT): NavDirections =
            TopupVoucherAction(
                amount,
                source,
            )

        /**
         * Carries the action id only, with no arguments.
         */
        fun actionGlobalUserPreferencesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_userPreferencesFragment)
    }

    /**
     * As a data class, two instances with the same flag and subCategory are equal and hash the
     * same.
     */
    private data class CafeMesraAction(
        val isShowCatalogue: Boolean = false,
        val subCategory: String? = null,
    ) : NavDirections {
        /**
         * Fixed for the class. A NavController resolves the action in the graph by this id, and
         * the arguments below are delivered to that action's destination.
         */
        override val actionId: Int = R.id.action_global_cafe_mesra

        /**
         * Builds a new Bundle on every read, so a caller that changes the returned bundle does not
         * affect later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isShowCatalogue", this.isShowCatalogue)
                // putString accepts null, so a null subCategory still creates the key with a null
                // value rather than omitting it.
                result.putString("subCategory", this.subCategory)
                return result
            }

        /**
         * Overrides the data class default so the text names the action rather than this private
         * class.
         */
        override fun toString(): String =
            "ActionGlobalCafeMesra(isShowCatalogue=$isShowCatalogue, subCategory=$subCategory)"
    }

    /**
     * Holds the raw orderDetails string together with the deeplink flag; neither is interpreted
     * here.
     */
    private data class CafeMesraOrderDetailsAction(
        val orderDetails: String,
        val isFromDeeplink: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_cafe_mesra_order_details

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("orderDetails", this.orderDetails)
                result.putBoolean("isFromDeeplink", this.isFromDeeplink)
                return result
            }

        override fun toString(): String =
            "ActionGlobalCafeMesraOrderDetails(orderDetails=$orderDetails, isFromDeeplink=$isFromDeeplink)"
    }

    /**
     * Wraps a single required CoolingPeriodDto for the cooling-period sheet.
     */
    private data class CoolingPeriodBottomSheetAction(
        val coolingPeriod: CoolingPeriodDto,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_coolingPeriodBottomSheetFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The test uses the declared class, not the runtime object, so every read takes
                // the same branch. Parcelable wins when a type implements both interfaces.
                if (Parcelable::class.java.isAssignableFrom(CoolingPeriodDto::class.java)) {
                    result.putParcelable("coolingPeriod", this.coolingPeriod as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CoolingPeriodDto::class.java)) {
                    result.putSerializable("coolingPeriod", this.coolingPeriod as Serializable)
                } else {
                    // Reached only when the declared type implements neither interface. Reading
                    // arguments then fails instead of sending the sheet without its value.
                    throw UnsupportedOperationException("${CoolingPeriodDto::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun toString(): String =
            "ActionGlobalCoolingPeriodBottomSheetFragment(coolingPeriod=$coolingPeriod)"
    }

    /**
     * Holds the four store-selection values; the defaults apply only if the class is built
     * directly.
     */
    private data class Deliver2meAction(
        val showStoreSelection: Boolean = false,
        val trigger: StoreTriggerEventEnum = StoreTriggerEventEnum.SHOP_ONLY,
        val isFromHome: Boolean = false,
        val catalogueId: String = "\"\"",
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_deliver2me

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("showStoreSelection", this.showStoreSelection)
                // This check has no else branch. If StoreTriggerEventEnum were neither Parcelable
                // nor Serializable, the "trigger" key would simply be missing instead of an
                // exception being thrown.
                if (Parcelable::class.java.isAssignableFrom(StoreTriggerEventEnum::class.java)) {
                    result.putParcelable("trigger", this.trigger as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(StoreTriggerEventEnum::class.java)) {
                    result.putSerializable("trigger", this.trigger as Serializable)
                }

                result.putBoolean("isFromHome", this.isFromHome)
                result.putString("catalogueId", this.catalogueId)
                return result
            }

        override fun toString(): String =
            "ActionGlobalDeliver2me(showStoreSelection=$showStoreSelection, trigger=$trigger, isFromHome=$isFromHome, catalogueId=$catalogueId)"
    }

    /**
     * Wraps the single restriction flag as an action with its own id.
     */
    private data class DuitnowWalletChargeRestrictionAction(
        val isTransferRestriction: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_duitnowWalletChargeRestriction

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isTransferRestriction", this.isTransferRestriction)
                return result
            }

        override fun toString(): String =
            "ActionGlobalDuitnowWalletChargeRestriction(isTransferRestriction=$isTransferRestriction)"
    }

    /**
     * receipt must be Parcelable or Serializable, as the check below enforces; isFromHome has no
     * default at this level.
     */
    private data class FuelCompleteAction(
        val receipt: ReceiptPresentationModel,
        val isFromHome: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_fuelCompleteFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The receipt goes in first and isFromHome after, but Bundle lookups are by key,
                // so this order has no effect on the destination.
                if (Parcelable::class.java.isAssignableFrom(ReceiptPresentationModel::class.java)) {
                    result.putParcelable("receipt", this.receipt as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ReceiptPresentationModel::class.java)) {
                    result.putSerializable("receipt", this.receipt as Serializable)
                } else {
                    throw UnsupportedOperationException("${ReceiptPresentationModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("isFromHome", this.isFromHome)
                return result
            }

        override fun toString(): String =
            "ActionGlobalFuelCompleteFragment(receipt=$receipt, isFromHome=$isFromHome)"
    }

    /**
     * Both ids are nullable strings and both flags are booleans. Nothing here requires stationId
     * or orderId to be set.
     */
    private data class FuelPurchaseAction(
        val stationId: String? = null,
        val orderId: String? = null,
        val isErrorAfterDismiss: Boolean = false,
        val isOneTapFuel: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_fuelPurchase

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null stationId or orderId is still written, leaving the key present with a
                // null value.
                result.putString("stationId", this.stationId)
                result.putString("orderId", this.orderId)
                result.putBoolean("isErrorAfterDismiss", this.isErrorAfterDismiss)
                result.putBoolean("isOneTapFuel", this.isOneTapFuel)
                return result
            }

        override fun toString(): String =
            "ActionGlobalFuelPurchase(stationId=$stationId, orderId=$orderId, isErrorAfterDismiss=$isErrorAfterDismiss, isOneTapFuel=$isOneTapFuel)"
    }

    /**
     * Carries one inbox message to the details destination.
     */
    private data class InboxDetailsAction(
        val inboxMessage: InboxMessage,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_inboxDetailsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Checked against the declared InboxMessage class. A type that is neither
                // Parcelable nor Serializable throws on every read of arguments.
                if (Parcelable::class.java.isAssignableFrom(InboxMessage::class.java)) {
                    result.putParcelable("inboxMessage", this.inboxMessage as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(InboxMessage::class.java)) {
                    result.putSerializable("inboxMessage", this.inboxMessage as Serializable)
                } else {
                    throw UnsupportedOperationException("${InboxMessage::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun toString(): String =
            "ActionGlobalInboxDetailsFragment(inboxMessage=$inboxMessage)"
    }

    /**
     * Single boolean wrapper for the membership tier action.
     */
    private data class MembershipTierAction(
        val isFromLevelUp: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_membershipTierFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isFromLevelUp", this.isFromLevelUp)
                return result
            }

        override fun toString(): String =
            "ActionGlobalMembershipTierFragment(isFromLevelUp=$isFromLevelUp)"
    }

    /**
     * Two independent flags stored side by side as booleans.
     */
    private data class OneTapFuelSettingsAction(
        val isFromPumpSelection: Boolean = false,
        val isOneTapAutoEnable: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_oneTapFuelSettingsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isFromPumpSelection", this.isFromPumpSelection)
                result.putBoolean("isOneTapAutoEnable", this.isOneTapAutoEnable)
                return result
            }

        override fun toString(): String =
            "ActionGlobalOneTapFuelSettingsFragment(isFromPumpSelection=$isFromPumpSelection, isOneTapAutoEnable=$isOneTapAutoEnable)"
    }

    /**
     * Carries the street-parking data to the free-parking sheet.
     */
    private data class ParkingFreeBottomSheetAction(
        val streetParkingData: StreetParkingData,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_parkingFreeBottomSheetFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same declared-class dispatch as elsewhere: Parcelable first, then Serializable,
                // else an exception.
                if (Parcelable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
                    result.putParcelable("streetParkingData", this.streetParkingData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
                    result.putSerializable("streetParkingData", this.streetParkingData as Serializable)
                } else {
                    throw UnsupportedOperationException("${StreetParkingData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun toString(): String =
            "ActionGlobalParkingFreeBottomSheetFragment(streetParkingData=$streetParkingData)"
    }

    /**
     * Carries parking data, the current user session and two request-key strings for the
     * multiple-sessions sheet.
     */
    private data class ParkingMultipleActiveSessionsAction(
        val streetParkingData: StreetParkingData,
        val parkingUserSession: ParkingUserSession,
        val addNewSessionRequestKey: String,
        val extendSessionRequestKey: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_parkingMultipleActiveSessionsBottomSheetFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // StreetParkingData is checked before ParkingUserSession. If both types failed,
                // the exception would name StreetParkingData.
                if (Parcelable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
                    result.putParcelable("streetParkingData", this.streetParkingData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
                    result.putSerializable("streetParkingData", this.streetParkingData as Serializable)
                } else {
                    throw UnsupportedOperationException("${StreetParkingData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // Unlike enum-like fields elsewhere, this check ends in an exception, so a session
                // type that cannot be bundled makes the whole read fail.
                if (Parcelable::class.java.isAssignableFrom(ParkingUserSession::class.java)) {
                    result.putParcelable("parkingUserSession", this.parkingUserSession as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ParkingUserSession::class.java)) {
                    result.putSerializable("parkingUserSession", this.parkingUserSession as Serializable)
                } else {
                    throw UnsupportedOperationException("${ParkingUserSession::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // Both request keys are written unchanged with putString.
                result.putString("addNewSessionRequestKey", this.addNewSessionRequestKey)
                result.putString("extendSessionRequestKey", this.extendSessionRequestKey)
                return result
            }

        override fun toString(): String =
            "ActionGlobalParkingMultipleActiveSessionsBottomSheetFragment(streetParkingData=$streetParkingData, parkingUserSession=$parkingUserSession, addNewSessionRequestKey=$addNewSessionRequestKey, extendSessionRequestKey=$extendSessionRequestKey)"
    }

    /**
     * Wraps a single Int for the processing-warning sheet.
     */
    private data class ParkingPaymentProcessingWarningAction(
        val descriptionResId: Int,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_parkingPaymentProcessingWarningBottomSheetFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Written with putInt as received; the value is not resolved or checked here.
                result.putInt("descriptionResId", this.descriptionResId)
                return result
            }

        override fun toString(): String =
            "ActionGlobalParkingPaymentProcessingWarningBottomSheetFragment(descriptionResId=$descriptionResId)"
    }

    /**
     * source defaults to Source.NONE and isSlideFromBottom to false, matching the companion
     * function.
     */
    private data class PaymentHistoryAction(
        val source: Source = Source.NONE,
        val isSlideFromBottom: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_paymentHistoryFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // No else branch, so if Source fit neither interface, the "source" key would be
                // left out and the flag below would still be written.
                if (Parcelable::class.java.isAssignableFrom(Source::class.java)) {
                    result.putParcelable("source", this.source as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Source::class.java)) {
                    result.putSerializable("source", this.source as Serializable)
                }

                result.putBoolean("isSlideFromBottom", this.isSlideFromBottom)
                return result
            }

        override fun toString(): String =
            "ActionGlobalPaymentHistoryFragment(source=$source, isSlideFromBottom=$isSlideFromBottom)"
    }

    /**
     * Two booleans for the payment-methods action: whether it was opened from a deep link and
     * whether it slides from the bottom.
     */
    private data class PaymentMethodsAction(
        val isOpenFromDeepLink: Boolean = false,
        val slideFromBottom: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_paymentMethods

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isOpenFromDeepLink", this.isOpenFromDeepLink)
                result.putBoolean("slideFromBottom", this.slideFromBottom)
                return result
            }

        override fun toString(): String =
            "ActionGlobalPaymentMethods(isOpenFromDeepLink=$isOpenFromDeepLink, slideFromBottom=$slideFromBottom)"
    }

    /**
     * Wraps the initial place-screen info; its type must be Parcelable or Serializable.
     */
    private data class PlacesAction(
        val initialInfo: PlaceScreenInitialInfo,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_placesFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PlaceScreenInitialInfo::class.java)) {
                    result.putParcelable("initialInfo", this.initialInfo as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PlaceScreenInitialInfo::class.java)) {
                    result.putSerializable("initialInfo", this.initialInfo as Serializable)
                } else {
                    throw UnsupportedOperationException("${PlaceScreenInitialInfo::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun toString(): String =
            "ActionGlobalPlacesFragment(initialInfo=$initialInfo)"
    }

    /**
     * Carries the completed transfer session to the success destination.
     */
    private data class ProxyCashTransferSuccessAction(
        val proxyCashTransferSession: ProxyCashTransferSession,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_proxyCashTransferSuccessFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Declared-class check; a session type that cannot be bundled causes
                // UnsupportedOperationException when arguments is read.
                if (Parcelable::class.java.isAssignableFrom(ProxyCashTransferSession::class.java)) {
                    result.putParcelable("proxyCashTransferSession", this.proxyCashTransferSession as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProxyCashTransferSession::class.java)) {
                    result.putSerializable("proxyCashTransferSession", this.proxyCashTransferSession as Serializable)
                } else {
                    throw UnsupportedOperationException("${ProxyCashTransferSession::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun toString(): String =
            "ActionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession=$proxyCashTransferSession)"
    }

    /**
     * Wraps a SetelReceipt under the "receipt" key for the receipt action.
     */
    private data class ReceiptAction(
        val receipt: SetelReceipt,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_receiptFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SetelReceipt::class.java)) {
                    result.putParcelable("receipt", this.receipt as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SetelReceipt::class.java)) {
                    result.putSerializable("receipt", this.receipt as Serializable)
                } else {
                    throw UnsupportedOperationException("${SetelReceipt::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun toString(): String =
            "ActionGlobalReceiptFragment(receipt=$receipt)"
    }

    /**
     * Holds a single source string for the registration action.
     */
    private data class RegistrationAlroVioAction(
        val source: String,
    ) : NavDirections {
        /**
         * The id used is action_global_registration_video_onboarding. Renaming the class or its
         * factory does not change which action runs.
         */
        override val actionId: Int = R.id.action_global_registration_video_onboarding

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("source", this.source)
                return result
            }

        override fun toString(): String =
            "ActionGlobalRegistrationAlroVio(source=$source)"
    }

    /**
     * Pairs the card to revalidate with the PassThroughSource it came from.
     */
    private data class RevalidateCardBottomSheetAction(
        val creditCard: PaymentMethod,
        val source: PassThroughSource,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_revalidateCardBottomSheetFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // creditCard must be bundleable or the read throws. The source check below has no
                // such fallback and silently skips the key instead.
                if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
                    result.putParcelable("creditCard", this.creditCard as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
                    result.putSerializable("creditCard", this.creditCard as Serializable)
                } else {
                    throw UnsupportedOperationException("${PaymentMethod::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // No else branch: if PassThroughSource fit neither interface, "source" would be
                // absent while "creditCard" is still written.
                if (Parcelable::class.java.isAssignableFrom(PassThroughSource::class.java)) {
                    result.putParcelable("source", this.source as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PassThroughSource::class.java)) {
                    result.putSerializable("source", this.source as Serializable)
                }

                return result
            }

        override fun toString(): String =
            "ActionGlobalRevalidateCardBottomSheetFragment(creditCard=$creditCard, source=$source)"
    }

    /**
     * Holds the card, the snackbar flag and an AddCreditCardSource. The "source" key here carries
     * a different type than in RevalidateCardBottomSheetAction.
     */
    private data class RevalidateCreditCardAction(
        val creditCard: PaymentMethod,
        val isShowSnackbar: Boolean,
        val source: AddCreditCardSource,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_revalidateCreditCardFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same rule as the sheet variant: a PaymentMethod that is neither Parcelable nor
                // Serializable throws here.
                if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
                    result.putParcelable("creditCard", this.creditCard as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
                    result.putSerializable("creditCard", this.creditCard as Serializable)
                } else {
                    throw UnsupportedOperationException("${PaymentMethod::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("isShowSnackbar", this.isShowSnackbar)
                // Lacks an else branch, so an unbundleable AddCreditCardSource would leave
                // "source" out instead of throwing.
                if (Parcelable::class.java.isAssignableFrom(AddCreditCardSource::class.java)) {
                    result.putParcelable("source", this.source as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AddCreditCardSource::class.java)) {
                    result.putSerializable("source", this.source as Serializable)
                }

                return result
            }

        override fun toString(): String =
            "ActionGlobalRevalidateCreditCardFragment(creditCard=$creditCard, isShowSnackbar=$isShowSnackbar, source=$source)"
    }

    /**
     * stationId and fromOneTapFuel are both required at this level and written as a string and a
     * boolean.
     */
    private data class SafetyReminderBottomSheetAction(
        val stationId: String,
        val fromOneTapFuel: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_safetyReminderBottomSheetDialogFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("stationId", this.stationId)
                result.putBoolean("fromOneTapFuel", this.fromOneTapFuel)
                return result
            }

        override fun toString(): String =
            "ActionGlobalSafetyReminderBottomSheetDialogFragment(stationId=$stationId, fromOneTapFuel=$fromOneTapFuel)"
    }

    /**
     * Defaults mirror the companion function. Only the two nullable fields can legitimately hold
     * null.
     */
    private data class SelectPaymentMethodBottomSheetAction(
        val source: PassThroughSource = PassThroughSource.HOME,
        val isCashWalletAdded: Boolean = false,
        val isCashWalletSelected: Boolean = false,
        val addEditCardStatus: AddEditCardStatus = AddEditCardStatus.DEFAULT,
        val smartpayRestrictionStatus: SmartpayRestrictionStatus? = null,
        val fuelSubsidyPaymentMethodRule: FuelSubsidyPaymentMethodRule? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_selectPaymentMethodBottomSheetFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Each enum-like field here uses the two-branch check without an else, so none of
                // them can make this read throw.
                if (Parcelable::class.java.isAssignableFrom(PassThroughSource::class.java)) {
                    result.putParcelable("source", this.source as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PassThroughSource::class.java)) {
                    result.putSerializable("source", this.source as Serializable)
                }

                result.putBoolean("isCashWalletAdded", this.isCashWalletAdded)
                result.putBoolean("isCashWalletSelected", this.isCashWalletSelected)
                if (Parcelable::class.java.isAssignableFrom(AddEditCardStatus::class.java)) {
                    result.putParcelable("addEditCardStatus", this.addEditCardStatus as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AddEditCardStatus::class.java)) {
                    result.putSerializable("addEditCardStatus", this.addEditCardStatus as Serializable)
                }

                // The cast to Parcelable? lets a null value through. putParcelable then stores the
                // key with null, so an omitted status still appears as a present key.
                if (Parcelable::class.java.isAssignableFrom(SmartpayRestrictionStatus::class.java)) {
                    result.putParcelable("smartpayRestrictionStatus", this.smartpayRestrictionStatus as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SmartpayRestrictionStatus::class.java)) {
                    result.putSerializable("smartpayRestrictionStatus", this.smartpayRestrictionStatus as Serializable?)
                }

                // Handled like smartpayRestrictionStatus: null is written as a null entry under
                // fuelSubsidyPaymentMethodRule.
                if (Parcelable::class.java.isAssignableFrom(FuelSubsidyPaymentMethodRule::class.java)) {
                    result.putParcelable("fuelSubsidyPaymentMethodRule", this.fuelSubsidyPaymentMethodRule as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(FuelSubsidyPaymentMethodRule::class.java)) {
                    result.putSerializable("fuelSubsidyPaymentMethodRule", this.fuelSubsidyPaymentMethodRule as Serializable?)
                }

                return result
            }

        override fun toString(): String =
            "ActionGlobalSelectPaymentMethodBottomSheetFragment(source=$source, isCashWalletAdded=$isCashWalletAdded, isCashWalletSelected=$isCashWalletSelected, addEditCardStatus=$addEditCardStatus, smartpayRestrictionStatus=$smartpayRestrictionStatus, fuelSubsidyPaymentMethodRule=$fuelSubsidyPaymentMethodRule)"
    }

    /**
     * Carries one JSON string for the order collection action; the string is not decoded here.
     */
    private data class ShopInCarOrderCollectionAction(
        val orderDtoJson: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_shopInCarOrderCollectionFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("orderDtoJson", this.orderDtoJson)
                return result
            }

        override fun toString(): String =
            "ActionGlobalShopInCarOrderCollectionFragment(orderDtoJson=$orderDtoJson)"
    }

    /**
     * Both fields are required. scrollToSpotlight is stored as a boolean next to the station id.
     */
    private data class StationDetailsAction(
        val stationId: String,
        val scrollToSpotlight: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_stationDetailsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("stationId", this.stationId)
                result.putBoolean("scrollToSpotlight", this.scrollToSpotlight)
                return result
            }

        override fun toString(): String =
            "ActionGlobalStationDetailsFragment(stationId=$stationId, scrollToSpotlight=$scrollToSpotlight)"
    }

    /**
     * Arrays in a data class compare by reference in equals and hashCode. Two instances holding
     * arrays with identical contents are therefore unequal unless they share the same array
     * object.
     */
    private data class StationListAction(
        val resetFilter: Boolean = false,
        val featuresFilterIds: Array<String>? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_stationListFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("resetFilter", this.resetFilter)
                // putStringArray stores the array reference as given. A null array becomes a null
                // entry, distinct from an empty array.
                result.putStringArray("featuresFilterIds", this.featuresFilterIds)
                return result
            }

        /**
         * contentToString prints the elements, for example [a, b], instead of the array's
         * identity, and prints null for a null array.
         */
        override fun toString(): String =
            "ActionGlobalStationListFragment(resetFilter=$resetFilter, featuresFilterIds=${featuresFilterIds.contentToString()})"
    }

    /**
     * Pairs a street-parking receipt response with its reference id.
     */
    private data class StreetParkingReceiptAction(
        val `data`: ReceiptOrderStreetParkingResponse,
        val referenceId: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_streetParkingReceiptFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The response object goes under the key "data". If its type is neither Parcelable
                // nor Serializable, the read throws before referenceId is written.
                if (Parcelable::class.java.isAssignableFrom(ReceiptOrderStreetParkingResponse::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ReceiptOrderStreetParkingResponse::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException("${ReceiptOrderStreetParkingResponse::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                result.putString("referenceId", this.referenceId)
                return result
            }

        override fun toString(): String =
            "ActionGlobalStreetParkingReceiptFragment(data=${this.data}, referenceId=$referenceId)"
    }

    /**
     * Amounts are BigDecimal, and insufficientBalanceData is typed directly as Parcelable and may
     * be null.
     */
    private data class TopupAction(
        val amountTopup: BigDecimal,
        val amountFuel: BigDecimal,
        val source: TopupSource,
        val insufficientBalanceData: Parcelable?,
        val topUpCancelRequestKey: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_topupFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The source check has no else, so an unbundleable TopupSource would omit "source"
                // while the amounts are still written.
                if (Parcelable::class.java.isAssignableFrom(TopupSource::class.java)) {
                    result.putParcelable("source", this.source as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TopupSource::class.java)) {
                    result.putSerializable("source", this.source as Serializable)
                }

                // BigDecimal implements Serializable and not Parcelable, so both amounts always
                // take the putSerializable branch. A value such as 10.50 is stored as that
                // BigDecimal, keeping its scale.
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    result.putParcelable("amountTopup", this.amountTopup as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    result.putSerializable("amountTopup", this.amountTopup as Serializable)
                } else {
                    throw UnsupportedOperationException("${BigDecimal::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                // Same dispatch as amountTopup. The else branch cannot be reached for BigDecimal,
                // since it is Serializable.
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    result.putParcelable("amountFuel", this.amountFuel as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    result.putSerializable("amountFuel", this.amountFuel as Serializable)
                } else {
                    throw UnsupportedOperationException("${BigDecimal::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                // Both sides of this test are Parcelable itself, so the first branch always runs.
                // A null insufficientBalanceData is stored as a null Parcelable.
                if (Parcelable::class.java.isAssignableFrom(Parcelable::class.java)) {
                    result.putParcelable("insufficientBalanceData", this.insufficientBalanceData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Parcelable::class.java)) {
                    result.putSerializable("insufficientBalanceData", this.insufficientBalanceData as Serializable?)
                }
                // The request key is stored as a plain string; with the factory default it is
                // "KEY_TOP_UP_CANCEL".
                result.putString("topUpCancelRequestKey", this.topUpCancelRequestKey)
                return result
            }

        override fun toString(): String =
            "ActionGlobalTopupFragment(amountTopup=$amountTopup, amountFuel=$amountFuel, source=$source, insufficientBalanceData=$insufficientBalanceData, topUpCancelRequestKey=$topUpCancelRequestKey)"
    }

    /**
     * Holds everything the top-up status sheet shows. Only errorMessage, referenceId and errorMeta
     * may be null.
     */
    private data class TopupStatusBottomSheetAction(
        val amount: BigDecimal,
        val errorMessage: String?,
        val referenceId: String?,
        val errorMeta: PaymentErrorMeta?,
        val state: TopupState,
        val isPayTabFragment: Boolean,
        val source: TopupSource,
        val isSetelOutage: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_topupStatusBottomSheetDialogFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // As in TopupAction, BigDecimal always goes through putSerializable. For example,
                // an amount of 50 is written as a Serializable under "amount".
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    result.putParcelable("amount", this.amount as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    result.putSerializable("amount", this.amount as Serializable)
                } else {
                    throw UnsupportedOperationException("${BigDecimal::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                // state has no else branch, so an unbundleable TopupState would leave "state" out
                // instead of failing the read.
                if (Parcelable::class.java.isAssignableFrom(TopupState::class.java)) {
                    result.putParcelable("state", this.state as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TopupState::class.java)) {
                    result.putSerializable("state", this.state as Serializable)
                }

                // Null errorMessage and referenceId values are written as null entries, so these
                // keys are always present.
                result.putString("errorMessage", this.errorMessage)
                result.putBoolean("isPayTabFragment", this.isPayTabFragment)
                result.putString("referenceId", this.referenceId)
                if (Parcelable::class.java.isAssignableFrom(TopupSource::class.java)) {
                    result.putParcelable("source", this.source as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TopupSource::class.java)) {
                    result.putSerializable("source", this.source as Serializable)
                }

                result.putBoolean("isSetelOutage", this.isSetelOutage)
                // Unlike the enum-like fields above, this check ends in an exception.
                // PaymentErrorMeta must therefore be Parcelable or Serializable even when
                // errorMeta is null, because the test is on the class and not on the value.
                if (Parcelable::class.java.isAssignableFrom(PaymentErrorMeta::class.java)) {
                    result.putParcelable("errorMeta", this.errorMeta as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PaymentErrorMeta::class.java)) {
                    result.putSerializable("errorMeta", this.errorMeta as Serializable?)
                } else {
                    throw UnsupportedOperationException("${PaymentErrorMeta::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }

        override fun toString(): String =
            "ActionGlobalTopupStatusBottomSheetDialogFragment(amount=$amount, errorMessage=$errorMessage, referenceId=$referenceId, errorMeta=$errorMeta, state=$state, isPayTabFragment=$isPayTabFragment, source=$source, isSetelOutage=$isSetelOutage)"
    }

    /**
     * Holds the voucher amount and its VoucherSource.
     */
    private data class TopupVoucherAction(
        val amount: BigDecimal,
        val source: VoucherSource,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_topupVoucher

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Writes source before amount. Only the amount check can throw, and for BigDecimal
                // it always takes the Serializable branch.
                if (Parcelable::class.java.isAssignableFrom(VoucherSource::class.java)) {
                    result.putParcelable("source", this.source as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(VoucherSource::class.java)) {
                    result.putSerializable("source", this.source as Serializable)
                }

                // BigDecimal is Serializable, so the amount is stored with putSerializable and the
                // final else is not reached.
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    result.putParcelable("amount", this.amount as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    result.putSerializable("amount", this.amount as Serializable)
                } else {
                    throw UnsupportedOperationException("${BigDecimal::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }

        override fun toString(): String =
            "ActionGlobalTopupVoucher(amount=$amount, source=$source)"
    }
}
