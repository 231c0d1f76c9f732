/*
 * Derives what the shop home page merchandise section shows from optional settings, a loading flag
 * and a catalogue. When the settings' enabled flag is not true, items is empty and isVisible is
 * false, whatever the catalogue holds. Every property is recomputed on each read, and equality
 * uses only the three constructor values.
 */
package com.alsaria.zap.dashboard.merchandise

import com.alsaria.zap.model.launchdarkly.ShopHomePageSettings
import my.setel.client.model.catalogues.CatalogueDto

class MerchandiseRule(
    private val shopHomePageSettings: ShopHomePageSettings? = null,
    private val isLoading: Boolean = false,
    private val catalogue: CatalogueDto? = null,
) {
    private val isSettingsEnabled: Boolean
        get() = shopHomePageSettings?.isEnabled == true

    val title: HashMap<String, String>?
        get() {
            return shopHomePageSettings?.title
        }

    val description: HashMap<String, String>?
        get() {
            return shopHomePageSettings?.description
        }

    val items: List<ItemMerchandise.Merchandise>
        get() {
            // A null or disabled setting, a null catalogue, or a null or empty item list all give
            // an empty list; this is what lets the non-null assertions below hold.
            if (!isSettingsEnabled || catalogue?.catalogueItems.isNullOrEmpty()) {
                return emptyList()
            }

            return catalogue!!.catalogueItems!!
                .map { it.toMerchandise(shopHomePageSettings) }
        }

    val isEmpty: Boolean
        get() = items.isEmpty() && isLoading

    val isVisible: Boolean
        get() = isSettingsEnabled && (!items.isEmpty() || isLoading)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MerchandiseRule) return false

        if (shopHomePageSettings != other.shopHomePageSettings) return false
        if (isLoading != other.isLoading) return false
        if (catalogue != other.catalogue) return false

        return true
    }

    override fun hashCode(): Int {
        var result = shopHomePageSettings?.hashCode() ?: 0
        result = 31 * result + isLoading.hashCode()
        result = 31 * result + (catalogue?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MerchandiseRule(shopHomePageSettings=$shopHomePageSettings, isLoading=$isLoading, catalogue=$catalogue)"
    }
}
