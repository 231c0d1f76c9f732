/*
 * Builds the choices for paying a deal partly in loyalty points and partly in money, lets the user
 * pick one, and places the purchase. The validated deal is read from saved state while the object
 * is built. Init then fills redemptionOptionsFlow, and selectRedemptionOption marks one entry and
 * stores it in selectedOptionFlow. Both requestPurchase and purchaseSelectedOption act only on
 * that stored choice, while topUpWallet handles a card top-up on its own. Results reach the UI
 * through one-shot shared flows, with setLoading wrapped around each network call.
 */
package com.alsaria.zap.deals.details.mixedPriceDeal

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.model.Either
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.domain.entity.deals.DealPrice
import com.alsaria.zap.domain.entity.deals.DealPurchaseValidationResult.PassedMixedPrice
import com.alsaria.zap.domain.entity.deals.MixedPriceRedemptionOption
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.payments.topup.TopupCardData
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.payments.topup.toSourceMeta
import com.alsaria.zap.payments.topup.toTopupCardData
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.savedStateValue
import base.BaseViewModel
import app.remote.api.DealsRepository
import repository.LoyaltyRepository
import repository.MaintenanceRepository
import repository.TransactionsRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.setel.client.model.deals.PurchaseDealRequest
import my.setel.client.model.payments.CreateWalletTopupInput
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject

class MixedPriceDealViewModel @Inject constructor(
    handle: SavedStateHandle,
    private val walletRepo: WalletRepository,
    private val maintenanceRepo: MaintenanceRepository,
    paymentTransactionRepo: TransactionsRepository,
    private val locationRequester: LocationRequester,
    private val dealsRepo: DealsRepository,
    private val loyaltyRepo: LoyaltyRepository,
    private val accountRepo: AccountRepository,
) : BaseViewModel() {
    /**
     * Read once through the saved-state delegate; dealPrice and dealId below are copied from it
     * during construction, so the handle must already hold a PassedMixedPrice when this view model
     * is created.
     */
    private val dealPurchaseValidationResult by handle.savedStateValue<PassedMixedPrice>()
    private val dealPrice = dealPurchaseValidationResult.dealPrice
    private val dealId = dealPurchaseValidationResult.dealId

    /**
     * Holds every option shown, each with its own isSelected flag; it is replaced with a new list
     * on every change.
     */
    private val _redemptionOptionsFlow = MutableStateFlow<List<MixedPriceRedemptionOption>>(emptyList())
    val redemptionOptionsFlow = _redemptionOptionsFlow.asStateFlow()

    /**
     * Null until the user picks an option; requestPurchase and purchaseSelectedOption do nothing
     * while it is null.
     */
    private val _selectedOptionFlow = MutableStateFlow<MixedPriceRedemptionOption?>(null)
    val selectedOptionFlow = _selectedOptionFlow.asStateFlow()

    /**
     * These event flows have no replay, so an emission made while nothing collects is lost.
     */
    private val _insufficientBalanceFlow = MutableSharedFlow<InsufficientBalanceData>()
    val insufficientBalanceFlow = _insufficientBalanceFlow.asSharedFlow()

    val topupAvailable = paymentTransactionRepo.getLoadingState()

    private val _topupCardFlow = MutableSharedFlow<TopupCardData>()
    val topupCardFlow = _topupCardFlow.asSharedFlow()

    private val _redirectToTopupFlow = MutableSharedFlow<Unit>()
    val redirectToTopupFlow = _redirectToTopupFlow.asSharedFlow()

    private val _purchaseSuccessFlow = MutableSharedFlow<Unit>()
    val purchaseSuccessFlow = _purchaseSuccessFlow.asSharedFlow()

    /**
     * Runs after the fields above are set, because property initialisers and init blocks execute
     * in declaration order.
     */
    init {
        loadRedemptionOptions(dealPrice = dealPrice)
    }

    private fun loadRedemptionOptions(dealPrice: DealPrice) {
        viewModelScope.launch {
            val account = accountRepo.observeAccountState()

            // A missing balance counts as zero points, and a missing ratio falls back to
            // POINTS_RATIO_VALUE, which turns leftover points into the money amount.
            val loyaltyTotalBalance = account.loyaltyTotalBalance?.toBigDecimal() ?: BigDecimal.ZERO
            val pointsRatio = dealPrice.pointsRatio ?: POINTS_RATIO_VALUE.toBigDecimal()
            val effectiveAmount = dealPrice.effectiveAmount
            val minAmount = dealPrice.minAmount ?: BigDecimal.ZERO

            val options = mutableListOf<MixedPriceRedemptionOption>()

            // Options: highest affordable points, a half-way split, and the minimum points
            if (loyaltyTotalBalance >= effectiveAmount) {
                // Example with effectiveAmount 100, minAmount 20, ratio 0.01 and balance 150: full
                // points 100 with 0 money, then the midpoint (100-20)/2+20 = 60 points with
                // 40*0.01 = 0.40, then 20 points with 0.80.
                options +=
                    MixedPriceRedemptionOption(
                        points = effectiveAmount,
                        monetaryAmount = BigDecimal.ZERO,
                    )

                // Truncated to whole points; with minAmount 21 the midpoint 60.5 becomes 60.
                val equalPoints =
                    ((effectiveAmount - minAmount).divide(BigDecimal(2)) + minAmount)
                        .setScale(0, RoundingMode.DOWN)

                options +=
                    MixedPriceRedemptionOption(
                        points = equalPoints,
                        monetaryAmount = (effectiveAmount - equalPoints) * pointsRatio,
                    )

                options +=
                    MixedPriceRedemptionOption(
                        points = minAmount,
                        monetaryAmount = (effectiveAmount - minAmount) * pointsRatio,
                    )
            } else {
                // With a short balance the balance itself is the top option; balance 50 gives 50
                // points and 0.50, the midpoint (20+50)/2 = 35 points and 0.65, then 20 points and
                // 0.80.
                options +=
                    MixedPriceRedemptionOption(
                        points = loyaltyTotalBalance,
                        monetaryAmount = (effectiveAmount - loyaltyTotalBalance) * pointsRatio,
                    )

                val equalPoints = (minAmount + loyaltyTotalBalance).divide(BigDecimal(2)).setScale(0, RoundingMode.DOWN)
                options +=
                    MixedPriceRedemptionOption(
                        points = equalPoints,
                        monetaryAmount = (effectiveAmount - equalPoints) * pointsRatio,
                    )

                options +=
                    MixedPriceRedemptionOption(
                        points = minAmount,
                        monetaryAmount = (effectiveAmount - minAmount) * pointsRatio,
                    )
            }

            // A custom amount only makes sense when the balance differs from the minimum
            if (loyaltyTotalBalance != minAmount) {
                // The custom entry is built with only isCustom set; the amounts come from the
                // option later passed to selectRedemptionOption, which replaces this placeholder.
                options +=
                    MixedPriceRedemptionOption(
                        isCustom = true,
                    )
            }

            // Publishes a copy, so the local mutable list is never shared with collectors.
            _redemptionOptionsFlow.update { options.toList() }
        }
    }

    fun topUpWallet(
        paymentMethod: PaymentMethod?,
        amountTopup: BigDecimal,
    ) {
        // Location is the current value at call time, taken before the launch and not awaited.
        val userLocation = locationRequester.userLocationFlow.value
        val sourceMeta = TopupSource.PARKING.toSourceMeta()
        val input =
            CreateWalletTopupInput(
                creditCardId = paymentMethod?.id,
                amount = amountTopup,
                latitude = userLocation.latitudeText,
                longitude = userLocation.longitudeText,
                meta = sourceMeta,
            )

        viewModelScope.launch {
            setLoading(true)

            // On success the response becomes TopupCardData for the requested amount and goes to
            // topupCardFlow; a failure goes to handleError; loading is cleared in both cases.
            val topupResult = walletRepo.topupViaCreditCard(input)

            if (topupResult is Either.Value) {
                val topupResponse = topupResult.value
                val popupData = topupResponse.toTopupCardData(amountTopup)
                _topupCardFlow.emit(popupData)
            }

            if (topupResult is Either.Failure) {
                handleError(topupResult.error)
            }

            setLoading(false)
        }
    }

    fun purchaseSelectedOption() {
        // When nothing is selected it returns without a request or a loading state.
        val selectedOption = _selectedOptionFlow.value ?: return

        viewModelScope.launch {
            setLoading(true)

            // compareTo makes zero at any scale, such as 0.00, send a null money amount, as the
            // full-points option does; points are always sent, even when zero.
            val dealPurchaseResult =
                dealsRepo.purchaseMixedPriceDeal(
                    dealId = dealId,
                    purchaseDealRequest =
                        PurchaseDealRequest(
                            dealPurchasePaymentUnit = dealPrice.unit.toString(),
                            amountRm = if (selectedOption.monetaryAmount.compareTo(BigDecimal.ZERO) == 0) null else selectedOption.monetaryAmount,
                            amountPoints = selectedOption.points,
                        ),
                )

            if (dealPurchaseResult is Either.Value) {
                val endDealOrder = dealPurchaseResult.value
                // Wallet and loyalty card are re-fetched before purchaseSuccessFlow is emitted.
                walletRepo.fetchWallet()
                loyaltyRepo.readLoyaltyCard(true)
                _purchaseSuccessFlow.emit(Unit)
            }

            if (dealPurchaseResult is Either.Failure) {
                handleError(dealPurchaseResult.error)
            }

            setLoading(false)
        }
    }

    fun selectRedemptionOption(option: MixedPriceRedemptionOption) {
        // Tapping the entry that is already selected is ignored.
        if (option.isSelected) return

        // A custom option is matched by its kind, any other option by equality
        val index =
            when {
                // A custom option for which isCustomZero() is false carries the user's own
                // amounts, so it cannot equal the stored placeholder and is found by isCustom.
                // Other options are found by data-class equality, which includes isSelected, so
                // the passed option must still be unselected.
                option.isCustom && !option.isCustomZero() -> _redemptionOptionsFlow.value.indexOfFirst { it.isCustom }
                else -> _redemptionOptionsFlow.value.indexOfFirst { it == option }
            }

        // An option that is not in the list changes nothing.
        if (index == -1) return

        val optionsListMutable = _redemptionOptionsFlow.value.toMutableList()
        // The lambda parameter shadows index; the write below uses the outer index found above.
        optionsListMutable.indices.forEach { index ->
            optionsListMutable[index] =
                optionsListMutable[index].copy(
                    isSelected = false,
                )
        }

        // The passed option, not the stored one, is written back, so a custom option's amounts
        // replace the placeholder.
        optionsListMutable[index] =
            option.copy(
                isSelected = true,
            )

        _redemptionOptionsFlow.update { optionsListMutable }
        // selectedOptionFlow keeps the option as passed, whose isSelected is still false.
        _selectedOptionFlow.update { option }
    }

    fun requestPurchase() {
        val option = _selectedOptionFlow.value ?: return
        viewModelScope.launch {
            // A null monetary amount is checked as zero inside checkInsufficientBalance.
            val isBalanceInsufficient = checkInsufficientBalance(option.monetaryAmount)

            // redirectToTopupFlow fires only when the check returns false. When it returns true,
            // the UI gets the insufficient-balance event, or no event if there is no selected
            // wallet.
            if (!isBalanceInsufficient) {
                _redirectToTopupFlow.emit(Unit)
            }
        }
    }

    @SuppressWarnings("ReturnCount")
    private suspend fun checkInsufficientBalance(amount: BigDecimal?): Boolean {
        // Having no selected wallet counts as insufficient, but nothing is emitted.
        val wallet = walletRepo.getSelectedWallet() ?: return true

        // Takes the first payment-method value; maintenance state is read from its current value
        // without suspending.
        val paymentMethod = walletRepo.observeSelectedPaymentMethod().first()

        val isCardInMaintenance = maintenanceRepo.observeState().value.isTopupCard

        val insufficientBalanceData =
            InsufficientBalanceData(
                amount ?: BigDecimal.ZERO,
                wallet,
                paymentMethod,
                isCardInMaintenance,
            )

        // InsufficientBalanceData.isExceedingBalance decides whether the amount is over the
        // wallet; the data is emitted for the UI only in that case.
        if (!insufficientBalanceData.isExceedingBalance) return false

        _insufficientBalanceFlow.emit(insufficientBalanceData)

        return true
    }

    companion object {
        private const val POINTS_RATIO_VALUE = "0.01"
    }
}
