package com.alsaria.zap.model.experience

/**
 * Page type representation.
 * @param value string value of the page type
 */
sealed class PageType(val value: String) {
    /**
     * The value string matches the object name and is the form to pass on where a page type is
     * sent as text.
     */
    data object HOMEPAGE : PageType("HOMEPAGE")

    data object CATEGORY : PageType("CATEGORY")

    data object PRODUCT : PageType("PRODUCT")

    data object CART : PageType("CART")

    data object OTHER : PageType("OTHER")
}
