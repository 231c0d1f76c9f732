/*
 * Keeps the fuel amount options for the signed-in account as observable state. Once
 * observeFuelAmounts is called, every non-null badge state yields an account id, and each new id
 * replaces the amounts list with the repository's options for that id and the given amount type.
 */
package com.alsaria.zap.fuel.purchase.select.fuelamount

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import com.alsaria.zap.repo.AccountRepository
import app.remote.api.FuelPurchaseRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import base.BaseViewModel
import javax.inject.Inject

class CustomFuelAmountInputViewModel @Inject constructor(
    private val fuelRepository: FuelPurchaseRepository,
    private val accountRepository: AccountRepository,
) : BaseViewModel() {

    /**
     * Backing property to avoid state updates from other classes
     */
    private val _amounts = MutableStateFlow<ArrayList<CustomFuelAmountProfile>>(arrayListOf())
    val amounts: StateFlow<ArrayList<CustomFuelAmountProfile>> = _amounts.asStateFlow()

    /**
     * Each call starts another collection that runs for as long as viewModelScope.
     */
    fun observeFuelAmounts(amountType: FuelAmountType) {
        // Mapping to accountId before distinctUntilChanged skips badge updates for the same
        // account, so ids 5, 5, 7 load options twice.
        accountRepository.badgeState
            .filterNotNull()
            .map { it.accountId }
            .distinctUntilChanged()
            .onEach { _amounts.value = fuelRepository.getFuelAmountOptions(it, amountType) }
            .launchIn(viewModelScope)
    }
}
