/*
 * Closed set of reasons EV payment can't be offered; each is a singleton, so a when over them can
 * be exhaustive.
 */
package com.alsaria.zap.ev.session.select

sealed class EvPaymentUnavailableReason {
    data object SmartpayOutage : EvPaymentUnavailableReason()
    data object SmartPayRestriction : EvPaymentUnavailableReason()
    data object StationNotSupported : EvPaymentUnavailableReason()
    data object NotSupportedPaymentMethod : EvPaymentUnavailableReason()
}
