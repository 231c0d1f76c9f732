/*
 * Backs a custom points entry for a mixed price deal. The validated purchase result is read from
 * saved state, and its deal price supplies the amount that caps the points. When the view model is
 * created, a coroutine reads the account's loyalty balance and publishes the allowed points range.
 * selectPoints turns a chosen value into a custom option carrying the money still owed, and
 * clearSelection empties that option.
 */
package com.alsaria.zap.deals.details.mixedPriceDeal

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.domain.entity.deals.DealPrice
import com.alsaria.zap.domain.entity.deals.DealPurchaseValidationResult
import com.alsaria.zap.domain.entity.deals.MixedPriceRedemptionOption
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.savedStateValue
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CustomPointsInputViewModel @Inject constructor(
    handle: SavedStateHandle,
    private val accountRepository: AccountRepository,
) : BaseViewModel() {

    /**
     * The next two properties read this value while the object is built, so it must be present in
     * the handle before any member is used.
     */
    private var dealPurchaseValidationResult: DealPurchaseValidationResult.PassedMixedPrice by handle.savedStateValue()
    private val dealPrice: DealPrice = dealPurchaseValidationResult.dealPrice
    private val dealPriceAmount: BigDecimal = dealPrice.effectiveAmount

    private val _pointsRange = MutableStateFlow<Pair<BigDecimal, BigDecimal>?>(null)
    val pointsRange: StateFlow<Pair<BigDecimal, BigDecimal>?> = _pointsRange.asStateFlow()

    private val _selectedOption = MutableStateFlow<MixedPriceRedemptionOption?>(MixedPriceRedemptionOption(isCustom = true))
    val selectedOption: StateFlow<MixedPriceRedemptionOption?> = _selectedOption.asStateFlow()

    init {
        viewModelScope.launch {
            val accountBalance = accountRepository.observeAccountState().loyaltyTotalBalance?.toBigDecimal() ?: BigDecimal.ZERO
            // The lower bound is the deal minimum, or zero when there is none. The upper bound is
            // the balance capped at the deal amount, so a balance of 1500 and an amount of 1000
            // give 1000. A missing balance counts as zero.
            _pointsRange.value = (dealPrice.minAmount ?: BigDecimal.ZERO) to
                accountBalance.coerceAtMost(dealPriceAmount)
        }
    }

    fun clearSelection() {
        _selectedOption.value = null
    }

    fun selectPoints(points: BigDecimal) {
        val ratio = dealPrice.pointsRatio ?: BigDecimal("0.01")

        // The money owed is the points not used times the ratio, which is 0.01 when none is set:
        // an amount of 1000 with 400 points gives 600 × 0.01 = 6.
        val remainingAmount = dealPrice.effectiveAmount.subtract(points)
        val monetaryAmount = remainingAmount.multiply(ratio)

        _selectedOption.value = MixedPriceRedemptionOption(
            points = points,
            monetaryAmount = monetaryAmount,
            isCustom = true,
        )
    }
}
