/*
 * Pairs each view type with its fixed string value.
 */
package com.alsaria.zap.repo

enum class ViewType(
    val value: String,
) {
    SUCCEEDED(value = "succeeded"),
    HISTORY(value = "v4"),
    PENDING_BALANCE(value = "pendingbalance"),
    SERVED_PENDING(value = "v5"),
}
