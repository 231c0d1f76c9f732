/*
 * Runs a quantity picker for redeeming a deal with loyalty coins. Quantity starts at 1, and total
 * cost is quantity times the per-item cost kept in saved state. The allowed quantity range comes
 * from how many items the coin balance covers, further capped by an optional saved redemption
 * limit.
 */
package com.alsaria.zap.deals.details

import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.savedStateOptionalValue
import com.alsaria.zap.utils.savedStateValue
import javax.inject.Inject
import kotlin.math.floor
import kotlin.math.min
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class DealDetailsViewModel
@Inject
constructor(
    accountRepo: AccountRepository,
    handle: SavedStateHandle,
) : BaseViewModel() {

    private var costPerItem: Int by handle.savedStateValue()

    // When set, this caps quantity below what the balance allows: with a cap of 3 and 10
    // affordable, increases stop at 3. When null, only the balance limits quantity.
    private var maximumRedemptionLimit: Int? by handle.savedStateOptionalValue()

    // A missing badge or balance counts as zero coins.
    private val coinsBalance: Flow<Int> = accountRepo.badgeFlow.map { it?.loyaltyTotalBalance?.toInt() ?: 0 }

    // Rounds down to whole items, so 250 coins at 100 each gives 2.
    private val maxRedeemable: Flow<Int> = coinsBalance.map { floor(it.toDouble() / costPerItem).toInt() }

    private val quantityState: MutableStateFlow<Int> = MutableStateFlow(1)
    val quantity: StateFlow<Int> = quantityState.asStateFlow()

    val totalCost: Flow<Int> = quantity.map { it * costPerItem }

    // first: quantity can be decreased, second: quantity can be increased
    val canChangeQuantity: Flow<Pair<Boolean, Boolean>> =
        quantity
            .combine(maxRedeemable) { quantity, maxRedeemable ->
                val possibleMax = maximumRedemptionLimit?.let { min(it, maxRedeemable) } ?: maxRedeemable
                (quantity > 1) to (quantity < possibleMax)
            }
            .distinctUntilChanged()

    fun decrement() {
        // Keeps quantity at least 1, matching the decrease flag in canChangeQuantity.
        if (quantityState.value > 1) {
            quantityState.value -= 1
        }
    }

    // Has no upper bound of its own; the upper limit is only reported through the second flag of
    // canChangeQuantity.
    fun increment() {
        quantityState.value += 1
    }
}
