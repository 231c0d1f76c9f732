/*
 * Backs a deal details screen. loadDeal fetches one deal into a state flow, and
 * observePointsBalance mirrors the account badge's loyalty balance. validatePurchase checks the
 * loaded deal against that balance and the account state, then emits one outcome. purchaseDeals
 * buys a quantity, refreshes wallet and loyalty card, then emits the resulting orders.
 * validatePurchase does nothing until a deal has loaded, and compares against 0 points until the
 * balance is being observed. Outcomes go out on shared flows without replay, so only collectors
 * already subscribed receive them.
 */
package com.alsaria.zap.deals.details

import androidx.lifecycle.viewModelScope
import app.remote.api.DealsRepository
import base.BaseViewModel
import com.alsaria.zap.domain.entity.deals.DealPurchaseValidationResult
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import app.deals.DealDetails
import app.deals.EndDealOrder
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import my.setel.client.model.deals.PurchaseDealsParam
import my.setel.client.model.loyalty.StatusEnum
import repository.LoyaltyRepository

class DealDetailsScreenViewModel @Inject constructor(
    private val dealsRepo: DealsRepository,
    private val accountRepo: AccountRepository,
    private val loyaltyRepo: LoyaltyRepository,
    private val walletRepo: WalletRepository,
) : BaseViewModel() {
    private val _pointsBalance = MutableStateFlow(0)
    val pointsBalance: StateFlow<Int> = _pointsBalance.asStateFlow()

    private val _dealDetails = MutableStateFlow<DealDetails?>(null)
    val dealDetails: StateFlow<DealDetails?> = _dealDetails.asStateFlow()

    private val _purchasedDeals = MutableSharedFlow<List<EndDealOrder>>()
    val purchasedDeals: SharedFlow<List<EndDealOrder>> = _purchasedDeals.asSharedFlow()

    /**
     * Backed by the same flow as dealDetails, so both always hold the same value.
     */
    val dealDetailsSnapshot: StateFlow<DealDetails?> = _dealDetails.asStateFlow()

    private val _validationResults = MutableSharedFlow<DealPurchaseValidationResult>()
    val validationResults: SharedFlow<DealPurchaseValidationResult> = _validationResults.asSharedFlow()

    fun loadDeal(dealId: String) {
        viewModelScope.launch {
            setLoading(true)
            when (val res = dealsRepo.getDeal(dealId)) {
                is Either.Value -> {
                    _dealDetails.value = res.value
                }
                is Either.Failure -> {
                    handleError(res.error)
                }
            }
            // Runs after either branch, so the loading flag is cleared on success and on failure.
            setLoading(false)
        }
    }

    fun observePointsBalance() {
        viewModelScope.launch {
            accountRepo.badgeFlow.collectLatest {
                // A missing badge or missing balance counts as 0 points.
                _pointsBalance.value = it?.loyaltyTotalBalance?.toInt() ?: 0
            }
        }
    }

    fun purchaseDeals(
        dealId: String,
        quantity: Int?,
    ) {
        viewModelScope.launch {
            setLoading(true)
            // A null quantity is passed through unchanged in the request parameter.
            when (val res = dealsRepo.purchaseMultipleDeals(dealId, PurchaseDealsParam(quantity))) {
                is Either.Value -> {
                    val orders = res.value
                    // Wallet and loyalty card are refreshed before the orders are emitted, so
                    // collectors hear of the purchase only after both calls return.
                    walletRepo.fetchWallet()
                    loyaltyRepo.readLoyaltyCard(true)
                    _purchasedDeals.emit(orders)
                }
                is Either.Failure -> {
                    handleError(res.error)
                }
            }
            setLoading(false)
        }
    }

    fun validatePurchase() {
        viewModelScope.launch {
            val deal = dealDetails.value ?: return@launch
            // Locked deals report the first linked badge's id. With no badge or no id, the
            // coroutine ends without emitting anything.
            if (deal.isCampaignLocked()) {
                val badge = deal.getFirstLinkedBadge() ?: return@launch
                val badgeId = badge.id ?: return@launch
                _validationResults.emit(DealPurchaseValidationResult.DealLocked(badgeId))
                return@launch
            }
            val account = accountRepo.observeAccountState()
            // Free deals may still be claimed with an inactive card unless the card is frozen
            if (!account.isActive && (!deal.price.isFree || listOf(StatusEnum.FROZEN, StatusEnum.TEMPORARILYFROZEN).contains(account.loyaltyCardStatus))) {
                _validationResults.emit(DealPurchaseValidationResult.InactiveLoyaltyCard)
                return@launch
            }
            if (deal.price.isFree) {
                _validationResults.emit(DealPurchaseValidationResult.Passed(deal))
                return@launch
            }
            // Points-RM deals use minAmount, falling back to effectiveAmount when it is null. For
            // example, a points-RM deal with minAmount 50 and effectiveAmount 120 is checked
            // against 50, and any other deal is checked against effectiveAmount.
            val price = deal.price.let {
                if (it.isPointsRm) {
                    it.minAmount
                } else {
                    null
                } ?: it.effectiveAmount
            }
            // With a balance of 40 and a price of 50, this emits InsufficientPoints.
            if (_pointsBalance.value < price.toInt()) {
                _validationResults.emit(DealPurchaseValidationResult.InsufficientPoints)
                return@launch
            }
            // A points-RM deal without a pointsRatio falls through to a plain Passed.
            if (deal.price.isPointsRm && deal.price.pointsRatio != null) {
                _validationResults.emit(DealPurchaseValidationResult.PassedMixedPrice(deal.id, deal.price))
                return@launch
            }
            _validationResults.emit(DealPurchaseValidationResult.Passed(deal))
        }
    }

}
