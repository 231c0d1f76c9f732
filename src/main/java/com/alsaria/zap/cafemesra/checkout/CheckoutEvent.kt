package com.alsaria.zap.cafemesra.checkout

sealed class CheckoutEvent {
    /**
     * Fallback for errors without a dedicated event
     */
    data object Default : CheckoutEvent()

    /**
     * Special case for INVALID PIN error
     */
    data object InvalidPin : CheckoutEvent()

    /**
     * The outlet can't take the order; the cart has already been cleared.
     */
    data object OutletNotAvailable : CheckoutEvent()

    /**
     * Carries the server message to show as it is.
     */
    class ErrorMessage(val errorMessage: String) : CheckoutEvent()
}
