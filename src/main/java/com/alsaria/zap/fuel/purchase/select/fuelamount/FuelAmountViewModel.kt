package com.alsaria.zap.fuel.purchase.select.fuelamount

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import com.alsaria.zap.repo.AccountRepository
import app.remote.api.FuelPurchaseRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class FuelAmountViewModel @Inject constructor(
    private val fuelRepo: FuelPurchaseRepository,
    private val accountRepo: AccountRepository,
) : BaseViewModel() {

    /**
     * Starts empty, so observers see an empty list until the first account id arrives.
     */
    private val _fuelAmountOptions = MutableStateFlow(arrayListOf<CustomFuelAmountProfile>())
    val fuelAmountOptions: StateFlow<ArrayList<CustomFuelAmountProfile>> = _fuelAmountOptions.asStateFlow()

    // Reloads the saved amounts each time the signed-in account changes.
    fun loadFuelAmountOptions(amountType: FuelAmountType) {
        // Each call starts a new collector in viewModelScope, so calling this twice leaves two
        // collectors both writing the options.
        accountRepo.badgeFlow
            .filterNotNull()
            .map { it.accountId }
            .distinctUntilChanged()
            .onEach {
                // A null badge is skipped and a repeated accountId is dropped, so the repository
                // is asked again only when the account id changes.
                _fuelAmountOptions.value = fuelRepo.getFuelAmountOptions(
                    userId = it,
                    amountType = amountType
                )
            }
            .launchIn(viewModelScope)
    }
}
