/*
 * Maps each filter category to a string; ALL evaluates to "fuel_order,others".
 */
package com.alsaria.zap.payments.history.filter

enum class FilterType(val value: String?) {
    NONE(value = null),
    FUEL(value = "fuel_order"),
    OTHERS(value = "others"),
    ALL(value = "${FUEL.value},${OTHERS.value}")
}
