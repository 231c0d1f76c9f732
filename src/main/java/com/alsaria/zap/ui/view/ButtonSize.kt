/*
 * Button heights for setSize; fromInt matches by ordinal, throwing when none matches.
 */
package com.alsaria.zap.ui.view

enum class ButtonSize(val value: Int) {
    BUTTON_SIZE_BASIC(0),
    BUTTON_SIZE_MEDIUM(1),
    BUTTON_SIZE_SMALL(2);

    companion object {
        fun fromInt(value: Int?) = ButtonSize.values().first { it.ordinal == value }
    }
}
