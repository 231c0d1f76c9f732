/*
 * Relays the processing flag from the web fragment's page callbacks to its overlay as a hot
 * stream.
 */
package com.alsaria.zap.payments.webview

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import base.BaseViewModel

class PaymentWebViewModel : BaseViewModel() {
    /**
     * With no replay or buffer, emit suspends until every collector takes the value, and a value
     * emitted with no collector is dropped.
     */
    private val mutableProcessing = MutableSharedFlow<Boolean>()

    val processing: SharedFlow<Boolean> = mutableProcessing.asSharedFlow()

    fun setProcessing(isProcessing: Boolean) {
        viewModelScope.launch {
            mutableProcessing.emit(isProcessing)
        }
    }
}
