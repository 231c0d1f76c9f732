/*
 * Whether a date picker selects one date or a range.
 */
package com.alsaria.zap.ui.fragment

enum class DatePickerType {
    SINGLE,
    RANGE
}
