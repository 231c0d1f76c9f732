package com.alsaria.zap.parking

/**
 * The two pages of the on-street parking detail screen: the setup form, and the review of the
 * chosen zone, duration and payment before paying.
 */
sealed class PageMode {
    data object Setup : PageMode()
    data object ReviewScreen : PageMode()
}
