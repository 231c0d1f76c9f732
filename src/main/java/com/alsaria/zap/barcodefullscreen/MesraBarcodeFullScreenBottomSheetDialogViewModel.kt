/*
 * Pairs the formatted Mesra card number from saved state with the account holder's name, pushes
 * the pair to collectors of a shared flow, and logs a full-screen barcode analytics event on each
 * publish.
 */
package com.alsaria.zap.barcodefullscreen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.CardUtils
import com.alsaria.zap.utils.savedStateValue
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.MesraEvent
import javax.inject.Inject

class MesraBarcodeFullScreenBottomSheetDialogViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val analyticManager: AnalyticManager,
    handle: SavedStateHandle
) : BaseViewModel() {

    private val cardNumber: String by handle.savedStateValue()

    /**
     * Has no replay or buffer, so a pair emitted while nothing collects is dropped; collectors
     * must subscribe before publishCardDetails runs.
     */
    private val barcodeFlow = MutableSharedFlow<Pair<String, String>>()
    private val sharedBarcodeFlow = barcodeFlow.asSharedFlow()

    fun publishCardDetails() {
        val formattedCardNumber =
            CardUtils.formatMesraNumber(cardNumber)
        // Falls back to an empty name when the badge state or its name is null.
        val userName = accountRepo.badgeState.value?.name.orEmpty()
        // Emit suspends until collectors take the value, so it runs in viewModelScope, and the
        // analytics event is logged without waiting for delivery.
        viewModelScope.launch {
            barcodeFlow.emit(formattedCardNumber to userName)
        }
        analyticManager.trackEventModel(MesraEvent.FullScreenBarcode)
    }

    fun getSharedBarcodeFlow() = sharedBarcodeFlow

}
