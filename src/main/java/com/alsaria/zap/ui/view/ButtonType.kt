/*
 * Button styles that setType and setEnabled branch on; fromInt maps an XML index by ordinal, and
 * first throws NoSuchElementException when nothing matches.
 */
package com.alsaria.zap.ui.view

enum class ButtonType(val value: Int) {
    BUTTON_TYPE_BLOCK(0),
    BUTTON_TYPE_BLOCK_DESTRUCTIVE(1),
    BUTTON_TYPE_OUTLINED(2),
    BUTTON_TYPE_STICKY(3),
    BUTTON_TYPE_STICKY_DESTRUCTIVE(4),
    BUTTON_TYPE_TEXT(5),
    BUTTON_TYPE_TEXT_DESTRUCTIVE(6),
    BUTTON_TYPE_STICKY_BOTTOM(7);

    companion object {
        fun fromInt(value: Int?) = ButtonType.values().first { it.ordinal == value }
    }
}
