/*
 * Models receipt loading as a Parcelable sealed state, so the current state can be written into a
 * Bundle.
 */
package com.alsaria.zap.receipt

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ReceiptLoadingState : Parcelable {

    /**
     * Loaded tracks two sub-loads with separate flags. Both default to true, so a bare Loaded()
     * means both sets of details are still loading.
     */
    @Parcelize
    data class Loaded(
        val isLoadingMesraDetails: Boolean = true,
        val isLoadingPaymentDetails: Boolean = true,
    ) : ReceiptLoadingState()

    @Parcelize
    data object Loading : ReceiptLoadingState() {
        override fun toString() = "Loading"
    }

    @Parcelize
    data object Error : ReceiptLoadingState() {
        override fun toString() = "Error"
    }

}
