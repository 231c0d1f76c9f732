package com.alsaria.zap.fuel.purchase.complete

import androidx.lifecycle.ViewModel

/**
 * View model that the receipt screen shares with its bound children, keyed by the local model
 * store id it is created for.
 */
class MainViewModel(val storeId: String) : ViewModel() {

    interface Factory {
        fun create(storeId: String): MainViewModel
    }
}
