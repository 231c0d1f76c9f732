/*
 * Models each step of a fuel purchase as one subtype of a sealed class. Each subtype carries a
 * FuelProgressUIState that holds its title, description, loader and error-icon resource ids. Steps
 * without data are data objects, and steps that carry data, such as errors, receipts or cancel
 * flags, are data classes. The computed flags near the top group subtypes into families: error,
 * cancel outcome, cancelling and in progress. uiState, subsidyInfo and subsidyBreakdown are
 * mutable fields of the base class, so on a data object they are shared by every reference, and on
 * a data class they sit outside equals, hashCode and copy.
 */
package com.alsaria.zap.fuel.purchase

import com.alsaria.zap.R
import com.alsaria.zap.fuelsubsidy.FuelSubsidyPaymentBreakdownData
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.ui.presentationmodel.ReceiptPresentationModel
import java.math.BigDecimal
import my.setel.client.model.fuelsubsidy.FuelSubsidyInfo
import my.setel.client.model.orders.ErrorMeta

/**
 * uiState is a var of the base constructor, not a property of any data subtype's primary
 * constructor. Data class equals, hashCode, toString and copy therefore ignore it, and copy
 * rebuilds it from the subtype's own constructor. Assigning it on a data object changes it for
 * every holder of that singleton.
 */
sealed class FuelPurchaseState(var uiState: FuelProgressUIState = FuelProgressUIState()) {

    /**
     * False unless a subtype overrides it. FuelReady fixes it to true, CheckSubsidyQuotaError
     * defaults it to true, and ConnectingToPump and ActivatingPump take it as a constructor
     * argument that defaults to false.
     */
    open val cancellable: Boolean = false

    /**
     * Derived from the subtype, not from uiState.showError. Cancelled and ErrorReadOrder set
     * showError = true in their ui state but are false here, so the two flags can disagree.
     */
    val isError: Boolean
        get() =
            this is ErrorFuelling ||
                this is PlaceOrderRetryError ||
                this is LocalTimeout ||
                this is CancelEarlyError ||
                this is CancelHoldAmountError ||
                this is ZeroCompletionError

    /**
     * Both members are also in isError, so isCancelError true implies isError true.
     */
    val isCancelError: Boolean
        get() =
            this is CancelHoldAmountError ||
                this is CancelEarlyError

    /**
     * Covers final cancel outcomes, both success and failure. It overlaps isError only in
     * CancelEarlyError and CancelHoldAmountError, and the Cancelling states are counted by
     * isCancelling instead.
     */
    val isCancelResult: Boolean
        get() = this is CancelSuccess ||
            this is CancelByUserFail ||
            this is CancelEarlyByUserFail ||
            this is CancelEarlyError ||
            this is CancelHoldAmountError ||
            this is CancelByServerFail

    /**
     * These three subtypes share an identical ui state and differ only in type.
     */
    val isCancelling: Boolean
        get() = this is CancellingByUser ||
            this is CancellingEarlyByUser ||
            this is CancellingByServer

    /**
     * contains compares with equals, which matches each data object by its single instance.
     * ConnectingToPump and ActivatingPump are matched with is so that any cancellable value
     * counts; for example, both ConnectingToPump(true) and ConnectingToPump(false) give true.
     * Loading, CheckSubsidyQuota and CheckSubsidyQuotaError are not counted.
     */
    val isPurchaseInProgress: Boolean
        get() = listOf(
            PlacingOrder,
            PlacingOrderAutoRetry,
            OrderPlaced,
            FuelReady,
            FuelStarted,
            PlacingOrderWithSubsidy,
            OrderPlacedWithSubsidy
        ).contains(this) || this is ConnectingToPump || this is ActivatingPump

    /**
     * Uses the same list as isPurchaseInProgress minus PlacingOrderWithSubsidy and
     * OrderPlacedWithSubsidy. A subsidy order therefore gives isPurchaseInProgress true and this
     * flag false.
     */
    val isNonSubsidyInProgress: Boolean
        get() = listOf(
            PlacingOrder,
            PlacingOrderAutoRetry,
            OrderPlaced,
            FuelReady,
            FuelStarted,
        ).contains(this) || this is ConnectingToPump || this is ActivatingPump

    /**
     * Set after construction rather than passed in, so it is not part of equals or copy. A copy of
     * a data class starts with null here, and on a data object the value persists across every use
     * of that singleton until it is reassigned.
     */
    var subsidyInfo: FuelSubsidyInfo? = null
    /**
     * Has the same lifecycle as subsidyInfo: mutable, outside equality, and shared on data
     * objects.
     */
    var subsidyBreakdown: FuelSubsidyPaymentBreakdownData? = null

    /**
     * No ui state given, so the default FuelProgressUIState is used; the same holds for every
     * state without constructor arguments.
     */
    data object Empty: FuelPurchaseState()
    /**
     * PumpNotAvailable, PlaceOrderErrorPinless, PlacingD2MOrder, BadRequest, InvalidPin and
     * RequirePin keep the default ui state and belong to none of the derived flags.
     */
    data object PumpNotAvailable: FuelPurchaseState()
    /**
     * Carries the DomainError but uses the default ui state and is not counted in isError.
     */
    data class PlaceOrderError(val domainError: DomainError): FuelPurchaseState()
    data object PlaceOrderErrorPinless: FuelPurchaseState()
    data object PlacingD2MOrder: FuelPurchaseState()
    /**
     * CancelByUserFail, CancelEarlyByUserFail and CancelSuccess use the default ui state and count
     * only in isCancelResult.
     */
    data object CancelByUserFail: FuelPurchaseState()
    data object CancelEarlyByUserFail: FuelPurchaseState()
    data object CancelSuccess: FuelPurchaseState()
    /**
     * Sets a loader but leaves isLoading at its FuelProgressUIState default, unlike the
     * order-placing states, which set it to true.
     */
    data object OneTapConfirming: FuelPurchaseState(
        FuelProgressUIState(
            titleResId = R.string.one_tap_confirming,
            descriptionResId = R.string.fuel_purchase_onetap_confirm,
            loader = R.string.fuel_purchase_loading_default_loader,
        )
    )

    /**
     * Has the same ui state as LocalTimeout and ErrorReadOrder, so the three differ only in type.
     * This one and LocalTimeout count in isError.
     */
    data object PlaceOrderRetryError: FuelPurchaseState(
        FuelProgressUIState(
            titleResId = R.string.fuel_purchase_cancelled_title,
            descriptionResId = R.string.fuel_purchase_cancelled_description,
            errorResId = R.drawable.ic_issue,
            showDefaultGettingReadyMessage = false,
            showError = true
        )
    )

    data object BadRequest: FuelPurchaseState()

    data object InvalidPin: FuelPurchaseState()

    data object LocalTimeout: FuelPurchaseState(
        FuelProgressUIState(
            titleResId = R.string.fuel_purchase_cancelled_title,
            descriptionResId = R.string.fuel_purchase_cancelled_description,
            errorResId = R.drawable.ic_issue,
            showDefaultGettingReadyMessage = false,
            showError = true
        )
    )

    /**
     * The three Cancelling states share this ui state. isLoading is false, and there are two-item
     * lists of rotating title and description ids whose first entries repeat titleResId and
     * descriptionResId.
     */
    data object CancellingByServer: FuelPurchaseState(
        FuelProgressUIState(
            titleResId = R.string.fuel_purchase_cancelling,
            descriptionResId = R.string.fuel_purchase_cancelling_description,
            logoAccessibility = R.string.fuel_purchase_cancelling_accessibility,
            isLoading = false,
            rotatingTitleResId = arrayListOf(
                R.string.fuel_purchase_cancelling,
                R.string.shared_cancelling
            ),
            rotatingDescriptionResId = arrayListOf(
                R.string.fuel_purchase_cancelling_description,
                R.string.fuel_progress_description_accessibility,
            )
        )
    )

    data object CancellingByUser: FuelPurchaseState(
        FuelProgressUIState(
            titleResId = R.string.fuel_purchase_cancelling,
            descriptionResId = R.string.fuel_purchase_cancelling_description,
            logoAccessibility = R.string.fuel_purchase_cancelling_accessibility,
            isLoading = false,
            rotatingTitleResId = arrayListOf(
                R.string.fuel_purchase_cancelling,
                R.string.shared_cancelling
            ),
            rotatingDescriptionResId = arrayListOf(
                R.string.fuel_purchase_cancelling_description,
                R.string.fuel_progress_description_accessibility,
            )
        )
    )

    data object CancellingEarlyByUser: FuelPurchaseState(
        FuelProgressUIState(
            titleResId = R.string.fuel_purchase_cancelling,
            descriptionResId = R.string.fuel_purchase_cancelling_description,
            logoAccessibility = R.string.fuel_purchase_cancelling_accessibility,
            isLoading = false,
            rotatingTitleResId = arrayListOf(
                R.string.fuel_purchase_cancelling,
                R.string.shared_cancelling
            ),
            rotatingDescriptionResId = arrayListOf(
                R.string.fuel_purchase_cancelling_description,
                R.string.fuel_progress_description_accessibility,
            )
        )
    )

    /**
     * Shares its ui state with CancelHoldAmountError and uses the failed-action icon instead of
     * ic_issue. Both count in isError, isCancelError and isCancelResult.
     */
    data object CancelEarlyError: FuelPurchaseState(
        FuelProgressUIState(
            titleResId = R.string.fuel_purchase_cancel_early_error,
            descriptionResId = R.string.fuel_purchase_cancel_early_error_description,
            errorResId = R.drawable.ic_action_failed,
            showError = true,
            showDefaultGettingReadyMessage = false
        )
    )

    data object CancelHoldAmountError: FuelPurchaseState(
        FuelProgressUIState(
            titleResId = R.string.fuel_purchase_cancel_early_error,
            descriptionResId = R.string.fuel_purchase_cancel_early_error_description,
            errorResId = R.drawable.ic_action_failed,
            showError = true,
            showDefaultGettingReadyMessage = false
        )
    )

    /**
     * Holds the state that was current before the server cancel. Because statusBeforeCancel is a
     * constructor property it takes part in equality, so CancelByServerFail(FuelStarted) and
     * CancelByServerFail(FuelReady) are unequal.
     */
    data class CancelByServerFail(val statusBeforeCancel: FuelPurchaseState): FuelPurchaseState()

    /**
     * Has the same ui state as PlacingOrder, PlacingOrderAutoRetry, OrderPlaced, ConnectingToPump
     * and ActivatingPump, but is not counted in isPurchaseInProgress.
     */
    data object Loading: FuelPurchaseState(
        FuelProgressUIState(
            titleResId = R.string.fuel_purchase_loading_default,
            descriptionResId = R.string.fuel_purchase_loading_default_description,
            loader = R.string.fuel_purchase_loading_default_loader,
            isLoading = true
        )
    )

    /**
     * This state, OrderPlacedWithSubsidy, CheckSubsidyQuota and CheckSubsidyQuotaError share the
     * subsidy ui state and leave isLoading at its default. Only the first two count in
     * isPurchaseInProgress, and CheckSubsidyQuota is in no flag.
     */
    data object PlacingOrderWithSubsidy: FuelPurchaseState(
        FuelProgressUIState(
            titleResId = R.string.fuel_purchase_loading_subsidy,
            loader = R.string.fuel_purchase_loading_subsidy_loader,
            descriptionResId = R.string.fuel_purchase_loading_subsidy_message
        )
    )

    data object OrderPlacedWithSubsidy: FuelPurchaseState(
        FuelProgressUIState(
            titleResId = R.string.fuel_purchase_loading_subsidy,
            loader = R.string.fuel_purchase_loading_subsidy_loader,
            descriptionResId = R.string.fuel_purchase_loading_subsidy_message
        )
    )

    data object CheckSubsidyQuota: FuelPurchaseState(
        FuelProgressUIState(
            titleResId = R.string.fuel_purchase_loading_subsidy,
            loader = R.string.fuel_purchase_loading_subsidy_loader,
            descriptionResId = R.string.fuel_purchase_loading_subsidy_message,
        )
    )

    /**
     * Reuses the subsidy loading ui state rather than an error one and is outside isError. It
     * differs from CheckSubsidyQuota only by its fields: cancellable defaults to true, and
     * oldVolumePurchase is null unless given.
     */
    data class CheckSubsidyQuotaError(
        override val cancellable: Boolean = true,
        val oldVolumePurchase: BigDecimal? = null,
    ): FuelPurchaseState(
        FuelProgressUIState(
            titleResId = R.string.fuel_purchase_loading_subsidy,
            loader = R.string.fuel_purchase_loading_subsidy_loader,
            descriptionResId = R.string.fuel_purchase_loading_subsidy_message,
        )
    )

    data object PlacingOrder: FuelPurchaseState(
        FuelProgressUIState(
            titleResId = R.string.fuel_purchase_loading_default,
            descriptionResId = R.string.fuel_purchase_loading_default_description,
            loader = R.string.fuel_purchase_loading_default_loader,
            isLoading = true
        )
    )

    data object PlacingOrderAutoRetry: FuelPurchaseState(
        FuelProgressUIState(
            titleResId = R.string.fuel_purchase_loading_default,
            descriptionResId = R.string.fuel_purchase_loading_default_description,
            loader = R.string.fuel_purchase_loading_default_loader,
            isLoading = true
        )
    )

    /**
     * cancellable takes part in equality here, so ConnectingToPump(true) and
     * ConnectingToPump(false) are unequal. The in-progress flags match by type, so both values
     * count.
     */
    data class ConnectingToPump(
        override val cancellable: Boolean = false
    ): FuelPurchaseState(
        FuelProgressUIState(
            titleResId = R.string.fuel_purchase_loading_default,
            descriptionResId = R.string.fuel_purchase_loading_default_description,
            loader = R.string.fuel_purchase_loading_default_loader,
            isLoading = true
        )
    )

    data class ActivatingPump(
        override val cancellable: Boolean = false
    ): FuelPurchaseState(
        FuelProgressUIState(
            titleResId = R.string.fuel_purchase_loading_default,
            descriptionResId = R.string.fuel_purchase_loading_default_description,
            loader = R.string.fuel_purchase_loading_default_loader,
            isLoading = true
        )
    )

    /**
     * Carries the receipt model. Its ui state is the default, and it is in none of the flags.
     */
    data class Complete(val receipt: ReceiptPresentationModel): FuelPurchaseState()

    /**
     * errorMeta is kept on the state and also passed into the ui state, so both read the same
     * value; it defaults to null.
     */
    data class ErrorFuelling(val errorMeta: ErrorMeta? = null): FuelPurchaseState(
        FuelProgressUIState(
            titleResId = R.string.fuel_purchase_cancelled_title,
            descriptionResId = R.string.fuel_purchase_cancelled_description,
            errorResId = R.drawable.ic_issue,
            showError = true,
            showDefaultGettingReadyMessage = false,
            errorMeta = errorMeta
        )
    )

    /**
     * isCancelSuccess is stored only on the state and never passed into the ui state, so uiState
     * is identical for true and false. Only this property tells the two apart.
     */
    data class ZeroCompletionError(
        val errorMeta: ErrorMeta? = null,
        val isCancelSuccess: Boolean = false,
    ): FuelPurchaseState(
        FuelProgressUIState(
            titleResId = R.string.fuel_purchase_complete_zero_cancelled,
            descriptionResId = R.string.fuel_purchase_complete_zero_cancelled_description,
            errorResId = R.drawable.ic_action_completed_zero,
            showError = true,
            showDefaultGettingReadyMessage = false,
            errorMeta = errorMeta
        )
    )

    data object OrderPlaced: FuelPurchaseState(
        FuelProgressUIState(
            titleResId = R.string.fuel_purchase_loading_default,
            descriptionResId = R.string.fuel_purchase_loading_default_description,
            loader = R.string.fuel_purchase_loading_default_loader,
            isLoading = true
        )
    )

    /**
     * The only data object that overrides cancellable, which it sets to true in its body. Unlike
     * OrderPlaced, it sets no loader.
     */
    data object FuelReady: FuelPurchaseState(
        FuelProgressUIState(
            titleResId = R.string.fuel_purchase_fuel_ready,
            descriptionResId = R.string.fuel_purchase_loading_default_description,
            isLoading = true,
        )
    ) {
        override val cancellable: Boolean = true
    }

    /**
     * cancellable stays false here while FuelReady has it true. Like FuelReady, this state leaves
     * loader at its default.
     */
    data object FuelStarted: FuelPurchaseState(
        FuelProgressUIState(
            titleResId = R.string.fuel_purchase_fuelling,
            descriptionResId = R.string.fuel_purchase_loading_default_description,
            isLoading = true,
        )
    )

    /**
     * Only titleResId, descriptionResId and errorMeta reach the ui state, while paymentProvider,
     * cardBrand and errorMessage are kept on the state alone. With default arguments, its ui state
     * matches that of ErrorFuelling given the same errorMeta.
     */
    data class Cancelled(
        val titleResId: Int = R.string.fuel_purchase_cancelled_title,
        val descriptionResId: Int = R.string.fuel_purchase_cancelled_description,
        val paymentProvider: String? = null,
        val cardBrand: String? = null,
        val errorMessage: String? = null,
        val errorMeta: ErrorMeta? = null
    ): FuelPurchaseState(
        FuelProgressUIState(
            titleResId = titleResId,
            descriptionResId = descriptionResId,
            errorResId = R.drawable.ic_issue,
            showError = true,
            showDefaultGettingReadyMessage = false,
            errorMeta = errorMeta
        )
    )

    data object RequirePin: FuelPurchaseState()
    /**
     * Shows the cancelled screen with showError = true in its ui state, but is left out of isError.
     */
    data object ErrorReadOrder: FuelPurchaseState(
        FuelProgressUIState(
            titleResId = R.string.fuel_purchase_cancelled_title,
            descriptionResId = R.string.fuel_purchase_cancelled_description,
            errorResId = R.drawable.ic_issue,
            showDefaultGettingReadyMessage = false,
            showError = true
        )
    )
}
