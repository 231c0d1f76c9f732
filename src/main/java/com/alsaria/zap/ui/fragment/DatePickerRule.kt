/*
 * Sets which dates a picker allows: future, past, or any.
 */
package com.alsaria.zap.ui.fragment

enum class DatePickerRule {
    FUTURE_DATES_ONLY,
    PAST_DATES_ONLY,
    NO_RESTRICTION
}
