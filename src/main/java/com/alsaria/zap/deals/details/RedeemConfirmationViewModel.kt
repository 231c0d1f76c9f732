/*
 * Tracks the quantity picked on a redeem confirmation screen, its total cost, and whether the
 * quantity may go down or up. Unit cost and an optional limit come from saved state, and the
 * balance comes from the account badge flow. The balance divided by the cost, capped by the limit,
 * sets the upper bound. The quantity starts at one and never drops below it.
 */
package com.alsaria.zap.deals.details

import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.savedStateValue
import com.alsaria.zap.utils.savedStateOptionalValue
import javax.inject.Inject
import kotlin.math.floor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class RedeemConfirmationViewModel @Inject constructor(accountRepo: AccountRepository, handle: SavedStateHandle) : BaseViewModel() {

    private val costPerItem: Int by handle.savedStateValue()
    private val maximumRedemptionLimit: Int? by handle.savedStateOptionalValue()
    /**
     * A missing account or balance counts as zero, so no quantity is affordable.
     */
    private val accountLimitFlow = accountRepo.badgeFlow.map { account -> account?.loyaltyRedeemableBalance?.toInt() ?: 0 }
    /**
     * Rounds down: a balance of 250 at a cost of 100 gives 2.5, so 2.
     */
    private val affordableQuantityFlow = accountLimitFlow.map { balance -> floor(balance.toDouble() / costPerItem).toInt() }
    private val quantityState = MutableStateFlow(1)

    fun decrementQuantity() {
        if (quantityState.value > 1) {
            quantityState.value -= 1
        }
    }

    fun incrementQuantity() {
        // Adds without any bound; the upper limit is only reported through quantityControls.
        quantityState.value += 1
    }

    // Pair of (can decrement, can increment); the upper bound is the affordable quantity, capped by the redemption limit if set
    val quantityControls = combine(quantityState, affordableQuantityFlow) { quantity, affordableQty ->
        (quantity > 1) to (quantity < (maximumRedemptionLimit?.let { minOf(it, affordableQty) } ?: affordableQty))
    }.distinctUntilChanged()

    /**
     * For example, a quantity of 3 at a cost of 100 gives 300.
     */
    val totalCost = quantityState.map { it * costPerItem }

    val quantity = quantityState.asStateFlow()
}
