/*
 * Three in-app review choices, each paired with a lowercase string value.
 */
package com.alsaria.zap.inappreview

enum class InAppReviewSelection(val value: String) {
    NOW("now"),
    LATER("later"),
    CLOSE("close")
}
