package com.alsaria.zap.dashboard.merchandise

/**
 * The rows of the home page's merchandise carousel: a catalogue item, or a placeholder shown while
 * the catalogue loads.
 */
object ItemMerchandise {
    sealed interface Item

    data object Loading : Item

    /**
     * A catalogue item; the mini-app fields say how its [itemUrl] opens.
     */
    data class Merchandise(
        val itemId: String?,
        val name: String?,
        val itemUrl: String?,
        val discountPercentage: Int?,
        val miniAppLogoUrl: String?,
        val miniAppHelpUrl: String?,
        val miniAppHeaderType: String,
        val miniAppShowWebPageTile: Boolean?,
        val miniAppHeaderActionUrl: String?,
    ) : Item
}
