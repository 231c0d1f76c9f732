/*
 * Enumerates the fee query outcomes, and each one stores its own name as its type string.
 */
package com.alsaria.zap.parking.offstreet.sumarypage

enum class FeeQueryStatus(val type: String) {
    YES("YES"),
    NO("NO"),
    TEMPORARILY_UNAVAILABLE("TEMPORARILY_UNAVAILABLE"),
}
