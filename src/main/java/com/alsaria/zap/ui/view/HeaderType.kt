package com.alsaria.zap.ui.view

/**
 * Lists the four kinds of header that callers can choose between.
 */
enum class HeaderType {
    BASIC,

    LARGE_TITLE,

    TABS,

    SEARCH,
}
