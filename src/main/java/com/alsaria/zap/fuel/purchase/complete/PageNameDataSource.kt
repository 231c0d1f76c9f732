package com.alsaria.zap.fuel.purchase.complete

/**
 * The page key and source that a screen reports for itself.
 */
interface PageNameDataSource {
    fun getPageKey(): PageKey

    fun getSource(): PageSource
}
