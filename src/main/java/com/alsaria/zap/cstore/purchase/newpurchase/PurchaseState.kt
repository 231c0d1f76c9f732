package com.alsaria.zap.cstore.purchase.newpurchase

/**
 * Screen states of a purchase; only a success carries data.
 */
sealed class PurchaseState {
    data object InitialiseState : PurchaseState() {
        /**
         * Fixed names keep logged state readable instead of the generated object names.
         */
        override fun toString(): String = "Initialise"
    }

    data object LoadingState : PurchaseState() {
        override fun toString(): String = "Loading"
    }

    /**
     * Successful state.
     * @property code the received code
     * @property timeout the code's timeout
     */
    data class SuccessState(val code: String, val timeout: Int) :
        PurchaseState()

    data object ErrorState : PurchaseState() {
        override fun toString(): String = "Error"
    }
}
