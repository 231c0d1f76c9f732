/*
 * Lists six named arrangements for buttons, with no data or behavior attached.
 */
package com.dorvobex.core.designsystem.component

enum class ButtonLayout {
    NO_BUTTONS,
    PRIMARY_ONLY,
    HORIZONTAL,
    TEXT,
    OUTLINED,
    OUTLINED_WITH_DIVIDER
}
