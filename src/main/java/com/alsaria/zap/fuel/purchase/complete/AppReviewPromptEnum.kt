/*
 * Enum of four app review prompt modes, including NONE.
 */
package com.alsaria.zap.fuel.purchase.complete

enum class AppReviewPromptEnum {
    BOTTOM_SHEET,
    IN_APP,
    STORE,
    NONE
}
