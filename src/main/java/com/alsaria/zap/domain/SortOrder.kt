package com.alsaria.zap.domain

/**
 * Determine the sort order.
 */
enum class SortOrder {
    /**
     * Keep the list as default.
     */
    DEFAULT,

    /**
     * Descending sort.
     */
    DESC,

    /**
     * Ascending sort.
     */
    ASC
}
